/*
 * Builds an SJ5005 request on the EBS P3 request base whose SIGNDATA is a display text built from
 * a caller's map. The constructor switches off EBS login. A caller then picks one of two methods.
 * setparams fills SIGNDATA from ORDERID and DEP_AMT. setparams2 also points the request at the
 * mobile client path and fills SIGNDATA from ACC_NO and AMOUNT.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3Request;

import java.util.HashMap;

public class EbsSJ5005Request extends EbsP3Request<EbsSJ5005Response>{
	@TransactionRequest.Parameter
	public String TXCODE="SJ5005";
	@TransactionRequest.Parameter
	public String V_TXCODE="TRNSMS";
	/**
	 * SIGNDATA starts empty, and its checker sets notNull to false. Only setparams or setparams2
	 * fill it.
	 */
	@TransactionRequest.Parameter
	@TransactionRequest.ParameterChecker( notNull = false)
	public String SIGNDATA  = "";

	public EbsSJ5005Request() {
		super(EbsSJ5005Response.class);
		// Runs after super, so this setting replaces whatever the base constructor left in
		// needLoginEbs.
		init();
	}

	public void init(){
		needLoginEbs = false;
	}

	/**
	 * Precondition: ORDERID and DEP_AMT must be in the map, because getSignature calls toString on
	 * each value and a missing key throws NullPointerException.
	 */
	public void setparams(HashMap<String, String> param) {
		SIGNDATA=getSignature(param);
	}

	public void setparams2(HashMap<String, String> param) {
		setUrl(CcbAddress.getHOST_EBS()+"/CCBIS/MobileClientMainPlat");
		// Resets the flag even if it was changed after construction, so this variant is always
		// sent without EBS login.
		needLoginEbs = false;
		SIGNDATA=getSignatureExt(param);
	}

	// Builds the SH/SN/IN/SI display text for order number, amount and merchant name
	private String getSignature(HashMap<String, String> pay_map){
		String sh="SH=\"1\";";
		String sn1="SN=\"\u8ba2\u5355\u53f7\";";
		String in="IN=\"0\";";
		String si1="SI=\""+pay_map.get("ORDERID").toString()+"\";";
		String si2="SI=\""+pay_map.get("DEP_AMT").toString()+"\";";
		String sn2="SN=\"\u652f\u4ed8\u91d1\u989d\";";
		String sn3="SN=\"\u5546\u6237\u540d\u79f0\";";
		String si3="SI=\"\u5efa\u884c\u5546\u57ce\u8d26\u6237\";|";
		// Joins three segments, each made of SH, SN, IN and SI, with bars between them; si3
		// carries its own bar, so the text ends in a bar. For example, ORDERID A1 and DEP_AMT 5.00
		// give SI="A1"; in the first segment and SI="5.00"; in the second.
		return sh+sn1+in+si1+"|"+sh+sn2+in+si2+"|"+sh+sn3+in+si3;
	}

	// Builds the SH/SN/IN/SI display text for payment account and amount
	private String getSignatureExt(HashMap<String, String> pay_map){
		StringBuilder signSB = new StringBuilder();
		// ACC_NO goes through toString, so it must be present. AMOUNT is concatenated directly, so
		// a missing AMOUNT shows up as the text null. Both segments end in a bar.
		signSB.append("SH=\"1\";").append("SN=\"\u7f34\u8d39\u8d26\u53f7\";").append("IN=\"0\";").append("SI=\""+pay_map.get("ACC_NO").toString()+"\";|")
			.append("SH=\"1\";").append("SN=\"\u7f34\u8d39\u91d1\u989d\";").append("IN=\"0\";").append("SI=\""+pay_map.get("AMOUNT")+"\";|");
		return signSB.toString();
	}

}
