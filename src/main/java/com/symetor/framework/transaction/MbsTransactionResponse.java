/*
 * Turns an HTTP result into a typed response by sorting the top-level JSON into one case and
 * handling each case differently. parseNormal records the server Date header and, for HTTP 200
 * only, calls handle200. handle200 picks the case with getTopCase. Business and marketing replies
 * are narrowed to their result object by handle200Normal, then passed to parseResult(String,
 * InputStream). Error cases either throw or call a RunUiThreadResultListener handler and return
 * null, depending on isUiThreadListener. getErrorMsg fills mErrCode as a side effect, which later
 * exceptions use as their code.
 */
package com.symetor.framework.transaction;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.transaction.mbsChannel.FileAccessUtil;
import com.google.gson.JsonSyntaxException;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MbsTransactionResponse  extends GenericResponse {

    /**
     * Set by getErrorMsg as "<txcode>.<errCode>". For example, txcode "AB01" with errCode "E9"
     * gives "AB01.E9".
     */
    private String mErrCode;


    private final String RESPONSE_CODE_SUCCESS = "01";

    public MbsTransactionResponse() {
	}

    @Override
    public <T> T parseNormal(MbsResult response) throws TransactionException {
        List dateList = (List) response.getHeader().get("Date");
        // The raw list of Date header values is passed on for server-time tracking.
        ServerCacheManager.getInstance().setServerTime(dateList);

        Object result = null;
        // Any status other than 200 returns null without throwing.
        if (response.getResponseCode() ==  HttpURLConnection.HTTP_OK) {
            String resultStrContent = response.getStrContent();
            try{
                // 开始解析Json
                result = handle200(response, resultStrContent);
            }catch (Exception e) {
                // On a JSON parse failure, the raw string and stream go to parseResult so a
                // subclass can parse them itself. Only if that also fails is the error thrown or
                // sent to the listener.
                if ((e instanceof JSONException) || (e instanceof JsonSyntaxException)) {
                    MbsLogManager.logE("===================报文JSON解析异常 交由子类自行处理=================\n" + e.toString());
                    //如果有json解析异常的可以在子类重写，使用原始字符串自行处理
                    try{
                        return (T)parseResult(resultStrContent,response.getOrgInputStream());
                    }catch (Exception e2) {
                        if (!isUiThreadListener) {
                            MbsLogManager.logE("===================实例化子类出错 抛出给父类处理=================\n" + e.toString());
                            throw new TransactionException(String.format("交易%s无法创建Response对象", (TextUtils.isEmpty(mTxcode) ? "" : mTxcode)));
                        }
                        // 交给监听器按解析错误处理
                        MbsLogManager.logE("===================实例化子类出错 以默认异常抛出=================\n" + e.toString());
                        ((RunUiThreadResultListener)mResultListener).handleInnerParseError();
                        return null;
                    }
                }else if (e instanceof TransactionException) {
                    // Exceptions raised on purpose by the branches of handle200 pass through
                    // unchanged.
                    throw (TransactionException)e;
                }else {
                    MbsLogManager.logE("===================未处理的异常=================\n" + e.toString());
                    if (!isUiThreadListener) {
                        throw new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打00000咨询客服。");
                    }else {
                        ((RunUiThreadResultListener)mResultListener).handleInnerDefaultException();
                        return null;
                    }
                }
            }
        }
        return (T)result;
	}

	/***
	 * 处理200
	 *
	 * @param e
	 * @param jsonContent
	 * @return
	 * @throws Exception
	 */
	private <T> T handle200(MbsResult e, String jsonContent) throws Exception {
		JSONObject json = new JSONObject(jsonContent);
		// 交易分类导航
		TopCase200 currMod = getTopCase(json);
		// MARKETING has no return on its non-listener path, so it falls through into BUSINESS and
		// is parsed as a normal reply.
		switch (currMod) {
		case MARKETING:
			if (isUiThreadListener) {
                ((RunUiThreadResultListener) mResultListener).handleInnerTopMarket(json);
                json = handle200Normal(json);
                return json == null ? null : (T) parseResult(json.toString(), e.getOrgInputStream());
            } else {
				MbsLogManager.logI("营销节点需要处理");
			}

		case BUSINESS:
        default:
            json = handle200Normal(json);
            return json == null ? null : (T) parseResult(json.toString(), e.getOrgInputStream());
		case FLUSH:
		{
		    // Called before the toast so that mErrCode is set for the exception below. The toast
		    // is posted to the top activity's UI thread because parsing can run on a worker
		    // thread.
		    final String msg=getErrorMsg(json);
			final Activity activity = CcbActivityManager.getInstance().getTopActivity();
			if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
			}
			if (!isUiThreadListener) {
				throw new SecurityException(mErrCode, "请重新登陆", null);
			} else {
				((RunUiThreadResultListener) mResultListener).handleInner701(mRequest);
				return null;
			}
		}
		case SECURITY:
		{
			if (!isUiThreadListener) {
				throw new TransactionException("safe not handle");
			}
			JSONObject jsafe;
			boolean isUseNewSafePattern;
			// The security payload is either the whole reply, when it has "safe", or the result of
			// the first response entry.
			if (json.has("safe")) {
				jsafe = json;
				isUseNewSafePattern = false;
			} else {
				jsafe = json.optJSONArray("response").optJSONObject(0).optJSONObject("result");
				isUseNewSafePattern = false;
			}
			((RunUiThreadResultListener) mResultListener).handleInnerTopSecurity(mRequest, jsafe, isUseNewSafePattern);
			return null;
		}
		case TOP_COMMON_ERROR:
		{
			String errmsg = getErrorMsg(json);
			TransactionException topex = new TransactionException(errmsg);
			if (!TextUtils.isEmpty(mErrCode)) {
				topex.setCode(mErrCode);
			}
			if (!isUiThreadListener) {
				throw topex;
			} else {
				((RunUiThreadResultListener) mResultListener).handleInnerTopError(topex);
				return null;
			}
		}
		case CHANNEL:
		{
			// Clears the current channel rules, then reports the error the same way as
			// TOP_COMMON_ERROR.
			FileAccessUtil.getInstance().clearCurrRules();
			String errmsg = getErrorMsg(json);
			TransactionException topex = new TransactionException(errmsg);
			if (!TextUtils.isEmpty(mErrCode)) {
				topex.setCode(mErrCode);
			}
			if (!isUiThreadListener) {
				throw topex;
			} else {
				((RunUiThreadResultListener) mResultListener).handleInnerTopError(topex);
				return null;
			}
		}
		}
	}
	/***
	 * 处理一般交易的结果
	 *
	 * @param response
	 * @return
	 * @throws Exception
	 */
	private JSONObject handle200Normal(JSONObject response) throws Exception {
		JSONArray jResponse = response.optJSONArray("response");
		JSONObject result = null;
		String errCode = "";
		// The check is a substring search of the whole reply, so "errCode" or "errMessage"
		// anywhere, even nested, takes the error path. On that path, status "01" still returns the
		// result.
		if (!response.toString().contains("errCode") && !response.toString().contains("errMessage")) {
			try {
				JSONObject singleResponse = jResponse.optJSONObject(0);
				result = singleResponse.optJSONObject("result");
			} catch (Exception ex) {
				// A missing response array fails here and becomes a JSONException, which
				// parseNormal treats as a parse failure.
				throw new JSONException("报文解析异常");
			}
		} else {
			StringBuilder msg = new StringBuilder();
			// When there is no response entry, the code and message come from the top-level
			// "error" node.
			if (jResponse == null || jResponse.length() == 0) {
				JSONObject nodeError = response.optJSONObject("error");
				errCode = nodeError.optString("errCode");
				msg.append(String.format("%s", nodeError.optString("errMessage")));
			} else {
				JSONObject nodeResponse = jResponse.optJSONObject(0);
				result = nodeResponse.optJSONObject("result");
				// Status "01" means success; the result is returned as is.
				if (!"01".equals(nodeResponse.optString("status"))) {
					errCode = result.optString("errCode");
					msg.append(String.format("%s", result.optString("errMessage")));
				} else {
					return result;
				}
			}
			// For example, txcode "AB01" with status "02" and result errCode "E1" produces code
			// "AB01.E1".
			String code = String.format("%s.%s", mTxcode, errCode);
			TransactionException ex = new TransactionException(code, msg.toString(), null);
			if (!isUiThreadListener) {
				MbsLogManager.logE("==================交易级异常处理 抛出自行处理=================\n" + ex.toString());
				throw ex;
			} else {
				MbsLogManager.logE("==================交易级异常处理 交给RunUiThreadResultListener=================\n" + ex.toString());
				((RunUiThreadResultListener) mResultListener).handleInnerTransException(ex);
				return null;
			}
		}
		return result;
	}


	/***
	 * 得到异常的code和msg
	 *
	 * @param json
	 * @return
	 * @throws Exception
	 */
	private String getErrorMsg(JSONObject json) throws Exception {
		JSONObject nodeError = json.optJSONObject("error");
		// A missing error node yields an empty message, and mErrCode becomes "<txcode>." with
		// nothing after the dot.
		if (nodeError == null) {
			nodeError = new JSONObject();
		}
		String errCode = nodeError.optString("errCode");
		mErrCode = errCode;
		mErrCode = String.format("%s.%s", mTxcode, errCode);
		String errMsg = nodeError.optString("errMessage");
		String msg = String.format("%s", errMsg);
		return msg;
	}


	private TopCase200 getTopCase(JSONObject json) throws JSONException {
		TopCase200 tc;
		// Checks run in a fixed order: security substrings anywhere in the reply first, then the
		// fixed top-level key, then the error node's code, then "marketing", and BUSINESS
		// otherwise.
		if (json.toString().contains("safeCode") && json.toString().contains("safeData")) {
			tc = TopCase200.SECURITY;
		} else if (json.has("0760I3000002")) {
			tc = TopCase200.FLUSH;
		} else if (json.has("error")) {
			// getString throws when errCode is missing, and parseNormal then treats the reply as a
			// JSON parse failure.
			String errcode = json.getJSONObject("error").getString("errCode");
			if ("0760I3000002".equals(errcode)) {
				tc = TopCase200.FLUSH;
			}else if ("XHWP1MBS0001".equals(errcode)) {
				tc = TopCase200.CHANNEL;
			} else {
				tc = TopCase200.TOP_COMMON_ERROR;
			}
		} else if (json.has("marketing")) {
			tc = TopCase200.MARKETING;
		} else {
			tc = TopCase200.BUSINESS;
		}
		return tc;
	}

	private enum TopCase200 {
		SECURITY,
		FLUSH,
		TOP_COMMON_ERROR,
		BUSINESS, MARKETING,CHANNEL;

	}
}
