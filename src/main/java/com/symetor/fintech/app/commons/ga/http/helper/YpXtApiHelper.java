/*
 * Gathers many remote calls behind one shared YpXtApiHelper instance. Each public method picks a
 * path and wraps its argument with YpXtRequestConstructor, YpJgRequestConstructor or
 * GARequestConstructor. It then hands the request, the caller's requestCode and HttpCallback to
 * the inherited postForm, get, post or postFile. Every method returns void, so results reach the
 * caller only through the callback, together with the requestCode, which lets one callback tell
 * several requests apart. Where a response reaches YpXtGAApiHelper.onResponse, the response class
 * set on the builder decides what a success delivers: String gives the raw JSON, no class gives
 * the result message, and any other class is reported as a failure.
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
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtAppVersionQueryRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtCollectRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtDelCollectRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtGetFeedbackInfoDataRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtHotinfoByPageRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtLoginRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtPersonInfoQueryRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtPersonInfoUpdateRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtQueryProductRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterRecommendResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterThousandResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisYp;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.constructor.YpJgRequestConstructor;
import com.symetor.fintech.app.commons.ga.http.constructor.YpXtRequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * api类
 * 接口直接对应到这，调用接口直接调用这边方法即可
 */
public class YpXtApiHelper extends YpXtGAApiHelper implements IUrisYp {

    /**
     * Private so that the only instance is the one held by HelperHolder and returned by
     * getInstance.
     */
    private YpXtApiHelper() {
    }

    /**
     * Returns the same object on every call; HelperHolder is initialized, and the instance
     * created, only when this method first reads it, and class initialization runs once per class
     * loader.
     */
    public static YpXtApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }

    /**
     * 查询产品
     */
    public void ypXtQueryProductData(YpXtQueryProductRequestBen requestBean, int requestCode, HttpCallback httpCallback) {
        // Form post: setFieldMap turns the request bean into form fields, and the String response
        // class means a successful answer reaches the callback as the JSON text of the whole
        // response envelope rather than a parsed bean.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/queryProduct")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 收藏
     */
    public void ypXtCollect(YpXtCollectRequestBen requestBean, int requestCode, HttpCallback httpCallback) {
        // Same form-post shape as ypXtQueryProductData; only the path and the bean type change.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/auth/collect")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 删除收藏
     */
    public void ypXtDelCollect(YpXtDelCollectRequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // Same pattern with its own bean type; nothing here checks the bean, so its fields reach
        // setFieldMap exactly as the caller filled them.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/auth/delCollect")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 登录
     */
    public void ypXtLogin(YpXtLoginRequestBen requestBean, int requestCode, HttpCallback httpCallback) {
        // Stores nothing from the response itself; any data from the answer is available only in
        // the JSON string passed to the callback.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/ulogin")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 通用请求post
     */
    public <T> void ypXtPostForm(String url, T requestBean, int requestCode, HttpCallback httpCallback) {
        // Generic form post for paths without a dedicated method: the caller supplies the relative
        // path in url, any bean type T is accepted as long as setFieldMap can read it, and the
        // answer is the same raw JSON as in the named methods.
        postForm(new YpXtRequestConstructor.Builder(url)
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 通用请求get
     */
    public <T> void ypXtGet(String url, T requestBean, int requestCode, HttpCallback httpCallback) {
        get(new YpJgRequestConstructor.Builder(url)
                        .setQueries(JSON.parseObject(JSON.toJSONString(requestBean), Map.class))
                        .setResponseBodyClass(String.class)
                        .build(),
                requestCode, httpCallback);
    }

    /**
     * 热点资讯
     */
    public void ypXtHotInfoByPage(YpXtHotinfoByPageRequestBen requestBean, int requestCode,
            HttpCallback httpCallback) {
        // Form-post shape; unlike appsZmhd10002 and appsZmhd10009, no currentPage or pageSize is
        // passed separately here, so anything of that kind must already be in the bean.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/auth/hotInfoByPage")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 反馈建议
     */
    public void ypXtGetFeedbackInfoData(YpXtGetFeedbackInfoDataRequestBen requestBean, int requestCode,
            HttpCallback httpCallback) {
        // Same form-post shape with its own bean; the returned JSON is passed on unparsed, so the
        // caller decodes it.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/auth/getFeedbackInfoData")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 获取用户协议
     */
    public void ypXtGetUserAgreement(int requestCode,
            HttpCallback httpCallback) {
        // A plain Object has no fields of its own, so the form carries nothing from the caller
        // while setFieldMap still receives a non-null argument; that is why this method takes only
        // requestCode and callback.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/userAgreement/getUserAgreement")
                .setFieldMap(new Object())
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 获取最新版本信息
     */
    public void ypXtAppVersionQuery(YpXtAppVersionQueryRequestBen requestBean, int requestCode,
            HttpCallback httpCallback) {
        // Form post like the others; the caller reads the version data out of the JSON string
        // given to onHttpSuccess.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/auth/appVersionQuery")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 获取个人资料
     */
    public void ypXtPersonInfoQuery(YpXtPersonInfoQueryRequestBen requestBean, int requestCode,
            HttpCallback httpCallback) {
        // Read side of the personal data pair; ypXtPersonInfoUpdate writes through the same
        // constructor type and the same response handling.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/auth/personInfoQuery")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 更改个人资料
     */
    public void ypXtPersonInfoUpdate(YpXtPersonInfoUpdateRequestBen requestBean, int requestCode,
            HttpCallback httpCallback) {
        // Write side of the pair; success here only means the envelope status matched the success
        // code, and what the callback gets is the raw JSON text.
        postForm(new YpXtRequestConstructor.Builder("ccbrs/auth/personInfoUpdate")
                .setFieldMap(requestBean)
                .setResponseBodyClass(String.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 刷脸登录
     */
    public void appsBrushFaceLoginNP(AppsBrushFaceLoginNpResquestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Switches to GARequestConstructor and post: the bean goes out as the request body instead
        // of form fields, and the response class is an entity bean rather than String.
        post(new GARequestConstructor.Builder("APPS/member/brushFaceLoginNP")
                        .setRequestBodyBean(requestBodyBean)
                        .setResponseBodyClass(AppsBrushFaceLoginNpResponseBean.class)
                        .build(),
                requestCode, httpCallback);
    }

    /**
     * 图片上传接口
     */
    public void appsStrorageImageUploadResult(
            List<File> files, int requestCode,
            HttpCallback httpCallback) {
        // Multipart upload: every file in the list becomes a part named file, and the ObjNm header
        // comes from the clock, so a reading of 1234 milliseconds gives 1234.jpg whatever the
        // files are called. The channel, bucket and app-id headers are fixed strings sent with
        // each call.
        postFile(new GARequestConstructor.Builder("APPS/storage/imageUpload")
                .addFileParts("file", files)
                .addHeader("ObjNm", System.currentTimeMillis() + ".jpg")
                .addHeader("txn_itt_chnl_id", "1")
                .addHeader("txn_itt_chnl_type", "2").addHeader("bucketId", "GSP_PUBLIC")
                .addHeader("C-App-Id", "GSP_APP_002")
                .build(), requestCode, httpCallback);
    }


    /**
     * 图片上传接口-私有桶
     */
    public void appsStrorageImageUploadResultForPrivate(
            List<File> files, int requestCode,
            HttpCallback httpCallback) {
        // Same upload path and part name as appsStrorageImageUploadResult, but only the bucketId
        // header is set; no ObjNm, channel or app-id header is added.
        postFile(new GARequestConstructor.Builder("APPS/storage/imageUpload")
                .addFileParts("file", files)
                .addHeader("bucketId", "GSP_PRIVATE")
                .build(), requestCode, httpCallback);
    }


    /**
     * 图片上传接口
     */
    public void appsStoragePortraitUpload(
            PortraitRequestBean requestBody,
            int requestCode,
            HttpCallback httpCallback,
            File... files) {
        // Any exception while building or sending is caught and only logged, so in that case the
        // method returns normally and the callback is not called from here.
        try {
            // The builder is created and then built on the next step so that both stages sit
            // inside the try; the files varargs become a list in argument order, and a call with
            // no files gives an empty list.
            GARequestConstructor.Builder builder = new GARequestConstructor
                    .Builder("APPS/storage/imageUpload")
                    .addHeader("bucketId", "GSP_PRIVATE")
                    .addFileParts("file", Arrays.asList(files));
            postFile(builder.build(),
                    requestCode, httpCallback);
        } catch (Exception e) {
            // Only the exception's text is logged, with no stack trace and no failure callback.
            LogUtils.e(e.toString());
        }
    }


    /**
     * 签名
     */
    public void paySigna(int requestCode,
            HttpCallback httpCallback,
            AppsPaySignaRequestBean appsPaySignaRequestBean) {
        // Unlike most methods the bean is the last parameter. No response class is set, so under
        // YpXtGAApiHelper.onResponse a success reports the envelope's result message, or the fixed
        // error text when that message is null, instead of the full JSON.
        post(new GARequestConstructor.Builder("APPS/pay/signaEncrypt")
                        .setRequestBodyBean(appsPaySignaRequestBean)
                        .build(),
                requestCode,
                httpCallback);
    }

    /**
     * 签名
     */
    public void payPayDetailsSigna(int requestCode,
            HttpCallback httpCallback,
            AppsPayPayDetailsSignaRequestBean appsPayPayDetailsSignaRequestBean) {
        // Same shape as paySigna: bean last, bean as the JSON body, no response class.
        post(new GARequestConstructor.Builder("APPS/pay/payDetailsSigna")
                        .setRequestBodyBean(appsPayPayDetailsSignaRequestBean)
                        .build(),
                requestCode,
                httpCallback);
    }

    /**
     * 钱包
     */
    public void payWallet(int requestCode,
            HttpCallback httpCallback,
            AppsPayWalletRequestBean appsPayWalletRequestBean) {
        // Also no response class, so on success the caller gets the result message string rather
        // than the response JSON.
        post(new GARequestConstructor.Builder("APPS/pay/wallet")
                        .setRequestBodyBean(appsPayWalletRequestBean)
                        .build(),
                requestCode,
                httpCallback);
    }

    // 游客
    public void appsVistor(AppsMatterVistorRequestBean requestBean, int requestCode,
            HttpCallback callback) {
        // Sends the vistor bean but names AppsMatterThousandResponseBean, the same response class
        // that appsThousand uses.
        post(new GARequestConstructor.Builder("APPS/matter/vistor")
                        .setRequestBodyBean(requestBean)
                        .setResponseBodyClass(AppsMatterThousandResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    /**
     * Sends the sightseer bean and names the same response class as appsRecommend, pairing these
     * two the way appsVistor pairs with appsThousand.
     */
    public void appsSightseer(AppsMatterSightseerRequestBean requestBean, int requestCode,
            HttpCallback callback) {
        post(new GARequestConstructor.Builder("APPS/matter/sightseer")
                        .setRequestBodyBean(requestBean)
                        .setResponseBodyClass(AppsMatterRecommendResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    // 事项列表
    public void appsThousand(AppsMatterThousandRequestBean requestBean, int requestCode,
            HttpCallback callback) {
        // Body bean with an entity response class, like appsVistor.
        post(new GARequestConstructor.Builder("APPS/matter/thousand")
                        .setRequestBodyBean(requestBean)
                        .setResponseBodyClass(AppsMatterThousandResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    // 推荐
    public void appsRecommend(AppsMatterRecommendRequestBean requestBean, int requestCode,
            HttpCallback callback) {
        post(new GARequestConstructor.Builder("APPS/matter/recommend")
                        .setRequestBodyBean(requestBean)
                        .setResponseBodyClass(AppsMatterRecommendResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    // 以当前登录账号查询
    public void appsRankNP(int requestCode,
            HttpCallback callback) {
        // The body is built at call time from MemoryData, so it carries the login account id of
        // whatever user info is stored at that moment; getUserInfo() is dereferenced directly with
        // no null check.
        post(new GARequestConstructor.Builder("APPS/member/rankNP")
                        .setRequestBodyBean(new HashMap<String, String>() {{
                            // Anonymous HashMap subclass whose instance initializer puts one
                            // entry, so the JSON body is an object with the single key
                            // loginAccountId.
                            put("loginAccountId",
                                    MemoryData.getInstance().getUserInfo().getLoginAccountId());
                        }})
                        .build(),
                requestCode, callback);
    }

    // 数据保存
    public void AppsSaveHabit(AppsSaveHabitRequestBean requestBean, int requestCode,
            HttpCallback callback) {
        // Body post with a String response class, so success yields the whole envelope as JSON,
        // like the form-post methods above.
        post(new GARequestConstructor.Builder("APPS/matter/saveHabit")
                        .setRequestBodyBean(requestBean)
                        .setResponseBodyClass(String.class)
                        .build(),
                requestCode, callback);
    }


    // 修改事项
    public void appsRedactMatter(AppsMatterRedactMatterRequestBean requestBean, int requestCode,
            HttpCallback callback) {
        // Same as the save call: body bean, String response class, raw JSON on success.
        post(new GARequestConstructor.Builder("APPS/matter/redactMatter")
                        .setRequestBodyBean(requestBean)
                        .setResponseBodyClass(String.class)
                        .build(),
                requestCode, callback);
    }


    /**
     * 人脸核验
     */
    public void appsFaceVerification(AppsFaceVertificationRequestBean requestBean,
            int requestCode,
            HttpCallback callback) {
        // The bean goes as the JSON body, with AppsFaceVerificationResponseBean as the response
        // class.
        post(new GARequestConstructor.Builder("APPS/convoy/faceVerification")
                        .setRequestBodyBean(requestBean)
                        .setResponseBodyClass(AppsFaceVerificationResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    //10002
    public void appsZmhd10002(AppsZmhd10002RequestBean bean, int currentPage, int pageSize,
            int requestCode,
            HttpCallback callback) {
        // Paging travels beside the bean: setRequestCommonBean receives currentPage and pageSize
        // unchanged, so the caller must use whatever page numbering the server expects.
        post(new GARequestConstructor.Builder("APPS/zmhd10002")
                        .setRequestBodyBean(bean)
                        .setRequestCommonBean(currentPage, pageSize)
                        .setResponseBodyClass(AppsZmhd10002ResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    //10009
    public void appsZmhd10009(AppsZmhd10009RequestBean bean, int currentPage, int pageSize,
            int requestCode,
            HttpCallback callback) {
        // Same paging arrangement as appsZmhd10002, with its own request and response bean types.
        post(new GARequestConstructor.Builder("APPS/zmhd10009")
                        .setRequestBodyBean(bean)
                        .setRequestCommonBean(currentPage, pageSize)
                        .setResponseBodyClass(AppsZmhd10009ResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    //10001
    public void appsZmhd10001(AppsZmhd10001RequestBean bean, int requestCode,
            HttpCallback callback) {
        // No paging arguments here, unlike the 10002 and 10009 calls.
        post(new GARequestConstructor.Builder("APPS/zmhd10001")
                        .setRequestBodyBean(bean)
                        .setResponseBodyClass(AppsZmhd10001ResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    //10013
    public void appsZmhd10013(AppsZmhd10001RequestBean bean, int requestCode,
            HttpCallback callback) {
        // Reuses the 10001 request and response bean types; only the path differs from
        // appsZmhd10001.
        post(new GARequestConstructor.Builder("APPS/zmhd10013")
                        .setRequestBodyBean(bean)
                        .setResponseBodyClass(AppsZmhd10001ResponseBean.class)
                        .build(),
                requestCode, callback);
    }

    //10012
    public void appsZmhd10012(AppsZmhd10012RequestBean bean, int requestCode, HttpCallback callback) {
        // No response class, so the success string is the envelope's result message.
        post(new GARequestConstructor.Builder("APPS/zmhd10012")
                        .setRequestBodyBean(bean)
                        .build(), requestCode,
                callback);
    }


    /**
     * 图片分类识别
     */
    public void uploadImgObjClassifyAy(AipClassifyRequestBean bean, int requestCode,
            HttpCallback callback) {
        // Body post with no response class; unlike every other path in this class, this one begins
        // with a slash.
        post(new GARequestConstructor.Builder("/aip/uploadImgObjClassify")
                        .setRequestBodyBean(bean)
                        .build(),
                requestCode, callback);
    }


    /**
     * Holds the single instance; this nested class is not initialized until getInstance first
     * reads INSTANCE.
     */
    private static class HelperHolder {
        private static YpXtApiHelper INSTANCE = new YpXtApiHelper();
    }
}
