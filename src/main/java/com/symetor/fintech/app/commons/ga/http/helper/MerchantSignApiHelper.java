/*
 * Base class for helpers that call the IChatApi interface and turn each reply into a
 * GetH5MerchantSignResponseBean. The class is abstract and its constructor is protected, so only
 * subclasses create instances.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.api.IChatApi;
import com.symetor.fintech.app.commons.ga.http.bean.response.GetH5MerchantSignResponseBean;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import retrofit2.Call;
import retrofit2.Response;

public abstract class MerchantSignApiHelper extends BaseApiHelper {

    protected MerchantSignApiHelper() {
    }

    @Override
    protected Class<?> defineApiClassName() {
        return IChatApi.class;
    }

    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode, final HttpCallback httpCallback) {
        // Parses the body's toString text with fastjson into the bean, ignoring responseBodyClass.
        // A null body throws NullPointerException here, so the callback is never reached.
        GetH5MerchantSignResponseBean responseBean =
                JSON.parseObject(response.body().toString(), GetH5MerchantSignResponseBean.class);
        httpCallback.onHttpSuccess(requestCode, responseBean);
    }


}
