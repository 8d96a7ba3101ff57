/*
 * Builds a query-string request, sent with GET unless requestMethod is changed, to the host from
 * CcbAddress.getYinXinTransactionHost, and turns the reply into an instance of the response class.
 * sendRequest puts four fixed common parameters first. It then appends every public field that
 * carries the Parameter annotation, which assertParam reads by reflection, URL-encodes and
 * flattens, recursing into lists and nested requests. While doing so it records the TXCODE field
 * in txCode, which the later steps depend on. With isCache set, the reply comes from a bundled
 * asset chosen by txCode instead of the network; either way parseResult receives the result, this
 * request, txCode and the listener stored by send(listener).
 */
package com.symetor.framework.transaction.ebank;

import android.text.TextUtils;

import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EbsMsgPushP5Request<T extends CcbBaseTransactionResponse>
		extends TransactionRequest<T> {
	private static final String REFERER = "http://www.bank.example/cn";
	private static final String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.2)";
	private static final String CONNECTION = "Keep_Alive";
	private static final String ACCEPT_LANGUAGE = "zh-cn,zh;q=0.5";
	private static final String ACCEPT_ENCODING = "gzip, deflate";
	private static final String ACCEPT = "image/jpeg, application/x-ms-application, image/gif, application/xaml+xml, image/pjpeg, application/x-ms-xbap, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*";
	private final String TAG = EbsMsgPushP5Request.class.getSimpleName();
	private final String TXCODE = "TXCODE";
	/**
	 * Filled by assertParam from the field named TXCODE; sendRequest reads it afterwards to pick
	 * the simulated asset and to pass to parseResult, so parameters must be assembled before
	 * either use.
	 */
	private String txCode;
	private static final HashMap<String, String> HEADER = new HashMap<String, String>(
			6);
	/**
	 * Instance initialisers run before the constructor body, so the setUrl call there already
	 * receives this host.
	 */
	private String YINXIN_URL = CcbAddress.getYinXinTransactionHost();
	private ResultListener mResultListener;

	public String requestMethod = "GET";
	public String responesChartset = "UTF-8";
	/**
	 * When true, sendRequest skips the network and reads a bundled asset named after txCode.
	 */
	private boolean isCache = false;

	static {
		// HEADER is static and filled once; sendRequest copies it into a new map for each request.
		HEADER.put("user-agent", USER_AGENT);
		HEADER.put("accept", ACCEPT);
		HEADER.put("Proxy-Connection", CONNECTION);
		HEADER.put("Accept-Language", ACCEPT_LANGUAGE);
		HEADER.put("Accept-Encoding", ACCEPT_ENCODING);
		HEADER.put("Referer", REFERER);
	}

	public EbsMsgPushP5Request(Class<T> responseClass) {
		super(responseClass);
		setUrl(YINXIN_URL);
	}

	public boolean isCache() {
		return isCache;
	}

	public void setCache(boolean isCache) {
		this.isCache = isCache;
	}

	@Override
	protected T send() throws TransactionException {
		return sendRequest();
	};

	@Override
	public void send(ResultListener listener) {
		// 异步交易的回调接口
		mResultListener = listener;
		super.send(listener);
	};

	private T sendRequest() throws TransactionException {
		/**
		 * 1.设置公共参数
		 */
		StringBuilder params = new StringBuilder();
		// formatMaptoString ends every entry with "&", so the annotated parameters follow
		// directly, e.g. CCB_IBSVersion=V6&PT_STYLE=5&PT_LANGUAGE=CN&resType=xml&TXCODE=X1; the
		// order of the four common entries follows HashMap iteration and is not fixed.
		params.append(formatMaptoString(addCommonParam()));
		// 2.组装交易报文
		params.append(assertParam(this));
		CcbLogger.debug(TAG, "=param=" + params.toString());

		StringBuffer action = new StringBuffer();
		// The whole query travels in the URL itself, e.g. host?...&resType=xml&TXCODE=X1; this
		// method never calls setParams.
		action.append(getUrl()).append("?").append(params);

		// A fresh map per request leaves the shared static HEADER as the static block built it.
		final HashMap<String, String> header = new HashMap<String, String>();
		header.putAll(HEADER);

		MbsRequest request = new MbsRequest(true, CcbContextUtils
				.getCcbContext().getApplicationContext());
		// An offset of 0 keeps MbsRequest's default socket timeout.
		if (mRequestTimeOutOffset != 0) {
			request.soTimeOut = mRequestTimeOutOffset;
		}

		request.setHeader(header);
		request.setUrl(action.toString());
		request.setMethod(requestMethod);
		request.setCharsetName(responesChartset);
		MbsResult orgMbsResult;
		// The simulated branch fakes response code 200 and takes the body from an asset; its
		// IllegalArgumentException and RuntimeException are thrown before the try below, so they
		// reach the caller unwrapped rather than as TransactionException.
		if (isCache()) {
			orgMbsResult = new MbsResult(true);
			orgMbsResult.setResponseCode(200);

			if (TextUtils.isEmpty(txCode)) {
				throw new IllegalArgumentException("txCode" + txCode + "为空");
			} else {
				// For txCode X1 this reads txcode/txcode_X1.simu.xml; an IOException while reading
				// is only logged, leaving the result without a string.
				String file = "txcode/txcode_" + txCode + ".simu.xml";
				CcbLogger.debug(TAG, "模拟数据=asset/" + file);

				InputStream assetStream = CcbUtils.asset_getFile(file);
				if (assetStream != null) {
					try {
						String result = CcbUtils.stream_2String(assetStream,
								null);
						orgMbsResult.setString(result);
					} catch (IOException e) {
						CcbLogger.error(TAG, "=isCache=" + e.toString());
					}
				} else {
					throw new RuntimeException("模拟数据 " + file + " 不存在");
				}
			}
		} else {
			orgMbsResult = request
					.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBNETBANK);
		}

		// A new response object is created on each call, so the response class needs an accessible
		// no-argument constructor; any failure there or in parseResult becomes a
		// TransactionException carrying just the message.
		try {
			return responseClass.newInstance().parseResult(orgMbsResult, this,
					txCode, mResultListener);
		} catch (Exception e) {
			throw new TransactionException(e.getMessage());
		}
	}

	/**
	 * 将带 Parameter 注解的公共字段组装成请求参数串
	 * 
	 * @param bean
	 */
	private StringBuilder assertParam(Object bean) {
		StringBuilder param = new StringBuilder();
		// getFields returns only public fields, inherited ones included, so only public annotated
		// fields become parameters.
		Field[] fields = bean.getClass().getFields();
		if (fields == null || fields.length == 0) {
			return param;
		}
		String parameterName, charset;
		Object fieldValue;
		Parameter parameter;
		for (Field field : fields) {
			boolean isTxcode = false;
			parameter = field.getAnnotation(Parameter.class);
			if (parameter == null) {
				// 不是参数,不处理
				continue;
			}
			try {
				field.setAccessible(true);
				parameterName = parameter.name();
				// An empty annotation name falls back to the field name, and only in that case is
				// a field literally named TXCODE recorded as the transaction code.
				if (TextUtils.isEmpty(parameterName)) {
					parameterName = field.getName();
					if (TXCODE.equals(parameterName)) {
						isTxcode = true;
					}
				}
				fieldValue = field.get(bean);
				if (isTxcode) {
					txCode = fieldValue.toString();
				}
				// A null value yields an empty entry such as name= when the parameter is required,
				// and is left out otherwise.
				if (fieldValue == null) {
					if (parameter.required()) {
						if (param.length() > 0) {
							param.append("&");
						}
						param.append(parameterName).append("=");
					}
				} else {
					// 判断值的类型
					CcbLogger.debug(TAG,
							parameterName + ":=["
									+ fieldValue.getClass().getSimpleName()
									+ "]");
					// Each non-null String item becomes its own &name=value pair, so a list
					// holding a and b gives &name=a&name=b; null items are skipped and other items
					// are flattened by recursion.
					if (fieldValue instanceof List<?>) {
						List<?> nameDataList = (List<?>) fieldValue;
						for (Object nameData : nameDataList) {
							if (nameData != null) {
								if (nameData instanceof String) {
									String encodStr = (String) nameData;
									charset = parameter.charset();
									if (charset != null
											&& charset.trim().length() > 0) {
										// 编码转换
										encodStr = URLEncoder.encode(
												encodStr, charset.trim());
									} else {
										encodStr = URLEncoder.encode(
												encodStr, "UTF-8");
									}
									param.append("&").append(parameterName);
									param.append("=").append(encodStr);
								} else {
									// Recursion on a nested object, here or in the
									// TransactionRequest branch, writes txCode on this request, so
									// a nested field named TXCODE replaces the value captured so
									// far.
									param.append(assertParam((nameData)));
								}
							}
						}
						continue;
					} else if (fieldValue instanceof TransactionRequest<?>) {
						// 判断是不是Bean
						param.append(assertParam(fieldValue));
						continue;
					}
					// 不是Bean
					String encodingValue;
					if (fieldValue instanceof String) {
						encodingValue = (String) fieldValue;
					} else {
						encodingValue = fieldValue.toString();
					}
					charset = parameter.charset();

					// Scalars fall back to UTF-8 URL encoding when no charset is given, as list
					// strings with no charset do.
					if (!TextUtils.isEmpty(charset) && charset.trim().length() > 0) {
						// 编码转换
						encodingValue = URLEncoder.encode(encodingValue,
								charset.trim());
					} else {
						// URLEncoder turns spaces into + and reserved characters into %XX, e.g. a
						// b&c becomes a+b%26c.
						encodingValue = URLEncoder.encode(encodingValue, "UTF-8");
					}
					// Only the first entry written by this call has no leading &, e.g.
					// TXCODE=X1&amt=100.
					if (param.length() > 0) {
						param.append("&");
					}
					param.append(parameterName).append("=")
							.append(encodingValue);
				}
			} catch (Exception e) {
				// A failing field, such as one whose charset name URLEncoder rejects, is logged
				// and skipped while the remaining fields are still processed.
				CcbLogger.warn(
						TAG,
						"Failed to get parameter [" + field.getName() + "]", e);
			}
		}
		return param;
	}

	/**
	 * 设置公共参数
	 */
	private HashMap<String, String> addCommonParam() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CCB_IBSVersion", "V6");// 版本号
		map.put("PT_STYLE", "5");
		map.put("PT_LANGUAGE", "CN");
		map.put("resType", "xml");
		return map;
	}

	/**
	 * 将HashMap转化成String
	 * 
	 * @param paramsMap
	 */
	private String formatMaptoString(HashMap<String, String> paramsMap) {
		// Keys and values are appended as they are, without URL encoding, and each entry is
		// followed by &.
		StringBuffer b = new StringBuffer();
		Set<Map.Entry<String, String>> params = paramsMap.entrySet();// map遍历
		Iterator<Map.Entry<String, String>> it = params.iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			b.append(entry.getKey());
			b.append("=");
			b.append(entry.getValue());
			b.append("&");

		}
		return b.toString();
	}

}
