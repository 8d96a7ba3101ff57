package com.symetor.hce;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.constants.StateConstants;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.card.MobileCard;

import java.util.List;

/**
 * Entry contract of the HCE payment module; get an instance through YunpayHBFactory.
 */
public  interface YunpayHBInterface {
	/**
	 * 初始化方法
	 * @param context
	 */
	void init(Context context);

    /**
     * 轻量级支付
     * @param message
     * @param mLightPayUI
     */
	void lightPay(String message, CallbackAggregation.LightPayUICallBack mLightPayUI);
	
	/**
	 * 设置默认HCE应用
	 * @param activity
	 */
    void setDefaultHCEAPP(Activity activity);
    
    /**
     * 获取贷记卡短信验证码
     * @param cardNo
     * @param validDate
     * @param mobileNo
     * @param serviceType
     * @param smsCode
     * @param SMSVerifyCallBack
     */
    void getCreditSMSVerifyCode(String cardNo, String validDate, String mobileNo, String serviceType, String smsCode,CallbackAggregation.SMSVerifyCallBack SMSVerifyCallBack);
    
	/**
	 * 获取Fpan
	 *
	 * @param context
	 * @param time
	 */
	void getFpan(Context context, Handler handler, int time, String cvm1, String tranType);



	/**
	 * 判断设备是否支持HCE
	 */
	boolean isDeviceSupportHCE();



	/**
	 * 设置默认的易付宝支付卡
	 * param cardId
	 */
	boolean setDefaultPayCard(String cardId);


	
	/**
	 * 获取默认的易付宝支付卡
	 * @return MobileCard
	 */
	MobileCard getDefaultPayCard();
	
	/**
	 * 查询交易流水接口
	 * @param queryTradeLogInfo
	 * @param someday
	 * @param isUsedFirst
	 */
	void getCardTradeLogInfo(CallbackAggregation.QueryTradeLogInfo queryTradeLogInfo, String cardId, String cardType, String startDate, String endDate, String someday, boolean isUsedFirst);
	
	/**
     * 转帐
     * @param hce
     * @param mTransferCallBack
     * @param fileUrl
     * @param title
     * @param downloadTips
     */
	void transferWithinBank(HCE001 hce, CallbackAggregation.TransferCallBack mTransferCallBack, String fileUrl, String title, String downloadTips);
	
    /**
     * 借记卡信息查询
     * @param mDebitMainInfoCallBack
     * @param type
     * @param showLoading 是否需要Progress提示信息
     */
	void getDebitMainInfo(HCECardModel model,CallbackAggregation.DebitMainInfoCallBack mDebitMainInfoCallBack,String type, boolean showLoading);
	
	/**
	 * 借记卡验密
	 * @param cardinfo
	 * @param mPwd
	 * @param verifyCardPayPasswordCallback
	 */
	void verifyCardPayPassword(MineCard  cardinfo, String mPwd, CallbackAggregation.VerifyCardPayPasswordCallback verifyCardPayPasswordCallback, boolean displayExceptionDialog);
	
	/**
	 * 获取借记卡验证码
	 * @param cardTail
	 */
	void getDebitVerifyCode(String cardTail);

	
	/**
	 * 获取借记卡短信验证码
	 * @param cardinfo
	 * @param serviceType
	 * @param code
	 * @param mSMSVerifyCallBack
	 */
	void getDebitSMSVerifyCode(String cardinfo, String serviceType, String code,CallbackAggregation.SMSVerifyCallBack mSMSVerifyCallBack);
	
	/**
     * 贷记卡信息查询
     * @param mCrebitMainInfoCallBack
     * @param cardNo
     * @param showLoading 是否需要Progress提示信息
     */
	void getCrebitMainInfo(HCECardModel model,CallbackAggregation.CrebitMainInfoCallBack mCrebitMainInfoCallBack,String cardNo, boolean showLoading);
	
	/**
     * 设置HCE支付方式
     */
	boolean setHCEPayMode(StateConstants.PayModel mode);

	/**
	 * Trade results are delivered to this callback rather than to a per-call one.
	 */
	void setTradeCallback(CallbackAggregation.TradeCallback tradeCallback);

	/**
	 * 处理服务器推送消息
	 * @param message
	 */
	void handleServerPushMsg(String message);
	
	/**
	 * 获取当前HCE支付方式
	 */
	StateConstants.PayModel getHCEPayMode();
	
	 /**
     * 停止服务
     */
    void stopService();
    
   /**
    * 更新key
    * @param cardinfo
    * @param mUpdateKeyCallback
    */
	void updateKey(String cardinfo,CallbackAggregation.UpdateKeyCallback mUpdateKeyCallback);
	
	/**
	 * key更新
	 * @param dapnBean
	 * @param mUpdateKeyCallback
	 */
	void updateKeyNew(ShouldUpdateDapnBean dapnBean,CallbackAggregation.UpdateKeyCallback mUpdateKeyCallback);
	
	/**
	 * 根据订单号流水号生成二维码图片
	 * @param bcmc_order
	 * @param mgenerateQRBitmapCallBack
	 */
	 void generateQRBitmap(String bcmc_order,CallbackAggregation.generateQRBitmapCallBack mgenerateQRBitmapCallBack);
	 
	 /**
	  * 生成订单号
	  * @param agreementNum
	  */
	 String generateSerialNo(String agreementNum);
	 
	/**
	 * 批量删除异常卡
	 */
	void deleteAbnormalCards(Context ctx,CallbackAggregation.DeleteAbnormalCallBack mDeleteAbnormalCallBack);

    /**
     * 获取当前设备卡片总张数
     */
    int getMobileCardCount();

    /**
     * 获取当前设备卡片总张数（HCE）
     */
    int getHCECardCount();

    /**
     * 获取当前设备卡片列表
     */
    List<MobileCard> getMobileCardList();

    /**获取当前设备卡片列表（HCE）
     */
    List<MobileCard> getHCECardList();

    /**获取当前设备卡片列表
     */
    List<MobileCard> getLightCardList();

    /**获取当前设备卡片列表（二维码）
     */
    List<MobileCard> getQRCardList();

	/**
	 * 申请借记卡(可信)
	 * @param name
	 * @param phone
	 * @param idType
	 * @param idCard
	 * @param cardCount
	 * @param mApplyCardCallBack
	 */
	void applyDebitCardTrust(String name, String phone, String idType, String idCard, String cardCount, CallbackAggregation.ApplyCardCallBack mApplyCardCallBack);

	/**
	 * 申请贷记卡(可信)
	 * @param name
	 * @param phone
	 * @param creditIdNo
	 * @param creditCardNo
	 * @param creditMobileNo
	 * @param smsCode
	 * @param mApplyCardCallBack
	 */
	void applyCreditCardTrust(String name, String phone, String creditIdNo, String creditCardNo, String creditMobileNo, String smsCode, CallbackAggregation.ApplyCardCallBack mApplyCardCallBack);

	/**
	 * 申请借记卡
	 * @param name
	 * @param mApplyCardCallBack
	 */
	void applyDebitCard(String name, CallbackAggregation.ApplyCardCallBack mApplyCardCallBack);

	/**
	 * 申请贷记卡
	 * @param code
	 * @param mApplyCardCallBack
	 */
	void applyCreditCard(String code, CallbackAggregation.ApplyCardCallBack mApplyCardCallBack);

}
