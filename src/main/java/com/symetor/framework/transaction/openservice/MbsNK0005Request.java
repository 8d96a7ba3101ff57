/*
 * Describes the NK0005 request, carrying the transaction code with idNumber, idType, accPsw and
 * eAccFlag as parameters. It is sent to the ccbNewUIClient servlet under the MBS host, and its
 * reply exposes only retValue.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK0005Request extends MbsRequest<MbsNK0005Response> {

	@TransactionRequest.Parameter
	public String txCode = "NK0005";
	@TransactionRequest.Parameter
	public String idNumber = "";
	@TransactionRequest.Parameter
	public String idType = "";
	@TransactionRequest.Parameter
	public String accPsw = "";
	@TransactionRequest.Parameter
	public String eAccFlag = "";

	public MbsNK0005Request() {
		super(MbsNK0005Response.class);
		setUrl(String.format("%s/cmccb/servlet/ccbNewUIClient",  CcbAddress.getHOST_MBS()));
	}
}
