/*
 * Holds the ten string fields of a NOPEN0 reply, named in the reply's own mixed style such as
 * Svc_ID and Cst_MblPh_No. Each field is empty until filled.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNOPEN0Response extends MbsTransactionResponse {
	public String Svc_ID = "";
	public String Cst_ID = "";
	public String Crdt_TpCd = "";
	public String Crdt_No = "";
	public String Cst_AccNo_ShrtNm = "";
	public String Cst_MblPh_No = "";
	public String Enqr_Cst_ID = "";
	public String Oprt_MtIt_ID = "";
	public String zh_flag = "";
	public String white_flag = "";
}
