/*
 * Holds the status and sendtime strings of an SJ5005 reply, each empty by default.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.ebank.EbsP3TransactionResponse;

public class EbsSJ5005Response extends EbsP3TransactionResponse
{
	public String	status		= "";
	public String	sendtime	= "";
}
