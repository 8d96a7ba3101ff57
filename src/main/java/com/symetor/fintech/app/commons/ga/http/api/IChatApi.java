package com.symetor.fintech.app.commons.ga.http.api;

import com.symetor.fintech.app.commons.ga.http.constant.Hosts;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service for the chat host; responses come back as raw strings, so a String-capable
 * converter must be registered on the Retrofit instance that creates it.
 */
public interface IChatApi {

    /**
     * Read once when the interface is first initialized, so later changes to the Hosts value are
     * not seen here.
     */
    String BASE_IP = Hosts.getInstance().getBaseChatIp();

    /**
     * GET 请求
     *
     * @param url url
     * @param headers 头信息
     * @param maps 参数
     * @return 结果
     */
    @GET
    Call<String> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);


    /**
     * POST 请求
     *
     * @param url url
     * @param headerMap 头信息
     * @param body 参数
     * @return 结果
     */
    @POST
    Call<String> post(@Url String url,
                      @HeaderMap Map<String, String> headerMap,
                      @Body RequestBody body);
}
