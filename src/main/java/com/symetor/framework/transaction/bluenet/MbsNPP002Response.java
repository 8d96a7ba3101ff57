/*
 * Carries the NPP002 reply, which adds only a Status string, empty until set, to
 * MbsTransactionResponse.
 */
package com.symetor.framework.transaction.bluenet;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

public class MbsNPP002Response extends MbsTransactionResponse implements Serializable {
    public String Status = ""; // SUCCESS-成功 FAIL-失败

}
