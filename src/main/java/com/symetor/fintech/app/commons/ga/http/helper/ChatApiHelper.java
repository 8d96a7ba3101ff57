/*
 * Base for chat-service helpers. It names IChatApi as the API interface for BaseApiHelper and
 * turns each raw response into a callback result. The body's string form is parsed as JSON twice:
 * once into ChatResponseBean to read the msgHead status fields, and once as a plain object to pull
 * out msgEntity. Success needs both status fields to match, and then the callback gets msgEntity
 * as a JSONObject rather than a typed bean. Any other outcome reports a failure message.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.api.IChatApi;
import com.symetor.fintech.app.commons.ga.http.bean.response.ChatResponseBean;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import retrofit2.Call;
import retrofit2.Response;

public abstract class ChatApiHelper extends BaseApiHelper {

    protected ChatApiHelper() {
    }

    @Override
    protected Class<?> defineApiClassName() {
        return IChatApi.class;
    }

    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode, HttpCallback responseCallback) {
        LogUtils.e(response.body().toString());
        ChatResponseBean gaResponseBean = JSON.parseObject(response.body().toString(), ChatResponseBean.class);
        // msgEntity is read from the raw JSON as a string and parsed on its own, so the success
        // result is a generic JSONObject built from that one field.
        String msgEntity = JSON.parseObject(response.body().toString()).getString("msgEntity");
        JSONObject msgEntityJson = JSONObject.parseObject(msgEntity);
        // A body that parses to null still counts as success with null data. If msgHead is null,
        // onHttpFailure fires with an empty message.
        if (gaResponseBean == null) {
            responseCallback.onHttpSuccess(requestCode, null);
        } else {
            ChatResponseBean.MsgHeadBean msgHead = gaResponseBean.getMsgHead();
            gaResponseBean.getMsgEntity();
            if (msgHead != null) {
                String sys_tx_status = msgHead.getSys_tx_status();
                String sys_resp_code = msgHead.getSys_resp_code();
                // Both checks must pass, so a status of "00" with code "500" takes the failure
                // branch.
                if ("00".equals(sys_tx_status) && "200".equals(sys_resp_code)) {
                    if (responseCallback != null)
                        responseCallback.onHttpSuccess(requestCode, msgEntityJson);
                } else {
                    String errorMsg = msgHead.getSys_resp_desc();
                    if (errorMsg == null) {
                        errorMsg = "";
                    }
                    if (responseCallback != null)
                        responseCallback.onHttpFailure(requestCode, errorMsg);
                }
            } else if (responseCallback != null) {
                responseCallback.onHttpFailure(requestCode, "");
            }
        }
    }
}
