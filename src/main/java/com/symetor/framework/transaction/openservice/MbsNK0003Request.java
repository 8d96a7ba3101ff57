/*
 * Describes the NK0003 request: the transaction code plus eleven further strings, from account
 * number, user name, check code and system time through mobile number, account password,
 * tmpWapVer, valFlag, flowNo, valCode and eAccFlag. All are marked as parameters and start empty.
 * The constructor sends the request to the ccbNewUIClient servlet under the MBS host.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK0003Request extends MbsRequest<MbsNK0003Response> {

	@TransactionRequest.Parameter
	public String txCode = "NK0003";;
	@TransactionRequest.Parameter
	public String accNo = "";
	@TransactionRequest.Parameter
	public String userName = "";
	@TransactionRequest.Parameter
	public String checkCode = "";
	@TransactionRequest.Parameter
	public String systemTime = "";
	@TransactionRequest.Parameter
	public String mobileNo = "";
	@TransactionRequest.Parameter
	public String accPsw = "";
	@TransactionRequest.Parameter
	public String tmpWapVer = "";
	@TransactionRequest.Parameter
	public String valFlag = "";
	@TransactionRequest.Parameter
	public String flowNo = "";
	@TransactionRequest.Parameter
	public String valCode = "";
	@TransactionRequest.Parameter
	public String eAccFlag = "";
	
	public MbsNK0003Request() {
		super(MbsNK0003Response.class);
		setUrl(String.format("%s/cmccb/servlet/ccbNewUIClient",  CcbAddress.getHOST_MBS()));
	}
}
