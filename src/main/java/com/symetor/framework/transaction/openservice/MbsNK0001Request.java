/*
 * Sends transaction NK0001 with no parameter besides its code to the ccbNewUIClient servlet under
 * the MBS host; the reply exposes systemTime.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK0001Request extends MbsRequest<MbsNK0001Response> {
	
	@TransactionRequest.Parameter
	public String txCode="NK0001";
	
	public MbsNK0001Request(){
		super(MbsNK0001Response.class); 
		setUrl(String.format("%s/cmccb/servlet/ccbNewUIClient",  CcbAddress.getHOST_MBS()));
	}
	
}
