/*
 * Describes the NOPEN0 request, with flag, mobileNo, cstAccNo, lqbAccNo and password as
 * parameters. Unlike the other requests here, its constructor sets no URL.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNOPEN0Request extends MbsRequest<MbsNOPEN0Response> {
	@TransactionRequest.Parameter
	public String txCode = "NOPEN0";
	@TransactionRequest.Parameter
	public String flag = "";
	/**
	 * mobileNo and cstAccNo are the only two fields here whose checker sets notNull to false.
	 */
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker(notNull = false)
	public String mobileNo = "";
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker(notNull = false)
	public String cstAccNo = "";
	@TransactionRequest.Parameter
	public String lqbAccNo = "";
	@TransactionRequest.Parameter
	public String password = "";

	public MbsNOPEN0Request() {
		super(MbsNOPEN0Response.class);
	}
}
