/*
 * Retrofit service that posts to URLs supplied by the caller. postFile sends a multipart form with
 * a map of text parts and one file part, and post sends a raw request body. Both methods take
 * headers for each call.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GAResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ImageServiceUploadImageResponseBean1;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 说明：图片上传的接口
 */

public interface IUploadService {

    /**
     * Evaluated once from the Hosts singleton when the interface is first initialized, so later
     * changes to the host do not update this constant.
     */
    public static final String BASE_URL = Hosts.getInstance().getBaseIp();

    @Multipart
    @POST
    Call<ImageServiceUploadImageResponseBean1> postFile(@Url String url, @HeaderMap
            Map<String, String> headers, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @POST
    Call<GAResponseBean<String>> post(@Url String url, @HeaderMap
            Map<String, String> headers, @Body RequestBody responseBody);
}
