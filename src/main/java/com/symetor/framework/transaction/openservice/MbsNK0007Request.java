/*
 * Sends transaction NK0007 with only its code to the ccbNewUIClient servlet under the MBS host.
 * The reply carries a count and a list of id type entries.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNK0007Request extends MbsRequest<MbsNK0007Response> {
	@TransactionRequest.Parameter
	public String txCode = "NK0007";

	public MbsNK0007Request() {
		super(MbsNK0007Response.class);
		setUrl(String.format("%s/cmccb/servlet/ccbNewUIClient",  CcbAddress.getHOST_MBS()));
	}
}
