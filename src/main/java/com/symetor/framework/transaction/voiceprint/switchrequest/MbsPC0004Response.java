/*
 * Response for PC0004; every field it exposes comes from PCBaseResponse.
 */
package com.symetor.framework.transaction.voiceprint.switchrequest;

public class MbsPC0004Response extends PCBaseResponse {
}
