/*
 * Groups the app's login, image upload, payment, recommendation, appointment and configuration
 * requests behind one shared helper. Every method follows the same pattern: it builds a
 * GARequestConstructor for a fixed path, optionally with a request bean, paging values, headers,
 * file parts and a response body class. It then hands the result to the inherited post for JSON
 * calls or postFile for uploads, along with the caller's requestCode and HttpCallback. The only
 * state read here is the logged-in user held by MemoryData, which appsRankNP needs at call time.
 * Some endpoints also appear in APPSZmhdApiHelper, where the paging arguments and response types
 * differ.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AipClassifyRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsBrushFaceLoginNpResquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsLoginNpRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRecommendRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRedactMatterRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterSightseerRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterThousandRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterVistorRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayOpnActCbRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayPayDetailsSignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPaySignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayWalletRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsSaveHabitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10012RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PortraitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterRecommendResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterThousandResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.YLMedicalRecordResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisApps;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Api帮助类
 */

public class AppsApiHelper extends GAApiHelper implements IUrisApps {

    /**
     * The constructor is private, so the holder's single instance is the only one that exists.
     */
    private AppsApiHelper() {

    }

    /**
     * The instance is built lazily by JVM class initialization the first time getInstance reaches
     * HelperHolder.
     */
    private static class HelperHolder {
        private static AppsApiHelper INSTANCE = new AppsApiHelper();

    }

    public static AppsApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }


    /**
     * 登录接口
     */
    public void appsLoginNp(AppsLoginNpRequestBean requestBean, int requestCode, final HttpCallback httpCallback) {
        // Posts the login bean and names AppsLoginNpResponseBean as the body class, so the success
        // result reaching the callback is typed by that class.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/member/loginNP")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsLoginNpResponseBean.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }


    public void appsBrushFaceLoginNP(AppsBrushFaceLoginNpResquestBean requestBodyBean, int requestCode, final HttpCallback httpCallback) {
        // Uses the same post flow as appsLoginNp but with the face-login bean and response class.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/member/brushFaceLoginNP")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(AppsBrushFaceLoginNpResponseBean.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }


    public void appsStrorageImageUploadResult(List<File> file, int requestCode, final HttpCallback httpCallback) {
        // Sends the files as multipart parts all named "file" through postFile. ObjNm is built
        // from the current time in milliseconds, so a call at time 123 sends "123.jpg". The
        // channel, bucket and app-id headers are fixed strings.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/storage/imageUpload")
                .addFileParts("file", file)
                .addHeader("ObjNm", System.currentTimeMillis() + ".jpg")
                .addHeader("txn_itt_chnl_id", "1")
                .addHeader("txn_itt_chnl_type", "2")
                .addHeader("bucketId", "GSP_PUBLIC")
                .addHeader("C-App-Id", "GSP_APP_002")
                .build();
        postFile(gaRequestConstructor, requestCode, httpCallback);
    }

    public void appsStrorageImageUploadResultForPrivate(List<File> file, int requestCode, final HttpCallback httpCallback) {
        // Hits the same upload path as the method above but adds only the GSP_PRIVATE bucket
        // header, with no ObjNm, channel or app-id headers.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/storage/imageUpload")
                .addFileParts("file", file)
                .addHeader("bucketId", "GSP_PRIVATE")
                .build();
        postFile(gaRequestConstructor, requestCode, httpCallback);
    }

    public void appsStoragePortraitUpload(PortraitRequestBean requestBody, int requestCode, final HttpCallback httpCallback, File... files) {
        // Any exception thrown while building or posting, such as the NullPointerException
        // Arrays.asList raises when files is null, is logged and swallowed. In that case the
        // callback is never invoked by this method. With no varargs given, files is an empty array
        // and an empty part list is sent.
        try {
            GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/storage/imageUpload")
                    .addHeader("bucketId", "GSP_PRIVATE")
                    .addFileParts("file", Arrays.asList(files))
                    .build();
            postFile(gaRequestConstructor, requestCode, httpCallback);
        } catch (Exception e) {
            // Only the exception's toString is logged; the stack trace is dropped and the caller
            // gets no signal.
            LogUtils.e(e.toString());
        }
    }

    public void appsStoragePortraitUploadPublic(PortraitRequestBean requestBody, int requestCode, final HttpCallback httpCallback, File... files) {
        try {
            // Same flow as appsStoragePortraitUpload, except that it targets GSP_PUBLIC and also
            // sends the C-App-Id header, matching appsStrorageImageUploadResult.
            GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/storage/imageUpload")
                    .addHeader("bucketId", "GSP_PUBLIC")
                    .addHeader("C-App-Id", "GSP_APP_002")
                    .addFileParts("file", Arrays.asList(files))
                    .build();
            postFile(gaRequestConstructor, requestCode, httpCallback);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 签约介质收取
     */

    public void paySigna(int requestCode, final HttpCallback httpCallback, AppsPaySignaRequestBean appsPaySignaRequestBean) {
        // Posts the bean to the signaEncrypt path with no response body class, so the callback's
        // result type comes from GAApiHelper's defaults.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/pay/signaEncrypt")
                .setRequestBodyBean(appsPaySignaRequestBean)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * 签约详情介质收取
     */
    public void payPayDetailsSigna(int requestCode, final HttpCallback httpCallback, AppsPayPayDetailsSignaRequestBean appsPayPayDetailsSignaRequestBean) {
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/pay/payDetailsSigna")
                .setRequestBodyBean(appsPayPayDetailsSignaRequestBean)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * 我的钱包页面查询
     */
    public void payWallet(int requestCode, final HttpCallback httpCallback, AppsPayWalletRequestBean appsPayWalletRequestBean) {
        // Like the other pay calls, this posts the bean alone and sets no response body class.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/pay/wallet")
                .setRequestBodyBean(appsPayWalletRequestBean)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }


    /**
     * 无感开通状态同步
     */
    public void payOpnActCb(int requestCode, final HttpCallback httpCallback, AppsPayOpnActCbRequestBean appsPayOpnActCbRequestBean) {
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/pay/opnActCb")
                .setRequestBodyBean(appsPayOpnActCbRequestBean)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * 游客模式
     */
    public void appsVistor(AppsMatterVistorRequestBean requestBean, int requestCode, final HttpCallback httpCallback) {
        // The reply is typed as AppsMatterThousandResponseBean, the same class appsThousand uses.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/matter/vistor")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterThousandResponseBean.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * 观光模式
     */
    public void appsSightseer(AppsMatterSightseerRequestBean requestBean, int requestCode, final HttpCallback httpCallback) {
        // The reply is typed as AppsMatterRecommendResponseBean, shared with appsRecommend and
        // appsRecommendBK.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/matter/sightseer")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterRecommendResponseBean.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * /APPS/matter/thousand
     */
    public void appsThousand(AppsMatterThousandRequestBean requestBean, int requestCode, final HttpCallback httpCallback) {
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/matter/thousand")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterThousandResponseBean.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * /APPS/matter/recommend
     */
    public void appsRecommend(AppsMatterRecommendRequestBean requestBean, int requestCode, final HttpCallback httpCallback) {
        // appsRecommend and appsRecommendBK take the same request and response types and differ
        // only in the path, recommend versus recommendation.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/matter/recommend")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterRecommendResponseBean.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * /APPS/matter/recommendation
     */
    public void appsRecommendBK(AppsMatterRecommendRequestBean requestBean, int requestCode, final HttpCallback httpCallback) {
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/matter/recommendation")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsMatterRecommendResponseBean.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * APPS/member/rankNP
     */
    public void appsRankNP(int requestCode, final HttpCallback httpCallback) {
        // The body is an anonymous HashMap subclass whose instance initializer adds a single
        // loginAccountId entry. The map is built fresh on each call, so it reflects whichever user
        // MemoryData holds at that moment.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/member/rankNP")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        // getUserInfo() must return a user here; if it returns null, this line
                        // throws before any request is built or posted.
                        put("loginAccountId", MemoryData.getInstance().getUserInfo().getLoginAccountId());
                    }
                })
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * /APPS/matter/saveHabit
     */
    public void AppsSaveHabit(AppsSaveHabitRequestBean requestBean, int requestCode, final HttpCallback httpCallback) {
        // Names String as the response body class, so success is delivered as a plain string
        // rather than a bean.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/matter/saveHabit")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(String.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * /APPS/matter/redactMatter
     */
    public void appsRedactMatter(AppsMatterRedactMatterRequestBean requestBean, int requestCode, final HttpCallback httpCallback) {
        // Like AppsSaveHabit, the reply body class is String.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("APPS/matter/redactMatter")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(String.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    public void appsFaceVerification(AppsFaceVertificationRequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // Posts the verification bean and types the reply as AppsFaceVerificationResponseBean.
        GARequestConstructor build = new GARequestConstructor.Builder("APPS/convoy/faceVerification")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(AppsFaceVerificationResponseBean.class)
                .build();
        post(build, requestCode, httpCallback);
    }

    public void appsZmhd10002(AppsZmhd10002RequestBean bean, int pageNum, int pageSize, int requestCode, HttpCallback httpCallback) {
        // Paging comes from explicit pageNum and pageSize arguments rather than from the bean, and
        // the reply is typed as AppsZmhd10002ResponseBean. The APPSZmhdApiHelper variant of this
        // endpoint reads paging from the bean and sets no response class.
        GARequestConstructor constructor = new GARequestConstructor.Builder("APPS/zmhd10002")
                .setRequestBodyBean(bean)
                .setRequestCommonBean(pageNum, pageSize)
                .setResponseBodyClass(AppsZmhd10002ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    public void appsZmhd10009(AppsZmhd10009RequestBean bean, int pageNum, int pageSize, int requestCode, HttpCallback httpCallback) {
        // Same shape as appsZmhd10002: the paging arguments go into the common section and a typed
        // response class is set.
        GARequestConstructor constructor = new GARequestConstructor.Builder("APPS/zmhd10009")
                .setRequestBodyBean(bean)
                .setRequestCommonBean(pageNum, pageSize)
                .setResponseBodyClass(AppsZmhd10009ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    public void appsZmhd10001(AppsZmhd10001RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Types the reply as AppsZmhd10001ResponseBean, unlike APPSZmhdApiHelper.APPSZmhd10001,
        // which sets no response class.
        GARequestConstructor constructor = new GARequestConstructor.Builder("APPS/zmhd10001")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(AppsZmhd10001ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    public void appsZmhd10013(AppsZmhd10001RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Reuses the 10001 request and response bean types for the zmhd10013 path, so both
        // endpoints share the same body and reply shape.
        GARequestConstructor constructor = new GARequestConstructor.Builder("APPS/zmhd10013")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(AppsZmhd10001ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    public void appsZmhd10012(AppsZmhd10012RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Posts the bean with no response body class.
        GARequestConstructor constructor = new GARequestConstructor.Builder("APPS/zmhd10012")
                .setRequestBodyBean(bean)

                .build();
        post(constructor, requestCode, httpCallback);
    }


    /**
     * 金融物联接口
     */
    public void uploadImgObjClassifyAy(AipClassifyRequestBean bean, int requestCode, HttpCallback httpCallback) {
        // The path here starts with "/aip" rather than APPS; the bean is posted and no reply class
        // is given.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("/aip/uploadImgObjClassify")
                .setRequestBodyBean(bean)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }


    /**
     * 获取APPS相关配置信息
     */
    public void queryApps10003(int requestCode, final HttpCallback httpCallback) {
        // Sends no request bean and no response class; only the path and the common fields the
        // builder adds itself go out.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("/APPS/tabInfo/10003")
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }


    /**
     * 游客模式数字藏品--医疗健康接口
     */
    public void ylMedicalRecord(int requestCode, final HttpCallback httpCallback) {
        // Has no request bean but types the reply as YLMedicalRecordResponseBean.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("/pmwm/medical/A0865G00062")
                .setResponseBodyClass(YLMedicalRecordResponseBean.class)
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

    /**
     * 查询用户领取状态接口
     */
    public void ylUserStatus(int requestCode, final HttpCallback httpCallback) {
        // Has neither a body nor a response class; the path alone selects the query.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("/pmwm/lbrunn/A0865G10009")
                .build();
        post(gaRequestConstructor, requestCode, httpCallback);
    }

}
