/*
 * Serializable response for NP0037, with the same six empty-by-default string fields as the NP0010
 * response.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

public class MbsNP0037Response extends MbsTransactionResponse implements Serializable {
    public String msgIndex = "";
    public String timeStr = "";
    public String num = "";
    public String tip = "";
    public String needFlag = "";
    public String smsFlowNo = "";

}
