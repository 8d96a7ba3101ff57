/*
 * Declares Retrofit calls whose replies are parsed into a GAResponseBean with an untyped payload.
 * The methods differ only in how the request carries data. Retrofit resolves each url argument
 * against the base URL of the Retrofit instance that creates the proxy.
 */
package com.symetor.fintech.app.commons.ga.http.api;

import com.symetor.fintech.app.commons.ga.http.bean.response.GAResponseBean;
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

public interface IGAApi {
    /**
     * Fetched from the Hosts singleton once, when the interface is initialized, so later changes
     * in Hosts are not seen through this field.
     */
    String BASE_IP = Hosts.getInstance().getBaseIp();

    @GET
    Call<GAResponseBean<Object>> get(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> paramsMap);

    /**
     * Each map entry becomes one URL-encoded form field, with its value written as text.
     */
    @FormUrlEncoded
    @POST
    Call<GAResponseBean<Object>> postForm(@Url String url,
                                          @HeaderMap Map<String, String> headerMap,
                                          @FieldMap Map<String, Object> body);

    @Multipart
    @POST
    Call<GAResponseBean<Object>> postFile(@Url String url,
                                          @HeaderMap Map<String, String> headerMap,
                                          @PartMap Map<String, RequestBody> maps,
                                          @Part List<MultipartBody.Part> parts);

    @POST
    Call<GAResponseBean<Object>> post(@Url String url,
                                      @HeaderMap Map<String, String> headerMap,
                                      @Body RequestBody body);

}
