/*
 * Parses responses to first-generation website requests, turning error payloads into
 * TransactionException. If the body contains either of two cookie error codes and the request has
 * not yet retried, parseNormal refreshes the cookie, marks the retry and returns the result of
 * resending. Otherwise it checks ErrCode/ErrMsg tags, then ErrCode/ErrMsg or ERRORCODE/ERRORMSG
 * JSON keys, and finally hands the body to parseResult.
 */
package com.symetor.framework.transaction.website;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.transaction.GenericResponse;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.util.CcbLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class WebsiteV1TransactionResponse extends GenericResponse {
    private static final String TAG = WebsiteRequestV1.class.getSimpleName();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T parseNormal(MbsResult mbsResult) throws TransactionException {
        WebsiteRequestV1 tReq = (WebsiteRequestV1) mRequest;
        String response = mbsResult.getStrContent();
        MbsLogManager.logI("response =[" + response + "]");
        mbsResult.getStrContent();
        // The retry flag limits this to one resend. The resent request's parsed response is
        // returned directly as this parse's result.
        if (!tReq.hasCookieRefresh() && response != null && (response.contains("0060Z1108006") || response.contains("0060Z1108912"))) {
            tReq.refreshCookie();
            tReq.setCookieRefresh(true);
            return (T) tReq.send();
        }

        /*
         * 异常处理： <0000.xxxx> <ErrCode>报错代码</ErrCode>
         * <ErrMsg>错误描述</ErrMsg> </0000.xxxx>
         */
        String errorCode = retrieveTagValue(response, "ErrCode");
        String errorMessage = retrieveTagValue(response, "ErrMsg");
        // A single tag is enough to fail. For example, "<ErrCode>E1</ErrCode>" gives code E1 with
        // a null message.
        if (errorCode != null || errorMessage != null) {
            throw new TransactionException(errorCode, errorMessage, null);
        }

        try {
            // A null or non-JSON body causes a JSONException, which is logged before falling
            // through to parseResult. TransactionExceptions thrown inside this block are not
            // caught here.
            JSONObject o = new JSONObject(response == null ? "" : response);
            if (o.has("ErrCode") || o.has("ErrMsg")) {
                errorCode = o.optString("ErrCode");
                errorMessage = o.optString("ErrMsg");
                throw new TransactionException(errorCode, errorMessage, null);
            }

            /*
             * 异常处理：{"ERRORCODE": "ZX0200","ERRORMSG": "交易处理异常"}
             */
            if (o.has("ERRORCODE") || o.has("ERRORMSG")) {
                errorCode = o.optString("ERRORCODE");
                errorMessage = o.optString("ERRORMSG");
                throw new TransactionException(errorCode, errorMessage, null);
            }

        } catch (JSONException e) {
            CcbLogger.error(TAG, "Can't convert to JSON", e);
        }
        try {
            // Any failure here, a TransactionException included, is replaced by a generic message
            // naming the txcode.
            return (T) parseResult(response, mbsResult.getOrgInputStream());
        } catch (Throwable e) {
            throw new TransactionException(String.format("交易%s无法创建Response对象", TextUtils.isEmpty(mTxcode) ? "" : mTxcode));
        }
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
            // The greedy single-line (.+) needs at least one character. "<ErrMsg>x</ErrMsg>"
            // yields "x", while an empty tag or a value spanning lines yields null.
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
