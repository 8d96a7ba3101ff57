/*
 * Response for PC0002; every field it exposes comes from PCBaseResponse.
 */
package com.symetor.framework.transaction.voiceprint.switchrequest;

public class MbsPC0002Response extends PCBaseResponse {
}
