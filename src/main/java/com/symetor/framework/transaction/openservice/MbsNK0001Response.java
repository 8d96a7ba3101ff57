/*
 * Holds the systemTime string of an NK0001 reply, empty by default.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNK0001Response extends MbsTransactionResponse {
	public String systemTime = "";
}
