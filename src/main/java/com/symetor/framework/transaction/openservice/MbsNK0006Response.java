/*
 * Holds the retValue, userid, ecifno and whiteFlag strings of an NK0006 reply, all empty by
 * default.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNK0006Response extends MbsTransactionResponse {
	public String retValue = "";
	public String userid = "";
	public String ecifno = "";
	/**
	 * C1是否为白名单用户
	 */
	public String whiteFlag = "";
}
