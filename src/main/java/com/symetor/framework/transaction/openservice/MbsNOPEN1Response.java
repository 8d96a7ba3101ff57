/*
 * Response for NOPEN1, adding one retValue string, empty by default, to the inherited fields.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNOPEN1Response extends MbsTransactionResponse {
    public String retValue = "";
}
