/*
 * Describes the NK0004 request: the transaction code plus cvv2, valiDate, branchCode, encryptPwd,
 * accPsw, userName, mobileNo and accNo. All are marked as parameters and start empty, and the
 * request is sent to the ccbNewUIClient servlet under the MBS host.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK0004Request extends MbsRequest<MbsNK0004Response> {

	@TransactionRequest.Parameter
	public String txCode = "NK0004";;
	@TransactionRequest.Parameter
	public String cvv2 = "";
	@TransactionRequest.Parameter
	public String valiDate = "";
	@TransactionRequest.Parameter
	public String branchCode = "";
	@TransactionRequest.Parameter
	public String encryptPwd = "";
	@TransactionRequest.Parameter
	public String accPsw = "";
	@TransactionRequest.Parameter
	public String userName = "";
	@TransactionRequest.Parameter
	public String mobileNo = "";
	@TransactionRequest.Parameter
	public String accNo = "";

	public MbsNK0004Request() {
		super(MbsNK0004Response.class);
		setUrl(String.format("%s/cmccb/servlet/ccbNewUIClient",  CcbAddress.getHOST_MBS()));
	}
}
