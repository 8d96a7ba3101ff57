/*
 * Response for NP0039, holding one retValue string, empty by default.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNP0039Response extends MbsTransactionResponse{
    public String retValue = "";
}
