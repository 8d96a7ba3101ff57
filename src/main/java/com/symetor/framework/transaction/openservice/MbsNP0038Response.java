/*
 * Response for NP0038, holding one retValue string, empty by default.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNP0038Response extends MbsTransactionResponse {
    public String retValue = "";
}
