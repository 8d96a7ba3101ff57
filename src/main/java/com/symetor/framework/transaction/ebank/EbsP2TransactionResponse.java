/*
 * Turns an HTTP reply into a typed response: a non-200 code fails at once, and a JSON body whose
 * SUCCESS is missing or false fails with its ERRORCODE and ERRORMSG. Any other body, whether JSON
 * with SUCCESS true or text that JSON cannot parse, goes to the inherited parseResult with the raw
 * text and stream.
 */
package com.symetor.framework.transaction.ebank;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.transaction.GenericResponse;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.util.CcbLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class EbsP2TransactionResponse extends GenericResponse{
    /**
     * Uses EbsP2Request's name, so log lines from both classes share one tag.
     */
    private static final String TAG = EbsP2Request.class.getSimpleName();

    @Override
    public <T> T parseNormal(MbsResult orgMbsResult) throws TransactionException {
        if(orgMbsResult.getResponseCode() != 200){
            throw new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服。");
        }
        String response = orgMbsResult.getStrContent();
        MbsLogManager.logI("response =[" + response + "]");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            }
        });
        try {
            JSONObject responseTree = new JSONObject(response);
            // 交易结果处理
            if (!responseTree.optBoolean("SUCCESS", false)) {//非成功码
                String errorCode = responseTree.optString("ERRORCODE");
                String errorMessage = responseTree.optString("ERRORMSG");
                throw new TransactionException(errorCode, String.format("%s%n%s", errorCode, errorMessage), null);
            }
        } catch (JSONException e) {
            //解析xml
            try {
                // A JSONException means the body is not JSON; it is handed to parseResult as XML,
                // and a failure there reports only the transaction code, dropping the cause.
                return parseResult(response, orgMbsResult.getOrgInputStream());
            } catch (Throwable throwable) {
                throw new TransactionException(String.format("交易%s无法创建Response对象",TextUtils.isEmpty(mTxcode)? "":mTxcode));
            }
        } catch (TransactionException e){
            // Caught ahead of Throwable so the server's error code survives instead of becoming
            // the generic message.
            throw e;
        } catch (Throwable e) {
            CcbLogger.error(TAG, "Failed to parse NetBankResponse", e);
            throw new TransactionException("服务响应非法！");
        }
        //解析xml
        try {
            // Reached only when the JSON reply reports SUCCESS true.
            return parseResult(response, orgMbsResult.getOrgInputStream());
        } catch (Throwable throwable) {
            throw new TransactionException(String.format("交易%s无法创建Response对象",TextUtils.isEmpty(mTxcode)? "":mTxcode));
        }

    }
}
