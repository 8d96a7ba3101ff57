/*
 * Builds the KYZ001 transaction request for the MBS host, with the reply parsed as
 * MbsKYZ001Response. Each public field tagged @Parameter carries one request value. txCode is
 * fixed to KYZ001, and every other field starts as an empty string. The constructor gives
 * MbsRequest the response class and then sets the target URL from CcbAddress, so the address is
 * read once for each instance. Extra key/value pairs come in through setParam, which hands them to
 * addTransParams.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest.Parameter;
import com.symetor.framework.transaction.TransactionRequest.ParameterChecker;

import java.util.HashMap;
import java.util.Map;

public class MbsKYZ001Request extends MbsRequest<MbsKYZ001Response> {

	HashMap<String, String> param;

	@Parameter
	public String txCode = "KYZ001";//1、交易码

	@Parameter
	public String Cst_Id_MtdCd = "";//139、客户号匹配依据  只传送客户号

	/**
	 * This field and every field after it, up to and including Dsc, carry ParameterChecker(notNull
	 * = false); txCode, Cst_Id_MtdCd and MULTI_TENANCY_ID have no checker.
	 */
	@Parameter
	@ParameterChecker(notNull = false)
	public String Id_Crdt_TpCd = "";//140、证件类型  限制为一代身份证

	@Parameter
	@ParameterChecker(notNull = false)
	public String Id_Crdt_No = "";//141、证件号码  身份证号码

	@Parameter
	@ParameterChecker(notNull = false)
	public String Id_Idv_Lgl_Nm = "";//142、用户名  交易用户姓名

	@Parameter
	@ParameterChecker(notNull = false)
	public String SrcSys_Cst_ID = "";//143、源系统客户标识  银行卡号

	@Parameter
	@ParameterChecker(notNull = false)
	public String Src_Inf_Stm_Cd = "";//144、信息来源系统代码  传银行卡对应的来源系统

	@Parameter
	@ParameterChecker(notNull = false)
	public String SrcSys_AR_ID = "";//145、源系统账户标识  银行卡的序列号

	@Parameter
	@ParameterChecker(notNull = false)
	public String BsPD_ECD = "";//146、产品

	@Parameter
	@ParameterChecker(notNull = false)
	public String Cst_ID = "";//147、客户号  

	@Parameter
	@ParameterChecker(notNull = false)
	public String Blgc_Ftr_TpCd = "";//148、生物学特征类型代码

	@Parameter
	@ParameterChecker(notNull = false)
	public String Rcgz_TpCd = "";//149、识别证件类型代码  

	@Parameter
	@ParameterChecker(notNull = false)
	public String Dsc = "";//150、描述

	@Parameter
	public String MULTI_TENANCY_ID = "";//151、集团版本


	public MbsKYZ001Request() {
		super(MbsKYZ001Response.class);
		// init has to run after super(...) because setUrl is inherited from MbsRequest. The URL is
		// the MBS host joined directly to the MBSBANKURL setting, with no separator added.
		init();
	}
	
	private void init(){
		setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKURL));
	}
	

	@Override
	protected void overrideParams() {
		if (param != null) sameLvlJsonValue.putAll(param);
	}
	
	/**
	* 设置常用参数
	* @param param
	*/
	public void setParam(HashMap<String, String> param) {
		// The map is passed on to addTransParams, which in this class only calls MbsRequest's
		// version.
		addTransParams(param);
	}
	
	
	@Override
	protected void addTransParams(Map<String, String> addParamsMap) {
		super.addTransParams(addParamsMap);
	}

	
}
