/*
 * Response for KYZ002, adding five public string fields to MbsTransactionResponse, each empty by
 * default; it is Serializable.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

/**
 * KYZ002响应
 */
public class MbsKYZ002Response extends MbsTransactionResponse implements Serializable {

	public String CRD_NO = "";
	public String CUST_NAME = "";
	public String EXPD_DT_LK = "";
	public String ISO_CARDINFO_C = "";
	public String ISO_ADDI_PRIVATE = "";


}
