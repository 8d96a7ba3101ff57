package com.iflytek.crashcollect.request;

import com.iflytek.crashcollect.text.StringUtils;

/**
 * Posts one JSON content (crashes or heartbeats) to the upload URL, in the collector's request
 * form (xml head plus JSON part, gzipped), and hands the server's answer to the listener.
 */
public class HttpRequest extends LogRequest<HttpResponse> {

    private final String content;

    public HttpRequest(String url, String content, ResponseListener<HttpResponse> listener) {
        super(url, listener);
        this.content = content;
    }

    /**
     * Sends the request on the collector's pool; the answer arrives on the collector's handler
     * thread.
     */
    public long execute() {
        return startRequest();
    }

    @Override
    protected byte[] getBinaryBody() {
        return content == null ? null : StringUtils.getBytes(content);
    }

    @Override
    protected HttpResponse parseResponse(byte[] response) {
        return HttpResponse.parse(response == null ? null : new String(response, java.nio.charset.Charset.forName("UTF-8")));
    }
}
