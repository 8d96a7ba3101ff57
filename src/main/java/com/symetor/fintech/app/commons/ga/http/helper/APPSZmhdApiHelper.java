/*
 * Wraps a set of appointment-related backend endpoints as one-call methods on a single shared
 * helper. Each method names an endpoint path on a GARequestConstructor.Builder, attaches the
 * caller's request bean (and sometimes paging values, a response body class, or multipart file
 * data), builds the constructor, and hands it to the inherited post or postFile. The caller's
 * requestCode and HttpCallback are passed through untouched, so whatever GAApiHelper does with the
 * reply decides how results come back. The class keeps no state of its own between calls.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10012RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.APPSZmhd10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.APPSZmhd10005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.APPSZmhd10010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

/**
 * 分时点预约Api
 */
public class APPSZmhdApiHelper extends GAApiHelper implements IUris {

    /**
     * The private constructor leaves getInstance as the only way to obtain this helper.
     */
    private APPSZmhdApiHelper() {

    }

    /**
     * The instance is created the first time HelperHolder is touched, which happens only through
     * getInstance, so JVM class initialization yields one lazily built instance.
     */
    private static class HelperHolder {
        private static APPSZmhdApiHelper INSTANCE = new APPSZmhdApiHelper();

    }

    /**
     * Every caller shares the same instance; the methods below keep no per-call fields on it.
     */
    public static APPSZmhdApiHelper getInstance() {
        return APPSZmhdApiHelper.HelperHolder.INSTANCE;
    }

    /**
     * 业务中介列表查询
     */

    public void APPSZmhd10001(int requestCode, HttpCallback httpCallback, AppsZmhd10001RequestBean requestBean) {
        // Sends only the bean as the body and gives no response body class, so the callback's
        // result type is left to GAApiHelper's defaults.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/zmhd10001")
                .setRequestBodyBean(requestBean)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);

    }

    /**
     * 专营机构查询
     */

    public void APPSZmhd10007(int requestCode, HttpCallback httpCallback, APPSZmhd10007RequestBean requestBean) {
        GARequestConstructor constructor = new GARequestConstructor.Builder("/APPS/zmhd10007")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, requestCode, httpCallback);

    }

    /**
     * 预约记录查询
     */

    public void APPSZmhdNew10002(int requestCode, HttpCallback httpCallback, AppsZmhd10002RequestBean requestBean) {
        // Paging values are read from the bean itself before the body is attached, so the bean
        // must already carry pageNumber and pageSize; AppsApiHelper.appsZmhd10002 takes them as
        // separate arguments instead.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/APPS/zmhd10002")
                .setRequestCommonBean(requestBean.getPageNumber(), requestBean.getPageSize())
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, requestCode, httpCallback);

    }


    /**
     * 查询预约单详情
     */
    public void APPSZmhd10003(int requestCode, final HttpCallback httpCallback, APPSZmhd10003RequestBean appsZmhd10003RequestBean) {
        // Unlike the cancel call below, this one names APPSZmhd10003ResponseBean as the body class
        // for the reply.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/APPS/zmhd10003")
                .setRequestBodyBean(appsZmhd10003RequestBean)
                .setResponseBodyClass(APPSZmhd10003ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);

    }

    /**
     * 取消预约单详情
     */
    public void APPSZmhd10004(int requestCode, final HttpCallback httpCallback, APPSZmhd10004RequestBean appsZmhd10004RequestBean) {
        GARequestConstructor constructor = new GARequestConstructor.Builder("/APPS/zmhd10004")
                .setRequestBodyBean(appsZmhd10004RequestBean)
                .build();
        post(constructor, requestCode, httpCallback);

    }

    /**
     * 预约日期时间段返回
     */
    public void APPSZmhd10005(int requestCode, final HttpCallback httpCallback, APPSZmhd10005RequestBean appsZmhd10005RequestBean) {
        // Names APPSZmhd10005ResponseBean as the reply's body class.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/APPS/zmhd10005")
                .setRequestBodyBean(appsZmhd10005RequestBean)
                .setResponseBodyClass(APPSZmhd10005ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);

    }


    /**
     * Takes no request bean: the builder gets only the path and the response body class.
     */
    public void APPSZmhd10010(int requestCode, final HttpCallback httpCallback) {
        GARequestConstructor constructor = new GARequestConstructor.Builder("/APPS/zmhd10010")
                .setResponseBodyClass(APPSZmhd10010ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);

    }


    /**
     * 预约凭证下载
     */
    public void APPSZmhd10008(int requestCode, final HttpCallback httpCallback, APPSZmhd10008RequestBean appsZmhd10008RequestBean) {
        // Builds a multipart request rather than a JSON body: the bean contributes only its
        // savePath as a file part named "fileName", and the channel headers and the bucketId and
        // savePath parts are fixed strings, so every call sends the same metadata.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("/APPS/zmhd10008")
                .addFileParts("fileName", appsZmhd10008RequestBean.getSavePath())
                .addHeader("txn_itt_chnl_id", "1")
                .addHeader("txn_itt_chnl_type", "2")
                .addPart("bucketId", "GSP_PUBLIC")
                .addPart("savePath", "file/fileserver")
                .build();
        postFile(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * 获取指定网点当天固定时间请约情况
     */
    public void APPSZmhd10009(int requestCode, final HttpCallback httpCallback, AppsZmhd10009RequestBean bean) {
        // Like APPSZmhdNew10002, paging comes from the bean's own getters, though here the body is
        // attached before the paging values.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/zmhd10009")
                .setRequestBodyBean(bean)
                .setRequestCommonBean(bean.getPageNumber(), bean.getPageSize())
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * 网点预约取消预约
     */

    public void APPSZmhd10011(int requestCode, final HttpCallback httpCallback, APPSZmhd10011RequestBean appsZmhd10011RequestBean) {
        // Only the bean is sent; no response body class is given.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/APPS/zmhd10011")
                .setRequestBodyBean(appsZmhd10011RequestBean)
                .build();
        post(constructor, requestCode, httpCallback);

    }

    /**
     * 广场停车直连操作
     */

    public void APPSZmhd10012(int requestCode, final HttpCallback httpCallback, AppsZmhd10012RequestBean bean) {
        // Posts the bean with no response body class, the same request shape
        // AppsApiHelper.appsZmhd10012 builds.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/zmhd10012")
                .setRequestBodyBean(bean)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

}
