package com.symetor.fintech.app.productions.sdga.ui.user.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101BindRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GAResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.helper.GAApiHelper;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.productions.sdga.bean.GspUc60027RequestBean;
import com.symetor.fintech.app.productions.sdga.bean.HnGspUc60001RequestBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.GspUc10021HnRequestBean;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 用户中心接口service
 */
public class GspUcApiHelper extends GAApiHelper implements IUris {

    public static final String REGISTEDCODE_REGISTERED = "REGISTEDCODE_REGISTERED";

    private static class HelperHolder {
        private static GspUcApiHelper INSTANCE = new GspUcApiHelper();
    }

    /**
     * 单例
     */
    private GspUcApiHelper() {
        //do nothing
    }

    public static GspUcApiHelper getInstance() {
        return GspUcApiHelper.HelperHolder.INSTANCE;
    }

    //-------------------------------------------- 接口集合------------------------------------------

    /**
     * 用户注册
     */
    public void gspUc10016(HnGspUc10016RequestBean bean, int requestCode,
                           HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc10016")
                .setRequestBodyBean(bean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 获取验证码（无登录）
     */
    public void gspUc00001(int requestCode,
                                 HttpCallback httpCallback, GspUc00001RequestBean requestBean) {
        post(new GARequestConstructor.Builder("/gsp/uc00001")
                .cleanToken()
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 企业注册
     */
    public void gspUc10017(HnGspUc10017RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc10017")
                .setRequestBodyBean(bean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 绑定信息校验(核查)
     */
    public void gspUc60001(HnGspUc60001RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/uc60001")
                .setRequestBodyBean(requestBodyBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 短信验证码登录
     */
    public void gspUc60031(GspUc11002RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(
                new GARequestConstructor.Builder("/gsp/uc60031")
                        .setRequestBodyBean(bean)
                        .build()
                , requestCode, httpCallback
        );
    }

    /**
     * 获取图片验证码
     */
    public void gspUc60027(GspUc60027RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(
                new GARequestConstructor.Builder("/gsp/uc60027")
                        .setRequestBodyBean(bean)
                        .build()
                , requestCode, httpCallback
        );
    }



    /**
     * URL:/gsp/uc11001 - 安卓登录（密码登录、临时密码登录）
     */
    public void gspUc11001(GspUc11001RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc11001")
                        .setRequestBodyBean(requestBodyBean)
                        .setResponseBodyClass(GspUc11001ResponseBean.class)
                        .build(),
                requestCode, httpCallback);
    }

    /**
     * URL:/gsp/uc11002 - 安卓登录（验码登录、一键登录）
     */
    public void gspUc11002(GspUc11002RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc11002")
                        .setRequestBodyBean(requestBodyBean)
                        .setResponseBodyClass(GspUc11002ResponseBean.class)
                        .build(),
                requestCode, httpCallback);
    }


    /**
     * URL:/gsp/uc10101
     * 安卓移动端绑定逻辑，在安卓登录接口根据返回报文绑定条件，进行绑定操作
     */
    public void gspUc10101(GspUc10101BindRequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc10101")
                        .setRequestBodyBean(requestBodyBean)
                        .setResponseBodyClass(Object.class)
                        .build(),
                requestCode, httpCallback);
    }


    /**
     * 找回密码(河南)
     */
    public void gspHnUc10021(GspUc10021HnRequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc10021")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback);
    }





    //-----------------------------------------响应后回调处理和报错重登录处理--------------------------------
    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode
            , HttpCallback
            httpCallback) {

        GAResponseBean gaResponseBean = (GAResponseBean) response.body();

        if (gaResponseBean == null) {
            httpCallback.onHttpSuccess(requestCode, null);
        } else if ("00".equals(gaResponseBean.getCAPIStatus())) {  //请求成功
            if (responseBodyClass != null) {
                Object cResponseBody = gaResponseBean.getCResponseBody();
                if (cResponseBody instanceof String) {
                    if (((String) cResponseBody).startsWith("{")) {
                        httpCallback.onHttpSuccess
                                (requestCode, JSON.parseObject((String) cResponseBody,
                                        responseBodyClass));
                    } else if (((String) cResponseBody).startsWith("[")) {
                        httpCallback.onHttpSuccess
                                (requestCode, JSON.parseArray((String) cResponseBody,
                                        responseBodyClass));
                    } else {
                        httpCallback.onHttpSuccess(requestCode, cResponseBody);
                    }
                } else if (cResponseBody instanceof JSONArray) {
                    httpCallback.onHttpSuccess(requestCode, JSON.parseArray(JSON.toJSONString
                            (cResponseBody), responseBodyClass));
                } else if (cResponseBody instanceof JSONObject) {
                    httpCallback.onHttpSuccess(requestCode, JSON.parseObject(JSON.toJSONString
                            (cResponseBody), responseBodyClass));
                } else {
                    httpCallback.onHttpSuccess(requestCode, cResponseBody);
                }
            } else {
                httpCallback.onHttpSuccess(requestCode, gaResponseBean.getCResponseBody());
            }
        } else {      //请求错误
            String errorMsg = gaResponseBean.getCResponseDesc();
            errorMsg = errorMsg == null ? "" : errorMsg;
            String errorCode = gaResponseBean.getCResponseCode();
            if ("AuthFilter occur Exception : dynamic password for user incorrect or expired".equals(errorMsg)) {
                UserInfoUtil.cleanUser();
                httpCallback.onHttpFailure(requestCode, "登录已过期，请重新登录！");
            } else if ("XSSGW0010003".equals(errorCode)) {
                UserInfoUtil.cleanUser();
                httpCallback.onHttpFailure(requestCode, "登录已过期，请重新登录！");
            } else if ("REGISTEDCODE".equals(errorCode)) {
                httpCallback.onHttpFailure(requestCode, REGISTEDCODE_REGISTERED);
            } else {
                if ("YXUSERERROR0001".equals(errorCode)) {
                    httpCallback.onHttpSuccess(requestCode, null);
                    return;
                }
                LogUtils.e(StringUtil.isNotEmpty(errorMsg, true) ? errorMsg : "");
                if ("syntax error, expect {, actual error, pos 1, line 1, column 2d9d8dfd303664b1f99ad2638907f3a417\u000f@".equals(errorMsg)) {
                    UserInfoUtil.cleanUser();
                    httpCallback.onHttpFailure(requestCode, "登录已过期，请重新登录！");
                } else if ("TIMEEXPIRE01".equals(errorCode)) {
                    httpCallback.onHttpFailure(81001, errorMsg.replace("[ERRORCODE=" + gaResponseBean.getCResponseCode() + "] [", "").replace("]", ""));
                } else if (errorMsg.contains("[ERRORCODE=" + gaResponseBean.getCResponseCode() + "] [")) {//带错误码的错误信息，去掉错误码后提示。
                    httpCallback.onHttpFailure(requestCode, errorMsg.replace("[ERRORCODE=" + gaResponseBean.getCResponseCode() + "] [", "").replace("]", ""));
                } else {
                    if (errorMsg.equals("通用外呼接口异常")){
                        errorMsg = "网络开小差，请稍后再试";
                    }
                    httpCallback.onHttpFailure(requestCode, errorMsg);
                }
            }
        }
    }
}
