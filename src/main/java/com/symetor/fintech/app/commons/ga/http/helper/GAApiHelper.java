package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.api.IGAApi;
import com.symetor.fintech.app.commons.ga.http.bean.response.GAResponseBean;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import retrofit2.Call;
import retrofit2.Response;

public abstract class GAApiHelper extends BaseApiHelper {
    private static final String SUCCESS_CODE = "00";

    protected GAApiHelper() {
    }

    @Override
    protected Class<?> defineApiClassName() {
        return IGAApi.class;
    }

    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode, HttpCallback responseCallback) {
        GAResponseBean gaResponseBean = (GAResponseBean) response.body();
        if (gaResponseBean == null) {
            responseCallback.onHttpSuccess(requestCode, null);
            return;
        }

        if (SUCCESS_CODE.equals(gaResponseBean.getCAPIStatus())) {
            if (responseBodyClass != null) {//有返回值需要解析
                Object cResponseBody = gaResponseBean.getCResponseBody();
                if (cResponseBody instanceof String) {
                    if (((String) cResponseBody).startsWith("{")) {
                        responseCallback.onHttpSuccess(requestCode, JSON.parseObject((String) cResponseBody, responseBodyClass));
                    } else if (((String) cResponseBody).startsWith("[")) {
                        responseCallback.onHttpSuccess(requestCode, JSON.parseArray((String) cResponseBody, responseBodyClass));
                    } else {
                        responseCallback.onHttpSuccess(requestCode, cResponseBody);
                    }
                } else if (cResponseBody instanceof JSONArray) {
                    responseCallback.onHttpSuccess(requestCode, JSON.parseArray(JSON.toJSONString(cResponseBody), responseBodyClass));
                } else if (cResponseBody instanceof JSONObject) {
                    responseCallback.onHttpSuccess(requestCode, JSON.parseObject(JSON.toJSONString(cResponseBody), responseBodyClass));
                } else {
                    responseCallback.onHttpSuccess(requestCode, cResponseBody);
                }
            } else {//无需解析，直接返回原始值
                responseCallback.onHttpSuccess(requestCode, gaResponseBean.getCResponseBody());
            }
        } else {
            String errorMsg = gaResponseBean.getCResponseDesc();
            String errorCode = gaResponseBean.getCResponseCode();
            if ("AuthFilter occur Exception : dynamic password for user incorrect or expired".equals(errorMsg)) {
                // 登录过期提示
                UserInfoUtil.cleanUser();
                responseCallback.onHttpFailure(requestCode, "登录已过期，请重新登录！");
                return;
            } else if ("XSSGW0010003".equals(errorCode)) {
                UserInfoUtil.cleanUser();
                responseCallback.onHttpFailure(requestCode, "登录已过期，请重新登录！");
                return;
            } else {
                errorMsg = errorMsg == null ? "" : errorMsg;
                LogUtils.e(StringUtil.isNotEmpty(errorMsg, true) ? errorMsg : "");
            }

            if ("syntax error, expect {, actual error, pos 1, line 1, column 2d9d8dfd303664b1f99ad2638907f3a417\u000f@".equals(errorMsg)) {
                // 登录过期提示
                UserInfoUtil.cleanUser();
                responseCallback.onHttpFailure(requestCode, "登录已过期，请重新登录！");
                return;
            }
            String gaShowErrorCode = "[ERRORCODE=" + gaResponseBean.getCResponseCode() + "]";
            if (errorMsg.contains(gaShowErrorCode + " [")) {
                String replace = errorMsg.replace(gaShowErrorCode + " [", "");
                String s = replace.replace("]", "");
                responseCallback.onHttpFailure(requestCode, s);
            } else {
                responseCallback.onHttpFailure(requestCode, errorMsg);
            }
        }

    }

}
