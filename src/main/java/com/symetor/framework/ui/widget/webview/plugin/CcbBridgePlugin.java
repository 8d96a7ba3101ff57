/*
 * Exposes methods that page JavaScript calls through the WebView; each takes a JSON argument
 * string and a callback name. Every entry point first turns these into a JsCall with parseJsCall
 * from the base class and stops if that returns null. Results are written into the call with
 * putResult, its state is set to SUCCESS or FAIL, and notifyResult sends them back to the page.
 * sendRequest is the main path: it copies the "params" object into a string map, substituting
 * predefined "$@...@$" tokens, then routes by channel to an MBS, EBS, WWW or generic request whose
 * asynchronous listener reports the outcome.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.modular.ModularHelper;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.PublicRequestParamterUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * CcbBridge主要JS接口
 */
public class CcbBridgePlugin extends CcbPlugin {
    private static final String TAG = CcbBridgePlugin.class.getSimpleName();

    /**
     * Both references go to the base plugin; startFunction later reads them as the fields activity
     * and browser to find a CcbActivity.
     */
    public CcbBridgePlugin(Activity activity, WebView browser) {
        super(activity, browser);
    }

    private String replaceParameter(String parameter) {
        for (String var : PRE_DEF_VARS) {
            if (var.equals(parameter)) {
                return "";
            }
        }
        return "";
    }

    public void login(String args, String callback) {
        CcbLogger.debug(TAG, String.format("login(%s, %s)...", args, callback));
        parseJsCall(args, callback);
    }

    /**
     * Always answers FAIL with functionState set to false; no user data is read here.
     */
    public void getUserInfo(String args, String callback) {
        CcbLogger.debug(TAG, String.format("getUserInfo(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            notifyUserInfo(call);
        }
    }

    private void notifyUserInfo(final JsCall call) {
        call.putResult("functionState", false);
        call.state = JsCall.State.FAIL;
        notifyResult(call);
    }

    /**
     * Expected JSON keys are method, channel, txCode, path, showLoading, needLoginEbs, params and
     * bodyHeadDict. Only channel and path are required. Each branch replies once, from its
     * listener, after the request completes.
     */
    public void sendRequest(String args, String callback) {
        CcbLogger.debug(TAG, String.format("sendRequest(%s, %s)...", args, callback));
        final JsCall call = parseJsCall(args, callback);
        if (null != call) {
            String method = (String) call.getParameter("method");
            String channel = (String) call.getParameter("channel");
            String txCode = (String) call.getParameter("txCode");
            String url = (String) call.getParameter("path");
            Boolean isShowLoading = (Boolean) call.getParameter("showLoading");
            String needLoginEbs = (String) call.getParameter("needLoginEbs");
            JSONObject arguments = (JSONObject) call.getParameter("params");
            JSONObject bodyHeadDict = (JSONObject) call.getParameter("bodyHeadDict");

            // When channel or path is empty, only a warning is logged and notifyResult is not
            // called on this path, so the page's callback gets no reply.
            if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(url)) {
                // Any value other than a case-insensitive "POST", including a missing one, becomes
                // "GET".
                if ("POST".equalsIgnoreCase(method)) {
                    method = "POST";
                } else {
                    method = "GET";
                }

                Map<String, String> parameters = new HashMap<String, String>();

                // Every key in "params" becomes a String entry. optString turns numbers and
                // booleans into text, and a missing value becomes "". Empty keys are skipped,
                // while empty values are kept as "".
                if (null != arguments && 0 < arguments.length()) {
                    String value;
                    for (Iterator<String> i = arguments.keys(); i.hasNext(); ) {
                        String key = i.next();
                        if (!TextUtils.isEmpty(key)) {
                            value = arguments.optString(key, "");
                            if (!TextUtils.isEmpty(value)) {
                                for (String var : PRE_DEF_VARS) {
                                    if (value.indexOf(var) >= 0) {
                                        // Strips the two-character delimiters from each end of the
                                        // token and escapes the dollar signs. For "$@Cst_ID@$",
                                        // substring(2, 8) gives "Cst_ID" and the regex becomes
                                        // \$@Cst_ID@\$, which matches the literal token.
                                        String regex = "\\$@" + var.substring(2, var.length() - 2) + "@\\$";
                                        // replaceAll swaps every occurrence of the token for
                                        // whatever replaceParameter returns for it.
                                        value = value.replaceAll(regex, replaceParameter(var));
                                    }
                                }
                            }
                            parameters.put(key, value);
                        }
                    }
                }

                if ("MBS".equalsIgnoreCase(channel)) {
                    // Only paths starting with "/" get the MBS host prefix, so "/tx" becomes
                    // getHOST_MBS() + "/tx"; absolute URLs pass through unchanged.
                    if (url.startsWith("/")) {
                        url = CcbAddress.getHOST_MBS() + url;
                    }
                    MbsWebViewRequest r = new MbsWebViewRequest();
                    r.TXCODE = txCode;
                    r.setMethod(method);
                    r.setUrl(url);
                    r.setParameters(parameters);
                    // A missing showLoading flag means the loading UI is shown.
                    r.setShowUi(isShowLoading == null ? true : isShowLoading.booleanValue());
                    r.send(new ResultListener<MbsWebViewResponse>() {
                        @Override
                        public void onExecuted(MbsWebViewResponse response, Exception ex) {
                            // On success the response content and status are returned with an
                            // empty message. On failure the exception message fills both result
                            // and message; status is the TransactionException code, or "700" for
                            // any other exception.
                            if (ex == null) {
                                call.state = JsCall.State.SUCCESS;
                                call.putResult("result", response.content);
                                call.putResult("status", response.status);
                                call.putResult("message", "");
                            } else {
                                call.state = JsCall.State.FAIL;
                                call.putResult("result", ex.getMessage());
                                if (ex instanceof TransactionException) {
                                    call.putResult("status", ((TransactionException) ex).getCode());
                                } else {
                                    call.putResult("status", "700");
                                }
                                call.putResult("message", ex.getMessage());
                            }
                            notifyResult(call);
                        }
                    });
                } else if ("EBS".equalsIgnoreCase(channel)) {
                    if (url.startsWith("/")) {
                        url = CcbAddress.getHOST_EBS() + url;
                    }

                    EbsWebViewRequest r = new EbsWebViewRequest();
                    // Login is required unless needLoginEbs is exactly "false", ignoring case; a
                    // missing value or any other text keeps it on.
                    r.setNeedLoginEbs(!("false".equalsIgnoreCase(needLoginEbs)));
                    r.setMethod(method);
                    r.TXCODE = txCode;
                    r.setUrl(url);
                    // Each bodyHeadDict entry is written by reflection into the public field of
                    // EbsWebViewRequest with the same name. getField only finds public fields,
                    // including inherited ones.
                    if (null != bodyHeadDict && 0 < bodyHeadDict.length()) {
                        String value;
                        for (Iterator<String> i = bodyHeadDict.keys(); i.hasNext(); ) {
                            String key = i.next();
                            if (!TextUtils.isEmpty(key)) {
                                value = bodyHeadDict.optString(key, "");
                                try {
                                    Field field = EbsWebViewRequest.class.getField(key);
                                    field.setAccessible(true);
                                    field.set(r, value);
                                } catch (NoSuchFieldException e) {
                                    CcbLogger.warn(TAG, "参数[" + key + "]未找到", e);
                                    parameters.put(key, value);
                                } catch (IllegalAccessException e) {
                                    CcbLogger.warn(TAG, "替换参数[" + key + "]失败", e);
                                }
                            }
                        }
                    }
                    r.setParameters(parameters);
                    r.setShowUi(isShowLoading == null ? true : isShowLoading.booleanValue());
                    r.send(new ResultListener<EbsWebViewResponse>() {
                        @Override
                        public void onExecuted(EbsWebViewResponse response, Exception ex) {
                            if (ex == null) {
                                call.state = JsCall.State.SUCCESS;
                                call.putResult("result", response.content);
                                call.putResult("status", response.status);
                                call.putResult("message", "");
                            } else {
                                call.state = JsCall.State.FAIL;
                                call.putResult("result", ex.getMessage());
                                if (ex instanceof TransactionException){
                                    call.putResult("status", ((TransactionException) ex).getCode());
                                }else {
                                    call.putResult("status", "700");
                                }
                                call.putResult("message", ex.getMessage());
                            }
                            notifyResult(call);
                        }
                    });
                } else if ("WWW".equalsIgnoreCase(channel)) {
                    if (url.startsWith("/")) {
                        url = CcbAddress.getHOST_CCBCOM() + url;
                    }
                    WwwWebViewRequest r = new WwwWebViewRequest();
                    r.setMethod(method);
                    r.setTxCode(txCode);
                    r.setUrl(url);
                    r.setParameters(parameters);
                    r.setShowUi(isShowLoading == null ? true : isShowLoading.booleanValue());
                    r.send(new ResultListener<WwwWebViewResponse>() {
                        @Override
                        public void onExecuted(WwwWebViewResponse response, Exception ex) {
                            if (ex == null) {
                                call.state = JsCall.State.SUCCESS;
                                call.putResult("result", response.content);
                                call.putResult("status", response.status);
                                call.putResult("message", "");

                            } else {
                                call.state = JsCall.State.FAIL;
                                call.putResult("result", ex.getMessage());
                                if (ex instanceof TransactionException) {
                                    call.putResult("status", ((TransactionException) ex).getCode());
                                } else {
                                    call.putResult("status", "700");
                                }
                                call.putResult("message", ex.getMessage());
                            }
                            notifyResult(call);
                        }
                    });
                } else {
                    // Any other channel is sent as given, with no host prefixing and no txCode.
                    GenWebViewRequest r = new GenWebViewRequest();
                    r.setMethod(method);
                    r.setUrl(url);
                    // The cast holds because parameters was created as a HashMap above.
                    r.requestParams = (HashMap) parameters;
                    r.setShowUi(isShowLoading == null ? true : isShowLoading.booleanValue());
                    r.send(new ResultListener<GenWebViewResponse>() {
                        @Override
                        public void onExecuted(GenWebViewResponse response, Exception ex) {
                            if (ex == null) {
                                call.state = JsCall.State.SUCCESS;
                                call.putResult("result", response.content);
                                call.putResult("status", response.status);
                                call.putResult("message", "");

                            } else {
                                call.state = JsCall.State.FAIL;
                                call.putResult("result", ex.getMessage());
                                if (ex instanceof TransactionException) {
                                    call.putResult("status", ((TransactionException) ex).getCode());
                                } else {
                                    call.putResult("status", "700");
                                }
                                call.putResult("message", ex.getMessage());
                            }
                            notifyResult(call);
                        }
                    });
                }
            } else {
                CcbLogger.warn(TAG, String.format("渠道[%s]或URL[%s]为空", channel, url));
            }
        }
    }

    /**
     * Launches the function named by "funcid" through a CcbActivity, passing "param" as a Bundle,
     * as a String, or not at all.
     */
    public void startFunction(String args, String callback) {
        CcbLogger.debug(TAG, String.format("startFunction(%s, %s)...", args, callback));
        final JsCall call = parseJsCall(args, callback);
        if (null != call) {
            String functionId = (String) call.getParameter("funcid");
            Object parameter = call.getParameter("param");

            CcbActivity act = null;
            // The hosting activity is preferred; the WebView's context is the fallback. If neither
            // is a CcbActivity, only a warning is logged and the page gets no reply.
            if (activity instanceof CcbActivity) {
                act = (CcbActivity) activity;
            } else if (browser.getContext() instanceof CcbActivity) {
                act = (CcbActivity) browser.getContext();
            }
            if (null == act) {
                CcbLogger.warn(TAG, "未找到CcbActivity, 不能启动对应功能[" + functionId + "]");
            } else {
                if (null != parameter) {
                    // A JSON object becomes a Bundle of strings, with the same key rules and token
                    // substitution as sendRequest's params.
                    if (parameter instanceof JSONObject) {
                        Bundle bundle = new Bundle();
                        JSONObject params = (JSONObject) parameter;
                        if (null != params && 0 < params.length()) {
                            for (Iterator<String> i = params.keys(); i.hasNext(); ) {
                                String key = i.next();
                                if (!TextUtils.isEmpty(key)) {
                                    String value = params.optString(key, "");
                                    if (!TextUtils.isEmpty(value)) {
                                        for (String var : PRE_DEF_VARS) {
                                            if (value.indexOf(var) >= 0) {
                                                String regex = "\\$@" + var.substring(2, var.length() - 2) + "@\\$";
                                                value = value.replaceAll(regex, replaceParameter(var));
                                            }
                                        }
                                    }
                                    bundle.putString(key, value);
                                }
                            }
                        }
                        act.startCcbActivity(functionId, bundle);
                    } else {
                        // Any other parameter type is turned into text with toString, and the
                        // whole string gets the same token substitution.
                        String prm = null;
                        if (parameter instanceof String) {
                            prm = (String) parameter;
                        } else {
                            prm = parameter.toString();
                        }
                        if (!TextUtils.isEmpty(prm)) {
                            for (String var : PRE_DEF_VARS) {
                                if (prm.indexOf(var) >= 0) {
                                    String regex = "\\$@" + var.substring(2, var.length() - 2) + "@\\$";
                                    prm = prm.replaceAll(regex, replaceParameter(var));
                                }
                            }
                        }
                        act.startCcbActivity(functionId, prm);
                    }
                } else {
                    // With no "param" key, the function is started without extra data.
                    act.startCcbActivity(functionId);
                }
            }
        }
    }

    /**
     * Returns the common request headers to the page and always reports SUCCESS.
     */
    public void getRequestCommonInfo(String args, String callback) {
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            // The user agent is read outside the try, so it is always included.
            call.putResult("MBC-User-Agent", PublicRequestParamterUtil.getInstance().getUserAgent(null));
            try {
                // If getUserInfo throws, UserToken is never reached. The reply then holds only the
                // user agent, still marked SUCCESS.
                call.putResult("MBC-User-Info", PublicRequestParamterUtil.getInstance().getUserInfo());
                call.putResult("UserToken", PublicRequestParamterUtil.getInstance().getUserToken());
            } catch (Exception e) {
                CcbLogger.warn(TAG, "获取请求公共字段失败", e);
            }
            call.state = JsCall.State.SUCCESS;
            notifyResult(call);
        }
    }

    /**
     * Replies SUCCESS with no result entries.
     */
    public void getTaskInfo(String args, String callback) {
        CcbLogger.debug(TAG, String.format("getTaskInfo(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            call.state = JsCall.State.SUCCESS;
            notifyResult(call);
        }
    }

    /**
     * Always replies SUCCESS with clearTaskInfo set to "success".
     */
    public void clearTaskInfo(String args, String callback) {
        CcbLogger.debug(TAG, String.format("clearTaskInfo(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            call.putResult("clearTaskInfo", "success");
            call.state = JsCall.State.SUCCESS;
            notifyResult(call);
        }
    }

    public void setActEntry(String args, String callback) {
        CcbLogger.debug(TAG, String.format("setActEntry(%s, %s)...", args, callback));
    }

    /**
     * Takes only a single string, which is passed as the "url" entry with action "1" to the
     * "loongpay" module's "secretfree" call. The null final argument means no result comes back to
     * this plugin, and the page gets no reply.
     */
    public void secretfree(final String args) {
        CcbLogger.debug(TAG, String.format("secretfree(%s)...", args));
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("action", "1");
        m.put("url", args);
        ModularHelper.call(browser.getContext(), "loongpay", "secretfree", m, null);
    }

    /**
     * Tokens recognised inside string values. Each is wrapped in two-character "$@" and "@$"
     * delimiters; the regex built in sendRequest and startFunction relies on exactly that width
     * when it cuts off substring(2, length - 2).
     */
    private static final String[] PRE_DEF_VARS = new String[]{
            "$@Cst_ID@$",
            "$@Cst_Nm@$",
            "$@Crdt_TpCd@$",
            "$@Crdt_No@$",
            "$@MblPh_No@$",
            "$@Cstmr_Blng_Br_No@$",
            "$@Crdt_TpCd_Four@$"};

}
