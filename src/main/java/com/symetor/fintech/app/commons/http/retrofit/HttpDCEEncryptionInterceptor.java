/*
 * Encrypts request bodies and decrypts response bodies for URL paths that DCSEncryptUtils maps to
 * a non-zero mode, and passes all other requests through unchanged. Mode 2 uses plain body
 * encryption, and modes 1 and 3 use work-key negotiation keyed by the request's C-Timestamp
 * header. The same mode and timestamp are passed on to decrypt the response. Each helper method
 * delegates to the shared DCSEncryptUtils singleton, and encryption errors become IOException so
 * the call fails.
 */
package com.symetor.fintech.app.commons.http.retrofit;

import android.text.TextUtils;
import android.util.Base64;

import com.symetor.fintech.app.commons.safe.encode.DCSEncryptUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 请求、响应报文拦截器，用于报文的加解密
 */
public class HttpDCEEncryptionInterceptor extends HttpEncryptionInterceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String urlPath = request.url().url().getPath();
        // Stays empty when the request has no C-Timestamp header; if the header appears more than
        // once, only the first value is used.
        String timestamp = "";

        //1.获取C-Timestamp
        if (request.headers("C-Timestamp") != null && request.headers("C-Timestamp").size() > 0)
            timestamp = request.headers("C-Timestamp").get(0);

        //2.判断不同的加解密方式
        int encryptMode = DCSEncryptUtils.getInstance().isDCSEncrypted(urlPath);

        //EncryptMode：0->无需加密；1、3->工作密钥协商； 2->动态混淆
        if (encryptMode != 0) {
            //1.获取original-request-body
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            // On a path with a non-zero mode, the request must carry a body, because
            // request.body() is written out here without a null check.
            requestBody.writeTo(buffer);
            String requestString = buffer.readUtf8();
            String newRequestString = null;
            // A blank body is sent as it is, but the response below is still decrypted because
            // encryptMode is non-zero.
            if (!TextUtils.isEmpty(requestString)) {
                //2.1 对应动态混淆
                if (encryptMode == 2) {
                    try {
                        newRequestString = encrypt(requestString);
                    } catch (Exception e) {
                        throw new IOException("Request body encryption failed", e);
                    }
                }
                //2.2 对应工作密钥协商
                else if (encryptMode == 1 || encryptMode == 3) {
                    try {
                        newRequestString = workkey_nego_and_data_encrypt(timestamp, requestString, encryptMode);
                    } catch (Exception e) {
                        throw new IOException("Request body encryption failed", e);
                    }
                }

                //3.request-body
                if (TextUtils.isEmpty(newRequestString))
                    throw new IOException("Request body encryption failed");
                // Rebuilds the request as a POST whose JSON body is the ciphertext, whatever the
                // original method was.
                request = request.newBuilder()
                            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), newRequestString))
                            .url(request.url())
                            .build();
            }
        }

        //3.服务调用
        Response response = chain.proceed(request);

        if (encryptMode != 0) {
            // Stays empty when the original body is null or blank, so the rebuilt response then
            // carries an empty body.
            String newResponseStr = "";
            //4.1 original-response-body
            if (response.body() != null) {
                ResponseBody responseBody = response.body();
                final BufferedSource source = responseBody.source();
                // Loads the whole body into the source buffer; reading from a clone leaves the
                // original buffer unconsumed, so the untouched response can still be returned.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer responseBuffer = source.buffer();
                String responseStr = responseBuffer.clone().readString(Charset.forName("UTF-8"));
                if (!TextUtils.isEmpty(responseStr)) {
                    //4.2 对加密的response-body解密

                    newResponseStr = decrypt(responseStr, encryptMode, timestamp);
                    // An empty decryption result returns the original, still-encrypted response
                    // instead of an empty body.
                    if (newResponseStr.isEmpty())
                        return response;

                    if (!TextUtils.isEmpty(newResponseStr)) {
                        // Decrypted text that contains neither a brace nor a bracket is treated as
                        // Base64, and the decoded bytes become a string in the platform default
                        // charset.
                        if (!newResponseStr.contains("{") && !newResponseStr.contains("["))
                            newResponseStr = new String(Base64.decode(newResponseStr, Base64.DEFAULT));

                    }
                }
            }

            //4.3 new-response-body
            response = response.newBuilder()
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), newResponseStr))
                    .build();
        }
        return response;
    }

    /**
     * 加密
     */
    @Override
    public String encrypt(String request) {
        // Callers in intercept treat an empty or null result as an encryption failure.
        return DCSEncryptUtils.getInstance().encyptRequestBody(request);
    }

    /**
     * 解密
     */
    public String decrypt(String response, int encryptMode, String timeStamp) {
        // Receives the same mode and timestamp that were used for the request, so the response is
        // decrypted by the matching scheme.
        return DCSEncryptUtils.getInstance().decryptResponseBody(response, encryptMode, timeStamp);
    }

    /**
     * 工作密钥协商与数据加密
     */
    public String workkey_nego_and_data_encrypt(String timeStamp, String data, int encryptMode) {
        return DCSEncryptUtils.getInstance().workkey_nego_and_data_encrypt(timeStamp, data, encryptMode);
    }
}
