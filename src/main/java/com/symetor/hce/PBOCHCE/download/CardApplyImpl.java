package com.symetor.hce.PBOCHCE.download;

import com.symetor.hce.CallbackAggregation;

public class CardApplyImpl {

    /**
     * Holds the debit flow started by getDebitSMSVerifyCode or applyDebitCardTrust; each of those
     * replaces it, so a second start discards the first flow's state.
     */
    private static DebitModel debitModel;
    private static CreditModel creditModel;

    /**
     * 申请借记卡第一步：获取短信验证码
     *
     * @param cardNo
     * @param phoneNo
     * @param applyCardType
     * @param callBack
     */
    public static final void getDebitSMSVerifyCode(String cardNo, String phoneNo, String applyCardType, CallbackAggregation.SMSVerifyCallBack callBack) {
        // A fresh model per first step, so applyDebitCard always continues the most recently
        // started debit application.
        debitModel = new DebitModel();
        debitModel.getDebitSMSVerifyCode(cardNo, phoneNo, applyCardType, callBack);
    }

    /**
     * 重新获取短信验证码
     *
     * @param phone
     */
    public static final void getDebitVerifyCode(String phone) {
        // No null check here, unlike applyDebitCard, so this must follow getDebitSMSVerifyCode or
        // applyDebitCardTrust.
        debitModel.getDebitVerifyCode(phone);
    }

    /**
     * 申请借记卡第二步：输入短信验证码申请该卡
     *
     * @param verifyCode
     * @param callBack
     */
    public static final void applyDebitCard(String verifyCode, CallbackAggregation.ApplyCardCallBack callBack) {
        // Step two without step one reports code 1 through the callback instead of throwing.
        if (null == debitModel) {
            callBack.onFailure(1, "\u8c03\u7528applyDebitCard\u65b9\u6cd5\u4e4b\u524d\uff0c\u5e94\u8be5\u9996\u5148\u8c03\u7528getDebitSMSVerifyCode\u65b9\u6cd5\uff01");
            return;
        }
        debitModel.applyDebitCard(verifyCode, callBack);
    }

    /**
     * 申请贷记卡第一步：获取短信验证码接口
     *
     * @param cardNo
     * @param verifyDate
     * @param CVV
     * @param phoneNo
     * @param applyCardType
     * @param callBack
     */
    public static final void getCreditSMSVerifyCode(String cardNo, String verifyDate, String CVV, String phoneNo, String applyCardType, CallbackAggregation.SMSVerifyCallBack callBack) {
        // Replaces any earlier credit flow, so applyCreditCard uses the card data from the latest
        // call.
        creditModel = new CreditModel();
        creditModel.getCreditSMSVerifyCode(cardNo, verifyDate, CVV, phoneNo, applyCardType, callBack);
    }

    /**
     * 申请贷记卡第二步：输入短信验证码申请该卡
     *
     * @param verifyCode
     * @param callBack
     */
    public static final void applyCreditCard(String verifyCode, CallbackAggregation.ApplyCardCallBack callBack) {
        // Step two without step one reports code 1002 through the callback.
        if (null == creditModel) {
            callBack.onFailure(1002, "\u8c03\u7528applyCreditCard\u65b9\u6cd5\u4e4b\u524d\uff0c\u5e94\u8be5\u9996\u5148\u8c03\u7528getCreditSMSVerifyCode\u65b9\u6cd5\uff01");
            return;
        }
        creditModel.applyCreditCard(verifyCode, callBack);
    }

    /**
     * 使用无卡化快捷入口申请借记卡
     *
     * @param fpan
     * @param phone
     * @param applyType
     * @param branchId
     * @param trustCode
     * @param callBack
     */
    public static void applyDebitCardTrust(String fpan, String phone, String applyType, String branchId, String trustCode, CallbackAggregation.ApplyCardCallBack callBack) {
        // The trust entry also resets debitModel, so it ends any pending SMS-based debit
        // application.
        debitModel = new DebitModel();
        debitModel.applyDebitCardTrust(fpan, phone, applyType, branchId, trustCode, callBack);
    }

    /**
     * 使用无卡化快捷入口申请贷记卡
     *
     * @param fpan
     * @param phone
     * @param cvv2
     * @param validTime
     * @param applyType
     * @param trustCode
     * @param callBack
     */
    public static void applyCreditCardTrust(String fpan, String phone, String cvv2, String validTime, String applyType, String trustCode, CallbackAggregation.ApplyCardCallBack callBack) {
        creditModel = new CreditModel();
        creditModel.applyCreditCardTrust(fpan, phone, cvv2, validTime, applyType, trustCode, callBack);
    }
}
