/*
 * Process-wide entry point for opening CcbWebViewActivity. Each startWebView overload stores the
 * callbacks for the coming page in fields of one shared instance and packs its options into Intent
 * extras under the keys declared here. It then installs a default web listener if none was given
 * and starts the activity. A static, insertion-ordered map ties URL prefixes to intercept
 * handlers, and a lazily filled list holds file extensions. Params is a builder that can replace
 * the long positional overloads.
 */
package com.symetor.framework.ui.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.modular.ModularHelper;
import com.symetor.framework.transaction.indentityverify.controller.IdentityVerifyRequestController;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbCloseInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbCloseShakeInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbContactUsInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbEBankVerifyInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbLocalShopInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbMobileInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbNetbankPayInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbScanInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbStartShakeInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbWebApiInterceptImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CcbWebViewHelper {
	/**
	 * Created on the first getInstance call and then reused, so every caller shares the same
	 * listener fields.
	 */
	private  static CcbWebViewHelper instance=null;
	private  CcbWebListener mListener;
	private  CcbWebViewCloseListener ccbWebViewCloseListener = null;
	private  CcbWebViewMerchantInformListener ccbWebViewMerchantInformListener = null;
	private  IdentityVerifyRequestController.IdentityVerifyResultListener identityVerifyResultListener = null;
	/**
	 * Static and shared by all callers; LinkedHashMap keeps the insertion order of the static
	 * block, so iteration visits the prefixes in that order.
	 */
	private  static Map<String, CcbInterceptImpl> interceptMap = Collections.synchronizedMap(new LinkedHashMap<String, CcbInterceptImpl>());
	/**
	 * Created empty at class load and filled only when getJumpList first finds it empty.
	 */
	private static final List<String> JUMP_LIST;
	/**
	 * No startWebView overload touches this; it changes only through its setter.
	 */
	private CcbWebViewCloseListener whiteCloseListener;//兼容白名单动作！
	/**
	 * Set only by the footer-aware overload and the Params launch; other launches leave the
	 * previous value in place.
	 */
	CcbWebViewActivity.OnFooterButtonClickListener footerListener = null;

	/**
	 * Extra names written by the startWebView overloads; code reading the Intent has to use the
	 * same strings.
	 */
	static final String KEY_TITLE = "title";//标题参数！
	static final String KEY_URL = "url";//链接参数！
	static final String KEY_USE_VIEWPORT = "use_viewport";
	/**是否显示标题*/
	static final String KEY_SHOW_TITLE = "showTitle";
	/**
	 * Written only for POST launches, so an Intent without this extra carries no method choice.
	 */
	static final String METHOD_KEY = "method";
	static final String POST_METHOD = "POST";
	static final String GET_METHOD = "GET"; //使用GET方式
	static final String IS_SEND_LOGIN_INFO = "isSendLoginInfo";//是否发送loginfo
	static final String IS_ALONE_CLOSE = "isAloneClossBtn";
	static final String SCREEN_SHOT = "screen_shot";
	static final String EXTRA_HORIZONTAL = "horizontal";//让h5横竖屏显示
	static final String EXTRA_FULL_SCREEN = "full_screen";//全屏
	static final String KEY_ANNUAL_REPORT = "annual_report";

	public static final String IS_FILE_ACCESS_URL = "isFileAccessUrl";
	public static final String JUMP_SHOP_LOONG="jumpshoploong";  //标识为龙支付还是聚合支付，true为龙支付，false为聚合支付
	public static final String JUMP_SHOP_JS="jumpshopjs";
	public static final String INTERCEPT_KEY="mbcpay";//支付key
	public static final String LOONGPAY_JS="loongpay";//龙支付时刻处理
	public static final String MBSPAY_JS="mbspay";//网银支付
	public static final String JUMP_KEY="mbcjump";//跳转
	public static final String AnnualReport_JS = "yearReportObj";

	static {
		// Ten handlers are registered once, when the class loads; keys mix upper-case schemes,
		// lower-case schemes and the bare "tel:" prefix.
		interceptMap.put("MBCCLOSE://", new CcbCloseInterceptImpl());
		interceptMap.put("MBCTEL://", new CcbMobileInterceptImpl());
		interceptMap.put("MBCBUY://", new CcbScanInterceptImpl());
		interceptMap.put("tel:", new CcbContactUsInterceptImpl());
		interceptMap.put("MBCSTARTSHAKE://", new CcbStartShakeInterceptImpl());
		interceptMap.put("MBCSTOPSHAKE://", new CcbCloseShakeInterceptImpl());
		interceptMap.put("mbspay://", new CcbNetbankPayInterceptImpl());//网银支付
		interceptMap.put("ccbwebapi://", new CcbWebApiInterceptImpl());
		interceptMap.put("ccbshop://openprotocol", new CcbLocalShopInterceptImpl());
		interceptMap.put("EBANKVERIFY://", new CcbEBankVerifyInterceptImpl());//网银验证
		JUMP_LIST=Collections.synchronizedList(new LinkedList<String>());
	}

	/**
	 * Private so the only way to get an instance is getInstance.
	 */
	private CcbWebViewHelper(){

	}

	public static CcbWebViewHelper getInstance(){
		if(instance==null){
			instance= new CcbWebViewHelper();
		}
		return instance;
	}

	/**
	 * Returns the shared static map itself rather than a copy, so any change a caller makes is
	 * seen by every later user.
	 */
	Map<String, CcbInterceptImpl> getInterceptMap() {
		return interceptMap;
	}


	/**
	 * Shortest form: shows the title and ends in the listener overload with a null listener, so
	 * the default listener is installed.
	 */
	public void startWebView(Context mContext,String url,String title){
		startWebView(mContext,url,title,true);
	}
	/**
	 * 需要身份验证时使用此方法启动webview
	 * @param mContext
	 * @param url
	 * @param title
	 * @param identityVerifyResultListener
	 */
	public void startWebView(Context mContext,String url,String title,IdentityVerifyRequestController.IdentityVerifyResultListener identityVerifyResultListener){
		// Stored before delegating; no launch clears it, so it stays until replaced here or
		// through the setter.
		this.identityVerifyResultListener = identityVerifyResultListener;
		startWebView(mContext,url,title,true);
	}

	public void startWebView(Context mContext,String url,String title,boolean showTitle){
		// The null resolves to the CcbWebListener overload because a boolean parameter cannot take
		// null.
		startWebView(mContext,url,title,showTitle,null);
	}

	public void startWebView(Context mContext, String url, String title, boolean showTitle, boolean useViewPort) {
		// Both listeners are cleared first so callbacks from an earlier page do not carry over;
		// setDefaultCcbWebListener then installs the default because mListener is null.
		mListener=null;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext,CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		intent.putExtra(CcbWebViewHelper.KEY_USE_VIEWPORT, useViewPort);
		setDefaultCcbWebListener(mContext);
		// No FLAG_ACTIVITY_NEW_TASK is set here, which Android needs when starting an activity
		// from a non-Activity context.
		mContext.startActivity(intent);
	}

	public void startWebView(Context mContext, String url, String title, boolean showTitle, boolean useViewPort,boolean isAnnualReport) {
		mListener = null;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext,CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		intent.putExtra(CcbWebViewHelper.KEY_USE_VIEWPORT, useViewPort);
		intent.putExtra(CcbWebViewHelper.KEY_ANNUAL_REPORT, isAnnualReport);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}

	public IdentityVerifyRequestController.IdentityVerifyResultListener getIdentityVerifyResultListener(){
		return identityVerifyResultListener;
	}

	public void setIdentityVerifyResultListener(IdentityVerifyRequestController.IdentityVerifyResultListener identityVerifyResultListener){
		this.identityVerifyResultListener = identityVerifyResultListener;
	}

	/**
	 * After any launch this is non-null, because every launching overload calls
	 * setDefaultCcbWebListener; it is null only before the first launch.
	 */
	CcbWebListener getCurrentListener(){
		return mListener;
	}

	/**
	 * Non-null only after the close-listener overload or a Params launch that set one; every other
	 * launch clears it to null.
	 */
	public CcbWebViewCloseListener getCcbWebViewCloseListener(){
		return ccbWebViewCloseListener;
	}

	/**
	 * Set only by launchOrderPay with a non-empty payInfo; launches never clear it.
	 */
	public CcbWebViewMerchantInformListener getCcbWebViewMerchantInformListener(){
		return ccbWebViewMerchantInformListener;
	}



	public void startWebView(Context mContext,String url,String title,CcbWebListener ccbWebListener){
		startWebView(mContext, url, title, true, ccbWebListener);
	}

	public void startWebView(Context mContext,String url,String title,boolean showTitle, CcbWebListener ccbWebListener) {
		mListener = ccbWebListener;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		// The only overload that adds FLAG_ACTIVITY_NEW_TASK, so it can start from a non-Activity
		// context; the three- and four-argument forms and the identity-verify form all end here.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}
	public void startWebView(Context mContext,String url,String title,boolean showTitle, CcbWebListener ccbWebListener,boolean isCcbShop) {
		mListener = ccbWebListener;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		// The shop flag is always written, true or false, so the extra is present on every launch
		// made through this form.
		intent.putExtra(CcbWebViewHelper.JUMP_SHOP_JS, isCcbShop);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}
	public void startWebView(Context mContext,String url,String title,boolean showTitle, CcbWebListener ccbWebListener,boolean isCcbShop, boolean isLoong) {
		mListener = ccbWebListener;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.JUMP_SHOP_JS, isCcbShop);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		intent.putExtra(CcbWebViewHelper.JUMP_SHOP_LOONG, isLoong);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}

	public void startWebView(Context mContext, String url, String title, boolean showTitle, boolean isAloneClose, CcbWebListener ccbWebListener, CcbWebViewActivity.OnFooterButtonClickListener footerListener) {
		// The delegate does not touch footerListener, so the value set here outlives this page
		// until another footer-aware launch replaces it.
		this.footerListener = footerListener;
		startWebView(mContext, url, title, showTitle, isAloneClose, ccbWebListener);
	}

	public void startWebView(Context mContext, String url, String title, boolean showTitle, boolean isAloneClose, CcbWebListener ccbWebListener) {
		mListener = ccbWebListener;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.IS_ALONE_CLOSE, isAloneClose);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}

	public void startWebView(Context mContext, boolean isScreenShotEnable, String url, String title, boolean showTitle, boolean isAloneClose, CcbWebListener ccbWebListener) {
		mListener = ccbWebListener;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.IS_ALONE_CLOSE, isAloneClose);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		// Screenshot permission travels as a boolean under SCREEN_SHOT alongside the usual close
		// and title flags.
		intent.putExtra(CcbWebViewHelper.SCREEN_SHOT, isScreenShotEnable);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}

	public void startWebView(Context mContext, String url, String title, boolean showTitle, boolean isAloneClose, CcbWebListener ccbWebListener,boolean isSendLoginInfo) {
		mListener = ccbWebListener;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.IS_ALONE_CLOSE, isAloneClose);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		intent.putExtra(CcbWebViewHelper.IS_SEND_LOGIN_INFO, isSendLoginInfo);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}

	public void startWebView(Context mContext, String url, String title, boolean showTitle, boolean isAloneClose, boolean useViewPort, CcbWebListener ccbWebListener) {
		mListener = ccbWebListener;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		intent.putExtra(CcbWebViewHelper.IS_ALONE_CLOSE, isAloneClose);
		intent.putExtra(CcbWebViewHelper.KEY_USE_VIEWPORT, useViewPort);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}

	public void startWebView(Context mContext, String url, String title,
			boolean showTitle, boolean isAloneClose,boolean useViewPort, CcbWebListener ccbWebListener,CcbWebViewCloseListener ccbWebViewCloseListener,boolean isPost){
		mListener = ccbWebListener;
		// The only positional overload that keeps a close listener instead of clearing it.
		this.ccbWebViewCloseListener = ccbWebViewCloseListener;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		intent.putExtra(CcbWebViewHelper.IS_ALONE_CLOSE, isAloneClose);
		intent.putExtra(CcbWebViewHelper.KEY_USE_VIEWPORT, useViewPort);

		// POST is written only when isPost is true; false leaves METHOD_KEY out rather than
		// writing GET.
		if (isPost) {
			intent.putExtra(CcbWebViewHelper.METHOD_KEY, CcbWebViewHelper.POST_METHOD);
		}
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}


	/**
	 * isFileAccessUrl is put into the intent under IS_FILE_ACCESS_URL.
	 */
	public void startWebView(Context mContext, String url, String title, boolean showTitle, boolean isAloneClose, CcbWebListener ccbWebListener, boolean isSendLoginInfo,boolean isFileAccessUrl,boolean isAnnualReport) {
		// Adds the login-info, file-access and annual-report flags on top of the close and title
		// extras.
		mListener = ccbWebListener;
		ccbWebViewCloseListener = null;
		Intent intent = new Intent(mContext, CcbWebViewActivity.class);
		intent.putExtra(CcbWebViewHelper.KEY_URL, url);
		intent.putExtra(CcbWebViewHelper.KEY_TITLE, title);
		intent.putExtra(CcbWebViewHelper.IS_ALONE_CLOSE, isAloneClose);
		intent.putExtra(CcbWebViewHelper.KEY_SHOW_TITLE, showTitle);
		intent.putExtra(CcbWebViewHelper.IS_SEND_LOGIN_INFO, isSendLoginInfo);
		intent.putExtra(CcbWebViewHelper.IS_FILE_ACCESS_URL, isFileAccessUrl);
		intent.putExtra(CcbWebViewHelper.KEY_ANNUAL_REPORT, isAnnualReport);
		setDefaultCcbWebListener(mContext);
		mContext.startActivity(intent);
	}

	public void startWebView(Context context, Params params) {
		// A null params becomes an empty Params: no URL or title, every flag false and no
		// listeners, so the default web listener is installed.
		if(params == null) {
			params = new Params();
		}
		mListener = params.ccbWebListener;
		ccbWebViewCloseListener = params.ccbWebViewCloseListener;
		// Unlike the positional overloads, this also replaces footerListener, clearing one left by
		// an earlier launch when the builder set none.
		footerListener = params.footerListener;

		Intent intent = new Intent(context, CcbWebViewActivity.class);
		intent.putExtra(KEY_URL, params.url);
		intent.putExtra(KEY_TITLE, params.title);
		// Seven of the eight builder flags are written even when false; post appears only as
		// METHOD_KEY when set.
		intent.putExtra(KEY_SHOW_TITLE, params.showTitle);
		intent.putExtra(IS_ALONE_CLOSE, params.showAloneClose);
		intent.putExtra(KEY_USE_VIEWPORT, params.useViewPort);
		intent.putExtra(JUMP_SHOP_JS, params.jumpShopJs);
		intent.putExtra(IS_SEND_LOGIN_INFO, params.sendLoginInfo);
		intent.putExtra(EXTRA_HORIZONTAL, params.horizontal);
		intent.putExtra(EXTRA_FULL_SCREEN, params.fullScreen);
		if (params.post) {
			intent.putExtra(METHOD_KEY, POST_METHOD);
		}
		setDefaultCcbWebListener(context);
		context.startActivity(intent);
	}

	/**
	 * 创建一个默认CcbWebListener
	 */
	public void setDefaultCcbWebListener(final Context mContext){

		// Only fills a missing listener, so a caller's own listener is kept. Because each launch
		// clears or replaces mListener first, the default is rebuilt per launch and captures that
		// launch's context.
		if(mListener == null){
			mListener = new CcbWebListener(){
				@Override
				public void b2c(final Activity webViewActivity, String orderinfo) {
					MbsLogManager.logD("[orderinfo to 06_b2c]" + orderinfo);
					// The order info and launch context go into a map and are routed through
					// ModularHelper to module "06", method "b2c", with no result listener, so
					// nothing comes back.
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("orderInfo",orderinfo);
					map.put("context",mContext);

					ModularHelper.call(webViewActivity, "06", "b2c", map, null);
				}

				@Override
				public void ImageChoose(final Activity webViewActivity, String orderinfo,ResultListener<String> resultListener) {
					MbsLogManager.logD("[orderinfo to 06_b2cImageChoose]" + orderinfo);
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("orderInfo",orderinfo);
					map.put("context",mContext);
					// Same route with method "b2cImageChoose", but the caller's resultListener is
					// passed through, so the chosen result is delivered to it.
					ModularHelper.call(webViewActivity, "06", "b2cImageChoose", map, resultListener);
				}
			};
		}
	}

	public List<String> getJumpList(){
		// Refilled whenever it is found empty. Because the shared list itself is returned, a
		// caller who clears it causes a refill on the next call, and a caller who adds to it
		// changes what later calls see.
		if(JUMP_LIST.isEmpty()){
			JUMP_LIST.add("pdf");
			JUMP_LIST.add("zip");
			JUMP_LIST.add("txt");
			JUMP_LIST.add("rar");
			JUMP_LIST.add("apk");
			JUMP_LIST.add("docx");
			JUMP_LIST.add("doc");
			JUMP_LIST.add("xlsx");
			JUMP_LIST.add("xls");
			JUMP_LIST.add("exe");
		}
		return JUMP_LIST;
	}

	/**
	 * 跳转订单支付
	 * @param context
	 * @param payInfo
	 */
	public void launchOrderPay(CcbActivity context, final String payInfo,final boolean direct,
			CcbWebViewMerchantInformListener ccbWebViewMerchantInformListener){
		// An empty or null payInfo is only logged, and the stored merchant listener stays
		// unchanged.
		if (TextUtils.isEmpty(payInfo)) {
			MbsLogManager.logE("payInfo为空，将不进行跳转");
		} else {
			// Stored only for a non-empty payInfo and kept until the next such call.
			this.ccbWebViewMerchantInformListener = ccbWebViewMerchantInformListener;
			context.runOnUiThread(new Runnable() {
				public void run() {

				}
			});

		}
	}

	public CcbWebViewCloseListener getWhiteCloseListener() {
		return whiteCloseListener;
	}

	public void setWhiteCloseListener(CcbWebViewCloseListener whiteCloseListener) {
		this.whiteCloseListener = whiteCloseListener;
	}

	/**
	 * Builder for the Params launch: each method sets one field or turns one flag on and returns
	 * this, so calls chain. Flags can only be switched on, and anything not called stays null or
	 * false. For example, new Params().url(u).showTitle("T").post() gives showTitle true, title
	 * "T" and a POST method extra.
	 */
	public static class Params{

		CcbWebListener ccbWebListener;

		CcbWebViewCloseListener ccbWebViewCloseListener;

		CcbWebViewActivity.OnFooterButtonClickListener footerListener;

		String url;

		String title;

		boolean showTitle;

		boolean showAloneClose;

		boolean useViewPort;

		boolean jumpShopJs;

		boolean sendLoginInfo;

		boolean post;

		boolean horizontal;

		boolean fullScreen;

		public Params url(String url){
			this.url = url;
			return this;
		}

		public Params showTitle(String title){
			// Giving a title always turns showTitle on, so a builder launch cannot carry a title
			// with the title bar hidden.
			showTitle = true;
			this.title = title;
			return this;
		}

		public Params showAloneClose(){
			showAloneClose = true;
			return this;
		}

		public Params useViewPort(){
			useViewPort = true;
			return this;
		}

		public Params setWebListener(CcbWebListener listener){
			ccbWebListener = listener;
			return this;
		}

		public Params setCcbWebViewCloseListener(CcbWebViewCloseListener ccbWebViewCloseListener){
			this.ccbWebViewCloseListener = ccbWebViewCloseListener;
			return this;
		}

		public Params setFooterButtonClickListener(CcbWebViewActivity.OnFooterButtonClickListener footerListener){
			this.footerListener = footerListener;
			return this;
		}

		public Params jumpShopJs(){
			jumpShopJs = true;
			return this;
		}

		public Params sendLoginInfo(){
			sendLoginInfo = true;
			return this;
		}

		public Params post(){
			post = true;
			return this;
		}

		public Params horizontal(){
			horizontal = true;
			return this;
		}

		public Params fullScreen(){
			fullScreen = true;
			return this;
		}

	}
}
