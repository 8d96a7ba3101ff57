/*
 * Static helpers for the openid request and the signing step used by EsccUtil's "007" and "008"
 * flows, both reporting through CallBackNet. getopenID builds an empty-bodied JSON POST whose path
 * carries Constant.channelNo, Constant.signNO and its three arguments. It sends the request
 * asynchronously and turns the reply into onSuccess with the openid or onFail with an error text.
 */
package com.symetor.fintech.app.commons.essc.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.essc.Constant;
import com.symetor.fintech.app.commons.essc.bean.OpenIDBean;

import essclib.pingan.ai.request.biap.net.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Forwards name and id to the full overload with the other six strings set to null.
     */
    public static void sign(Context context, String name, String id, String jobnumber, CallBackNet callBackNet) {
        sign(context, name, id, null, null, null, null, null, null, callBackNet);
    }


    public static void sign(Context context, String name, String id, String aab301, String signSeq, String signNo, String addType, String historyFlag, String openID, final CallBackNet callBackNet) {

    }


    public static void getopenID(String modle, String total, String typepay, final CallBackNet callBackNet) {
        Request request;
        // When environmentUrl equals one fixed address, the request goes to a separate host with
        // no token header; otherwise it goes through a forwarding endpoint with Constant.token in
        // X-TOKEN.
        if (Constant.environmentUrl.equals("https://mdev.e-sscard.com")) {
            request = new Request.Builder().url("http://203.0.113.1:8080/OPENID/" + Constant.channelNo + "/" + Constant.signNO + "/" + modle + "/" +
                    total + "/" + typepay).post(RequestBody.create(JSON, "")).build();
        } else {
            request = new Request.Builder().url("https://test-ssc.mohrss.gov.cn/portal/forward/order?service=" + "/OPENID/" + Constant.channelNo + "/" + Constant.signNO + "/" + modle + "/" +
                    total + "/" + typepay).addHeader("X-TOKEN", Constant.token).post(RequestBody.create(JSON, "")).build();
        }


        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so
        // CallBackNet methods are called off the main thread.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBackNet.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // HTTP errors report the code and reason, for example "500 Internal Server
                    // Error"; a 2xx reply whose msgCode is not 100000 reports only that code as
                    // text.
                    callBackNet.onFail(response.code() + " " + response.message());
                } else {
                    try {
                        OpenIDBean bean = JSONObject.parseObject(response.body().string(), OpenIDBean.class);
                        if (bean.getMsgCode() == 100000) {
                            callBackNet.onSuccess(bean.getResult().getOpenid());
                        } else {
                            callBackNet.onFail(String.valueOf(bean.getMsgCode()));
                        }

                    } catch (IOException e) {
                        callBackNet.onFail(e.getMessage());
                    }


                }
            }
        });
    }

    public interface CallBackNet {
        void onSuccess(String data);

        void onFail(String data);
    }
}
