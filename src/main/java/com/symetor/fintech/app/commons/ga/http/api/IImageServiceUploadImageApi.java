/*
 * Declares one multipart upload call whose reply is parsed into
 * ImageServiceUploadImageResponseBean1, sent to a url resolved against the Retrofit base URL.
 */
package com.symetor.fintech.app.commons.ga.http.api;

import com.symetor.fintech.app.commons.ga.http.bean.response.ImageServiceUploadImageResponseBean1;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface IImageServiceUploadImageApi {

    /**
     * Uses the same getBaseIp host as IGAApi, IYpJgApi and IYpXtApi, read once at interface
     * initialization.
     */
    String BASE_IP = Hosts.getInstance().getBaseIp();

    /**
     * Each map key names one part, and the list supplies prebuilt parts as given.
     */
    @Multipart
    @POST
    Call<ImageServiceUploadImageResponseBean1> postFile(@Url String url,
                                                        @HeaderMap Map<String, String> headerMap,
                                                        @PartMap Map<String, RequestBody> maps,
                                                        @Part List<MultipartBody.Part> parts);


}
