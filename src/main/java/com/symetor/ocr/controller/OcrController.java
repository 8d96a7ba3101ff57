/*
 * Provides one shared entry point for three card-recognition flows. Each flow hands the Context
 * and a typed result listener straight to the CcbOcrIntentHelper singleton, so results arrive only
 * through that listener.
 */
package com.symetor.ocr.controller;

import android.content.Context;

import com.symetor.cloudauthentication.controller.CloudAuthenticationBaseController;
import com.symetor.framework.ocr.CcbOcrIntentHelper;
import com.symetor.framework.ocr.ocrentity.OcrBankCardEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideBackEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideFrontEntity;
import com.brivono.ocrlib.impl.OcrlibInterface;

public class OcrController extends CloudAuthenticationBaseController{
	
	private static OcrController instance;
	private OcrlibInterface ocr;

	private OcrController() {}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance. The instance is
	 * created and kept even when chechAuthorization() does not return 1, and in that case null is
	 * returned, so callers must check for null before calling the start methods.
	 */
	public static synchronized OcrController getInstance() {
		if (instance == null) {
			instance = new OcrController();
		}
		return (1 == chechAuthorization()) ? instance : null;
	}
	
	/**
	 * 识别身份证正面
	 * 
	 * @param context
	 *            启动页面的Context
	 * @param listener
	 *            识别结果回调
	 */
	public void startOcrIDcardSideFront(Context context, CcbOcrIntentHelper.OcrIntentListener<OcrIDCardSideFrontEntity> listener){
		CcbOcrIntentHelper.getInstance().startOcrIDcardSideFront(context, listener);
	}
	
	/**
	 * 识别身份证反面
	 * 
	 * @param context
	 *            启动页面的Context
	 * @param listener
	 *            识别结果回调
	 */
	public void startOcrIDcardSideBack(Context context, CcbOcrIntentHelper.OcrIntentListener<OcrIDCardSideBackEntity> listener){
		CcbOcrIntentHelper.getInstance().startOcrIDcardSideBack(context, listener);
	}
	
	/**
	 * 扫描银行卡
	 * 
	 * @param context
	 *            启动页面的Context
	 * @param listener
	 *            识别结果回调
	 */
	public void startOcrBankCard(Context context, CcbOcrIntentHelper.OcrIntentListener<OcrBankCardEntity> listener){
		CcbOcrIntentHelper.getInstance().startOcrBankCard(context, listener);
	}

}
