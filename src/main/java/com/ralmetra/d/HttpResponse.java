/*
 * Holds the outcome of an HTTP exchange: a success flag, a code string, a message, a body and the
 * headers. The headers live in one string of "key: value" lines joined by newlines; addHeader
 * appends to it and putHeader replaces entries.
 */
package com.ralmetra.d;


public class HttpResponse {
    private boolean success; // true成功，false失败
    private String code; //响应码
    private String message; //提示信息
    private String body;  //服务器回复文本
    /**
     * Stays null until the first header is added.
     */
    private String header;

    public HttpResponse() {
    }

    public HttpResponse(boolean success) {
        this.success = success;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void addHeader(String key, String value) {
        // Duplicate keys are kept: adding "A","1" then "A","2" gives "A: 1\nA: 2".
        header = header == null || header.length() == 0 ? key + ": " + value : header + "\n" + key + ": " + value;
    }

    public void putHeader(String key, String value) {
        // Rebuilds the string, dropping empty lines and every line that begins with the exact,
        // case-sensitive key plus ": ", then puts the new pair last. For example, "A: 1\nB: 2"
        // with ("A","3") becomes "B: 2\nA: 3".
        StringBuilder sb = new StringBuilder();
        if (header != null) {
            for (String line : header.split("\n")) {
                if (line.length() > 0 && !line.startsWith(key + ": ")) {
                    sb.append(line).append('\n');
                }
            }
        }
        sb.append(key).append(": ").append(value);
        header = sb.toString();
    }

    @Override
    public String toString() {
        return "HttpResponse{success=" + success + ", code=" + code + ", message=" + message
                + ", body=" + body + ", header=" + header + "}";
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
