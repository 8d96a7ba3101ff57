/*
 * Declares Retrofit calls to the getBaseIp host whose replies are parsed into YpXtResponseBean
 * wrappers with an untyped payload. It has the same shape as IYpJgApi and differs only in the
 * response type. Each call returns an unexecuted Call that the caller must execute or enqueue, and
 * the url argument is resolved against the base URL of the Retrofit instance.
 */
package com.symetor.fintech.app.commons.ga.http.api;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IYpXtApi {
    /**
     * Read from Hosts once at interface initialization.
     */
    String BASE_IP = Hosts.getInstance().getBaseIp();

    @GET
    Call<YpXtResponseBean<Object>> get(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST
    Call<YpXtResponseBean<Object>> postForm(@Url String url,
                                            @HeaderMap Map<String, String> headerMap,
                                            @FieldMap Map<String, Object> body);

    /**
     * The map keys name the parts, and the list holds parts already built with their own headers.
     */
    @Multipart
    @POST
    Call<YpXtResponseBean<Object>> postFile(@Url String url,
                                            @HeaderMap Map<String, String> headerMap,
                                            @PartMap Map<String, RequestBody> maps,
                                            @Part List<MultipartBody.Part> parts);

    @POST
    Call<YpXtResponseBean<Object>> post(@Url String url,
                                        @HeaderMap Map<String, String> headerMap,
                                        @Body RequestBody body);

}
