package com.alipay.android.phone.mobilecommon.rpc;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Replacement for the mobile gateway RPC client (Alipay's mPaaS RPC is not served): a proxy of a
 * facade interface posts each call as JSON to the remote address ({"operationType":
 * "Interface.method", "requestData": [arguments]}) and reads the answer body as the method's return
 * type. Blocks: call it off the main thread.
 */
public class AlipayRpcService {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private volatile String remoteUrl;

    public void setRemoteUrl(String url) {
        this.remoteUrl = url;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(final Class<T> facade) {
        return (T) Proxy.newProxyInstance(facade.getClassLoader(), new Class<?>[]{facade}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                String url = remoteUrl;
                if (url == null) {
                    throw new IllegalStateException("No remote URL for " + facade.getName());
                }
                com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
                body.put("operationType", facade.getSimpleName() + "." + method.getName());
                body.put("requestData", args != null ? args : new Object[0]);
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(JSON_TYPE, body.toJSONString())).build();
                Response response = client.newCall(request).execute();
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IllegalStateException("RPC " + method.getName() + " failed: HTTP " + response.code());
                    }
                    return JSON.parseObject(response.body().string(), method.getGenericReturnType());
                } finally {
                    response.close();
                }
            }
        });
    }
}
