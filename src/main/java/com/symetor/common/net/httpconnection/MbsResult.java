package com.symetor.common.net.httpconnection;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * 一次HTTP请求的结果：响应码、响应头、响应体（字符串或原始字节）以及连接异常。
 */
public class MbsResult {

    private final boolean isStringResult;
    /**
     * -1 until a response code is set.
     */
    private int responseCode = -1;
    private String strContent;
    private byte[] content;
    private String encoding;
    /**
     * -1 means the length is unknown.
     */
    private long contentLength = -1;
    private Map<String, List<String>> header;
    private Exception connExp;

    public MbsResult(boolean isStringResult) {
        this.isStringResult = isStringResult;
    }

    public boolean isStringResult() {
        return isStringResult;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /** 读完响应流并关闭；字符串结果按UTF-8解码 */
    public void setInputStream(InputStream in) throws IOException {
        setInputStream(in, "UTF-8");
    }

    /** 读完响应流并关闭；字符串结果按charset解码 */
    public void setInputStream(InputStream in, String charset) throws IOException {
        // A null stream leaves both content and strContent unchanged.
        if (in == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is closed even if reading throws. content is set only after a full read.
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        content = out.toByteArray();
        // Raw bytes are always kept, and string results also decode them. A null charset means
        // UTF-8, and an unknown charset name throws.
        if (isStringResult) {
            strContent = new String(content, Charset.forName(charset == null ? "UTF-8" : charset));
        }
    }

    public void setString(String str) {
        this.strContent = str;
        // Keeps the bytes in step with the string, encoded as UTF-8, so getOrgInputStream works
        // after setString too.
        this.content = str == null ? null : str.getBytes(Charset.forName("UTF-8"));
    }

    public String getStrContent() {
        return strContent;
    }

    /** 响应体的字节流，没有响应体时为null */
    public InputStream getOrgInputStream() {
        // Returns a fresh stream on each call, so the body can be read more than once.
        return content == null ? null : new ByteArrayInputStream(content);
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public Map<String, List<String>> getHeader() {
        return header;
    }

    public void setHeader(Map<String, List<String>> header) {
        this.header = header;
    }

    public Exception getConnExp() {
        return connExp;
    }

    public void setConnExp(Exception connExp) {
        this.connExp = connExp;
    }

    /** 把字符串结果按JSON对象解析，不是JSON时返回null */
    public JSONObject optJSONObject() {
        // Also null for byte results, since strContent is set only for string results or by
        // setString.
        try {
            return strContent == null ? null : new JSONObject(strContent);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONArray optJSONArray() {
        try {
            return strContent == null ? null : new JSONArray(strContent);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("-------------MbsResult-------------\r\n");
        sb.append("responseCode : ").append(responseCode).append("\r\n");
        sb.append("header : ").append(header).append("\r\n");
        if (connExp != null) {
            sb.append("connExp : ").append(connExp).append("\r\n");
        }
        if (isStringResult) {
            sb.append("content : ").append(strContent).append("\r\n");
        } else {
            // Byte results print only their length.
            sb.append("content length : ").append(content == null ? 0 : content.length).append("\r\n");
        }
        return sb.toString();
    }
}
