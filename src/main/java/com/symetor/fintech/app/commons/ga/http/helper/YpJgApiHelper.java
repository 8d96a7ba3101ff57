/*
 * Sends each remote call by building a request descriptor and handing it to an inherited get,
 * post, postForm or postFile, with the outcome going to the caller's HttpCallback tagged with
 * requestCode. Every method fixes a relative path and fills a builder: YpJgRequestConstructor for
 * the api/ and v1/ paths, GARequestConstructor for the APPS and aip paths. The builder takes a
 * body bean, form fields, a query map, files or headers, and may name a response body class. The
 * helper keeps no instance state, and its one instance comes from getInstance. Parsed replies are
 * unwrapped by the parent's onResponse, which treats code 200 as success.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AipClassifyRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsBrushFaceLoginNpResquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRecommendRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRedactMatterRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterSightseerRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterThousandRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterVistorRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayPayDetailsSignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPaySignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayWalletRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsSaveHabitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10012RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PortraitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpGetTokenRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpJgEntityListRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpJgLoginRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterRecommendResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterThousandResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpJgLoginResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisYp;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.constructor.YpJgRequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供融跑接口的调用api实现，接口：IYpJgApi
 *
 */
public class YpJgApiHelper extends YpJgGAApiHelper implements IUrisYp {

    /**
     * Private so that the only instance is the one HelperHolder creates; callers go through
     * getInstance.
     */
    private YpJgApiHelper() {
        super();
    }

    /**
     * Returns HelperHolder.INSTANCE. The JVM initializes HelperHolder on its first use here, and
     * class initialization runs once, so the helper is created lazily and every call returns that
     * same object.
     */
    public static YpJgApiHelper getInstance() {
        return YpJgApiHelper.HelperHolder.INSTANCE;
    }

    /**
     * 获取token
     * @param requestBean
     * @param requestCode
     * @param httpCallback
     */
    public void ypGetToken(YpGetTokenRequestBen requestBean, final int requestCode, final HttpCallback httpCallback) {
        // This is a GET request, so its parameters travel as a query string rather than a body.
        String pathVariable = "v1/gettoken";
        // The bean is turned into a query map by serializing it to JSON text and reading that text
        // back as a Map, so each JSON property becomes one query key. For example, a bean with a =
        // "x" and b = null gives {a=x}, because fastjson leaves out null fields by default.
        YpJgRequestConstructor requestConstructor = new YpJgRequestConstructor.Builder(pathVariable).setQueries(JSON.parseObject(JSON.toJSONString(requestBean),Map.class))
                .setResponseBodyClass(String.class).build();
        get(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 融跑登录接口
     *
     * @param requestBen     请求bean
     * @param requestCode   调用标识
     * @param httpCallback 调用结果回调
     */
    public void ypJgLogin(YpJgLoginRequestBen requestBen, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "api/login";
        // The bean goes in as form fields and is sent by postForm. The reply data is meant to
        // become YpJgLoginResponseBean; the parent's onResponse builds it by re-parsing a
        // JSONObject's text, or a String beginning with "{", into that class.
        YpJgRequestConstructor requestConstructor = new YpJgRequestConstructor.Builder(pathVariable).setFieldMap(requestBen).setResponseBodyClass(YpJgLoginResponseBean.class).build();
        postForm(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 融跑退出登录
     *
     * @param requestCode   调用标识
     * @param httpCallback 调用结果回调
     */
    public void ypJgLoginOut(final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "api/loginout";
        // Only the path and response class are set; there is no body bean, no form fields and no
        // query map.
        YpJgRequestConstructor requestConstructor = new YpJgRequestConstructor.Builder(pathVariable).setResponseBodyClass(String.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 融跑实体列表接口
     *
     * @param requestBen     请求bean
     * @param requestCode   调用标识
     * @param httpCallback 调用结果回调
     */
    public void ypJgEntityList(YpJgEntityListRequestBean requestBen, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "api/entityList";
        // Same form-post shape as ypJgLogin, but the result class is String; a plain string in
        // data reaches the callback unchanged.
        YpJgRequestConstructor requestConstructor = new YpJgRequestConstructor.Builder(pathVariable).setFieldMap(requestBen).setResponseBodyClass(String.class).build();
        postForm(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 刷脸登录接口
     *
     * @param requestBodyBean 刷脸登录业务参数bean
     * @param requestCode     调用标识
     * @param httpCallback    调用结果回调
     */
    public void appsBrushFaceLoginNP(AppsBrushFaceLoginNpResquestBean requestBodyBean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/member/brushFaceLoginNP";
        // From here on the endpoints use GARequestConstructor with setRequestBodyBean instead of
        // the form fields or query map of the api/ and v1/ calls.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(requestBodyBean).setResponseBodyClass(AppsBrushFaceLoginNpResponseBean.class).build();

        // For a parsed reply, onResponse decides which callback fires. A code other than 200 goes
        // to onHttpFailure, and a message such as "[ERRORCODE=500] [Bad input]" arrives as "Bad
        // input", because the "[ERRORCODE=500] [" prefix and every "]" are removed.
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 调用图片库上传图片
     *
     * @param files        文件
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsStrorageImageUploadResult(List<File> files, int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/storage/imageUpload";
        // Every file in the list is sent as a part named "file", and all of them share one ObjNm
        // header. That header is built from the clock when the request is built, not from the file
        // names; for example, 12345 ms gives "12345.jpg". The extra channel and app headers and
        // the GSP_PUBLIC bucket set this variant apart from the private upload below.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).addFileParts("file", files).addHeader("ObjNm", System.currentTimeMillis() + ".jpg")
                .addHeader("txn_itt_chnl_id", "1").addHeader("txn_itt_chnl_type", "2").addHeader("bucketId", "GSP_PUBLIC").addHeader("C-App-Id","GSP_APP_002").build();
        // No response body class is set, so onResponse passes the data field back unconverted.
        postFile(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 调用图片库上传图片
     *
     * @param files        文件
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsStrorageImageUploadResultForPrivate(List<File> files, int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/storage/imageUpload";
        // Same path and file part as the public upload, but only the bucketId header is set, to
        // GSP_PRIVATE; no ObjNm, channel or app headers are added.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).addFileParts("file", files).addHeader("bucketId", "GSP_PRIVATE").build();
        postFile(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 调用图片库上传图片
     *
     * @param requestBody  请求实体
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     * @param fileToUpload 文件
     */
    public void appsStoragePortraitUpload(PortraitRequestBean requestBody, int requestCode, final HttpCallback httpCallback, File... fileToUpload) {
        // Any exception thrown while building or sending is caught here and only logged, not
        // passed to httpCallback by this method. One example is the NullPointerException that
        // Arrays.asList raises when fileToUpload is a null array.
        try {
            String pathVariable = "APPS/storage/imageUpload";
            // Varargs let callers pass zero or more files; zero files give an empty list of parts
            // rather than an error.
            GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).addHeader("bucketId", "GSP_PRIVATE").addFileParts("file", Arrays.asList(fileToUpload)).build();
            postFile(requestConstructor, requestCode, httpCallback);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 获取签名
     *
     * @param requestCode   回执码
     * @param httpCallback  回执回调
     * @param signaRequestBean 签名请求BEAN
     */
    public void paySigna(int requestCode, final HttpCallback httpCallback, AppsPaySignaRequestBean signaRequestBean) {
        String pathVariable = "APPS/pay/signaEncrypt";
        // The argument order puts requestCode and the callback first and the bean last, as in the
        // other two pay methods. With no response body class, the callback gets the data field as
        // the server sent it, for example a JSONObject or a String, without conversion.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(signaRequestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 获取支付详情签名
     *
     * @param requestCode   回执码
     * @param httpCallback  回执回调
     * @param signaRequestBean 签名请求BEAN
     */
    public void payPayDetailsSigna(int requestCode, final HttpCallback httpCallback, AppsPayPayDetailsSignaRequestBean signaRequestBean) {
        String pathVariable = "APPS/pay/payDetailsSigna";
        // Same shape as paySigna; only the path and the bean type differ.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(signaRequestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 生成钱包签名
     *
     * @param requestCode   回执码
     * @param httpCallback  回执回调
     * @param signaRequestBean 签名请求BEAN
     */
    public void payWallet(int requestCode, final HttpCallback httpCallback, AppsPayWalletRequestBean signaRequestBean) {
        String pathVariable = "APPS/pay/wallet";
        // Again the raw data field reaches the callback, because no response body class is given.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(signaRequestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 访客接口
     *
     * @param requestBean  请求bean
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsVistor(AppsMatterVistorRequestBean requestBean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/matter/vistor";
        // The reply is read as AppsMatterThousandResponseBean, the same type appsThousand uses, so
        // both endpoints must keep one data shape; changing that class affects both.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(requestBean).setResponseBodyClass(AppsMatterThousandResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 游览者（千人千面）
     *
     * @param requestBean  请求bean
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsSightseer(AppsMatterSightseerRequestBean requestBean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/matter/sightseer";
        // Shares AppsMatterRecommendResponseBean with appsRecommend, so the same coupling applies.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(requestBean).setResponseBodyClass(AppsMatterRecommendResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 调用千人千面接口
     *
     * @param requestBean  请求bean
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsThousand(AppsMatterThousandRequestBean requestBean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/matter/thousand";
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(requestBean).setResponseBodyClass(AppsMatterThousandResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 推荐资源接口
     *
     * @param requestBean  请求bean
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsRecommend(AppsMatterRecommendRequestBean requestBean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/matter/recommend";
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(requestBean).setResponseBodyClass(AppsMatterRecommendResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 排行榜
     *
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsRankNP(final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/member/rankNP";
        // The body is an anonymous HashMap subclass filled in its instance initializer, and it
        // holds the single key loginAccountId.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(new HashMap<String, String>() {
            {
                // The account id is read at call time from MemoryData, so a user must be stored
                // there first. If getUserInfo() returns null, this line throws
                // NullPointerException before any request is sent.
                put("loginAccountId", MemoryData.getInstance().getUserInfo().getLoginAccountId());
            }
        }).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 保存习惯接口
     *
     * @param requestBean  请求bean
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void AppsSaveHabit(AppsSaveHabitRequestBean requestBean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/matter/saveHabit";
        // With String.class, a data field that is a plain string not starting with "{" or "[" is
        // passed to the callback as that string.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(requestBean).setResponseBodyClass(String.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 编辑资源接口
     *
     * @param requestBean  请求bean
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsRedactMatter(AppsMatterRedactMatterRequestBean requestBean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/matter/redactMatter";
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(requestBean).setResponseBodyClass(String.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 人脸核身接口
     *
     * @param requestBean  请求bean
     * @param requestCode  调用标识
     * @param httpCallback 调用结果回调
     */
    public void appsFaceVerification(AppsFaceVertificationRequestBean requestBean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/convoy/faceVerification";
        // Typed like the other calls: JSONObject data, or a String starting with "{", is parsed
        // into AppsFaceVerificationResponseBean before the callback runs.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(requestBean).setResponseBodyClass(AppsFaceVerificationResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 陪跑部落 圈子图片
     * @param bean 参数
     * @param requestCode
     * @param httpCallback
     */
    public void appsZmhd10002(AppsZmhd10002RequestBean bean, int pageNum, int pageSize, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/zmhd10002";
        // Only the 10002 and 10009 calls pass pageNum and pageSize, and they do it through
        // setRequestCommonBean rather than inside the bean.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(bean)
                .setRequestCommonBean(pageNum, pageSize).setResponseBodyClass(AppsZmhd10002ResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 轻文话图文返回列表查看接口
     * @param bean 参数
     * @param requestCode
     * @param httpCallback
     */
    public void appsZmhd10009(AppsZmhd10009RequestBean bean, int pageNum, int pageSize, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/zmhd10009";
        // Same paging setup as appsZmhd10002.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(bean)
                .setRequestCommonBean(pageNum, pageSize).setResponseBodyClass(AppsZmhd10009ResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 陪跑部落首页图获取
     * @param bean 参数
     * @param requestCode
     * @param httpCallback
     */
    public void appsZmhd10001(AppsZmhd10001RequestBean bean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/zmhd10001";
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(bean)
                .setResponseBodyClass(AppsZmhd10001ResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 左上角部落图
     * @param bean 参数
     * @param requestCode
     * @param httpCallback
     */
    public void appsZmhd10013(AppsZmhd10001RequestBean bean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/zmhd10013";
        // Reuses the 10001 request and response beans; only the path differs from appsZmhd10001.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(bean)
                .setResponseBodyClass(AppsZmhd10001ResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 部落圈子点赞
     * @param bean 参数
     * @param requestCode
     * @param httpCallback
     */
    public void appsZmhd10012(AppsZmhd10012RequestBean bean, final int requestCode, final HttpCallback httpCallback) {
        String pathVariable = "APPS/zmhd10012";
        // No response body class, so the callback receives the data field unconverted.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(bean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 上传图片，识别物体分类
     * @param bean 参数
     * @param requestCode
     * @param httpCallback
     */
    public void uploadImgObjClassifyAy(AipClassifyRequestBean bean, final int requestCode, final HttpCallback httpCallback) {
        // Unlike every other path in this class, this one begins with a slash and sits under aip
        // rather than APPS.
        String pathVariable = "/aip/uploadImgObjClassify";
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(pathVariable).setRequestBodyBean(bean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Holder for INSTANCE; it is not loaded until getInstance reads the field, which delays
     * construction until the first call.
     */
    private static class HelperHolder {

        private static YpJgApiHelper INSTANCE = new YpJgApiHelper();
    }

}
