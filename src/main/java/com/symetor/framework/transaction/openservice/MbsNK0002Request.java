/*
 * Describes the NK0002 request: the transaction code plus account number, user name, check code,
 * system time and last four mobile digits. All are marked as parameters and start empty, and the
 * request is sent to the ccbNewUIClient servlet under the MBS host.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK0002Request extends MbsRequest<MbsNK0002Response> {

	@TransactionRequest.Parameter
	public String txCode = "NK0002";
	@TransactionRequest.Parameter
	public String accNo = "";
	@TransactionRequest.Parameter
	public String userName = "";
	@TransactionRequest.Parameter
	public String checkCode = "";
	@TransactionRequest.Parameter
	public String systemTime = "";
	@TransactionRequest.Parameter
	public String mobLast4 = "";
	
	public MbsNK0002Request() {
		super(MbsNK0002Response.class);
		setUrl(String.format("%s/cmccb/servlet/ccbNewUIClient",  CcbAddress.getHOST_MBS()));
	}
}
