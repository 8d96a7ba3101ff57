/*
 * Sends each gsp/zmhd request through the inherited post, with one public method per endpoint, all
 * on a single lazily created instance. Every method builds a GARequestConstructor from a fixed
 * path and the caller's bean, then passes it to post along with requestCode and the callback. The
 * result comes back through the HttpCallback and is matched by requestCode. Paged endpoints also
 * set a common bean holding page number and size, taken either from the bean or from explicit int
 * arguments. No method keeps any state between calls.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10012RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10013RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10014RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10016RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10019RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10031RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10034RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10035RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10036RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10037RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10047RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class GspZmhdApiHelper extends GAApiHelper implements IUris {


    /**
     * Private, so the only instance is the one the holder creates; callers reach it through
     * getInstance.
     */
    private GspZmhdApiHelper() {
    }

    /**
     * Returns the holder's instance. The holder class is initialised on first use, so the helper
     * is created lazily on the first call, and JVM class-initialisation locking means it is
     * created once even with concurrent callers.
     */
    public static GspZmhdApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }


    /**
     * Sends the bean as the body of /gsp/zmhd10031 with no paging block. The reply arrives at
     * httpCallback tagged with requestCode, so a caller that shares one callback across requests
     * should give each request a distinct code.
     */
    public void gspZmhd10031(int requestCode, HttpCallback httpCallback, GspZmhd10031RequestBean requestBodyBean) {
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10031")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * Same shape as gspZmhd10031, for /gsp/zmhd10032: body only, with no common paging bean and no
     * response class set here.
     */
    public void gspZmhd10032(int requestCode, HttpCallback httpCallback, GspZmhd10032RequestBean requestBodyBean) {
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10032")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * Body-only request to /gsp/zmhd10034. The path starts with a slash and has no base address
     * prefix, unlike the HomeApiHelper calls, which prepend IGAApi.BASE_IP.
     */
    public void gspZmhd10034(int requestCode, HttpCallback httpCallback, GspZmhd10034RequestBean requestBodyBean) {
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10034")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * Body-only request to /gsp/zmhd10035; requestBodyBean is passed straight to the builder with
     * no null check here.
     */
    public void gspZmhd10035(int requestCode, HttpCallback httpCallback, GspZmhd10035RequestBean requestBodyBean) {
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10035")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * Body-only request to /gsp/zmhd10036, built and sent in one call; nothing is cached, so each
     * call produces a new request.
     */
    public void gspZmhd10036(int requestCode, HttpCallback httpCallback, GspZmhd10036RequestBean requestBodyBean) {
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10036")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * Body-only request to /gsp/zmhd10037, using the same builder chain as the other non-paged
     * methods.
     */
    public void gspZmhd10037(int requestCode, HttpCallback httpCallback, GspZmhd10037RequestBean requestBodyBean) {
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10037")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * 快速入孖孖
     */
    public void gspZmhd10001(int requestCode, HttpCallback httpCallback, GspZmhd10001RequestBean requestBodyBean) {
        // Body-only request. Unlike the paged methods below, it reads no field from the bean
        // itself and only hands it to the builder.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10001")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * 消息列表
     */
    public void gspZmhd10002(int requestCode, HttpCallback httpCallback, GspZmhd10002RequestBean requestBodyBean) {
        // Paged list request. Page number and size are read from the bean into the common bean,
        // and the same bean is still sent as the body, so both parts must be filled before the
        // call. With a null bean, getPageNumber throws NullPointerException and nothing is sent.
        // For example, a bean with pageNumber 2 and pageSize 20 yields a common bean of (2, 20).
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10002")
                        .setRequestCommonBean(requestBodyBean.getPageNumber(), requestBodyBean.getPageSize())
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * 消息阅读
     */
    public void gspZmhd10003(int requestCode, HttpCallback httpCallback, GspZmhd10003RequestBean requestBodyBean) {
        // Also sends paging taken from the bean, even though it marks a message as read. The
        // bean's page getters are therefore called, and a null bean fails the same way as in
        // gspZmhd10002.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10003")
                        .setRequestCommonBean(requestBodyBean.getPageNumber(), requestBodyBean.getPageSize())
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 客服列表
     */
    public void gspZmhd10004(int requestCode, HttpCallback httpCallback, GspZmhd10004RequestBean requestBodyBean) {
        // Paged like gspZmhd10002: setRequestCommonBean runs before setRequestBodyBean in the
        // chain, and both values come from the same bean.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10004")
                        .setRequestCommonBean(requestBodyBean.getPageNumber(), requestBodyBean.getPageSize())
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 绑定/解绑客服企业分组
     */
    public void gspZmhd10005(int requestCode, HttpCallback httpCallback, GspZmhd10005RequestBean requestBodyBean) {
        // Body-only request. One endpoint covers both bind and unbind, so which of the two happens
        // is carried inside the bean rather than chosen here.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10005")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 保存客户服务欢迎须知
     */
    public void gspZmhd10006(int requestCode, HttpCallback httpCallback, GspZmhd10006RequestBean requestBodyBean) {
        // Body-only save request to /gsp/zmhd10006, with no paging.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10006")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 企业服务
     */
    public void gspZmhd10007(int requestCode, HttpCallback httpCallback, GspZmhd10007RequestBean requestBodyBean) {
        // Paged request whose page values come from the bean's getPageNumber and getPageSize.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10007")
                        .setRequestCommonBean(requestBodyBean.getPageNumber(), requestBodyBean.getPageSize())
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     *  根据二维码获取当前企业下所有人员信息
     */
    public void gspZmhd10008(int requestCode, HttpCallback httpCallback, GspZmhd10008RequestBean requestBodyBean) {
        // Paged request in which the bean supplies both the query and the page window.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10008")
                        .setRequestCommonBean(requestBodyBean.getPageNumber(), requestBodyBean.getPageSize())
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 更新消息列表未读消息数量
     */
    public void gspZmhd10009(int requestCode, HttpCallback httpCallback, GspZmhd10009RequestBean requestBodyBean) {
        // Body-only request with no paging, although it updates counts for the message list that
        // gspZmhd10002 pages through.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10009")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 保存二维码发放数量
     */
    public void gspZmhd10010(int requestCode, HttpCallback httpCallback, GspZmhd10010RequestBean requestBodyBean) {
        // Body-only save request to /gsp/zmhd10010.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10010")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 查询二维码发放列表
     */
    public void gspZmhd10011(int pageNumber, int pageSize, int requestCode, HttpCallback httpCallback, GspZmhd10011RequestBean requestBodyBean) {
        // Unlike most paged methods, page number and size arrive as separate int arguments rather
        // than from the bean, so the bean need not carry them. For example, gspZmhd10011(1, 10,
        // code, cb, bean) sets a common bean of (1, 10).
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10011")
                        .setRequestCommonBean(pageNumber, pageSize)
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 二维码状态编辑
     */
    public void gspZmhd10012(int requestCode, HttpCallback httpCallback, GspZmhd10012RequestBean requestBodyBean) {
        // Body-only edit request; the bean alone says what is changed.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10012")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 生成二维码
     */
    public void gspZmhd10013(int requestCode, HttpCallback httpCallback, GspZmhd10013RequestBean requestBodyBean) {
        // Body-only request to /gsp/zmhd10013.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10013")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * 查询当前商户已关注租户列表接口
     */
    public void gspZmhd10014(int pageNumber, int pageSize, int requestCode, HttpCallback httpCallback, GspZmhd10014RequestBean requestBodyBean) {
        // Takes paging as explicit ints, like gspZmhd10011, so the first two arguments are page
        // number and then page size; swapping them silently swaps the window.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10014")
                        .setRequestCommonBean(pageNumber, pageSize)
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * 查询/模糊查询租户信息
     */
    public void gspZmhd10015(int requestCode, HttpCallback httpCallback, GspZmhd10015RequestBean requestBodyBean) {
        // Paged search in which page values come from the bean, so the query and its page window
        // travel in one object.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10015")
                        .setRequestCommonBean(requestBodyBean.getPageNumber(), requestBodyBean.getPageSize())
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 查询租户下全部服务列表
     */
    public void gspZmhd10016(int requestCode, HttpCallback httpCallback, GspZmhd10016RequestBean requestBodyBean) {
        // Body-only request with no paging, even though the endpoint is described as a list query.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10016")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 查询服务详情接口
     */
    public void gspZmhd10017(int requestCode, HttpCallback httpCallback, GspZmhd10017RequestBean requestBodyBean) {
        // Body-only detail request to /gsp/zmhd10017.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10017")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 关注商户接口
     */
    public void gspZmhd10018(int requestCode, HttpCallback httpCallback, GspZmhd10018RequestBean requestBodyBean) {
        // Sends paging taken from the bean even though the endpoint follows a merchant, so the
        // page getters are called and a null bean throws before anything is sent.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10018")
                        .setRequestCommonBean(requestBodyBean.getPageNumber(), requestBodyBean.getPageSize())
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }
    /**
     * 取消关注服务接口
     */
    public void gspZmhd10019(int requestCode, HttpCallback httpCallback, GspZmhd10019RequestBean requestBodyBean) {
        // Body-only request to /gsp/zmhd10019.
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10019")
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * Paged request whose page values come from the bean, using the same chain as gspZmhd10002.
     */
    public void gspZmhd10047(int requestCode, HttpCallback httpCallback, GspZmhd10047RequestBean requestBodyBean) {
        post(
                new GARequestConstructor.Builder("/gsp/zmhd10047")
                        .setRequestCommonBean(requestBodyBean.getPageNumber(), requestBodyBean.getPageSize())
                        .setRequestBodyBean(requestBodyBean)
                        .build(),
                requestCode, httpCallback
        );
    }

    /**
     * Holder idiom: this nested class is loaded, and INSTANCE created, only when getInstance first
     * touches it.
     */
    private static class HelperHolder {
        private static GspZmhdApiHelper INSTANCE = new GspZmhdApiHelper();
    }

}
