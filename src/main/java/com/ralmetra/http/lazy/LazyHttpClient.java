/*
 * A lazily created singleton that forwards each request form unchanged to HttpClientImpl's shared
 * instance. Callers therefore get the same three ways of requesting through the BaseHttpClient
 * type.
 */
package com.ralmetra.http.lazy;

import com.ralmetra.http.client.HttpClientImpl;
import android.os.Handler;

import com.ralmetra.callback.ResponseCallback;

import java.util.Map;

public class LazyHttpClient extends BaseHttpClient {
    private static BaseHttpClient instance;

    /**
     * Created on the first call and reused; requests go through HttpClientImpl.
     */
    public static BaseHttpClient getInstance(){
        // Checked again inside the lock so that two threads racing here create only one client.
        if (instance == null) {
            synchronized (LazyHttpClient.class) {
                if (instance == null) {
                    instance = new LazyHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Adds no behaviour of its own; results, threads and error maps all come from HttpClientImpl.
     */
    @Override
    public Map<String, Object> request(String url, Map<String, Object> param){
        return HttpClientImpl.getInstance().request(url, param);
    }

    @Override
    public void request(int enumValue, String url, Map<String, Object> param, Handler handler){
        HttpClientImpl.getInstance().request(enumValue, url, param, handler);
    }

    @Override
    public void request(int enumValue, String url, Map<String, Object> param, ResponseCallback callback){
        HttpClientImpl.getInstance().request(enumValue, url, param, callback);
    }
}
