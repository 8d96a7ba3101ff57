/*
 * Describes the NK0006 request, the largest here: the transaction code plus eighteen parameters
 * covering identity, account, password and entry details. The request is sent to the
 * ccbNewUIClient servlet under the MBS host. Every parameter starts empty, and the constructor
 * only sets the endpoint, so the caller must assign each value before sending.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK0006Request extends MbsRequest<MbsNK0006Response> {
	@TransactionRequest.Parameter
	public String txCode = "NK0006";
	@TransactionRequest.Parameter
	public String userName = "";
	@TransactionRequest.Parameter
	public String mobileNo = "";
	@TransactionRequest.Parameter
	public String idNumber = "";
	@TransactionRequest.Parameter
	public String idType = "";
	@TransactionRequest.Parameter
	public String sex = "";
	/**
	 * password, valiDate, cvv2, branchCode, loginPassword and entryNet are the six fields whose
	 * checker sets notNull to false; the other fields carry no checker annotation.
	 */
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker(notNull = false)
	public String password = "";
	@TransactionRequest.Parameter
	public String accNo = "";
	@TransactionRequest.Parameter
	public String accPsw = "";
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker(notNull = false)
	public String valiDate = "";
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker(notNull = false)
	public String cvv2 = "";
	@TransactionRequest.Parameter
	public String tmpWapVer = "";
	/**
	 * accOpenBran, like eCustNm and platformFlag below, has the same name as a field of the NK0003
	 * and NK0004 replies.
	 */
	@TransactionRequest.Parameter
	public String accOpenBran = "";
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker(notNull = false)
	public String branchCode = "";
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker(notNull = false)
	public String loginPassword = "";
	@TransactionRequest.Parameter
	public String eCustNm = "";
	@TransactionRequest.Parameter
	public String platformFlag = "";
	/**
	 * entryFlag has no checker annotation, while its companion entryNet below sets notNull to
	 * false.
	 */
	@TransactionRequest.Parameter
	public String entryFlag = "";
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker(notNull = false)
	public String entryNet = "";

	public MbsNK0006Request() {
		super(MbsNK0006Response.class);
		setUrl(String.format("%s/cmccb/servlet/ccbNewUIClient",  CcbAddress.getHOST_MBS()));
	}
}
