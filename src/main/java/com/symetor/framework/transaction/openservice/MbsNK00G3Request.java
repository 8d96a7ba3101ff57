/*
 * Describes the NK00G3 request, with the code, account number, user name, mobile number, account
 * password, tmpWapVer and eAccFlag as parameters. Its URL is the MBS host joined to the string
 * CcbAddress returns for MBSBANKNEWURL, not the fixed servlet path of the NK000x requests. Its
 * reply reuses the NK00L3 reply fields.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK00G3Request extends MbsRequest<MbsNK00G3Response> {	
	@TransactionRequest.Parameter
    public String txCode="NK00G3";
	@TransactionRequest.Parameter
    public String accNo="";
	@TransactionRequest.Parameter
    public String userName="";
	@TransactionRequest.Parameter
    public String mobileNo="";
	@TransactionRequest.Parameter
    public String accPsw="";
	@TransactionRequest.Parameter
    public String tmpWapVer="";
	@TransactionRequest.Parameter
    public String eAccFlag="";

	public MbsNK00G3Request(){
		super(MbsNK00G3Response.class);
		setUrl(CcbAddress.getHOST_MBS()+CcbAddress.getString(CcbAddress.MBSBANKNEWURL));
	}
}
