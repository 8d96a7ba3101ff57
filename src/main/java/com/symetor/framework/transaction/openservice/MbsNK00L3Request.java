/*
 * Describes the NK00L3 request. It has the same parameters as NK00G3 plus ENCRYPTPARM, and the
 * same URL, built from the MBS host and the MBSBANKNEWURL entry. All parameters start empty.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK00L3Request extends MbsRequest<MbsNK00L3Response> {
	@TransactionRequest.Parameter
    public String txCode="NK00L3";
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
	/**
	 * This is the one parameter that NK00G3 lacks.
	 */
	@TransactionRequest.Parameter
    public String ENCRYPTPARM="";
	@TransactionRequest.Parameter
    public String eAccFlag="";

	public MbsNK00L3Request(){
		super(MbsNK00L3Response.class);
		setUrl(CcbAddress.getHOST_MBS()+CcbAddress.getString(CcbAddress.MBSBANKNEWURL));
	}
}
