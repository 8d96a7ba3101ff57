package com.ralmetra.http.lazy;

import android.os.Handler;

import com.misarel.andJni.JniLib1604572629;
import com.ralmetra.callback.ResponseCallback;

import java.util.Map;

/**
 * Same three request forms as the other clients, reached through BaseHttpClient.
 */
public class LazyHttpClient extends BaseHttpClient {
    private static BaseHttpClient instance;

    /**
     * The instance comes from native code, not from the instance field here, so setting that field
     * has no effect on what this returns.
     */
    public static BaseHttpClient getInstance(){
        return (BaseHttpClient) JniLib1604572629.cL(50);
    }

    @Override
    public Map<String, Object> request(String url, Map<String, Object> param){
        return (Map<String, Object>) JniLib1604572629.cL(this, url, param, 47);
    }

    @Override
    public void request(int enumValue, String url, Map<String, Object> param, Handler handler){
        JniLib1604572629.cV(this, enumValue, url, param, handler, 48);
    }

    @Override
    public void request(int enumValue, String url, Map<String, Object> param, ResponseCallback callback){
        JniLib1604572629.cV(this, enumValue, url, param, callback, 49);
    }
}
