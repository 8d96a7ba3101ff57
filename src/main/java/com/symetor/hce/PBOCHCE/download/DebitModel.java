package com.symetor.hce.PBOCHCE.download;

import com.symetor.hce.CallbackAggregation;

/**
 * 申请借记卡: the same TSM flow as {@link CreditModel} (verify identity and SMS code, apply,
 * load), with the debit card type and without CVV2 and valid date.
 */
public class DebitModel extends CreditModel {

	/**
	 * CreditModel's flow takes the card type from here; "1" selects the debit card.
	 */
	@Override
	protected String getCardType() {
		return "1";
	}

	/**
	 * 申请借记卡第一步：获取短信验证码
	 */
	public void getDebitSMSVerifyCode(String cardNo, String phoneNo, String applyCardType,
			CallbackAggregation.SMSVerifyCallBack callBack) {
		// Debit cards have no CVV2 or valid date, so those two arguments are empty strings.
		getCreditSMSVerifyCode(cardNo, "", "", phoneNo, applyCardType, callBack);
	}

	/**
	 * 重新获取短信验证码
	 */
	public void getDebitVerifyCode(String phone) {
		requestVerifyCode(phone);
	}

	/**
	 * 申请借记卡第二步：输入短信验证码申请该卡
	 */
	public void applyDebitCard(String verifyCode, CallbackAggregation.ApplyCardCallBack callBack) {
		applyCreditCard(verifyCode, callBack);
	}

	/**
	 * 使用无卡化快捷入口申请借记卡
	 */
	public void applyDebitCardTrust(String fpan, String phone, String applyType, String branchId,
			String trustCode, CallbackAggregation.ApplyCardCallBack callBack) {
		// Empty strings again fill the CVV2 and valid-date places.
		applyCreditCardTrust(fpan, phone, "", "", applyType, trustCode, callBack);
	}
}
