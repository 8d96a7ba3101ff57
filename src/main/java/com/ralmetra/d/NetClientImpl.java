package com.ralmetra.d;

import android.os.Handler;

import com.misarel.andJni.JniLib1604572629;
import com.ralmetra.contact.SDKConfig;
import com.ralmetra.contact.SDKContext;
import com.ralmetra.e.TraceIdManager;
import com.ralmetra.g.DeviceUtil;
import com.ralmetra.g.NetworkUtil;
import com.ralmetra.g.StringUtil;
import com.ralmetra.g.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class NetClientImpl implements NetClient {

    public static final String TAG = "cobp_isfxdf";
    public static NetClient instance;

    private int connectTimeout = 45 * 1000;
    private int readTimeout = 45 * 1000;
    private String cookie;

    private NetClientImpl() {
    }

    public static NetClient getInstance() {
        if (instance == null) {
            synchronized (NetClientImpl.class) {
                if (instance == null) {
                    instance = new NetClientImpl();
                }
            }
        }
        return instance;
    }


    @Override
    public void sendWithHandler(int method, String url, Map<String, Object> params, Handler handler) {
        JniLib1604572629.cV(this, method, url, params, handler, 70);
    }

    @Override
    public void sendWithCallback(int method, String url, Map<String, Object> params, ResponseCallback callback) {
        JniLib1604572629.cV(this, method, url, params, callback, 71);
    }

    private class RequestThread extends Thread {
        private String url;
        private Map<String, Object> params;
        private int method;
        private ResponseCallback callback = null;
        private Handler handler = null;

        public RequestThread(int method, String url, Map<String, Object> params, Handler handler) {
            this.method = method;
            this.url = url;
            this.params = params;
            this.handler = handler;
        }

        public RequestThread(int method, String url, Map<String, Object> params, ResponseCallback callback) {
            this.method = method;
            this.url = url;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void run() {
            JniLib1604572629.cV(this, 67);
        }

    }

    private HttpResponse processResponse(HttpResponse response) {
        return (HttpResponse) JniLib1604572629.cL(this, response, 73);
    }

    @Override
    public HttpResponse get(String url, String params) {
        return (HttpResponse) JniLib1604572629.cL(this, url, params, 72);
    }

    @Override
    public HttpResponse post(String url, String params) {
        return (HttpResponse) JniLib1604572629.cL(this, url, params, 69);
    }

    private HttpResponse request(boolean isGet, String url, String params) {
        return (HttpResponse) JniLib1604572629.cL(this, isGet, url, params, 74);
    }

    private String readBody(HttpURLConnection connection) throws IOException {
        String body = "";
        InputStreamReader reader = new InputStreamReader(connection.getInputStream());
        BufferedReader bufferedReader = new BufferedReader(reader);
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            body += line;
        }
        reader.close();
        String Cookie = connection.getHeaderField("set-cookie");
        if (Cookie != null && Cookie.length() > 0) {
            this.cookie = Cookie;
        }
        return body;
    }

    private HttpURLConnection configureConnection(boolean isGet, HttpURLConnection con, RequestMethod method, String url) throws ProtocolException {
        con.setDoOutput(true);
        con.setDoInput(true);
        con.setConnectTimeout(this.connectTimeout);
        con.setReadTimeout(this.readTimeout);
        con.setRequestMethod(method.getValue());
        con.setUseCaches(false);
        if (url.contains(SDKConfig.customUrlMark)) {
            Map<?, ?> maps = SDKContext.getCustomHeaders();
            if (maps != null && !checkMap(maps)) {
                for (Map.Entry<?, ?> entity : maps.entrySet()) {
                    Object key = entity.getKey();
                    Object value = entity.getValue();
                    if (key == null) {
                        ToastUtil.show(SDKContext.getContext(), "自定义http请求头数据格式错误");
                        return null;
                    }
                    String k = toText(key);
                    String v = toText(value);
                    if (k.equals("格式错误") || v.equals("格式错误")) {
                        ToastUtil.show(SDKContext.getContext(), "自定义http请求头数据格式错误");
                        return null;
                    }
                    con.addRequestProperty(k, v);
                }
            }
            con.addRequestProperty("APPID", SDKConfig.appKey);
        } else {

            con.addRequestProperty("MAC_Adr", NetworkUtil.getMacAddress(SDKContext.getContext()));   //mac地址
            con.addRequestProperty("APP_Token", SDKConfig.appToken); //token
            con.addRequestProperty("Txn_ModDsc", "android"); //终端类型
            con.addRequestProperty("Sys_Evt_Trace_Id", TraceIdManager.getInstance().getTraceId()); //日志跟踪码
            con.addRequestProperty("IP_Adr", NetworkUtil.getIpAddress());      //设备ip地址
            con.addRequestProperty("Eqmt_ID_No", DeviceUtil.getDeviceId()); //设备id
        }
        con.addRequestProperty("APP_Key", SDKConfig.appKey); //应用标识
        if (isGet) {
            con.addRequestProperty("Content-type", "application/json");
        } else {
            con.addRequestProperty("Content-type", "application/x-www-form-urlencoded");
        }

        if (!StringUtil.isEmpty(this.cookie)) {
            con.setRequestProperty("Cookie", this.cookie);
        }
        return con;
    }

    //https请求
    private HttpsURLConnection configureHttps(boolean isGet, HttpsURLConnection con, String url) {
        SSLContext context;
        try {
            con.setHostnameVerifier(hostnameVerifier);
            context = SSLContext.getInstance("TLS");
            context.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
            con.setSSLSocketFactory(context.getSocketFactory());
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setConnectTimeout(this.connectTimeout);
            con.setReadTimeout(this.readTimeout);
            con.setRequestMethod(RequestMethod.POST.getValue());
            con.setUseCaches(false);

            if (url.contains(SDKConfig.customUrlMark)) {
                Map<?, ?> maps = SDKContext.getCustomHeaders();
                if (maps != null && !checkMap(maps)) {
                    for (Map.Entry<?, ?> entity : maps.entrySet()) {
                        Object key = entity.getKey();
                        Object value = entity.getValue();
                        if (key == null) {
                            ToastUtil.show(SDKContext.getContext(), "自定义http请求头数据格式错误");
                            return null;
                        }
                        String k = toText(key);
                        String v = toText(value);
                        if (k.equals("格式错误") || v.equals("格式错误")) {
                            ToastUtil.show(SDKContext.getContext(), "自定义http请求头数据格式错误");
                            return null;
                        }
                        con.addRequestProperty(k, v);
                    }
                }
                con.addRequestProperty("APPID", SDKConfig.appKey);
            } else {
                con.addRequestProperty("MAC_Adr", NetworkUtil.getMacAddress(SDKContext.getContext()));   //mac地址
                con.addRequestProperty("APP_Token", SDKConfig.appToken); //token
                con.addRequestProperty("Txn_ModDsc", "android"); //终端类型
                con.addRequestProperty("Sys_Evt_Trace_Id", TraceIdManager.getInstance().getTraceId()); //日志跟踪码
                con.addRequestProperty("IP_Adr", NetworkUtil.getIpAddress());      //设备ip地址
                con.addRequestProperty("Eqmt_ID_No", DeviceUtil.getDeviceId()); //设备id
            }

            con.addRequestProperty("APP_Key", SDKConfig.appKey); //应用标识
            if (isGet) {
                con.addRequestProperty("Content-type", "application/json");
            } else {
                con.addRequestProperty("Content-type", "application/x-www-form-urlencoded");
            }

            if (!StringUtil.isEmpty(this.cookie)) {
                con.setRequestProperty("Cookie", this.cookie);
            }
            return con;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return con;
    }

    private X509TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] arg0, String arg1) {
            JniLib1604572629.cV(this, arg0, arg1, 64);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] arg0, String arg1) {
            JniLib1604572629.cV(this, arg0, arg1, 65);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return (X509Certificate[]) JniLib1604572629.cL(this, 66);
        }
    };

    private HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return JniLib1604572629.cZ(this, hostname, session, 68);
        }
    };

    private boolean checkMap(Map<?, ?> data) {
        return JniLib1604572629.cZ(this, data, 76);
    }

    private String toText(Object obj) {
        return (String) JniLib1604572629.cL(this, obj, 75);
    }

    private HttpResponse send(final String url, final String param) {
        return (HttpResponse) JniLib1604572629.cL(this, url, param, 77);
    }
}
