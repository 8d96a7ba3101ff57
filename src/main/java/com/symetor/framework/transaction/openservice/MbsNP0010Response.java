/*
 * Serializable response for NP0010, with six string fields, each empty by default: msgIndex,
 * timeStr, num, tip, needFlag and smsFlowNo.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

public class MbsNP0010Response extends MbsTransactionResponse implements Serializable {
    public String msgIndex = "";
    public String timeStr = "";
    public String num = "";
    public String tip = "";
    public String needFlag = "";
    public String smsFlowNo = "";
}
