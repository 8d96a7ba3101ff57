package com.ralmetra.net.request;

import android.os.Handler;
import android.os.Message;

import b.a.a.Json;

import com.ralmetra.d.HttpResponse;
import com.ralmetra.d.NetClientImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * H5页面的业务请求：在后台线程把报文提交到业务地址，结果交给Handler。
 * msg.arg1 为请求序号，msg.arg2 为1（成功）或0（失败）；msg.obj 为Map：
 * "function"（url+序号，即H5回调的键）、"response"（应答报文）、"code"、"message"。
 */
public class RequestManager {

    private static volatile RequestManager instance;

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public void send(final int id, final String url, final Object params, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = params instanceof Map ? Json.toJsonString(params) : String.valueOf(params);
                HttpResponse response = NetClientImpl.getInstance().post(url, body);
                Map<String, Object> bundle = new HashMap<>();
                bundle.put("function", url + id);
                bundle.put("response", response.getBody());
                bundle.put("code", response.getCode());
                bundle.put("message", response.getMessage());
                Message msg = handler.obtainMessage();
                msg.arg1 = id;
                msg.arg2 = response.isSuccess() ? 1 : 0;
                msg.obj = bundle;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
