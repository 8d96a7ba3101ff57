/*
 * Builds one transaction request from a subclass's public fields, sends it over HTTP or reads a
 * canned asset reply, and hands the result to a fresh response object for parsing. send(listener)
 * runs overrideParams first. When the channel switch is off, it stores the listener and defers to
 * the superclass. The blocking send() calls assembleRequestParameter, may then rewrite the URL
 * through FileAccessUtil, gets a result, and calls parseResult on a new responseClass instance.
 * During assembly the protected hooks run in a fixed order: updateRequestHeader, then
 * updateParamterHeader, then updateTransParams.
 */
package com.symetor.framework.transaction;

import android.os.Looper;
import android.text.TextUtils;

import com.symetor.common.crypt.CryptFactory;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.mbsChannel.FileAccessUtil;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLoginUtils;
import com.symetor.framework.util.CcbUtils;
import com.symetor.framework.util.PublicRequestParamterUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MbsRequest<T extends CcbBaseTransactionResponse> extends TransactionRequest<T> {
	/**
	 * Built once, when the instance is created, from the configured host. It is only used when
	 * getUrl() returns empty.
	 */
	public String url = String.format("%s/cmccb/servlet/ccbNewClient", CcbAddress.getHOST_MBS());
	public String requestMethod = "POST";
	private String txCode;
	private final String RESPONSE_CODE_SUCCESS = "01";
	public String responesChartset = "UTF-8";
	/**
	 * Assigned only in send(listener) while the channel switch is off. The blocking send() checks
	 * its type to choose between throwing and notifying. A null listener fails instanceof, so it
	 * always leads to a throw.
	 */
	private ResultListener mResultListener;

	// 添加头的参数
	public final Map<String, String> requestHeader = new HashMap<String, String>();
	// 添加的表单参数
	public final Map<String, String> paramterHeader = new HashMap<String, String>();
	// 需要转换或添加的同级别json参数
	public final Map<String, String> sameLvlJsonValue = new HashMap<>();
	/**
	 * Holds the URL chosen during assembly, so send() can feed it to the channel URL transform.
	 */
	private String targetUrl;

	/**
	 * When true, send() skips the network and reads a local asset file as the reply.
	 */
	private boolean isCache = false;

	public boolean isCache() {
		return isCache;
	}

	public void setCache(boolean cache) {
		isCache = cache;
	}

	public MbsRequest(Class<T> clazz) {
		super(clazz);
	}

	@Override
	public void send(final ResultListener<T> listener) {
		overrideParams();
		// With the channel switch on, nothing is sent from here and the listener is not recorded.
		if (!FileAccessUtil.getIsMbsChannelEnable()) {
			mResultListener = listener;
			super.send(listener);
		}
	}

	protected void overrideParams() {
	};

	@Override
	public T send() throws TransactionException {
		com.symetor.common.net.httpconnection.MbsRequest req = null;
		try {
			req = assembleRequestParameter();

			// Only txCodes other than the two listed are re-routed. If the transform fails or
			// returns empty, the URL set during assembly stays in place.
			if (!"XA0001".equalsIgnoreCase(txCode) && !"PC0001".equalsIgnoreCase(txCode) && FileAccessUtil.getIsMbsChannelEnable()) {
				String mTargetUrl = null;
				try {
					mTargetUrl = FileAccessUtil.getInstance().getTransformedUrl(targetUrl);
				} catch (JSONException e) {
					MbsLogManager.logE("字符串解析成json出错" + e.toString());
				} catch (Exception e) {
					MbsLogManager.logE("解析出错" + e.toString());
				}

				if (!TextUtils.isEmpty(mTargetUrl)) {
					req.setUrl(mTargetUrl);
				}
			}

		} catch (Exception e) {
			MbsLogManager.logE("================报文组装出错=========\n" + e.toString());
			// RunUiThreadResultListener instances are notified and get null back. Any other
			// listener, including null, gets a TransactionException carrying the fixed user
			// message.
			if (!(mResultListener instanceof RunUiThreadResultListener)) {
				throw new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打00000咨询客服。");
			} else {
				((RunUiThreadResultListener<T>) mResultListener).handleInnerDefaultException();
				return null;
			}
		}

		MbsResult res = null;
		// Cache mode fakes a 200 result from an asset file. For example, txCode "AB01" with the
		// default getCacheTxCodeName reads "txcode/txcode_AB01.simu.json". An IOException while
		// reading is only printed, which leaves the result with no content.
		if (isCache()) {
			res = new MbsResult(true);
			res.setResponseCode(200);
			// txCode is known only after assembly has read it from the parameters, so this check
			// cannot come earlier.
			if (TextUtils.isEmpty(txCode)) {
				throw new IllegalArgumentException("txCode" + txCode + "为空");
			}
			String fileName = "txcode/txcode_" + getCacheTxCodeName() + ".simu.json";
			MbsLogManager.logV("模拟数据=asset/" + fileName);
			InputStream is = CcbUtils.asset_getFile(fileName);
			if (is == null) {
				throw new RuntimeException("模拟数据 " + fileName + " 不存在");
			}
			try {
				String resultStrContent = CcbUtils.stream_2String(is, null);
				res.setString(resultStrContent);
				MbsLogManager.logD(req.toString().replace("\r\n", "\n"));
				MbsLogManager.logD(res.toString().replace("\r\n", "\n"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				res = req.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBBANK);
			} catch (Exception e) {
				MbsLogManager.logE("================报文组装出错=========\n" + e.toString());
				if (!(mResultListener instanceof RunUiThreadResultListener)) {
					throw new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打00000咨询客服。");
				} else {
					((RunUiThreadResultListener<T>) mResultListener).handleInnerDefaultException();
					return null;
				}
			}
		}

		try {
			Class<T> clazz = responseClass;
			// newInstance needs an accessible no-argument constructor. Errors other than
			// TransactionException are rewrapped using only their message.
			T response = clazz.newInstance();
			return (T) response.parseResult(res, this, txCode, mResultListener);
		} catch (Exception e) {
			if (e instanceof TransactionException) {
				throw (TransactionException) e;
			}
			throw new TransactionException(e.getMessage());
		}
	}

	protected boolean isRequestUseMbsChannel() {
		return true;
	}

	/**
	 * Subclasses override this to reuse another transaction's cache file.
	 */
	protected String getCacheTxCodeName() {
		return txCode;
	}

	/***
	 * 组装报文
	 *
	 * @return
	 * @throws Exception
	 */
	private com.symetor.common.net.httpconnection.MbsRequest assembleRequestParameter() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		Map<String, JSONArray> paramsJsonArray = Collections.synchronizedMap(new LinkedHashMap<String, JSONArray>());
		// getFields returns only public fields, inherited ones included, so @Parameter on a
		// non-public field is ignored.
		Field[] mFields = getClass().getFields();
		for (Field mField : mFields) {
			if (mField.isAnnotationPresent(com.symetor.framework.transaction.TransactionRequest.Parameter.class)) {
				com.symetor.framework.transaction.TransactionRequest.Parameter mParameter = mField
						.getAnnotation(com.symetor.framework.transaction.TransactionRequest.Parameter.class);
				String Name = mField.getName();
				String Value = "";

				try {
					Object valuesObject = mField.get(this);
					if (valuesObject != null) {
						// Any value that is not a String is serialized with Gson and must parse as
						// a JSON array. The array is kept under the field's own name, not the
						// annotation name. If the value is not an array, JSONArray throws and the
						// error is logged, but Value already holds the Gson text and is still sent
						// as a plain string.
						if (valuesObject instanceof String) {
							Value = String.valueOf(valuesObject);
						} else {
							Value = (new Gson()).toJson(valuesObject);
							JSONArray mArray = new JSONArray(Value);
							paramsJsonArray.put(Name, mArray);
						}
					}
				} catch (Exception e) {
					MbsLogManager.logE(e.toString());
				}
				// An empty value is dropped unless the parameter is required. A required empty
				// value is sent as "".
				if (TextUtils.isEmpty(Value) && !mParameter.required()) {
					continue;
				}
				if (!TextUtils.isEmpty(mParameter.name())) {
					Name = mParameter.name();
				}
				if (!TextUtils.isEmpty(mParameter.charset())) {
					try {
						// Re-reads the platform-default bytes of the value as the annotated
						// charset.
						Value = new String(Value.getBytes(), mParameter.charset());
					} catch (UnsupportedEncodingException e) {
						MbsLogManager.logE(e.toString());
					}
				}

				params.put(Name, Value);
				// The extra map is merged right after the first parameter that is put, then
				// cleared. A later field with the same name overwrites a merged entry. If no
				// parameter is put, nothing is merged.
				if (addParamsMap != null && addParamsMap.size() != 0) {
					params.putAll(addParamsMap);
					addParamsMap.clear();
				}
			}
		}
		com.symetor.common.net.httpconnection.MbsRequest request = new com.symetor.common.net.httpconnection.MbsRequest(true, CcbApplication.getInstance());
		// A zero offset leaves the connection's default timeout in place.
		if (mRequestTimeOutOffset != 0) {
			request.soTimeOut = mRequestTimeOutOffset;
		}
		// Looked up by the final, possibly renamed, key "txCode", with "TXCODE" as the fallback.
		txCode = params.get("txCode");
		if (TextUtils.isEmpty(txCode)) {
			txCode = params.get("TXCODE");
		}
		// 直接从params中获取isRepalceNewUrl，是否使用新版的标志
		String isRepalceNewUrl = params.get("isRepalceNewUrl");
		// 将url替换成指定的变量
		String tempUrl = getUrl();
		// A non-empty getUrl() takes precedence. Otherwise the default url is rewritten for this
		// txCode and flag.
		if (TextUtils.isEmpty(tempUrl)) {
			tempUrl = CcbLoginUtils.replaceUrl(txCode, url, isRepalceNewUrl);
		}

		targetUrl = tempUrl;
		request.setUrl(tempUrl);
		request.setMethod(requestMethod);
		request.setCharsetName(responesChartset);
		if (Looper.myLooper() == null) {
			// 当前线程没有Looper时先准备一个
			Looper.prepare();
		}
		// connection中plaint头
		requestHeader.putAll(PublicRequestParamterUtil.getInstance().getConnHeader(txCode));
		// 子类对requestHeader中添加项进行重写
		updateRequestHeader(requestHeader);
		// The cast holds because both maps are HashMap fields. Entries stay in them between
		// repeated sends from the same instance.
		request.setHeader((HashMap<String, String>) requestHeader);

		// 公共必传参数
		paramterHeader.putAll(PublicRequestParamterUtil.getInstance().getMbsMustParams(null));
		// 子类对paramterHeader中添加项进行重写
		updateParamterHeader(paramterHeader);
		HashMap<String, String> jsonParams = new HashMap<>();
		// Copied so that adding "JSON" and the same-level values does not change paramterHeader.
		jsonParams.putAll(paramterHeader);

		try {
			// 打包成单注txcode
			JSONObject jsonReqChild = packOneTxcode(params, paramsJsonArray);
			JSONArray reqArray = new JSONArray();
			reqArray.put(jsonReqChild);
			// json上送节点
			JSONObject jsonReq = new JSONObject();
			// 设备信息头
			JSONObject header = PublicRequestParamterUtil.getInstance().getDeviceHeader_json();
			jsonReq.put("header", header);
			jsonReq.put("request", reqArray);
			jsonParams.put("JSON", jsonReq.toString());
			// 把需要添加到json同级的参数加入
			addSameLvlJsonValue(jsonParams, (HashMap<String, String>) sameLvlJsonValue);

			// 子类对上送参数进行修改
			updateTransParams(jsonParams);

			// For txCodes in the context's sign list, the whole form map is replaced by the
			// encrypted, signed map. All other txCodes are sent as plain form fields.
			if (txCode != null && CcbContextUtils.getCcbContext().getSignTxcodes().contains(txCode)) {
				MbsLogManager.logD("-------------mbs request pre log-------------");
				MbsLogManager.logD("params(JSON加密前) : " + jsonParams.keySet());
				HashMap<String, String> encodeMap = PublicRequestParamterUtil.getInstance().getEncryptSignMap(jsonParams, txCode);
				request.setParams(encodeMap);
			} else {
				request.setParams(jsonParams);
			}
		} catch (JSONException e) {
			MbsLogManager.logE(e.toString());
		}
		return request;
	}

	/***
	 * 子类使用Map<String,String>requestHeader添加连接头
	 *
	 * @param requestHeader
	 */
	protected void updateRequestHeader(Map<String, String> requestHeader) {

	}

	/***
	 * 子类使用Map<String,String>paramterHeader添加表单参数
	 *
	 * @param paramterHeader
	 */
	protected void updateParamterHeader(Map<String, String> paramterHeader) {

	}

	/***
	 * 子类对上送的表单参数进行修改
	 *
	 * @param params
	 */
	protected void updateTransParams(Map<String, String> params) {

	}

	/**
	 * Keeps the caller's own map, which assembly clears after merging.
	 */
	private Map<String, String> addParamsMap;

	/***
	 * 子类使用map添加json参数中params的内容
	 *
	 * @param addAll
	 */
	protected void addTransParams(Map<String, String> addAll) {
		addParamsMap = addAll;
	}

	/***
	 * 打包json请求中的一注txcode
	 *
	 * @param map
	 * @return
	 */
	private JSONObject packOneTxcode(Map<String, String> map, Map<String, JSONArray> paramsJsonArray) throws Exception {
		// req0对应此txcode
		JSONObject mRequest0 = new JSONObject();

		String txCode = map.get("txCode");
		if (TextUtils.isEmpty(txCode)) {
			txCode = map.get("TXCODE");
		}
		// req0的params对应的内容
		JSONObject mParmas = new JSONObject();

		for (String key : map.keySet()) {
			String value = map.get(key);
			// Values that start with the fixed marker prefix are decoded and then decrypted before
			// they are packed.
			if (value != null && value.startsWith("!![C#C%B*Ke£y¥B$o&a11r22d]!!::")) {
				// 远程密码组件直接解密
				String decode = PublicRequestParamterUtil.getInstance().getDecodeText(value);
				value = CryptFactory.getCryptTool().decrypt(decode);
			}
			mParmas.put(key, value);
		}

		// 如果有json 格式参数，就获取到并加到json数据模块中去
		if (paramsJsonArray.size() > 0) {
			for (String jsaName : paramsJsonArray.keySet()) {
				JSONArray jsa = paramsJsonArray.get(jsaName);
				mParmas.put(jsaName, jsa);
			}
		}
		// The routing keys are removed from params. txCode goes at the top level of the entry
		// instead.
		mParmas.remove("txCode");
		mParmas.remove("id");
		mParmas.remove("isRepalceNewUrl");
		if (!TextUtils.isEmpty(txCode)) {
			mRequest0.put("txCode", txCode);
		}
		String id = map.get("id");
		// Without an explicit "id" parameter, the per-instance counter supplies one.
		if (id == null) {
			id = getTxId();
		}
		mRequest0.put("id", id);
		mRequest0.put("version", "1.0.0");
		mRequest0.put("preassociated", "");
		mRequest0.put("params", mParmas);
		return mRequest0;
	}

	/**
	 * A per-instance counter: the first generated id is "1" and the next is "2".
	 */
	private int id = 0;

	private String getTxId() {
		return "" + ++id;
	}

	/**
	 * Entries become form fields next to "JSON" and overwrite any same-named key, "JSON" included.
	 */
	private void addSameLvlJsonValue(Map<String, String> request, HashMap<String, String> sameLvlValue) {
		for (String key : sameLvlValue.keySet()) {
			request.put(key, sameLvlValue.get(key));
		}
	}
}
