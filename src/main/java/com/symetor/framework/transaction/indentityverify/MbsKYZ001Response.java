/*
 * Response for KYZ001, adding one status string, empty by default, to MbsTransactionResponse.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

/**
 * KYZ001响应
 */
public class MbsKYZ001Response extends MbsTransactionResponse implements Serializable {

	public String status = "";//响应码
	

	
}
