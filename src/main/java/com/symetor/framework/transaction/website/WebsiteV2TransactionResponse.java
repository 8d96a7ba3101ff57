/*
 * Parses responses to second-generation website requests. On either of two cookie error codes it
 * refreshes the cookie and resends once; otherwise getResult validates the body and parseNormal
 * builds the response object. getResult rejects null, then checks ErrCode/ErrMsg or
 * RETURNCODE/RETURNMSG tags, then ErrCode/ErrMsg JSON keys, then DOCUMENT.HEAD.RETURNCODE,
 * prefixing each error code with the transaction code. Errors reach the caller as
 * TransactionException or, when isUiThreadListener is set, go to the RunUiThreadResultListener,
 * and null is returned.
 */
package com.symetor.framework.transaction.website;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.transaction.GenericResponse;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.TransactionException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class WebsiteV2TransactionResponse extends GenericResponse {
    private static final String TAG = WebsiteRequestV1.class.getSimpleName();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T parseNormal(MbsResult mbsResult) throws TransactionException {
        T r;
        try {
            String result = mbsResult.getStrContent();
            WebsiteRequestV2 tReq = (WebsiteRequestV2) mRequest;
            // One retry at most: the flag stops a second cookie-error response from resending
            // again.
            if (!tReq.hasCookieRefresh() && result != null && (result.contains("0060Z1108006") || result.contains("0060Z1108912"))) {
                tReq.refreshCookie();
                tReq.setCookieRefresh(true);
                r = (T) tReq.send();
            } else {
                // Validation runs before logging, so an error body is thrown without being logged
                // here.
                JSONObject jResult = getResult(result);

                MbsLogManager.logI("response =[" + result + "]");

                // Non-UI callers parse the whole raw body. UI callers parse only DOCUMENT.BODY
                // when a DOCUMENT key exists, together with the original stream.
                if (!isUiThreadListener) { // 不在UIThread
                    r = (T) parseResult(result.toString());
                } else {
                    if (jResult.has("DOCUMENT")) {
                        jResult = jResult.optJSONObject("DOCUMENT").optJSONObject("BODY");
                    }
                    r = (T) parseResult(jResult.toString(), mbsResult.getOrgInputStream());
                }

            }
            return r;
        } catch (Exception e) {
            // TransactionExceptions pass through unchanged. Anything else, such as a JSONException
            // from a non-JSON body, becomes a generic parse error carrying mTxcode.
            if (e instanceof TransactionException) {
                TransactionException te = (TransactionException) e;
                if (!isUiThreadListener) {
                    throw te;
                } else {
                    ((RunUiThreadResultListener) mResultListener).handleInnerTransException(te);
                }
            } else {
                TransactionException te = new TransactionException("解析异常, 请联系95533。");
                te.setCode(mTxcode);
                if (!isUiThreadListener) {// 抛封装异常
                    throw te;
                } else { // UIThread
                    ((RunUiThreadResultListener) mResultListener).handleInnerParseError();
                }
            }
            // Reached only in the UI-listener branches, after the listener has been notified.
            return null;
        }
    }

    /**
     * 检查返回报文中的错误信息，无错误时返回解析后的JSON对象
     *
     * @param result
     * @return
     * @throws TransactionException
     * @throws JSONException
     */
    private JSONObject getResult(String result) throws TransactionException, JSONException {
        /*
         * 抛出代表服务器忙的异常
         */
        if (null == result) {
            TransactionException e = new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打95533咨询客服。");
            throw e;
        }

        String errorCode;
        String errorMessage;

        /*
         * 异常处理： <0000.xxxx> <ErrCode>报错代码</ErrCode>
         * <ErrMsg>错误描述</ErrMsg> </0000.xxxx>
         */
        errorCode = retrieveTagValue(result, "ErrCode");
        errorMessage = retrieveTagValue(result, "ErrMsg");
        // RETURNCODE/RETURNMSG tags are consulted only when neither ErrCode nor ErrMsg tag yields
        // a value.
        if (TextUtils.isEmpty(errorCode) && TextUtils.isEmpty(errorMessage)) {
            errorCode = retrieveTagValue(result, "RETURNCODE");
            errorMessage = retrieveTagValue(result, "RETURNMSG");
        }
        if (errorCode != null || errorMessage != null) {
            // For example, mTxcode "A1" and tag code "E9" give "A1.E9". If only the message tag is
            // found, the code becomes "A1.null".
            errorCode = String.format("%s.%s", mTxcode, errorCode);
            TransactionException e = new TransactionException(errorCode, errorMessage, null);
            throw e;
        }

        /*
         * 对于json格式的异常
         */
        boolean haveHead;
        // A body that is not JSON throws JSONException here, which parseNormal turns into the
        // parse error.
        JSONObject o = new JSONObject(result);
        if (o.has("ErrCode") || o.has("ErrMsg")) {
            // optString returns "" for a missing key, so a body with only ErrMsg gives a code such
            // as "A1.".
            errorCode = o.optString("ErrCode");
            errorMessage = o.optString("ErrMsg");
            errorCode = String.format("%s.%s", mTxcode, errorCode);
            TransactionException e = new TransactionException(errorCode, errorMessage, null);
            throw e;
        }

        /**
         * "DOCUMENT": { "HEAD": { "RETURNCODE": "000000", "RETURNMSG":
         * "处理成功" }
         */
        haveHead = o.has("DOCUMENT");
        if (haveHead) {
            JSONObject doc = o.getJSONObject("DOCUMENT");
            // A DOCUMENT without a HEAD object throws JSONException from getJSONObject.
            JSONObject head = doc.getJSONObject("HEAD");
            if (head != null && head.has("RETURNCODE")) {
                String returnMessage = head.optString("RETURNCODE");
                // Only "000000" passes. For example, RETURNCODE "ZX0200" with mTxcode "A1" throws
                // code "A1.ZX0200" with the RETURNMSG text.
                if (!("000000".equals(returnMessage))) {
                    String message = head.optString("RETURNMSG");
                    errorCode = String.format("%s.%s", mTxcode, returnMessage);
                    TransactionException e = new TransactionException(errorCode, message, null);
                    throw e;
                }
            }
        }

        return o;
    }

    /**
     * 获取标签之间的值
     *
     * @param source 源字符串
     * @param tag    标签名
     * @return
     */
    private String retrieveTagValue(String source, String tag) {
        String result = null;
        if (source != null && source.length() != 0 && tag != null && tag.length() != 0) {
            // Same extraction as the first-generation parser: the first greedy match on one line,
            // with null when the tag is empty or absent.
            String reg = String.format("<%1$s>(.+)</%1$s>", tag);
            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                result = matcher.group().replaceAll(reg, "$1");
            }
        }
        return result;
    }
}
