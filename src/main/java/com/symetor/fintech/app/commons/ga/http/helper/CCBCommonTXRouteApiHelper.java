/*
 * Base for helpers whose replies arrive as JSON text carrying a return code, an encrypted payload
 * and a message. It ties the Retrofit interface to IChatApi and overrides onResponse to turn each
 * reply into a success or failure callback. Subclasses provide the concrete calls; this class
 * decides how codes map to callback results.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.api.IChatApi;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 飞天ApiHelper
 */

public abstract class CCBCommonTXRouteApiHelper extends BaseApiHelper {


    protected CCBCommonTXRouteApiHelper() {
    }

    @Override
    protected Class<?> defineApiClassName() {
        // BaseApiHelper uses the returned interface class to define the calls.
        return IChatApi.class;
    }

    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode, HttpCallback httpCallback) {
        //保存日志
        LogUtils.e("CCBCommonTXRouteApiHelper", response.body().toString());
        // The body is turned into a string and parsed as JSON after it has already been logged, so
        // the raw reply is logged even if parsing fails.
        JSONObject jsonObject = JSON.parseObject(response.body().toString());
        String Res_Rtn_Code = jsonObject.getString("Res_Rtn_Code");
        String Ret_Enc_Inf = jsonObject.getString("Ret_Enc_Inf");
        // Only the exact code "000000" counts as success; a missing code fails the equals check
        // and falls to the failure branch.
        if ("000000".equals(Res_Rtn_Code)) {
            if (httpCallback != null) {
                // Ret_Enc_Inf goes to the callback as a raw string and may be null if the field is
                // absent.
                httpCallback.onHttpSuccess(requestCode, Ret_Enc_Inf);
            }

        } else {
            String Res_Rtn_Msg = jsonObject.getString("Res_Rtn_Msg");
            // A missing message, or this exact placeholder message, is replaced with fixed text so
            // the failure branches below always have a non-null message to inspect.
            if (Res_Rtn_Msg == null || "网证下载服务失败：错误码：XXXX，错误原因：系统错误".equals(Res_Rtn_Msg)) {
                Res_Rtn_Msg = "网证下载服务失败：请填写正确的身份证信息！";
            }
            if (httpCallback != null) {
                // In these two branches the first argument to onHttpFailure is the remapped code
                // parsed as an int (1003447 or 1003531), not requestCode.
                if ("ZCMTS1003447".equals(Res_Rtn_Code) || Res_Rtn_Msg.contains("未开通")) {   //无证书
                    Res_Rtn_Code = "1003447";
                    Res_Rtn_Msg = "未开通网证或网证被注销，需要增加短信验证码环节确认身份";
                    httpCallback.onHttpFailure(Integer.parseInt(Res_Rtn_Code), Res_Rtn_Msg);
                } else if (Res_Rtn_Msg.contains("错误码：20007")) {  //吊销证书
                    Res_Rtn_Code = "1003531";
                    Res_Rtn_Msg = "网证被注销，请重新开通下载";
                    httpCallback.onHttpFailure(Integer.parseInt(Res_Rtn_Code), Res_Rtn_Msg);
                } else {
                    // Any other failure keeps requestCode and joins code and message with no
                    // separator: code "E1" with message "x" gives "E1x", and a missing code gives
                    // "null" followed by the message.
                    httpCallback.onHttpFailure(requestCode, Res_Rtn_Code + Res_Rtn_Msg);
                }
            }
        }
    }
}
