/*
 * Singleton that builds requests for the APPS endpoints and sends them through post or postFile
 * inherited from GAApiHelper. Each method gives GARequestConstructor.Builder a path and,
 * optionally, a body bean and a response class. It then passes the built request with the caller's
 * request code and callback, and the outcome comes back through that callback. The two upload
 * methods build multipart requests with file parts instead of a body bean. Methods that set no
 * response class leave the response type to the builder's defaults.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsBrushFaceLoginNpResquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsLoginNpRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRecommendRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRedactMatterRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterSightseerRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterThousandRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterVistorRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayPayDetailsSignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPaySignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayWalletRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsSaveHabitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PortraitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterRecommendResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterThousandResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisApps;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.helper.GAApiHelper;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * apps请求类
 */
public class AppsApiHelper extends GAApiHelper implements IUrisApps {

    /**
     * The private constructor makes getInstance the only way to obtain the helper.
     */
    private AppsApiHelper() {

    }

    /**
     * HelperHolder is initialised on the first call to getInstance. JVM class-initialisation rules
     * make that one-time creation thread-safe without locking.
     */
    public static AppsApiHelper getInstance() {
        return AppsApiHelper.HelperHolder.INSTANCE;
    }

    /**
     * 用户登录
     */
    public void appsLoginNp(AppsLoginNpRequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // The response is parsed into AppsLoginNpResponseBean, so a callback can cast its result
        // to that class.
        post(new GARequestConstructor.Builder("APPS/member/loginNP")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsLoginNpResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //实名
    public void appsBrushFaceLoginNP(AppsBrushFaceLoginNpResquestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("APPS/member/brushFaceLoginNP")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(AppsBrushFaceLoginNpResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //文件上传
    public void appsStrorageImageUploadResult(List<File> requestBody, int requestCode, HttpCallback httpCallback) {
        // Every file in the list is sent as a multipart part named "file". The ObjNm header and
        // the ObjNm form part are each built from the current time in milliseconds plus ".jpg".
        // The bucket goes as the form part GSP_PUBLIC, and the two channel headers are fixed at
        // "1" and "2".
        postFile(new GARequestConstructor.Builder("APPS/storage/imageUpload")
                .addFileParts("file",requestBody)
                .addHeader("ObjNm",System.currentTimeMillis()+".jpg")
                .addHeader("txn_itt_chnl_id","1")
                .addHeader("txn_itt_chnl_type","2")
                .addPart("bucketId","GSP_PUBLIC")
                .addPart("ObjNm",System.currentTimeMillis()+".jpg")
                .build(), requestCode, httpCallback);
    }

    //图片上传
    public void appsStoragePortraitUpload(PortraitRequestBean requestBody,  int requestCode, HttpCallback httpCallback,File... file) {
        // Any exception thrown while building or posting is logged and swallowed, so the callback
        // is not invoked for it. For example, a null varargs array makes Arrays.asList throw
        // NullPointerException. Unlike the other upload, the bucket GSP_PRIVATE is sent as a
        // header, not a form part.
        try {
            postFile(new GARequestConstructor.Builder("APPS/storage/imageUpload")
                    .addHeader("bucketId","GSP_PRIVATE")
                    .addFileParts("file",Arrays.asList(file))
                    .build(), requestCode, httpCallback);
        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }

    //签章服务初始化
    public void paySigna(int requestCode, HttpCallback httpCallback, AppsPaySignaRequestBean appsPaySignaRequestBean){
        // No response class is set here or in the next two pay methods, so their result type is
        // whatever the builder defaults to.
        post(new GARequestConstructor.Builder("APPS/pay/signaEncrypt")
                .setRequestBodyBean(appsPaySignaRequestBean)
                .build(), requestCode, httpCallback);
    };

    //支付详情签章
    public void payPayDetailsSigna(int requestCode, HttpCallback httpCallback, AppsPayPayDetailsSignaRequestBean appsPayPayDetailsSignaRequestBean){
        post(new GARequestConstructor.Builder("APPS/pay/payDetailsSigna")
                .setRequestBodyBean(appsPayPayDetailsSignaRequestBean)
                .build(), requestCode, httpCallback);
    };

    //电子钱包充值
    public void payWallet(int requestCode, HttpCallback httpCallback, AppsPayWalletRequestBean appsPayWalletRequestBean){
        post(new GARequestConstructor.Builder("APPS/pay/wallet")
                .setRequestBodyBean(appsPayWalletRequestBean)
                .build(), requestCode, httpCallback);
    };





    //首页查询--新
    public void appsVistor(AppsMatterVistorRequestBean requestBean,  int requestCode, HttpCallback httpCallback) {
        // Reuses AppsMatterThousandResponseBean, the same response class as appsThousand.
        post(new GARequestConstructor.Builder("APPS/matter/vistor")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterThousandResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //观光
    public void appsSightseer(AppsMatterSightseerRequestBean requestBean,  int requestCode, HttpCallback httpCallback) {
        // Reuses AppsMatterRecommendResponseBean, the same response class as appsRecommend.
        post(new GARequestConstructor.Builder("APPS/matter/sightseer")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterRecommendResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //事项列表 千企千面
    public void appsThousand(AppsMatterThousandRequestBean requestBean,  int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("APPS/matter/thousand")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterThousandResponseBean.class)
                .build(), requestCode, httpCallback);
    }
    //推荐
    public void appsRecommend(AppsMatterRecommendRequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("APPS/matter/recommend")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterRecommendResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //首页查询--排行
    public void appsRankNP(int requestCode, HttpCallback httpCallback) {
        // Sends only the path, with no body bean and no response class.
        post(new GARequestConstructor.Builder("APPS/member/rankNP")
                .build(), requestCode, httpCallback);
    }

    //保存习惯
    public void AppsSaveHabit(AppsSaveHabitRequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // The response is kept as a String, and appsRedactMatter below does the same, so callers
        // cast their result to String.
        post(new GARequestConstructor.Builder("APPS/matter/saveHabit")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    //事项操作
    public void appsRedactMatter(AppsMatterRedactMatterRequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("APPS/matter/redactMatter")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 人脸认证
     */
    public void appsFaceVerification(AppsFaceVertificationRequestBean requestBean,  int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("APPS/convoy/faceVerification")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsFaceVerificationResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    public void appsZmhd10002(AppsZmhd10002RequestBean requestBean, int pageNum, int pageSize, int requestCode, HttpCallback httpCallback) {
        // pageNum and pageSize go into the common part of the request through
        // setRequestCommonBean, not into the body bean. The response is parsed as
        // AppsLoginNpResponseBean.
        post(new GARequestConstructor.Builder("APPS/zmhd10002")
                .setRequestBodyBean(requestBean)
                .setRequestCommonBean(pageNum, pageSize)
                .setResponseBodyClass(AppsLoginNpResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Holder class that keeps the single instance; it is not loaded until getInstance first
     * touches it.
     */
    private static class HelperHolder {
        private static AppsApiHelper INSTANCE = new AppsApiHelper();
    }
}
