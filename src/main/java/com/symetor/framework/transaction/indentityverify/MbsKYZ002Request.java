package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest.Parameter;
import com.symetor.framework.transaction.TransactionRequest.ParameterChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * KYZ002 request; the PP02 card fields carry no notNull = false, while the ECI and name or phone
 * fields do.
 */
public class MbsKYZ002Request extends MbsRequest<MbsKYZ002Response> {

	HashMap<String, String> param;

	@Parameter
	public String txCode = "KYZ002";//1、交易码

	@Parameter
	public String INM_CHANNEL_ID = "";//交易码需要 PP02信息

	@Parameter
	public String CRD_NO = "";//交易码需要 PP02信息

	@Parameter
	public String SHOPTYP = "";//110、商户类型 交易码需要 PP02信息

	@Parameter
	public String ISO_SERINPORT = "";//PP02信息  111、服务点条件码

	@Parameter
	public String ISO_SERCOND_C = "";//PP02信息  111、服务点条件码

	@Parameter
	public String ATM_POS_TER_NO = "";//112、ATM/POS 终端号 交易码需要 PP02信息

	@Parameter
	public String SHOP_NO = "";//113、商户号 交易码需要 PP02信息

	@Parameter
	public String ISO_ADDIDATA_C = "";//114、附加数据条件码 交易码需要 PP02信息

	@Parameter
	public String CcyCd = "";//115、货币 交易码需要 PP02信息

	@Parameter
	public String IC_PRIVATE = "";//116、IC 卡私有域 交易码需要 PP02信息

	@Parameter
	public String ISO_CARDINFO_C = "";//117、卡信息码

	@Parameter
	@ParameterChecker(notNull = false)
	public String Crdt_No = "";//118、交易码需要 ECI信息 加密后证件号码

	@Parameter
	@ParameterChecker(notNull = false)
	public String Crdt_TpCd = "";//交易码需要 ECI信息 119、证件类型

	@Parameter
	@ParameterChecker(notNull = false)
	public String CUST_NAME = "";//120、用户姓名 当交易码为 C602、C061 或本行账号卡时，此字段填写

	/**
	 * Optional for the checker, but the field comment requires it for C602, C061 or own-bank
	 * account cards.
	 */
	@Parameter
	@ParameterChecker(notNull = false)
	public String MBTELNO = "";//121、手机区号+手机号 当交易码为 C602、C061 或本行账号卡时，此字段必须填写

	public MbsKYZ002Request() {
		super(MbsKYZ002Response.class);
		init();
	}
	
	private void init(){
		setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKURL));
	}
	

	@Override
	protected void overrideParams() {
		// The param field is never assigned in this class, so this merge runs only when it is set
		// elsewhere.
		if (param != null) sameLvlJsonValue.putAll(param);
	}
	
	/**
	* 设置常用参数
	* @param param
	*/
	public void setParam(HashMap<String, String> param) {
		// Goes through addTransParams instead of the param field, so overrideParams does not merge
		// these values.
		addTransParams(param);
	}
	
	
	@Override
	protected void addTransParams(Map<String, String> addParamsMap) {
		super.addTransParams(addParamsMap);
	}

	@Override
	protected void updateParamterHeader(Map<String, String> paramterHeader) {
		super.updateParamterHeader(paramterHeader);
		// BRANCHID is always forced to a fixed value after the parent fills the header, overriding
		// anything the parent put there.
		paramterHeader.put("BRANCHID",  "110000000");
	}
}
