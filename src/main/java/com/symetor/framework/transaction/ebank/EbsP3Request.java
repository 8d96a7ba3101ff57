/*
 * Builds and sends one encrypted form request to the EBS servlet, then turns the reply into a
 * response object of type T. Public fields marked @Parameter are read by reflection and joined
 * into one key=value string. That string may be URL-encoded, is encrypted by default, and is sent
 * as ccbParam next to a few plain outer fields. Before the first real send, a separate AN6001
 * request fetches the server time and an MTTC token, which is saved to preferences. A later
 * instance reads that token when it is built. In cache mode, the reply comes from a bundled asset
 * file instead of the network.
 */
package com.symetor.framework.transaction.ebank;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.common.net.httpconnection.SpUtil;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.ServerCacheManager;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebsChannel.EbsConnectionTypeEnum;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;
import com.symetor.framework.util.PublicRequestParamterUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * ebs三代的request
 * 
 */
public class EbsP3Request<T extends CcbBaseTransactionResponse> extends
		TransactionRequest<T> {
	/**
	 * Log tag used by append and requestA26001 when they report failures.
	 */
	private static final String TAG = EbsP3Request.class.getSimpleName();

	/**
	 * 需要登录网银,Action对应的跳转地址
	 */
	private String NETBANK_URL = CcbAddress.getHOST_EBS()
			+ "/CCBIS/B2CMainPlat_13_MB";

	/**
	 * 默认连接类型
	 */
	protected MbsConnectionTypeEnum mConnectionTypeEnum = MbsConnectionTypeEnum.CONNECTION_CCBNETBANK;
	
	/**
	 *  此请求是否需要登录网银
	 */
	protected boolean needLoginEbs = true;
	/**
	 * 系统编码
	 */
	public String SYS_CODE = "0760";
	/**
	 * 安全插件版本号
	 */
	public String SEC_VERSION = EbsSafeManager.getVersion();
	/**
	 * 方案编码
	 */
	public String MP_CODE = "01";

	/**
	 * 应用名称
	 */
	public String APP_NAME = "com.chinamworld.main";

	/**
	 * 版本名称
	 */
	public String VERSION_NAME = "3.0.0.0";
	/**
	 * 数据
	 */
	public String ccbParam = "";

	/**
	 * 设置解析返回串时候用的编码
	 */
	public String responesChartset = "UTF-8";

	/**
	 * IBS版本,目前固定值:V6
	 */
	@Parameter
	public String CCB_IBSVersion = "V6";
	
	/**
	 * 页面方案,目前固定值 : 3
	 */
	@Parameter
	public String PT_STYLE = "3";
	/**
	 * 渠道类型代号
	 */
	@Parameter
	@ParameterChecker(notNull = false)
	public String Chnl_TpCd = "0006";
    /**
     * 语言，CN 或 EN
     */
    @Parameter
    public String PT_LANGUAGE = getLanguage();

	/**
	 * 分行号
	 */
	@Parameter
	@ParameterChecker(notNull = false)
	public String BRANCHID = "";
	/**
	 * 用户标识，登录时获得
	 */
	@Parameter
	@ParameterChecker(notNull = false)
	public String USERID = "";
	/**
	 * 密钥
	 */
	@Parameter
	@ParameterChecker(notNull = false)
	public String SKEY = "";
	/**
	 * 交易所在位置
	 */
    @Parameter
    public String TXN_TERM_INF = getTXN_TERM_INF();
    /**
     * 交易是否需要确认
     */
    @Parameter
    public String Cfm_St_Ind = getCfm_St_Ind();
    /**
     * 手机客户端版本号
     */
    @Parameter
    public String MobileClientVersion = getMobileClientVersion();

    /**
     * 设备信息
     */
    @Parameter
    public String DeviceInfo = getDeviceInfo();

    /**
     * 手机客户端交易转账令牌
     */
    @Parameter
    @ParameterChecker(notNull = false)
    public String MTTC = getMTTC();

    /**
     * 请求发起时间
     */
    @Parameter
    public String TX_TIME = getSysTime();
	/**
	 * Selects the URL and channel in send(listener); this is a different enum from
	 * mConnectionTypeEnum, which is the one handed to http4Result.
	 */
	private EbsConnectionTypeEnum ebsConnectionTypeEnum = EbsConnectionTypeEnum.CONNECTION_CUSTOMER_EBS;

	public EbsP3Request(Class<T> responseClass) {
		super(responseClass);
		setUrl(NETBANK_URL);
	}


	private boolean tag = false;

	private void setTag(boolean t) {
		tag = t;
	}

	private boolean getTag() {
		return tag;
	}

	public boolean isCache() {
		return isCache;
	}

	public void setCache(boolean isCache) {
		this.isCache = isCache;
	}

	private String userToken = null;

	/**
	 * 是否使用模拟数据
	 */
	private boolean isCache = false;

	@Parameter
	@ParameterChecker(notNull = false)
	public String GLOBAL_SKEY = "";

	/**
	 * 设置通道类型
	 *
	 * @param conType
	 */
	public void setConnectionType(EbsConnectionTypeEnum conType) {
		this.ebsConnectionTypeEnum = conType;
	}

	/**
	 * 得到通道类型
	 *
	 * @return
	 */
	public EbsConnectionTypeEnum getConnectionType() {
		return this.ebsConnectionTypeEnum;
	}

	/**
	 *
	 * <b>功能描述：</b>设置token<br>
	 *
	 * @param userToken
	 */
	private void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	/**
	 *
	 * <b>功能描述：</b>获取token<br>
	 *
	 * @return
	 */
	private String getUserToken() {
		return this.userToken;
	}

	/**
	 * 根据支付类型设置通道并发送请求
	 *
	 * @param listener
	 * @param paymentType
	 */
	public void send(ResultListener<T> listener, String paymentType) {
		// Only the text "5" or "1" picks a special channel; an empty, null or any other value
		// falls back to CONNECTION_CUSTOMER_EBS.
		MbsLogManager.logD("---------[悦生活-当前缴费类型]："+paymentType);
		if (TextUtils.isEmpty(paymentType)){
			MbsLogManager.logD("---------[悦生活-普通网银通道]");
			setConnectionType(EbsConnectionTypeEnum.CONNECTION_CUSTOMER_EBS);
		}else if (paymentType.equals("5")){
			MbsLogManager.logD("---------[悦生活-商户通道]");
			setConnectionType(EbsConnectionTypeEnum.CONNECTION_YUESHENGHUO_SHANHU_EBS);
		}else if (paymentType.equals("1")){
			MbsLogManager.logD("---------[悦生活-游客通道]");
			setConnectionType(EbsConnectionTypeEnum.CONNECTION_YUESHENGHUO_YOUKE_EBS);
		}else {
			MbsLogManager.logD("---------[悦生活-未知缴费类型，走普通网银通道]");
			setConnectionType(EbsConnectionTypeEnum.CONNECTION_CUSTOMER_EBS);
		}
		// The chosen channel stays on this instance, so a later send(listener) without a payment
		// type reuses it.
		send(listener);
	}

	/**
	 * 根据通道类型发送相应的请求
	 * @param listener
	 */
	@Override
	public void send(ResultListener<T> listener) {
		// Only the two YUESHENGHUO channels change the URL, and that new URL persists on the
		// instance; every branch ends in the same send path.
		EbsConnectionTypeEnum conType = this.getConnectionType();
		if (conType == EbsConnectionTypeEnum.CONNECTION_CHANNELREQ_EBS) {
			send_with_ebslogin_checking(listener);
		}else if (conType == EbsConnectionTypeEnum.CONNECTION_YUESHENGHUO_SHANHU_EBS) {
			/** 在发送请求之前，拼串路径 */
			setUrl(SpUtil.getMerchantChannelServlet());
			send_with_ebslogin_checking(listener);
		}else if (conType == EbsConnectionTypeEnum.CONNECTION_YUESHENGHUO_YOUKE_EBS) {
			/** 在发送请求之前，拼串路径 */
			setUrl(SpUtil.getAnonymousChannelServlet());
			send_with_ebslogin_checking(listener);
		}else if (conType == EbsConnectionTypeEnum.CONNECTION_SKIP_EBS_CHANNEL) {
			send_with_ebslogin_checking(listener);
		}
		else {
			send_with_ebslogin_checking(listener);
		}
	}

	private ResultListener mResultListener;

	/**
	 * 设置结果监听并发送请求
	 *
	 * @param listener
	 */
	protected void send_with_ebslogin_checking(ResultListener<T> listener) {
		// Kept in a field because sendRequest runs later through the base class and needs the
		// listener to report network errors and to pass to parseResult.
		mResultListener = listener;

		if (mResultListener != null) {
			mResultListener.setShowUi(isShowUi());
		}
		MbsLogManager.logI(String.format("--------------current class %s before login-----------", this.getClass()
				.getName()));

		// The base class drives the actual work, which reaches this class through the overridden
		// no-argument send below.
		super.send(listener);
	}


	protected void overrideParams() {

	}

	@Override
	protected T send() throws TransactionException {
		// Supplies the base class's send hook, so every public send overload finally runs
		// sendRequest.
		return sendRequest();
	}

	/**
	 * 开启 webview 功能的 接口
	 * @param listener
	 * @param title 设置标题的文案
	 * @param openWithWebView 指定是否需要进行二次 encode
	 * @param needSignCcbParam 指定是否需要进行签名
	 */
	public void send(ResultListener<T> listener, String title, boolean openWithWebView, boolean needSignCcbParam) {
		// These flags are read by buildCcbParam during the send that follows, so they must be set
		// before send(listener) is called.
		this.title = title;
		this.openWithWebView = openWithWebView;
		this.needSignCcbParam = needSignCcbParam;

		this.send(listener);
	}

	/**
	 * 发送请求的方法
	 */
	private T sendRequest() throws TransactionException {
		// 检查服务器时间是否初始化，没有则请求A26001
		if (!ServerCacheManager.getInstance().isServerTimeInitialized()
				// 模拟数据排除在外
				&& !isCache()
				// A26001 正在请求时跳过
				&& !isA26001Running.get()) {
			// A failed time fetch is only logged, and the request goes on anyway; the time will be
			// tried again on the next send while the server time is still uninitialized.
			try {
				requestA26001();
			} catch (Exception e) {
				MbsLogManager.logI("=======A26001 获取时间失败=======");
			}
		}
		
		/**
		 * 组装参数串
		 */
		buildCcbParam();

		// These outer fields are sent in plain form beside the encrypted ccbParam, and they are
		// not marked @Parameter, so append never reads them.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("SYS_CODE", SYS_CODE);
		paramsMap.put("SEC_VERSION", SEC_VERSION);
		paramsMap.put("MP_CODE", MP_CODE);
		paramsMap.put("APP_NAME", APP_NAME);
		paramsMap.put("VERSION_NAME", VERSION_NAME);
		paramsMap.put("GLOBAL_SKEY", GLOBAL_SKEY);

        // An empty or null SKEY is always sent as an empty string, so the key is present in every
        // request.
        if (!TextUtils.isEmpty(SKEY)) {
            paramsMap.put("SKEY", SKEY);
        } else {
            paramsMap.put("SKEY", "");
        }

		paramsMap.put("ccbParam", ccbParam);

		// Subclasses may add or replace outer fields here, after the fixed ones are set.
		setAdditionalToRequestParamMap(paramsMap);

		//默认所有请求都加上 Referer
		HEADER.put("Referer", REFERER);
		// HEADER is copied first and getHeaders() second, so a header from getHeaders() with the
		// same name wins over the shared defaults.
		HashMap<String, String> headers = new HashMap<>();
		headers.putAll(HEADER);
		headers.putAll(getHeaders());

		MbsRequest request = new MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
		// Zero keeps the default read timeout of MbsRequest; any other value replaces it.
		if (mRequestTimeOutOffset != 0) {
			request.soTimeOut = mRequestTimeOutOffset;
		}
		request.setHeader(headers);
		request.setParams(paramsMap);
		request.setUrl(getUrl());
		request.setMethod(getMethod());
		request.setCharsetName(responesChartset);

		setAdditionalToRequest(request);

		/** 定义返回报文 */
		MbsResult mbsResult;

		// Cache mode skips the network entirely, which is why txCode must already be set by append
		// during buildCcbParam.
		if (isCache()) {
			mbsResult = new MbsResult(true);
			mbsResult.setResponseCode(200);

			if (TextUtils.isEmpty(txCode)) {
				throw new IllegalArgumentException("txCode" + txCode + "为空");
			}

			// For example, a txCode of "X1" loads the asset "txcode/txcode_X1.simu.json".
			String fileName = "txcode/txcode_" + txCode + ".simu.json";
			MbsLogManager.logV("模拟数据=asset/" + fileName);

			InputStream is = CcbUtils.asset_getFile(fileName);
			if (is == null) {
				throw new RuntimeException("模拟数据 " + fileName + " 不存在");
			}

			// If reading the asset fails, the error is only printed, and a result with code 200
			// but no content goes on to parsing.
			try {
				String resultString = CcbUtils.stream_2String(is, null);
				mbsResult.setString(resultString);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				mbsResult = request.http4Result(mConnectionTypeEnum);
			} catch (Exception e) {
				MbsLogManager.logE("================报文组装出错=========\n"+e.toString());
				// A RunUiThreadResultListener handles the error itself, and null is returned in
				// place of a response; any other listener gets a TransactionException.
				if(mResultListener instanceof RunUiThreadResultListener) {
					((RunUiThreadResultListener)mResultListener).handleInnerDefaultException();
					return null;
				} else {
					throw new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服。");
				}
			}
		}

		try {
			// Each send builds a fresh instance of responseClass, so that class needs a public
			// no-argument constructor.
			return (T) responseClass.newInstance().parseResult(mbsResult, this,
					txCode, mResultListener);
		} catch (Exception e) {
			// TransactionExceptions pass through unchanged, while any other failure is wrapped and
			// keeps only its message.
			if (e instanceof TransactionException) {
				throw (TransactionException) e;
			} else {
				throw new TransactionException(e.getMessage());
			}
		}
	}

	/**
	 * 为请求的公共提取参数HashMap添加额外参数
	 * 
	 * @param paramsMap
	 *            公共参数的HashMap
	 */
	protected void setAdditionalToRequestParamMap(HashMap<String, String> paramsMap) {

	}
	
	/**
	 * 为MbsRequest的公共部分添加设置
	 * 
	 * @param request
	 *            待发送的请求
	 */
	protected void setAdditionalToRequest(MbsRequest request) {

	}

	/**
	 * <p/>
	 * 通过遍历所有的@Parameter注解，根据参数值得类型来生成加密串组装编码
	 */
	private void buildCcbParam() {
        // Rebuilt on every send, so ccbParam always reflects the field values at the moment of
        // sending.
        StringBuilder paramSB = new StringBuilder();

		append(paramSB, this);

		String temp = paramSB.toString();
		MbsLogManager.logI("Ebs parameters====================length " + temp.length());

		// 是否需要进行双重 Encode
		if (openWithWebView) {
			try {
				temp = temp.replace("#", URLEncoder.encode("#", "UTF-8"));
			} catch (Exception e) {
				MbsLogManager.logE("================encode 出错==================");
			}
		}

		// 需要签名时加密参数串
		if (needSignCcbParam) {
			// With signing off, ccbParam is sent as readable text.
			temp = EbsSafeManager.getEncryptString(temp);
		}

		ccbParam = temp;

		// 如需要 webview 模式，需对传递的参数进行二次 encode
		if (openWithWebView && needSignCcbParam) {
			try {
				ccbParam = URLEncoder
						.encode(ccbParam, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void append(StringBuilder sb, Object parameter) {
		String param;
		String charset;
		Object value;
		boolean isTxcode;
		// getFields returns the public fields, including inherited ones, in no guaranteed order,
		// so the key order inside ccbParam can vary.
		Field[] fields = parameter.getClass()
				.getFields();
		if (fields != null && fields.length != 0) {
			for (Field f : fields) {
				isTxcode = false;
				Parameter annotation = f
						.getAnnotation(Parameter.class);
				if (annotation != null) {
					try {
						f.setAccessible(true);
						String name = annotation
								.name();
						// A non-empty annotation name replaces the field name, and only an
						// unrenamed field called exactly TXCODE sets txCode.
						if (TextUtils.isEmpty(name)) {
							name = f.getName();
							if ("TXCODE".equals(name)) {
								isTxcode = true;
							}
						}
						value = f.get(parameter);
						if (isTxcode) {
							txCode = value.toString();
						}
						// A null value is skipped, unless the annotation's required() is true; in
						// that case an empty "name=" is written.
						if (value == null) {
							if (annotation.required()) {
								if (sb.length() > 0) {
									sb.append("&");
								}
								sb.append(name)
										.append("=");
							}
							continue;
						}
						CcbLogger.debug(
								TAG,
								name
										+ ":=["
										+ value.getClass()
												.getSimpleName()
										+ "]");

						// Each non-null String in a list becomes its own pair under the same key;
						// for example, ["a","b"] under K gives "K=a&K=b". Other elements are
						// flattened by recursion.
						if (value instanceof List<?>) {
							List<?> values = (List<?>) value;
							for (Object v : values) {
								if (v != null) {
									if (v instanceof String) {
										param = (String) v;
										charset = annotation.charset();
										if (charset != null
												&& charset.trim()
														.length() > 0) {
											// URL-encoding happens only when the annotation names
											// a charset, and it runs before encodingChinese.
											param = URLEncoder
													.encode(param,
															charset.trim());
										}
										// 判断是否有中文，如果有中文转为unicode编码
										param = PublicRequestParamterUtil
												.getInstance()
												.encodingChinese(param);
										if (sb.length() > 0) {
											sb.append("&");
										}
										sb.append(name).append("=")
												.append(param);
									} else {
										append(sb, v);
									}
								}
							}
						} else if (value instanceof TransactionRequest<?>) {
							// A nested request's public @Parameter fields are merged into the same
							// string, with no prefix.
							append(sb, value);
						} else {
							String s;
							if (value instanceof String) {
								s = (String) value;
							} else {
								s = value.toString();
							}

							charset = annotation.charset();
							if (charset != null
									&& charset.trim().length() > 0) {
								s = URLEncoder.encode(s,
										charset.trim());
							}

							s = PublicRequestParamterUtil
									.getInstance()
									.encodingChinese(s);

							// The '&' goes in only when text already exists, so the first pair has
							// no leading separator; for example, USERID="" then SKEY="x" gives
							// "USERID=&SKEY=x".
							if (sb.length() > 0) {
								sb.append("&");
							}
							sb.append(name).append("=").append(s);
						}
					} catch (Exception e) {
						// A failure on one field is logged and that field is dropped; the
						// remaining fields are still written.
						CcbLogger.warn(TAG,
								"Failed to get parameter ["
										+ f.getName() + "]", e);
					}
				}
			}
		}
	}

	/**
	 * 标识 A26001 是否正在请求
	 */
	protected AtomicBoolean isA26001Running = new AtomicBoolean(false);

	/**
	 * a26001,用于初始化时间参数
	 * @throws TransactionException
	 */
	protected void requestA26001() throws TransactionException {
		// Set before the network call and cleared after it returns, so sendRequest's check can
		// skip a fetch that is already in progress.
		isA26001Running.set(true);
		// 本地写死EBS域名
		String A26001_URL = CcbAddress.getHOST_EBS() + "/CCBIS/MobileClientMainPlat";
		// paramsMap
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("CCB_IBSVersion", "V6");
		paramsMap.put("SERVLET_NAME", "MobileClientMainPlat");
		paramsMap.put("PT_STYLE", "3");
		paramsMap.put("VERSION_NAME", "4.00");
		paramsMap.put("TXCODE", "AN6001");
		// 加密起来，另开一套数据组装方式
		MbsRequest request = new MbsRequest(true, CcbContextUtils.getCcbContext()
				.getApplicationContext());


		// The plain AN6001 parameters are joined as key=value& in HashMap order, and the trailing
		// '&' is removed before encryption.
		StringBuffer textValueStr = new StringBuffer(512);
		String textValue;
		for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
			String key = entry.getKey();
			if (key != null) {
				textValue = entry.getValue() == null ? "" : entry.getValue();
				textValueStr.append(key).append("=").append(textValue)
						.append("&");
			}
		}
		if (textValueStr.length() > 0) {
			textValueStr.deleteCharAt(textValueStr.length() - 1);
		}

		// This local ccbParam hides the field of the same name, so the instance's own parameter
		// string is left untouched.
		String ccbParam = EbsSafeManager.getEncryptString(textValueStr.toString());



		HashMap<String, String> paramsMapEbsSafe = new HashMap<String, String>();
		paramsMapEbsSafe.put("APP_NAME", APP_NAME);
		paramsMapEbsSafe.put("MP_CODE", MP_CODE);
		paramsMapEbsSafe.put("SEC_VERSION", SEC_VERSION);
		paramsMapEbsSafe.put("SYS_CODE", SYS_CODE);

		paramsMapEbsSafe.put("ccbParam", ccbParam);
		request.setParams(paramsMapEbsSafe);
		// The shared static HEADER map is passed as it is, without getHeaders() merged in.
		request.setHeader(HEADER);
		request.setUrl(A26001_URL);
		request.setMethod("GET");
		MbsResult mbsResult = request
				.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBNETBANK);
		isA26001Running.set(false);
		// A missing result and a non-200 code each raise their own TransactionException before the
		// body is read.
		if (mbsResult == null) {
			throw new TransactionException("系统错误，请联系客服！");
		}
		if (mbsResult.getResponseCode() != 200) {
			throw new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服。");
		}
		// A26001请求需要接受服务器实时返回的MTTC
		String result = mbsResult.getStrContent();
		//同步保存MTTC到本地
		saveMTTC(result);

		try {
			JSONObject root = new JSONObject(result);
			boolean isSuccess = root.optBoolean("SUCCESS", false);
			// On failure, the server's ERRORCODE and ERRORMSG become the exception; on success,
			// CUR_TIME is stored, and a missing CUR_TIME is stored as 0 by optLong.
			if (!isSuccess) {
				String ERRORCODE = root.optString("ERRORCODE");
				String ERRORMSG = root.optString("ERRORMSG");
				throw new TransactionException(ERRORCODE, String.format("%s", ERRORMSG), null);
			} else {
				//保存服务器实际返回时间，用作标准时间
				ServerCacheManager.getInstance().setServerTime(root.optLong("CUR_TIME"));
			}
		} catch (TransactionException e) {
			// Rethrown as it is so the server's error code is not lost in the generic wrapper
			// below.
			throw e;
		} catch (Throwable throwable) {
			CcbLogger.error(TAG, "Failed to parse NetBankResponse", throwable);
			// Any other parsing problem, such as a reply that is not JSON, is reported as an
			// invalid response.
			throw new TransactionException("服务响应非法！");
		}
	}

	/**
	 *  是否需要签名, 默认需要
	 */
	protected boolean needSignCcbParam = true;

	/**
	 * <b>功能描述：</b>获取交易确认标志<br>
	 */
	private String getCfm_St_Ind() {
		// Always "0"; this fills the Cfm_St_Ind @Parameter when the object is built.
		String Cfm_St_Ind = "0";
		return Cfm_St_Ind;
	}
	/**
	 * <b>功能描述：</b>获取交易所在位置<br>
	 * */
	private String getTXN_TERM_INF(){
		
		Context context = CcbContextUtils.getCcbContext().getApplicationContext();
	    String deviceNo = getDeviceId(context);
		String longitude = "";
		String latitude = "";
		// Longitude and latitude are always empty, so the value has the form "<deviceId>##".
		return deviceNo + "#" + longitude+ "#" + latitude;
	}
	/**
	 * <b>功能描述：</b>获取deviceId<br>
	 * @param context
	 * @return
	 */
	private String getDeviceId(Context context) {
		String deviceId = "";
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getDeviceId can throw, for example a SecurityException without phone-state
			// permission; the error is logged and the placeholder below is used.
			deviceId = manager.getDeviceId();
		} catch (Exception e) {
			MbsLogManager.logE(e.toString());
		}
		if (TextUtils.isEmpty(deviceId)) {
			// An empty or failed lookup falls back to a fixed placeholder, so the first part of
			// TXN_TERM_INF is never empty.
			deviceId = "00000000000000";
		}
		return deviceId;
	}

    /**
     * <b>功能描述：</b>获取deviceInfo<br>
     */
	private static String getDeviceInfo() {
		String coreVer = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
		String manuface = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
		String model = Build.MODEL == null ? "" : Build.MODEL;
		// Manufacturer and model are joined with no separator; for example, "Maker" with "P1" on
		// release "9" gives "0#9#MakerP1".
		manuface += model;
		String deviceInfo = "0" + "#" + coreVer + "#" + manuface;
		return deviceInfo;
	};

    /**
     * <b>功能描述：</b>获取MobileClientVersion<br>
     */
	private String getMobileClientVersion() {
		String mClientVersion = CcbUtils.getMobileClientVersion();
		if (TextUtils.isEmpty(mClientVersion)) {
			// "#" stands in for an empty version, so the parameter is never empty.
			mClientVersion = "#";
		}
		return mClientVersion;
	}

    /**
     * <b>功能描述：</b>提取并储存MTTC<br>
     */
    void saveMTTC(String result) {
        try {
            JSONObject json = new JSONObject(result);
            boolean isSuccess = false;
            // If both SUCCESS and status are present, status decides, because it is read second.
            if (json.has("SUCCESS")) {
                isSuccess = json.optBoolean("SUCCESS", false);
            }
            if (json.has("status")) {
                isSuccess = json.optBoolean("status", false);
            }
            // The token is kept only when the reply is successful and contains MTTC, and it is
            // committed straight away into the preferences file that getMTTC reads.
            if (json.has("MTTC") && isSuccess) {
                String mttc = json.getString("MTTC");
                MbsLogManager.logD("网银交易返回了 MTTC");

                Context context = CcbContextUtils.getCcbContext().getApplicationContext();
                if (context != null) {
                    MbsSharedPreferences sp = new MbsSharedPreferences(context, "MTTCnew", Context.MODE_PRIVATE);
                    MbsEditor ed = sp.edit();
                    ed.putString("MTTC", mttc);
                    ed.commit();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON leaves any earlier stored MTTC in place.
            MbsLogManager.logD("网银交易没有返回 MTTC 或者该网银交易结果状态为false");
            e.printStackTrace();
        }
    }

    /**
     * <b>功能描述：</b>获取MTTC<br>
     */
    private String getMTTC(){
        String st_mttc_key="MTTC";
        String st_mttc_xml="MTTCnew";
        MbsSharedPreferences sp = new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), st_mttc_xml, Context.MODE_PRIVATE);

        // Read once, as the field initializer runs, so an MTTC saved after this object is built
        // reaches only requests built later; an empty string means none is stored yet.
        return sp.getString(st_mttc_key, "");
    }

    /**
     * <b>功能描述：</b>获取请求实际发起时间<br>
     */
    private String getSysTime() {
        // Gives 17 digits, down to milliseconds, in device local time, fixed when the object is
        // built rather than when it is sent.
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date currentTime = new java.util.Date(System.currentTimeMillis());
        String txTime = String.valueOf(ft.format(currentTime));
        return txTime;
    }

    private String getLanguage(){
        // Decided once when the object is built, so a theme change does not affect a request that
        // already exists.
        return CcbSkinColorTool.getInstance().isEnlishTheme()? "EN" :"CN";
    }

    private String title;

	private String txCode;

	/**
	 * 得到编码
	 *
	 * @param request
	 * @return
	 */
	private String getTxCode(EbsP3Request request) {
		String txCode = null;
		Field[] fields = request.getClass().getFields();
		if (fields == null || fields.length == 0) {
			return null;
		}
		for (Field f : fields) {
			Parameter annotation = f.getAnnotation(Parameter.class);
			if (annotation == null) {
				continue;
			}
			try {
				f.setAccessible(true);
				String name = f.getName();
				// Unlike append, this matches TXCODE without regard to case and ignores annotation
				// names.
				if ("TXCODE".equalsIgnoreCase(name)) {
					txCode = f.get(request).toString();
					break;
				}
			} catch (IllegalAccessException e) {
				MbsLogManager.logE(e.toString());
			}
		}
		return txCode;
	}

	/**
	 * 标识是否直接访问浏览器但内部 url 需要 Encode
	 */
	private boolean openWithWebView = false;

	/**
	 * Static and shared by every instance, and sendRequest writes to it on each send, so any
	 * change here affects all requests.
	 */
	private static final HashMap<String, String> HEADER = new HashMap<String, String>(
			6);

	private static final String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.2)";

	private static final String ACCEPT = "image/jpeg, application/x-ms-application, image/gif, application/xaml+xml, image/pjpeg, application/x-ms-xbap, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, **/*//*";

	private static final String CONNECTION = "Keep_Alive";

	private static final String ACCEPT_LANGUAGE = "zh-cn,zh;q=0.5";

	private static final String ACCEPT_ENCODING = "gzip, deflate";

	private static final String REFERER = "http://www.bank.example/cn";

	static {
		// Header names are used as given, with no change of case, and getHeaders() can override
		// any of them in sendRequest.
		HEADER.put("user-agent", USER_AGENT);
		HEADER.put("accept", ACCEPT);
		HEADER.put("Proxy-Connection", CONNECTION);
		HEADER.put("Accept-Language", ACCEPT_LANGUAGE);
		HEADER.put("Accept-Encoding", ACCEPT_ENCODING);
		HEADER.put("Referer", REFERER);
	}

}
