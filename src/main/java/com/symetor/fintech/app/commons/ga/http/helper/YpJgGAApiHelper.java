package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.api.IYpJgApi;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpJgResponseBean;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 融跑接口的API实现基类，接口：IYpJgApi
 * 负责解析YpJgResponseBean响应并回调调用方
 *
 */
public abstract class YpJgGAApiHelper extends BaseApiHelper {

    private static final int SUCCESS_CODE = 200;

    protected YpJgGAApiHelper() {
        super();
    }

    @Override
    protected Class<?> defineApiClassName() {
        return IYpJgApi.class;
    }

    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode, HttpCallback httpCallback) {
        // 1. 格式化处理
        YpJgResponseBean gaResponseBean = (YpJgResponseBean) response.body();
        // 2. 根据格式化后的结果对回调做出对应的处理
        // 2.1 响应体为空
        if (gaResponseBean == null) {
            httpCallback.onHttpSuccess(requestCode, null);
        }
        // 2.2 响应体不为空
        else {
            // 2.2.1 处理成功
            if (SUCCESS_CODE == gaResponseBean.getCode()) {
                // 2.2.1.1 指定了响应实体类型
                if (responseBodyClass != null) {
                    // 取出响应中的返回数据
                    Object cResponseBody = gaResponseBean.getData();
                    // 如果返回对象是String的，那么需要判断这个String到底是什么类型的，如果是数组就用FastJson
                    // 数组形式转换，如果是对象就用FastJson对象形式转换
                    if (cResponseBody instanceof String) {
                        if (((String) cResponseBody).startsWith("{")) {
                            httpCallback.onHttpSuccess(requestCode, JSON.parseObject((String) cResponseBody, responseBodyClass));
                        } else if (((String) cResponseBody).startsWith("[")) {
                            httpCallback.onHttpSuccess(requestCode, JSON.parseArray((String) cResponseBody, responseBodyClass));
                        } else {
                            // 非JSON格式的字符串，直接回传给调用方
                            httpCallback.onHttpSuccess(requestCode, cResponseBody);
                        }
                    } else if (cResponseBody instanceof JSONArray) {
                        // 如果是JSONArray的数据，那么转换成String后按对象形式解析为responseBodyClass，
                        // 此时responseBodyClass需为列表类型
                        httpCallback.onHttpSuccess(requestCode, JSON.parseObject(((JSONArray) cResponseBody).toJSONString(), responseBodyClass));
                    } else if (cResponseBody instanceof JSONObject) {
                        // 如果是JSONObject对象，那么转换成fastjson可以进行处理的String，按照对象的形式，转换成responseBodyClass对象
                        httpCallback.onHttpSuccess(requestCode, JSON.parseObject(((JSONObject) cResponseBody).toJSONString(), responseBodyClass));
                    } else {
                        // 其他类型（null、数字、布尔等），直接回传给调用方
                        httpCallback.onHttpSuccess(requestCode, cResponseBody);
                    }
                }
                // 2.2.1.2 未指定响应实体类型，直接回传返回数据
                else {
                    httpCallback.onHttpSuccess(requestCode, gaResponseBean.getData());
                }
            }
            // 2.2.2 处理失败
            else {
                // 返回的错误信息
                String errorMsg = gaResponseBean.getMsg();
                // 动态密码已失效时需要处理
                if ("AuthFilter occur Exception : dynamic password for user incorrect or expired".equals(errorMsg)) {
                    UserInfoUtil.cleanUser();
                    httpCallback.onHttpFailure(requestCode, "登录已过期，请重新登录！");
                } else {
                    LogUtils.e(StringUtil.isNotEmpty(errorMsg, true) ? errorMsg : "");
                    if ("syntax error, expect {, actual error, pos 1, line 1, column 2d9d8dfd303664b1f99ad2638907f3a417\u000f@".equals(errorMsg)) {
                        UserInfoUtil.cleanUser();
                        httpCallback.onHttpFailure(requestCode, "登录已过期，请重新登录！");
                    } else {
                        if (errorMsg != null && errorMsg.contains("[ERRORCODE=" + gaResponseBean.getCode() + "] [")) {
                            httpCallback.onHttpFailure(requestCode, errorMsg.replace("[ERRORCODE=" + gaResponseBean.getCode() + "] [", "").replace("]", ""));
                        } else {
                            httpCallback.onHttpFailure(requestCode, errorMsg);
                        }
                    }
                }
            }
        }
    }

}
