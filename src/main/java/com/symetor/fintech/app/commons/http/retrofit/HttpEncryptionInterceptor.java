/*
 * Encrypts request bodies and decrypts response bodies for paths that EncryptUtils reports as
 * encrypted, and leaves other traffic untouched. The request is rebuilt as a JSON POST carrying
 * the ciphertext. The response body is replaced by the decrypted text, which is Base64-decoded
 * when it has no brace or bracket. HttpDCEEncryptionInterceptor extends this class and overrides
 * intercept and encrypt with its mode-based scheme.
 */
package com.symetor.fintech.app.commons.http.retrofit;

import android.text.TextUtils;
import android.util.Base64;

import com.symetor.fintech.app.commons.safe.encode.EncryptUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 请求、响应报文拦截器，用于报文的加解密
 */
public class HttpEncryptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String urlPath = request.url().url().getPath();

        //对部分接口请求进行加密
        boolean isEncrypt = urlPath.contains("qa-service") || urlPath.contains("/image-service/uploadImage") || urlPath.contains("APPS/storage/imageUpload") ? true : false;
        // The request and the response are both gated by isEncrypted on the same path, so a path
        // is handled in both directions or in neither.
        if (EncryptUtils.getInstance().isEncrypted(urlPath)) {
            //1.original-request-body
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // Reads the body as UTF-8 from a buffer; an encrypted path must carry a body, since
            // request.body() is used without a null check.
            String requestString = buffer.readUtf8();
            if (!TextUtils.isEmpty(requestString)) {
                //2.加密的
                String newRequestString = null;
                try {
                    newRequestString = encrypt(requestString);
                } catch (NullPointerException e) {
                    throw new IOException("Request body encryption failed", e);
                }

                //3.new-request-body
                if (TextUtils.isEmpty(newRequestString))
                    throw new IOException("Request body encryption failed");
                request = request.newBuilder()
                            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), newRequestString))
                            .url(request.url())
                            .build();
            }
        }
        Response response;
        response = chain.proceed(request);

        if (EncryptUtils.getInstance().isEncrypted(urlPath)) {
            // Stays empty when the original body is missing or blank, and the rebuilt response
            // then carries an empty body.
            String newResponseStr = "";
            //1.original-response-body
            if (response.body() != null) {
                // string() reads and closes the original body, so the response has to be rebuilt
                // below with a new body.
                String responseStr = response.body().string();
                if (!TextUtils.isEmpty(responseStr)) {
                    //2.对加密的response-body解密
                    if (decrypt(responseStr) != null)
                        newResponseStr = decrypt(responseStr);
                    else
                        newResponseStr = "";

                    //3.非JSON内容按Base64解码
                    if (!TextUtils.isEmpty(newResponseStr)) {
                        // Text without a brace or bracket is taken as Base64 and decoded to a
                        // string in the platform default charset.
                        if (!newResponseStr.contains("{") && !newResponseStr.contains("["))
                            newResponseStr = new String(Base64.decode(newResponseStr, Base64.DEFAULT));
                    }
                }
            }

            //4.new-response-body
            response = response.newBuilder()
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), newResponseStr))
                    .build();
        }
        return response;
    }

    /**
     * 加密
     */
    public String encrypt(String request) {
        return EncryptUtils.getInstance().encyptRequestBody(request);
    }

    /**
     * 解密
     */
    public String decrypt(String response) {
        return EncryptUtils.getInstance().decryptResponseBody(response);
    }
}
