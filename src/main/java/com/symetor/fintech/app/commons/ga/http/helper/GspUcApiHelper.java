/*
 * Wraps each of the app's user-centre backend endpoints in one method. Each method builds a
 * GARequestConstructor and passes it to the inherited post or get call, together with the caller's
 * requestCode and HttpCallback. Every method fixes an endpoint path and usually attaches the
 * caller's request bean as the body. Some also name the class the reply should be parsed into,
 * while the rest leave the reply type to the builder's default. One shared instance is reached
 * through getInstance, which is backed by a nested holder class. No method keeps state between
 * calls, so they can run in any order, and results come back only through the callback.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.CancleComanyCertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGabj0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00014RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc03000RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc03001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc03003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10016RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10019RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10020RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10021HnRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10022RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10023RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10027RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10041RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101BindRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10102RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11034RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11035RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20041RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc30001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc30003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60012RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60022RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60023RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60046RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc90001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc90004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc99001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc99004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.HBGspUC99002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.ManualCertificationRequstBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.QueryRepeatRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.Yypthl00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.Yypthl30015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CancleComanyCertificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGabj0001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11034ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc20003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc30003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc90004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ManualCertificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.QueryRepeatResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.Yyphtl00001ReponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.Yyphtl30015ReponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.HashMap;

/**
 * Inherits post and get from GAApiHelper. Every public method below only assembles a request and
 * hands the sending, and the later callback delivery, to those inherited calls.
 */
public class GspUcApiHelper extends GAApiHelper implements IUris {
    /**
     * Private, so that HelperHolder creates the only instance and callers must go through
     * getInstance.
     */
    private GspUcApiHelper() {
    }

    /**
     * Returns the object held by HelperHolder. The JVM initialises that nested class on the first
     * call, so construction is deferred until first use and every caller gets the same instance.
     */
    public static GspUcApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }

    /**
     * Unlike the bean-based methods, builds the body from a plain HashMap with a single protocolId
     * entry. HashMap accepts a null value, so a null protocolId is still sent as a key with no
     * value.
     */
    public void gspUc99003(String protocolId, int requestCode, HttpCallback httpCallback){
        HashMap<String, String> map = new HashMap<>();
        map.put("protocolId", protocolId);

        // The path is written without a leading slash, while many other methods use the "/gsp/..."
        // form. Each string is handed to the builder exactly as written, and any joining with a
        // base address happens there.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99003")
                .setRequestBodyBean(map)
                .setResponseBodyClass(GspUc99003ResponseBean.class)
                .build();
        // The requestCode is passed through unchanged so the callback can tell this reply apart
        // from other requests that share the same HttpCallback.
        post(requestConstructor,requestCode,httpCallback);
    }


    /**
     * 设置重置登录密码
     *
     * @param requestBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc01005(int requestCode, HttpCallback httpCallback, GspUc01005RequestBean requestBean) {
        // Takes requestCode and callback before the bean, unlike the bean-first methods. No
        // response class is set, so the reply type is whatever the builder uses by default.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc01005").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 网络设置交易密码
     *
     * @param requestBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc01009(GspUc01009RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // Bean-first parameter order, unlike gspUc01005 and gspUc01018 around it. Callers must
        // match each method's own order, because the parameter types differ and a swap will not
        // compile.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc01009")
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 网络修改交易密码
     *
     * @param requestBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc01018(int requestCode, HttpCallback httpCallback, GspUc01018RequestBean requestBean) {
        // Builds the request in one chained line. Only the path and the body are set, so the reply
        // type is left to the builder's default.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc01018").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 重置登录密码
     *
     * @param requestCode
     * @param httpCallback
     * @param requestBean
     */
    public void gspUc01019(int requestCode, HttpCallback httpCallback, GspUc01018RequestBean requestBean) {
        // Sends the same request type as gspUc01018, GspUc01018RequestBean, but to "/gsp/uc01019".
        // The path is the only difference between the two methods, so the caller's choice of
        // method alone decides which endpoint receives the bean.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc01019").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 修改登录密码
     *
     * @param requestCode
     * @param httpCallback
     * @param requestBean
     */
    public void gspUc01006(int requestCode, HttpCallback httpCallback, GspUc01006RequestBean requestBean) {
        // Same path and bean type as gspUc01006ForAy below. This variant sets no response class,
        // so the callback receives the builder's default reply form.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc01006").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 修改登录密码
     *
     * @param requestCode
     * @param httpCallback
     * @param requestBean
     */
    public void gspUc01006ForAy(int requestCode, HttpCallback httpCallback, GspUc01006RequestBean requestBean) {
        // Posts to the same "/gsp/uc01006" path as gspUc01006 but asks for the reply to be parsed
        // into AppsLoginNpResponseBean. Callers pick between the two by the reply type they expect
        // in the callback.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc01006").setRequestBodyBean(requestBean).setResponseBodyClass(AppsLoginNpResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 修改交易密码
     *
     * @param requestCode
     * @param httpCallback
     * @param bean
     */
    public void gspUc01010(int requestCode, HttpCallback httpCallback, GspUc01010RequestBean bean) {
        // Parses the reply into AppsLoginNpResponseBean, the same reply type used by
        // gspUc01006ForAy, gspUc10001, gspUc10041, gspUc60011, gspUc20041, gspUc10019 and
        // gspUc10020.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc01010").setRequestBodyBean(bean).setResponseBodyClass(AppsLoginNpResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 修改交易密码
     */
    public void gspUc00001(int requestCode, HttpCallback httpCallback, GspUc00001RequestBean requestBean){
        // The only builder in this class that calls cleanToken(). That call is placed before the
        // body is attached, and every other method keeps the builder's default token handling.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc00001")
                .cleanToken()
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 重置交易密码
     *
     * @param requestCode
     * @param httpCallback
     * @param requestBean
     */
    public void gspUc00002(int requestCode, HttpCallback httpCallback, GspUc00002RequestBean requestBean) {
        // Only the path and the body are set here, with no response class and no token change.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc00002")
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * Reuses the request and response types of gspUc30003 below but targets "/gsp/uc00003". Both
     * methods send the same bean shape and parse the same reply class, so only the path separates
     * them.
     */
    public void gspUc00003(int requestCode, HttpCallback httpCallback, GspUc30003RequestBean requestBean) {
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc00003")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspUc30003ResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * Same bean and response class as gspUc00003, sent to "/gsp/uc30003" instead.
     */
    public void gspUc30003(int requestCode, HttpCallback httpCallback, GspUc30003RequestBean requestBean) {
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc30003")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspUc30003ResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 企业备案查询
     *
     * @param requestCode
     * @param httpCallback
     * @param requestBean
     */

    public void gspUc10004(int requestCode, HttpCallback httpCallback, GspUc10004RequestBean requestBean) {
        // The path "gsp/uc10004" has no leading slash. No response class is set, so the caller
        // reads the default reply form.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc10004")
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 行长信箱
     * @param requestCode
     * @param httpCallback
     * @param requestBean
     */
    public void gspUc03003(int requestCode, HttpCallback httpCallback,GspUc03003RequestBean requestBean){
        // Although the method is named gspUc03003, the request goes to "/gsp/uc11033", as the
        // builder argument shows. Search by the path, not the method name, when tracing this call
        // on the server side.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc11033")
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor,requestCode,httpCallback);
    }

    /**
     * 手动认证
     *
     * @param requst
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc99004(ManualCertificationRequstBean requst, int requestCode, HttpCallback httpCallback) {
        // One of two gspUc99004 overloads on the same "gsp/uc99004" path. This one takes
        // ManualCertificationRequstBean and parses the reply into ManualCertificationResponseBean.
        // Java chooses the overload by the argument's static type.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99004")
                .setRequestBodyBean(requst)
                .setResponseBodyClass(ManualCertificationResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 获取当前用户信息
     *
     * @param requst
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc99001(GspUc99001RequestBean requst, int requestCode, HttpCallback httpCallback) {
        // Overloaded by the QueryRepeatRequestBean variant further down. Both send to
        // "gsp/uc99001", but this one parses the reply as GspUc99001ResponseBean.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99001")
                .setRequestBodyBean(requst)
                .setResponseBodyClass(GspUc99001ResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Two overloads share the "gsp/uc99002" path and differ only in the bean type. Java selects
     * one by the argument's compile-time type, so passing a bare null here would be ambiguous and
     * needs a cast.
     */
    public void gspUc99002(GspUC99002RequestBean requst, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99002")
                .setRequestBodyBean(requst)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * Same path and settings as the GspUC99002RequestBean overload. Only the serialised body
     * differs, following the fields of HBGspUC99002RequestBean.
     */
    public void gspUc99002(HBGspUC99002RequestBean requst, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99002")
                .setRequestBodyBean(requst)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 多账户信息查询
     *
     * @param requestBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc99005(GspUC99005RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // Besides the body, copies the bean's page number and page size into the request's common
        // part via setRequestCommonBean. The getters run while the request is being built, so a
        // null requestBean throws NullPointerException before anything is sent. For example, a
        // bean with pageNum 2 and pageSize 20 sends 2 and 20 in those two slots.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("gsp/uc99005")
                .setRequestBodyBean(requestBean)
                .setRequestCommonBean(requestBean.getPageNum(), requestBean.getPageSize())
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 状态同步接口
     *
     * @param requst
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc99006(GspUC99006RequestBean requst, int requestCode, HttpCallback httpCallback) {
        // No response class is set, so the callback gets the builder's default reply form for this
        // sync call.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99006")
                .setRequestBodyBean(requst)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 綁定或取消多账户关联关系
     *
     * @param requst
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc99007(GspUC99007RequestBean requst, int requestCode, HttpCallback httpCallback) {
        // A single method serves both binding and unbinding. Whichever one happens depends only on
        // what the bean carries, since the path is fixed.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99007")
                .setRequestBodyBean(requst)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 网络安全控件数据服务
     *
     * @param requst
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc99008(GspUC99008RequestBean requst, int requestCode, HttpCallback httpCallback) {
        // Parses the reply into GspUc99008ResponseBean, unlike its neighbours gspUc99006 and
        // gspUc99007, which leave the reply type unset.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99008")
                .setRequestBodyBean(requst)
                .setResponseBodyClass(GspUc99008ResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 取消企业直连通道。本实现根据传入参数的不同调用不同的服务
     * @param userId
     * @param requestCode
     * @param httpCallback
     * @param type 个人操作1 企业操作2
     */
    public void gspUc10015Or20015(String userId, int requestCode, HttpCallback httpCallback,String type){
        // TextUtils.isEmpty is true for both null and a zero-length string. Either case throws
        // IllegalArgumentException before the token is fetched or any request is built.
        if(TextUtils.isEmpty(type)){
            throw new IllegalArgumentException("type can not be null!");
        }
        // Fetches the token through the router path "/GASPD/getToken" and casts the returned value
        // to String. A value of any other type would throw ClassCastException at this line.
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        // Builds the header payload as a fastjson object with two fields: User_Id from the
        // argument, and the token under C-Dynamic-Password-Foruser.
        JSONObject object = new JSONObject();
        object.put("User_Id",userId);
        object.put("C-Dynamic-Password-Foruser",token);
        String api = "";
        // Maps type to endpoint: "1" selects "gsp/uc10015" and "2" selects "gsp/uc20015". The
        // comparison calls equals on type, which the check above has already shown is non-null.
        if(type.equals("1")){
            api = "gsp/uc10015";
        }else if(type.equals("2")){
            api = "gsp/uc20015";
        }
        // The only builder here that adds a custom header and calls setToken. It passes the same
        // token that is also embedded in the header JSON. No body bean is set, so userId reaches
        // the server only inside the "c-user-message" header.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder(api)
                .addHeader("c-user-message",object.toJSONString())
                .setToken(token)
                .build();
        post(requestConstructor,requestCode,httpCallback);
    }
    /**
     * 对公预留信息维护
     * @param request
     * @param requestCode
     * @param callback
     */
    public void gspUc20004(GspUc20004RequestBean request, int requestCode, HttpCallback callback){
        // Sets the API method to POST explicitly and then still sends through post(). The same
        // pattern appears in gspUc20015 and in the QueryRepeatRequestBean overload of gspUc99001.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc20004")
                .setApiMethod(BaseApiHelper.ApiMethod.POST)
                .setRequestBodyBean(request)
                .build();
        post(requestConstructor,requestCode,callback);
    }
    /**
     * 登录时获取推送Token和红点信息
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void getPushTokenandRed(Yypthl00001RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback ){

        // Sends to "/gsp/yypthl00001" and parses the reply into Yyphtl00001ReponseBean. The
        // request and response class names as written differ in their letters, so both must be
        // spelled exactly when used.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/yypthl00001")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(Yyphtl00001ReponseBean.class)
                .build();
        post(constructor,requestCode,httpCallback);

    }

    /**
     * 获取所有通知消息
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void getPushMsg(Yypthl30015RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback ){
        // Same shape as getPushTokenandRed, but aimed at "/gsp/yypthl30015" with the
        // Yyphtl30015ReponseBean reply class.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/gsp/yypthl30015")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(Yyphtl30015ReponseBean.class)
                .build();
        post(constructor,requestCode,httpCallback);
    }
    /**
     * 取消通道。
     * @param requestCode
     * @param callback
     * @param request
     */
    public void gspUc20015(CancleComanyCertificationRequestBean request, int requestCode, HttpCallback callback){
        // Targets the same "gsp/uc20015" path that gspUc10015Or20015 picks for type "2". This
        // version carries a request bean body and a parsed CancleComanyCertificationResponseBean
        // instead of the token header.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc20015")
                .setApiMethod(BaseApiHelper.ApiMethod.POST)
                .setRequestBodyBean(request)
                .setResponseBodyClass(CancleComanyCertificationResponseBean.class)
                .build();
        post(requestConstructor,requestCode,callback);
    }
    /**
     * 强制重登
     * @param request
     * @param requestCode
     * @param callback
     */
    public void gspUc99001(QueryRepeatRequestBean request,int requestCode, HttpCallback callback){
        // Overloads gspUc99001 on the same path. The bean's static type decides which overload
        // runs, and therefore whether the reply is parsed as QueryRepeatResponseBean or
        // GspUc99001ResponseBean.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99001")
                .setApiMethod(BaseApiHelper.ApiMethod.POST)
                .setRequestBodyBean(request)
                .setResponseBodyClass(QueryRepeatResponseBean.class)
                .build();
        post(requestConstructor,requestCode,callback);
    }
    /**
     * 个人网络安全控件重设登录密码
     *
     * @param requestCode
     * @param httpCallback
     * @param bean
     */
    public void gspUc10001(int requestCode, HttpCallback httpCallback, GspUc10001RequestBean bean) {
        // Parses the reply into AppsLoginNpResponseBean. The parameter order is requestCode,
        // callback, then bean.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc10001").setRequestBodyBean(bean).setResponseBodyClass(AppsLoginNpResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 企业网银重设交易密码
     *
     * @param requestCode
     * @param httpCallback
     * @param bean
     */
    public void gspUc00014(int requestCode, HttpCallback httpCallback, GspUc00014RequestBean bean) {
        // No response class is set. The body is the caller's GspUc00014RequestBean, sent
        // unchanged.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc00014").setRequestBodyBean(bean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 企业网银重设登录密码
     *
     * @param requestCode
     * @param httpCallback
     * @param bean
     */
    public void gspUc10041(int requestCode, HttpCallback httpCallback, GspUc10041RequestBean bean) {
        // Same construction as gspUc10001: the bean is posted to its own path and the reply is
        // parsed as AppsLoginNpResponseBean.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc10041").setRequestBodyBean(bean).setResponseBodyClass(AppsLoginNpResponseBean.class).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 个人网银重设交易密码
     *
     * @param requestCode
     * @param httpCallback
     * @param bean
     */
    public void gspUc00006(int requestCode, HttpCallback httpCallback, GspUc00006RequestBean bean) {
        // Sends the bean to "/gsp/uc00006" with the builder's default reply handling.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc00006").setRequestBodyBean(bean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 个人签约和查询 uc10101
     *
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10101(GspUc10101RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Sets Object.class as the response class, so the reply is not bound to a specific bean
        // and the caller has to interpret it. The GspUc10101BindRequestBean overload below uses
        // the same path and the same setting.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc10101")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(Object.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    /**
     * Overload for GspUc10101BindRequestBean, sent to the same "/gsp/uc10101". Java picks between
     * this and the method above by the argument's static type.
     */
    public void gspUc10101(GspUc10101BindRequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc10101")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(Object.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    /**
     * 个人解约 uc10102
     *
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10102(GspUc10102RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Also parses the reply as Object.class, like both gspUc10101 overloads.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc10102")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(Object.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    /**
     * 我的 -- 推荐记录查询
     *
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10103(GspUc10103RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Although the method is named gspUc10103, the request goes to "gsp/uc06061", as the
        // builder argument shows. The reply is parsed into GspUc10103ResponseBean.
        GARequestConstructor requestConstructor =
                new GARequestConstructor.Builder("gsp/uc06061")
                        .setRequestBodyBean(requestBodyBean)
                        .setResponseBodyClass(GspUc10103ResponseBean.class)
                        .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 查询本人已有推荐码 uc11001
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc11001(GspUc11001RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Parses the reply into GspUc11001ResponseBean. The bean-first parameter order matches
        // gspUc11002 below.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc11001")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(GspUc11001ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    /**
     * 新增生成注册推荐码 uc11002
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc11002(GspUc11002RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Posts to "/gsp/uc11002" and binds the reply to GspUc11002ResponseBean.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc11002")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(GspUc11002ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }
    /**
     * 客户身份识别信息查询 uc60001
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc60001(GspUc60001RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Binds the reply to GspUc60001ResponseBean. The body is the caller's bean unchanged.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc60001")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(GspUc60001ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }
    /**
     * 客户身份识别信息提交 uc60005
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc60005(GspUc60005RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // No response class, unlike the query gspUc60001 just above. The callback gets the
        // builder's default reply form.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc60005")
                .setRequestBodyBean(requestBodyBean)
                .build();
        post(constructor, requestCode, httpCallback);
    }
    /**
     * 客户身份识别信息初始信息录入 uc60011
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */

    public void gspUc60011(GspUc60011RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Parses the reply into AppsLoginNpResponseBean, while the other gspUc600xx methods nearby
        // leave the reply type unset or use their own bean.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc60011")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(AppsLoginNpResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }
    /**
     * 客户身份识别信息取消认证 uc60012
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */

    public void gspUc60012(GspUc60012RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Only the path and the body are set here.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc60012")
                .setRequestBodyBean(requestBodyBean)
                .build();
        post(constructor, requestCode, httpCallback);
    }
    /**
     * 客户签约信息查询 uc20001
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */

    public void gspUc20001(GspUc20001RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Sets no paging values, unlike gspUc20003 and gspUc10003, which fix the common values at
        // 1 and 100.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc20001")
                .setRequestBodyBean(requestBodyBean)
                .build();
        post(constructor, requestCode, httpCallback);
    }
    /**
     * 对公交易密码认证 uc20041
     * @param requestBean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc20041(GspUc20041RequestBean requestBean, int requestCode, HttpCallback httpCallback) {
        // Binds the reply to AppsLoginNpResponseBean. The parameter order is bean, requestCode,
        // callback.
        GARequestConstructor requestConstructor =
                new GARequestConstructor.Builder("/gsp/uc20041")
                        .setRequestBodyBean(requestBean)
                        .setResponseBodyClass(AppsLoginNpResponseBean.class)
                        .build();
        post(requestConstructor, requestCode, httpCallback);

    }
    /**
     * 客户身份识别信息同步
     * @param requestBodyBean
     * @param requestCode
     * @param httpCallback
     */

    public void gspUc10003(GspUc10003RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        // Passes 1 and 100 in the two setRequestCommonBean slots that gspUc99005 fills with page
        // number and page size. Here those values are fixed, and the caller cannot change them.
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("gsp/uc10003")
                .setRequestBodyBean(requestBodyBean)
                .setRequestCommonBean(1,100)
                .setResponseBodyClass(GspUc10003ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }

    /**
     * Same path, body and fixed 1/100 common values as gspUc10003. This variant sets no response
     * class, so the caller receives the default reply form instead of GspUc10003ResponseBean.
     */
    public void gspUc10003Yn(GspUc10003RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("gsp/uc10003")
                .setRequestBodyBean(requestBodyBean)
                .setRequestCommonBean(1,100)
                .build();
        post(constructor, requestCode, httpCallback);
    }


    /**
     * Uses the same fixed 1/100 common values as gspUc10003, with its own path and
     * GspUc20003ResponseBean reply class.
     */
    public void gspUc20003(GspUc20003RequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor constructor = new GARequestConstructor
                .Builder("/gsp/uc20003")
                .setRequestBodyBean(requestBodyBean)
                .setRequestCommonBean(1,100)
                .setResponseBodyClass(GspUc20003ResponseBean.class)
                .build();
        post(constructor, requestCode, httpCallback);
    }



    /**
     * 企业签约和查询 uc70010
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc70010(GspUc70010RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Bean-first method. Only the path "/gsp/uc70010" and the body are set.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc70010")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 企业解约结算 uc70002
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc70002(GspUc70002RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // No response class. The caller reads the reply in the builder's default form.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc70002")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 客户身份识别信息录入 uc70011
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc70011(GspUc70011RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Only the path and the body are set here.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc70011")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 验证扫脸接口，获取token
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc99004(GspUc99004RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // The second gspUc99004 overload, on the same "gsp/uc99004" path as the
        // ManualCertificationRequstBean one. This one sets no response class, so the two overloads
        // deliver different reply types to the callback.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc99004")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 验证是否签署协议接口
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10023(GspUc10023RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Sends the bean to "/gsp/uc10023" with default reply handling.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10023")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 香港签约查询接口
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10019(GspUc10019RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Parses the reply into AppsLoginNpResponseBean, as does gspUc10020 below.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10019")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(AppsLoginNpResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 香港签约接口
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10020(GspUc10020RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Same construction as gspUc10019, aimed at "/gsp/uc10020".
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10020")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(AppsLoginNpResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 验证验证码接口
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc30001(GspUc30001RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // No response class. The body is the caller's GspUc30001RequestBean.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc30001")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 腾讯云认证接口
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */

    public void gspUc10021(GspUc10021RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Shares the "/gsp/uc10021" path with gspHnUc10021 below.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10021")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 腾讯云认证接口
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */

    public void gspHnUc10021(GspUc10021HnRequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Posts GspUc10021HnRequestBean to the same "/gsp/uc10021" path as gspUc10021. It has a
        // separate method name rather than an overload, so callers choose the bean shape by the
        // method they call.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10021")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 客户身份识别信息认证
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10022(GspUc10022RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Only the path and the body are set here.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10022")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 查询企业直连认证状态
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10016(GspUc10016RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // No response class. The caller reads the default reply form.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10016")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 线下开户渠道同步
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc60006(GspUc60006RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Binds the reply to GspUc60006ResponseBean.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc60006")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(GspUc60006ResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 取消企业直连认证
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10017(GspUc10017RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Sends the bean to "/gsp/uc10017" with no response class.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10017")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 香港转账限额重置
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10027(GspUc10027RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Only the path and the body are set here.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc10027")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 境外账户收益提醒签约
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc03000(GspUc03000RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // The body is the caller's GspUc03000RequestBean. No reply class is named.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc03000")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 境外账户收益提醒查询
     *
     * @param bean
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc03001(GspUc03001RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // Same construction as gspUc03000, aimed at "/gsp/uc03001".
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc03001")
                .setRequestBodyBean(bean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 设置交易密码
     *
     * @param requestCode
     * @param httpCallback
     * @param bean
     */
    public void gspUc00010(int requestCode, HttpCallback httpCallback, GspUc00010RequestBean bean) {
        // The parameter order is requestCode, callback, then bean. No response class is set.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc00010").setRequestBodyBean(bean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 设置交易密码
     *
     * @param requestCode
     * @param httpCallback
     * @param requestBean
     */
    public void fpUc00017(int requestCode, HttpCallback httpCallback, GspUc00017RequestBean requestBean) {
        // The only path in this class under "/fp/" rather than "/gsp/". The request bean type is
        // still GspUc00017RequestBean.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/fp/uc00017").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 重置交易密码
     *
     * @param requestCode
     * @param httpCallback
     * @param requestBean
     */
    public void gspUc10032(int requestCode, HttpCallback httpCallback, GspUc10032RequestBean requestBean) {
        // Sends the bean to "/gsp/uc10032" with default reply handling.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc10032").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 查询录入过的邀请码和同盾token
     *
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc10006(int requestCode, HttpCallback httpCallback, GspUc10006RequestBean requestBean) {
        // The parameter order is requestCode, callback, bean. No response class is set.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc10006").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 录入邀请码和同盾token
     *
     * @param requestCode
     * @param httpCallback
     */
    public void gspUc20006(int requestCode, HttpCallback httpCallback, GspUc20006RequestBean requestBean) {
        // Same construction as gspUc10006, aimed at "/gsp/uc20006".
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc20006").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * The path "gsp/he/gabj0001" has an extra "he" segment and no leading slash. The reply is
     * parsed into GspGabj0001ResponseBean.
     */
    public void gspGabj0001(int requestCode, HttpCallback httpCallback, GspGabj0001RequestBean requestBean) {
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/he/gabj0001")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspGabj0001ResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
   /**
     * 设置企业唐码
     */
    public void gspUc60022(int requestCode, HttpCallback httpCallback, GspUc60022RequestBean requestBean) {
        // Only the path and the body are set here.
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc60022").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

   /**
     * 修改企业唐码
     */
    public void gspUc60021(int requestCode, HttpCallback httpCallback, GspUc60021RequestBean requestBean) {
        // Same construction as gspUc60022, aimed at "/gsp/uc60021".
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc60021").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

  /**
     * 重置企业唐码
     */
    public void gspUc60023(int requestCode, HttpCallback httpCallback, GspUc60023RequestBean requestBean) {
        // Same construction as gspUc60022, aimed at "/gsp/uc60023".
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gsp/uc60023").setRequestBodyBean(requestBean).build();
        post(requestConstructor, requestCode, httpCallback);
    }

     /**
     * 网络行长信箱通用查询
     */
    public void gspUc11034(int requestCode, HttpCallback httpCallback, GspUc11034RequestBean requestBean) {
        // Binds the reply to GspUc11034ResponseBean.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc11034")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspUc11034ResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
     /**
     * 网络行长信箱新增
     */
    public void gspUc11035(int requestCode, HttpCallback httpCallback, GspUc11035RequestBean requestBean) {
        // No response class, unlike gspUc11034 just above.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("/gsp/uc11035")
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 网络行长信箱通用查询
     */
    public void gspUc90004(int requestCode, HttpCallback httpCallback, GspUc90004RequestBean requestBean) {
        // Binds the reply to GspUc90004ResponseBean. The path has no leading slash.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc90004")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspUc90004ResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
    /**
     * 网络行长信箱查询未读消息
     * 该接口用于查询是否有登陆的客户有未读的行长信箱消息。
     * 也用于决定是否显示行长信箱红点。
     */
    public void gspUc90001(int requestCode, HttpCallback httpCallback, GspUc90001RequestBean requestBean){
        // The only method here that sends with get() instead of post(). The request bean is still
        // attached through setRequestBodyBean, and how it is carried is left to the inherited
        // get().
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc90001")
                .setRequestBodyBean(requestBean)
                .build();
        get(requestConstructor, requestCode, httpCallback);
    }

    /**
     * e通登记
     */
    public void gspUc10002(int requestCode, HttpCallback httpCallback, GspUc10002RequestBean requestBean){
        // Only the path and the body are set here.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc10002")
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * e通查询
     */
    public void gspUc20002(int requestCode, HttpCallback httpCallback, GspUc20002RequestBean requestBean){
        // Same construction as gspUc10002, aimed at "gsp/uc20002".
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc20002")
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * 国结审批不通过查询
     */
    public void gspUc91001(int requestCode, HttpCallback httpCallback){
        // The builder receives only the path, with no body bean and no response class. The method
        // therefore takes just requestCode and callback.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc91001")
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Only the path and the body are set here.
     */
    public void gspUc60046(int requestCode, HttpCallback httpCallback, GspUc60046RequestBean requestBean) {
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("gsp/uc60046")
                .setRequestBodyBean(requestBean)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Nested static holder for the singleton. It is not initialised until getInstance first reads
     * INSTANCE, which defers construction until then.
     */
    private static class HelperHolder {
        /**
         * Assigned during HelperHolder's class initialisation, which the JVM performs once, so
         * repeated getInstance calls return this same object.
         */
        private static GspUcApiHelper INSTANCE = new GspUcApiHelper();
    }
}
