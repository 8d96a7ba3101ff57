/*
 * Holds the single retValue string of an NK0005 reply, empty by default.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNK0005Response extends MbsTransactionResponse {
	public String retValue = "";

}
