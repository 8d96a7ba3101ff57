/*
 * Singleton client for the /gsp management endpoints. Each public method builds one request with
 * GARequestConstructor.Builder and hands it, with the caller's requestCode and HttpCallback, to
 * the post method inherited from GAApiHelper. The methods differ only in four things: the path,
 * the body (a caller-supplied bean or a map built here), whether a common header bean is attached,
 * and whether a response body class is registered. No method returns a value, so results reach
 * callers only through the callback. The only shared state read here is the logged-in account id,
 * which gspMng60033 and gspMng60036 take from MemoryData at call time.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GARequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeMng10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng17004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19040RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19067RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30049RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30050RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30052RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30053RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30061RequsterBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30063RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng60001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng60019RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng80050RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng80110RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng90051RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng90056RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng17004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19021ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19040ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19067ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30049ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30050ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30052ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30053ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30063ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60019ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60033ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng80110ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng90056ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisGspMng;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class GspMngApiHelper extends GAApiHelper implements IUrisGspMng {

    /**
     * The constructor is private, so the instance created in HelperHolder is the only one and
     * callers must go through getInstance.
     */
    private GspMngApiHelper(){
    }

    /**
     * This is the holder idiom. The JVM initializes HelperHolder once, on the first getInstance
     * call, so the helper is created lazily and every caller gets the same object.
     */
    private static class HelperHolder{
        private static GspMngApiHelper INSTANCE = new GspMngApiHelper();
    }

    /**
     * Loading this class alone does not create the instance; the first call here does.
     */
    public static GspMngApiHelper getInstance(){
        return HelperHolder.INSTANCE;
    }

    /**
     * This query is paged: pageNum comes from the caller, while the second value of the common
     * bean is fixed at 10. The reservation type and time range go into the body unchanged.
     */
    public void gspMng60033(int pageNum, String rsrvtn_type, String beginTime, String endTime, int requestCode, HttpCallback httpCallback) {
        Map<String, String> params = new HashMap<>();
        // The account id is read from MemoryData on every call rather than passed in.
        // getUserInfo() is dereferenced directly, so user info must already be stored there before
        // this runs.
        params.put("member_id", MemoryData.getInstance().getUserInfo().getLoginAccountId());
        // matter_name and matter_id are always sent as empty strings. Callers cannot filter on
        // them through this method.
        params.put("matter_name", "");
        params.put("matter_id", "");
        params.put("rsrvtn_type", rsrvtn_type);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        // The path, the paging pair, the map body and the response class are all fixed here. Only
        // pageNum and the three string filters vary per call.
        post(new GARequestConstructor.Builder("/gsp/mng60033")
                .setRequestCommonBean(pageNum, 10)
                .setRequestBodyBean(params)
                .setResponseBodyClass(GspMng60033ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * This builds the same kind of paged request as gspMng60033: the caller's pageNum, a fixed 10,
     * and member_id from MemoryData. It sends one record id, and matter_id is always empty.
     */
    public void gspMng60036(int pageNum, String id, int requestCode, HttpCallback httpCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", MemoryData.getInstance().getUserInfo().getLoginAccountId());
        params.put("matter_id", "");
        params.put("id", id);
        post(new GARequestConstructor.Builder("/gsp/mng60036")
                .setRequestCommonBean(pageNum, 10)
                .setRequestBodyBean(params)
                .setResponseBodyClass(GspMng60036ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 预约取消
     *
     * @param memberId        办事机构编号
     * @param matterId        事项编号
     * @param id              记录主键
     * @param order_number 预约号
     * @param requestCode     请求标识
     * @param httpCallback    响应回调函数
     */
    public void gspMng60042(String memberId, String matterId, String id, String order_number, int requestCode, HttpCallback httpCallback) {
        // Unlike the paged methods, this one builds the common bean by hand and sets four fixed
        // string fields. It does not use the two-int setRequestCommonBean overload.
        GARequestBean.RequestCommonBean comReq = new GARequestBean.RequestCommonBean();
        comReq.settStsTraceId("110567890");
        comReq.settPageJump("1");
        comReq.settRecInPage("1");
        // gspMng30061 and gspMng80050 repeat the same four literals. If one changes, all three
        // methods must change together to keep their headers the same.
        comReq.setTxnIttChnlId("C001C000000001000000000");
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId); //办事机构编号
        params.put("matter_id", matterId); //事项编号
        params.put("id", id); //行项目唯一标识ID
        // chann_id is always "1"; the caller cannot choose it. The other four body values come
        // straight from the parameters.
        params.put("chann_id", "1"); //通道编号
        params.put("order_number", order_number); //预约号

        // No response body class is set for this path, unlike the paged queries above.
        post(new GARequestConstructor.Builder("/gsp/mng60042")
                .setRequestCommonBean(comReq)
                .setRequestBodyBean(params)
                .build(), requestCode, httpCallback);
    }

    /**
     * 获取缴费信息
     *
     * @param requestBean  请求参数
     * @param requestCode  请求标识
     * @param httpCallback 响应回调函数
     */
    public void gspMng30061(GspMng30061RequsterBean requestBean, int requestCode, HttpCallback httpCallback) {
        // This uses the same hand-built common bean as gspMng60042, and the caller's bean is the
        // body. No response body class is set.
        GARequestBean.RequestCommonBean comReq = new GARequestBean.RequestCommonBean();
        comReq.settStsTraceId("110567890");
        comReq.settPageJump("1");
        comReq.settRecInPage("1");
        comReq.setTxnIttChnlId("C001C000000001000000000");
        post(new GARequestConstructor.Builder("/gsp/mng30061")
                .setRequestCommonBean(comReq)
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);

    }

    /**
     * 缴费取消
     *
     * @param requestBean  请求参数
     * @param requestCode  请求标识
     * @param httpCallback 响应回调函数
     */
    public void gspMng80050(GspMng80050RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // The header is built the same way as in gspMng60042 and gspMng30061. The caller's bean is
        // posted unchanged, with no response body class.
        GARequestBean.RequestCommonBean comReq = new GARequestBean.RequestCommonBean();
        comReq.settStsTraceId("110567890");
        comReq.settPageJump("1");
        comReq.settRecInPage("1");
        comReq.setTxnIttChnlId("C001C000000001000000000");
        post(new GARequestConstructor.Builder("/gsp/mng80050")
                .setRequestCommonBean(comReq)
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }
    /**
     * 电子申报请求接口
     * @param requestBean     body参数
     * @param requestCode     请求标识
     * @param httpCallback    响应回调函数
     */
    public void gspMng19067(GspMng19067RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // No common bean is attached here; only the body and the response class are set.
        // gspHBMng19067 and gspSXMng19067 take the same bean and response types but post to
        // different paths.
        post(new GARequestConstructor.Builder("/gsp/mng19067")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng19067ResponseBean.class)
                .build(), requestCode, httpCallback);
    }
    /**
     * 电子申报请求接口
     * @param requestBean     body参数
     * @param requestCode     请求标识
     * @param httpCallback    响应回调函数
     */
    public void gspHBMng19067(GspMng19067RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // This has the same bean and response class as gspMng19067, but the path is
        // /gsp/he/dzsb0001. Which variant a caller picks decides which endpoint receives the
        // request.
        post(new GARequestConstructor.Builder("/gsp/he/dzsb0001")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng19067ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 申报单列表
     */
    public void gspMng60001(GspMng60001RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // The common bean is always built from 1 and 10, so this method always asks for the same
        // page whatever the bean contains.
        post(new GARequestConstructor.Builder("/gsp/mng60001")
                .setRequestCommonBean(1,10)
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng60001ResponseBean.class)
                .build(), requestCode, httpCallback);
    }   

    /**
     * 电子申报接口
     * @param requestBean     body参数
     * @param requestCode     请求标识
     * @param httpCallback    响应回调函数
     */
    public void gspMng10002(GspHeMng10002RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // Only the path and the body are set here: no common bean and no response body class.
        post(new GARequestConstructor.Builder("/gsp/he/mng10002")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 电子申报请求接口
     * @param requestBean     body参数
     * @param requestCode     请求标识
     * @param httpCallback    响应回调函数
     */
    public void gspSXMng19067(GspMng19067RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // This is the third variant sharing GspMng19067RequestBean and GspMng19067ResponseBean. It
        // differs from the other two only in its path, /gsp/sx/mng19068's sibling
        // /gsp/sx/mng19067.
        post(new GARequestConstructor.Builder("/gsp/sx/mng19067")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng19067ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 企业信息查询
     * @param security 社会统一信用代码
     */
    public void gspMng19068(String security,int requestCode, HttpCallback httpCallback) {
        // The body is a one-entry map keyed "security". It uses double-brace initialization, which
        // creates an anonymous HashMap subclass holding a reference to this helper instance. No
        // response body class is set.
        post(new GARequestConstructor.Builder("/gsp/sx/mng19068")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("security", security);
                    }
                })
                .build(), requestCode, httpCallback);
    }
    /**
     * From here down to gspMng90051, each method posts the caller's bean with a matching response
     * body class and no common bean. Only the path and the two classes change between them.
     */
    public void gspMng30053(GspMng30053RequestBean requestBean,int requestCode,HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng30053")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng30053ResponseBean.class)
                .build(),requestCode,httpCallback);
    }

    public void gspMng30063(GspMng30063RequestBean requestBean,int requestCode,HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng30063")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng30063ResponseBean.class)
                .build(),requestCode,httpCallback);
    }

    public void gspMng30052(GspMng30052RequestBean requestBean,int requestCode,HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng30052")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng30052ResponseBean.class)
                .build(),requestCode,httpCallback);
    }

    public void gspMng30050(GspMng30050RequestBean requestBean,int requestCode,HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng30050")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng30050ResponseBean.class)
                .build(),requestCode,httpCallback);
    }
    public void gspMng60019(GspMng60019RequestBean requestBean,int requestCode, HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng60019")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng60019ResponseBean.class)
                .build(),requestCode,httpCallback);

    }
    public void gspMng90056(GspMng90056RequestBean requestBean,int requestCode, HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng90056")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng90056ResponseBean.class)
                .build(),requestCode,httpCallback);

    }
    public void gspMng30049(GspMng30049RequestBean requestBean,int requestCode, HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng30049")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng30049ResponseBean.class)
                .build(),requestCode,httpCallback);

    }
    public void gspMng19040(GspMng19040RequestBean requestBean,int requestCode, HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng19040")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng19040ResponseBean.class)
                .build(),requestCode,httpCallback);

    }
    /**
     * This takes GspMng19040RequestBean but posts it to /gsp/mng19036 and registers
     * GspMng19036ResponseBean. The request type alone does not show which endpoint a call reaches.
     */
    public void gspMng19036(GspMng19040RequestBean requestBean,int requestCode, HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng19036")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng19036ResponseBean.class)
                .build(),requestCode,httpCallback);

    }
    public void gspMng17004(GspMng17004RequestBean requestBean,int requestCode,HttpCallback httpCallback){
        post(new GARequestConstructor.Builder("/gsp/mng17004")
                .setRequestBodyBean(requestBean)
                    .setResponseBodyClass(GspMng17004ResponseBean.class)
                    .build(),requestCode,httpCallback);
    }

    /**
     * 个人车辆信息
     */
    public void gspMng80110(GspMng80110RequestBean requestBean, int requestCode, HttpCallback httpCallback){
        // The caller's bean is sent as is, and the reply is registered as GspMng80110ResponseBean.
        post(new GARequestConstructor.Builder("/gsp/mng80110")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng80110ResponseBean.class)
                .build(),requestCode,httpCallback);
    }

    /**
     * 申报单快速向导获取（缴税）
     */
    public void gspMng19021(GspMng19021RequestBean requestBean, int requestCode, HttpCallback httpCallback){
        // Like the methods above it, this uses no common bean; the response class is
        // GspMng19021ResponseBean.
        post(new GARequestConstructor.Builder("/gsp/mng19021")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspMng19021ResponseBean.class)
                .build(),requestCode,httpCallback);
    }

    /**
     * 征期提醒推送接口
     * @param bean 请求参数
     * @param requestCode 请求标识
     * @param httpCallback 请求响应回调
     */
    public void gsmMng90051(GspMng90051RequestBean bean, int requestCode, HttpCallback httpCallback){
        // Only the path and the body are set. No common bean and no response body class are
        // registered, so this call differs from the typed calls above it.
        post(new GARequestConstructor.Builder("/gsp/mng90051").setRequestBodyBean(bean).build(),requestCode,httpCallback);
    }
}
