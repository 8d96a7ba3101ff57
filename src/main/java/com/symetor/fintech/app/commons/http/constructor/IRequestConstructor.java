/*
 * Contract between request objects and BaseApiHelper: a fluent builder side for setting URL,
 * method, parameters, headers and multipart parts, and a read side that dispatch uses to choose
 * and fill the reflective service call.
 */
package com.symetor.fintech.app.commons.http.constructor;

import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IRequestConstructor {

    /**
     * IB is the type each setter returns, so chained calls keep the builder's concrete type.
     */
    interface IBuilder<IB> {

        //Url设置
        IB setBaseUrl(String baseUrl);

        IB setUri(String uri);

        IB setApiMethod(BaseApiHelper.ApiMethod apiMethod);

        //请求参数设置
        IB setFieldMap(Map<String, String> fieldMap);

        IB setQueries(Object queries);

        //请求头设置
        IB setHeaders(Map<String, String> headers);

        IB addHeader(String key, String value);

        IB addHeaders(Map<String, String> headers);

        //返回结果处理
        IB setResponseBodyClass(Class responseBodyClass);

        //文件、Part设置
        IB setParts(Map<String, RequestBody> parts);

        IB addPart(String partName, String part);

        IB setFileParts(List<MultipartBody.Part> fileParts);

        IB addFilePart(String partName, String fileName, RequestBody requestBody);

        IB addFilePart(String partName, String fileName, File file);

        IB addFileParts(String partName, List<File> files);

        /**
         * Ends the chain and produces the request object that dispatch reads.
         */
        IRequestConstructor build();
    }

    /**
     * Lets dispatch overwrite the method kind based on which helper entry point called it.
     */
    void setApiMethod(BaseApiHelper.ApiMethod apiMethod);

    void setBaseUrl(String baseUrl);

    String getBaseUrl();

    String getUri();

    BaseApiHelper.ApiMethod getApiMethod();

    Map<String, String> getQueries();

    Map<String, String> getHeaders();

    Map<String, String> getFieldMap();

    RequestBody getRequestBodyFromRequestBean();

    Map<String, RequestBody> getParts();

    List<MultipartBody.Part> getFileParts();

    Class getResponseBodyClass();
}
