package com.symetor.common.net.httpconnection;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次HTTP请求的描述（地址、方法、头、参数、文件、超时），http4Result按连接类型交给对应的连接类发送。
 * 地址由调用方从设置（CcbAddress）取得。
 */
public class MbsRequest {

    /** 连接超时（毫秒） */
    public int soTimeOut = 30 * 1000;
    /** 读超时（毫秒） */
    public int readTimeOut = 30 * 1000;

    private final boolean isStringResult;
    private final Context context;
    private String url;
    private String method = "POST";
    private String charsetName = "UTF-8";
    private HashMap<String, String> header = new HashMap<String, String>();
    /**
     * Holds a LinkedHashMap so the form body keeps the order parameters were added.
     */
    private HashMap<String, String> params = new LinkedHashMap<String, String>();
    private String stringParams;
    private HashMap<String, File> fileParams;

    public MbsRequest(boolean isStringResult, Context context) {
        this.isStringResult = isStringResult;
        this.context = context;
    }

    public boolean isStringResult() {
        return isStringResult;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        // An empty or null method falls back to POST.
        this.method = TextUtils.isEmpty(method) ? "POST" : method;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public void setHeader(HashMap<String, String> header) {
        // Never null, because hasHeader and http4Result iterate it without a check.
        this.header = header == null ? new HashMap<String, String>() : header;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        // Copies the given map, so later changes to the caller's map do not reach this request.
        // Null leaves the params empty.
        this.params = new LinkedHashMap<String, String>();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    /** 显式设置的请求体；未设置时为参数的表单编码（key=value&...） */
    public String getStringParams() {
        // An explicit body takes priority over params, even when it is an empty string.
        if (stringParams != null) {
            return stringParams;
        }
        // No params and no explicit body gives null, not an empty string.
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Example: a="x y" and b=null give "a=x+y&b=".
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    public void setStringParams(String stringParams) {
        this.stringParams = stringParams;
    }

    public HashMap<String, File> getFileParams() {
        return fileParams;
    }

    public void setFileParams(HashMap<String, File> fileParams) {
        this.fileParams = fileParams;
    }

    private String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // An empty charset falls back to UTF-8. An unsupported one leaves the value unencoded.
            return URLEncoder.encode(value, TextUtils.isEmpty(charsetName) ? "UTF-8" : charsetName);
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** 按通用连接发送请求 */
    public MbsResult http4Result() {
        return http4Result(MbsConnectionTypeEnum.CONNECTION_COMMON);
    }

    /** 按连接类型发送请求 */
    public MbsResult http4Result(MbsConnectionTypeEnum type) {
        // Form Content-Type is added only when the body comes from params and no Content-Type is
        // set in any letter case. It stays in header, so repeated calls do not add it twice.
        if (stringParams == null && params != null && !params.isEmpty() && !hasHeader("Content-Type")) {
            header.put("Content-Type", "application/x-www-form-urlencoded; charset=" + (TextUtils.isEmpty(charsetName) ? "UTF-8" : charsetName));
        }
        // Any other type, including null, goes to CommonHttpConnection.
        if (type == MbsConnectionTypeEnum.CONNECTION_CCBSNS) {
            return new SNSHttpConnection(context).http4Result(this);
        }
        if (type == MbsConnectionTypeEnum.CONNECTION_CCBSNS_NORMAL_FILE_UPLOAD) {
            return new NormalFileUploadHttpConnection(context).http4Result(this);
        }
        return new CommonHttpConnection(context).http4Result(this);
    }

    private boolean hasHeader(String name) {
        for (String key : header.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("-------------MbsRequest-------------\r\n");
        sb.append("url : ").append(url).append("\r\n");
        sb.append("method : ").append(method).append("\r\n");
        sb.append("header : ").append(header).append("\r\n");
        sb.append("params : ").append(stringParams != null ? stringParams : params).append("\r\n");
        if (fileParams != null) {
            sb.append("files : ").append(fileParams.keySet()).append("\r\n");
        }
        return sb.toString();
    }
}
