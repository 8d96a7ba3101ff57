/*
 * Performs one HTTP POST for a LogRequest on a pool thread and reports back to that request. The
 * body is written, and a 200 reply is read in full and passed to onResult. Any other status passes
 * null, and an exception calls handleError with -1.
 */
package com.iflytek.crashcollect.request;

import com.iflytek.crashcollect.util.Logger;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 发送post消息的线程
 */

class PostTask implements Runnable {

    final LogRequest request;
    final byte[] body;
    final String url;

    PostTask(LogRequest request, String url, byte[] body) {
        this.request = request;
        this.url = url;
        this.body = body;
    }

    @Override
    public void run() {
        Logger.debug("BaseLogRequest", "post | url = " + url);
        try {
            URL urlObj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.addRequestProperty("Content-Type", request.getContentType());
            // Allows 30 seconds to connect and 60 seconds to read.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(60 * 1000);

            // A null body sends the POST with no content.
            if (body != null) {
                Logger.debug("BaseLogRequest", "post | postBody.length = " + body.length);
                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                out.write(body);
                out.close();
            }

            byte[] rawData = null;
            // Any status other than 200 leaves rawData null, which onResult turns into error -2.
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                rawData = StreamUtils.readAll(conn.getInputStream());
            }

            request.onResult(rawData);
        } catch (Exception e) {
            if (Logger.isEnabled())
                Logger.error("BaseLogRequest", "post error", e);
            request.handleError(-1, "network exception");
        }
    }
}
