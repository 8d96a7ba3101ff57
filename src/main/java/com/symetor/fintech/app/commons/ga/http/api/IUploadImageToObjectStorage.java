/*
 * Declares a multipart upload to the host from getBaseIpOfOSS. Its reply is parsed into an
 * OSResponseBean rather than a GAResponseBean wrapper.
 */
package com.symetor.fintech.app.commons.ga.http.api;

import com.symetor.fintech.app.commons.ga.http.bean.response.OSResponseBean;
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

public interface IUploadImageToObjectStorage {

    /**
     * Read once at interface initialization.
     */
    String BASE_IP = Hosts.getInstance().getBaseIpOfOSS();

    /**
     * Map entries become named parts, and list entries are prebuilt parts added as given.
     */
    @Multipart
    @POST
    Call<OSResponseBean> postFile(@Url String url,
                                  @HeaderMap Map<String, String> headerMap,
                                  @PartMap Map<String, RequestBody> maps,
                                  @Part List<MultipartBody.Part> parts);

}
