/*
 * Acts as the single entry point behind YunpayHBInterface, forwarding every call to
 * card-application, card-management, key, trade-log and payment helpers. It keeps no card state of
 * its own. Most methods pass their arguments unchanged to static helpers, and some create a fresh
 * helper object per call, so nothing carries over between those calls. init is the only method
 * here that hands YunpayHBApp a Context, which generateSerialNo, generateQRBitmap and lightPay
 * read back through YunpayHBApp.getContext().
 */
package com.symetor.hce.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.EditText;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.constants.StateConstants;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;
import com.symetor.hce.PBOCHCE.download.CardApplyImpl;
import com.symetor.hce.PBOCHCE.manager.CardFpanImpl;
import com.symetor.hce.PBOCHCE.manager.CardManagerImpl;
import com.symetor.hce.PBOCHCE.manager.CardTradeLogImpl;
import com.symetor.hce.PBOCHCE.manager.DeleteAbnormalCardsImpl;
import com.symetor.hce.PBOCHCE.manager.MainAccountQueryImpl;
import com.symetor.hce.PBOCHCE.manager.TransferWithinBank;
import com.symetor.hce.PBOCHCE.manager.UpdateKeyImpl;
import com.symetor.hce.PBOCHCE.manager.VerifyPwdImpl;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.YunpayHBInterface;
import com.symetor.hce.card.MobileCard;

import java.util.List;

public class YunpayHBImpl implements YunpayHBInterface {

	/**
	 * Public and mutable, so outside code can read it directly; getInstance fills it on first use.
	 */
	public static YunpayHBImpl mInstance;

	/**
	 * Creates the instance on the first call and returns that same object afterwards; the private
	 * constructor leaves this as the way to obtain one.
	 */
	public static YunpayHBImpl getInstance() {
		if (mInstance == null)
			mInstance = new YunpayHBImpl();

		return mInstance;
	}

	private YunpayHBImpl() {
	}
	public CallbackAggregation.SMSVerifyCallBack svcb;
	EditText pwd;
	
	@Override
	public void init(Context context) {
		YunpayHBApp.init(context);
	}

	@Override
	public void stopService() {
		YunpayHBApp.stopService();
	}

	/**
	 * Card application here is split into two calls: a code request, then applyDebitCard or
	 * applyCreditCard. Those receive only the code and a callback, so the card number and phone
	 * are not passed again through this class.
	 */
	@Override
	public void getDebitSMSVerifyCode(String cardNo, String phoneNo,
			String applyCardType, CallbackAggregation.SMSVerifyCallBack svcb) {
		CardApplyImpl.getDebitSMSVerifyCode(cardNo, phoneNo, applyCardType, svcb);
	}

	@Override
	public void getDebitVerifyCode(String phone) {
		CardApplyImpl.getDebitVerifyCode(phone);
	}

	@Override
	public void applyDebitCard(String verifyCode, CallbackAggregation.ApplyCardCallBack callBack) {
		CardApplyImpl.applyDebitCard(verifyCode, callBack);
	}

	/**
	 * The trust variants pass card and phone details together with a trustCode in one call, with
	 * no separate code-request step here.
	 */
	@Override
	public void applyDebitCardTrust(String fpan, String phone,
			String applyType, String branchId, String trustCode,
			CallbackAggregation.ApplyCardCallBack callBack) {
		CardApplyImpl.applyDebitCardTrust(fpan, phone, applyType, branchId, trustCode, callBack);
	}
	
	@Override
	public void applyCreditCardTrust(String fpan, String phone, String cvv2,
			String validTime, String applyType, String trustCode,
			CallbackAggregation.ApplyCardCallBack callBack) {
		CardApplyImpl.applyCreditCardTrust(fpan, phone, cvv2, validTime, applyType, trustCode, callBack);
	}
	
	@Override
	public void getCreditSMSVerifyCode(String cardNo, String verifyDate,
			String CVV, String phoneNo, String applyCardType,
			CallbackAggregation.SMSVerifyCallBack callBack) {
		CardApplyImpl.getCreditSMSVerifyCode(cardNo, verifyDate, CVV, phoneNo, applyCardType, callBack);
		
	}

	@Override
	public void applyCreditCard(String verifyCode, CallbackAggregation.ApplyCardCallBack callBack) {
		CardApplyImpl.applyCreditCard(verifyCode, callBack);
		
	}

	/**
	 * Stored in a static field of PBOCApp, so it replaces any earlier callback for every user of
	 * that class.
	 */
	@Override
	public void setTradeCallback(CallbackAggregation.TradeCallback tc) {
		PBOCApp.tc = tc;
	}

	/**
	 * The card list and count queries, plus default-card handling, all delegate to CardManagerImpl
	 * statics.
	 */
	@Override
	public List<MobileCard> getMobileCardList() {
		return CardManagerImpl.getMobileCardList();
	}

	@Override
	public List<MobileCard> getHCECardList() {
		return CardManagerImpl.getHCECardList();
	}
	@Override
	public List<MobileCard> getQRCardList() {
		return CardManagerImpl.getQRCardList();
	}
	
	@Override
	public List<MobileCard> getLightCardList() {
		return CardManagerImpl.getLightCardList();
	}

	@Override
	public int getMobileCardCount() {
		return CardManagerImpl.getMobileCardCount();
	}

	@Override
	public int getHCECardCount() {
		return CardManagerImpl.getHCECardCount();
	}

	@Override
	public MobileCard  getDefaultPayCard() {
		return CardManagerImpl.getDefaultPayCard();
	}

	@Override
	public boolean setDefaultPayCard(String dpan) {
		return CardManagerImpl.setDefaultPayCard(dpan);
	}

	/**
	 * Returns true unconditionally; nothing from setPayMode is checked.
	 */
	@Override
	public boolean setHCEPayMode(StateConstants.PayModel payMode) {
		YunpayHBApp.mInstance.setPayMode(payMode);
		return true;
	}

	@Override
	public StateConstants.PayModel getHCEPayMode() {
		return YunpayHBApp.mInstance.getPayMode();
	}

	@Override
	public void verifyCardPayPassword(MineCard mineCard,String password,CallbackAggregation.VerifyCardPayPasswordCallback callback,boolean isDebit) {
		VerifyPwdImpl.VerifyPwd(mineCard,password,callback,isDebit);
	}

	@Override
	public void updateKey(String dpan,CallbackAggregation.UpdateKeyCallback callback) {
		UpdateKeyImpl.updateKey(dpan, callback);
	}

	/**
	 * Takes the ShouldUpdateDapnBean type that XmlReadRequest.parseXML returns.
	 */
	@Override
	public void updateKeyNew(ShouldUpdateDapnBean upBean,CallbackAggregation.UpdateKeyCallback callback) {
		UpdateKeyImpl.updateKeyNew(upBean, callback);
	}
	
	@Override
	public String generateSerialNo(String dpan){
		return QR_LIGHTKeyModel.generateSerialNumber(YunpayHBApp.getContext(),dpan);
	}

	@Override
	public void generateQRBitmap(String dpan,CallbackAggregation.generateQRBitmapCallBack callBack) {
		WindowManager wm = (WindowManager) YunpayHBApp.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		
		// The QR width is four fifths of the default display width, truncated to int. A 1080 px
		// display gives 864, and a 1081 px one gives 864.8, cut to 864.
		int width = (int) (wm.getDefaultDisplay().getWidth() * 4.0f / 5.0f);
		
		QR_LIGHTKeyModel.Util.generateQRBitmap(YunpayHBApp.getContext(), dpan, width, callBack);
	}

	@Override
	public void lightPay(String dpan, CallbackAggregation.LightPayUICallBack callBack) {
		QR_LIGHTKeyModel.Util.lightPay(YunpayHBApp.getContext(), dpan, callBack);
	}
	
	@Override
	public void handleServerPushMsg(String pushMsg) {
	}

	@Override
	public boolean isDeviceSupportHCE() {
		return CardManagerImpl.isDeviceSupportHCE();
	}

	@Override
	public void setDefaultHCEAPP(Activity act) {
		CardManagerImpl.setDefaultHCEAPP(act);
	}
	
	/**
	 * A new MainAccountQueryImpl is made per call, so no state is shared between successive
	 * queries through this class.
	 */
	@Override
	public void getDebitMainInfo(HCECardModel hceCardModel,CallbackAggregation.DebitMainInfoCallBack callBacklback,String pwd,boolean isfPan) {
		new MainAccountQueryImpl().getDebitMainInfo(hceCardModel, callBacklback, pwd, isfPan);
	}

	@Override
	public void getCrebitMainInfo(HCECardModel hceCardModel,CallbackAggregation.CrebitMainInfoCallBack callBacklback,String pwd,boolean isfPan) {
		new MainAccountQueryImpl().getCrebitMainInfo(hceCardModel, callBacklback, pwd, isfPan);
	}

	@Override
	public void getCardTradeLogInfo(CallbackAggregation.QueryTradeLogInfo queryTradeLogInfo,
			String startTime, String endTime, String dPan, String page_jump,
			String branckid, boolean isDebit) {
		// isDebit is passed only to CardTradeLogImpl.getInstance, not to the query call itself.
		CardTradeLogImpl.getInstance(isDebit).getCardTradeLogInfo(queryTradeLogInfo, startTime, endTime, dPan, page_jump, branckid);
	}

	@Override
	public void getFpan(Context cxt, Handler handler, int msgwhat, String dpan,
			String branchId) {
		// The caller's Handler and message code are forwarded unchanged to a fresh CardFpanImpl.
		new CardFpanImpl().getFpan(cxt, handler, msgwhat, dpan, branchId);
	}
	
	@Override
	public void transferWithinBank(HCE001 hce001,CallbackAggregation.TransferCallBack callBacklback,String pwd, String amt,
			String collectPan) {
		new TransferWithinBank().transfer(hce001, callBacklback, pwd, amt, collectPan);
	}

	@Override
	public void deleteAbnormalCards(Context context,CallbackAggregation.DeleteAbnormalCallBack callback) {
		new DeleteAbnormalCardsImpl().deleteAbnormalCards(context, callback);
	}

    
}
