/*
 * Declares a single raw-body POST whose reply Retrofit converts into a plain Object, leaving the
 * caller to inspect its structure.
 */
package com.symetor.fintech.app.commons.ga.http.api;

import com.symetor.fintech.app.commons.ga.http.constant.Hosts;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IUploadImgObjClassifyApi {
    /**
     * Read once when the interface is initialized.
     */
    String BASE_IP = Hosts.getInstance().getBaseIp();

    @POST
    Call<Object> post(@Url String url,
                      @HeaderMap Map<String, String> headerMap,
                      @Body RequestBody body);

}
