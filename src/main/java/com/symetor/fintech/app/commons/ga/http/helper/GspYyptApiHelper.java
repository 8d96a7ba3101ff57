/*
 * Sends a fixed set of POST calls to the GA back end through one shared helper instance. Each
 * public method builds one request with GARequestConstructor.Builder and hands it to the inherited
 * post method, together with the caller's requestCode and HttpCallback. A request is built from a
 * fixed path, the caller's request bean, and, depending on the method, a page number and size, a
 * response class, or an extra header. Replies come back through the callback, where requestCode
 * lets one callback tell several calls apart. This class holds no fields of its own besides the
 * singleton holder, so its methods need no set order of calls.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03010SearchRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeHcp00009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeHcp00010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHePingJia00009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypj00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypj00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypj00003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypt12006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypth130014RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10012RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl12015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl12016RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl51017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl51018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl51102RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.HBSearchBusinessItemRuquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypj00002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypth130014ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10012ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl12015ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl12016ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl51102ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

/**
 * GA接口请求工具类
 */
public class GspYyptApiHelper extends GAApiHelper implements IUris {

    /**
     * The constructor is private so the only instance is the one created in HelperHolder; callers
     * must go through getInstance.
     */
    private GspYyptApiHelper() {
    }

    /**
     * Returns the same instance on every call, so any setup done in GAApiHelper for that instance
     * is shared by all callers.
     */
    public static GspYyptApiHelper getInstance() {
        // Reading INSTANCE is what first initializes HelperHolder, so the helper is created lazily
        // on first use, and the JVM's class-initialization rules make that creation happen once
        // even across threads.
        return GspYyptApiHelper.HelperHolder.INSTANCE;
    }

    // 竞拍结果用，提交报价数据
    public void gspYypt12006(GspYypt12006RequestBean bean, int requestCode, HttpCallback httpCallback) {
        // No response class is set here, so this call gives the builder only the path and body,
        // unlike most methods below that also name a response bean.
        post(new GARequestConstructor.Builder("gsp/yypthl12006")
                .setRequestBodyBean(bean)
                .build(), requestCode, httpCallback);
    }

    //投诉建议
    public void gspyypthl10008(int requestCode, HttpCallback httpCallback, GspYypthl10008RequestBean requestBean) {
        // The response bean class tells the request how to map the reply before it reaches
        // httpCallback together with requestCode.
        post(new GARequestConstructor.Builder("gsp/yypthl10008")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspYypthl10008ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //拍物 -业务咨询
    public void gmlweb10002(int requestCode, HttpCallback httpCallback, GmlWeb10002RequestBean requestBean) {
        // The path here starts with a different prefix from the other methods, but the request is
        // built the same way: a body bean plus a response class.
        post(new GARequestConstructor.Builder("gml/web10002")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GmlWeb10002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //评估价展示主页接口
    public void gspYypthl10001(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, GspYypthl10001RequestBean gspYypthl10001RequestBean) {
        // setRequestCommonBean carries the paging values apart from the body bean; for example,
        // pageNumber 1 with pageSize 10 asks for the first page of ten entries.
        post(new GARequestConstructor.Builder("/gsp/yypthl10001")
                .setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(gspYypthl10001RequestBean)
                .setResponseBodyClass(GspYypthl10001ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //  拍卖从列表接口
    public void gspYypthl10007(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, GspYypthl10007RequestBean gspYypthl10007RequestBean) {
        // This shares its path, body type and response type with gspYypthl10007Home; the only
        // difference is that this one sends pageNumber and pageSize.
        post(new GARequestConstructor.Builder("/gsp/yypthl10007")
                .setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(gspYypthl10007RequestBean)
                .setResponseBodyClass(GspYypthl10007ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //  拍卖从主页列表接口
    public void gspYypthl10007Home(int requestCode, HttpCallback httpCallback, GspYypthl10007RequestBean gspYypthl10007RequestBean) {
        // No paging values are set here, so the request carries only the body bean, while the same
        // path is used with paging by gspYypthl10007.
        post(new GARequestConstructor.Builder("/gsp/yypthl10007")
                .setRequestBodyBean(gspYypthl10007RequestBean)
                .setResponseBodyClass(GspYypthl10007ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //  业务事项主页列表接口
    public void gspSearchBussinessItemHomeHb(int requestCode, HttpCallback httpCallback, HBSearchBusinessItemRuquestBean gspYypthl10007RequestBean) {
        // The body is an HBSearchBusinessItemRuquestBean, although the parameter name matches the
        // 10007 methods, and the reply is mapped to the same GspYypthl10007ResponseBean used by
        // those methods.
        post(new GARequestConstructor.Builder("APPS/compose/businessItem")
                .setRequestBodyBean(gspYypthl10007RequestBean)
                .setResponseBodyClass(GspYypthl10007ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //  详情页
    public void gspYyphl10010(int requestCode, HttpCallback httpCallback, GspYypthl10010RequestBean bean) {
        // This builds a body-only request and maps the reply to GspYypthl10010ResponseBean; no
        // paging values are sent.
        post(new GARequestConstructor.Builder("gsp/yypthl10010")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(GspYypthl10010ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //详情
    public void gspYypthl10002(int requestCode, HttpCallback httpCallback, GspYypthl10002RequestBean gspYypthl10002RequestBean) {
        // This follows the same body-plus-response-class pattern as the detail call above, with
        // its own request and response beans.
        post(new GARequestConstructor.Builder("/gsp/yypthl10002")
                .setRequestBodyBean(gspYypthl10002RequestBean)
                .setResponseBodyClass(GspYypthl10002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //开启变卖接口
    public void gspYypthl10012(int requestCode, HttpCallback httpCallback, GspYypthl10012RequestBean gspYypthl10012RequestBean) {
        // This is a single body-only request with a response class; the call takes no paging or
        // header arguments.
        post(new GARequestConstructor.Builder("/gsp/yypthl10012")
                .setRequestBodyBean(gspYypthl10012RequestBean)
                .setResponseBodyClass(GspYypthl10012ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    // 领取剩余资产
    public void gspYypth130014(int requestCode, HttpCallback httpCallback, GspYypth130014RequestBean gspYypthl30014RequestBean) {
        // This is the only method that adds a request header, sending the key "chrome" with the
        // value "1" alongside the body and response class.
        post(new GARequestConstructor.Builder("gsp/yypthl30014")
                .setRequestBodyBean(gspYypthl30014RequestBean)
                .setResponseBodyClass(GspYypth130014ResponseBean.class)
                .addHeader("chrome", "1")
                .build(), requestCode, httpCallback);
    }

    // 限价排行列表
    public void gspYypthl12016(int requestCode, int pageNum, int pageSize, HttpCallback httpCallback, GspYypthl12016RequestBean gspYypthl12016RequestBean) {

        // Here pageNum and pageSize come before httpCallback in the parameter list, unlike
        // gspYypthl10001, so callers must watch the argument order.
        post(new GARequestConstructor.Builder("gsp/yypthl12016")
                .setRequestCommonBean(pageNum, pageSize)
                .setRequestBodyBean(gspYypthl12016RequestBean)
                .setResponseBodyClass(GspYypthl12016ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    // 限价排行列表
    public void gspYypthl51018(int requestCode, int pageNum, int pageSize, HttpCallback httpCallback, GspYypthl51018RequestBean requestBean) {

        // This uses a different path and request bean from gspYypthl12016, but it reads the reply
        // into the same GspYypthl12016ResponseBean and takes the same paging arguments.
        post(new GARequestConstructor.Builder("gsp/yypthl51018")
                .setRequestCommonBean(pageNum, pageSize)
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspYypthl12016ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    // 查询当前人的报名信息,意向、报价
    public void gspYypth112015(int requestCode, HttpCallback httpCallback, GspYypthl12015RequestBean gspYypthl12015RequestBean) {
        // This sends the 12015 path with a response class; GSP_YYPTHL12015 below sends the same
        // path and bean type without a response class.
        post(new GARequestConstructor.Builder("gsp/yypthl12015")
                .setRequestBodyBean(gspYypthl12015RequestBean)
                .setResponseBodyClass(GspYypthl12015ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    // 查询当前人的报名信息,意向、报价
    public void gspYypth151017(int requestCode, HttpCallback httpCallback, GspYypthl51017RequestBean requestBean) {
        // This uses its own path and request bean but reuses GspYypthl12015ResponseBean for the
        // reply, as gspYypth112015 does.
        post(new GARequestConstructor.Builder("gsp/yypthl51017")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspYypthl12015ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 处置列表
     *
     * @param requestCode
     * @param httpCallback
     * @param pageNumber
     * @param pageSize
     * @param gspYypthl51102RequestBean
     */
    public void gspYypthl51102(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, GspYypthl51102RequestBean gspYypthl51102RequestBean) {
        // This is a paged request whose body is the disposal-list filter bean and whose reply is
        // mapped to GspYypthl51102ResponseBean.
        post(new GARequestConstructor.Builder("/gsp/yypthl51102")
                .setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(gspYypthl51102RequestBean)
                .setResponseBodyClass(GspYypthl51102ResponseBean.class)
                .build(), requestCode, httpCallback);
    }


    /////////////  房贝拍 - 活动列表

    // 查询闲置件
    public void GSP_YYPTHL16018Search(int requestCode, HttpCallback httpCallback, GspFsx03010SearchRequestBean gspFsx03010RequestBean) {
        // The request bean here is GspFsx03010SearchRequestBean and the reply class is
        // GspFsx03010ResponseBean, so the bean names do not follow the 16018 path.
        post(new GARequestConstructor.Builder("/gsp/yypthl16018")
                .setRequestBodyBean(gspFsx03010RequestBean)
                .setResponseBodyClass(GspFsx03010ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    // 提交预约看房
    public void GSP_YYPTHL16019(int requestCode, HttpCallback httpCallback, GspFsx05003RequestBean requestBean) {
        // This is a submit call with no response class set, so only the body bean is given to the
        // builder.
        post(new GARequestConstructor.Builder("/gsp/yypthl16019")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    // 查询我的申请
    public void GSP_YYPTHL12015(int requestCode, HttpCallback httpCallback, GspYypthl12015RequestBean requestBean) {
        // This is a body-only request with no response class; the call shares its path with
        // gspYypth112015.
        post(new GARequestConstructor.Builder("gsp/yypthl12015")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    //  查询借款人的所有评价
    public void gsp_yypj00002(int requestCode, HttpCallback httpCallback, GspYypj00002RequestBean requestBean, int pageNumber, int pageSize) {
        // In this method the body is set before the paging values, and requestBean, pageNumber and
        // pageSize come after httpCallback in the signature.
        post(new GARequestConstructor.Builder("gsp/he/yypj00002")
                .setRequestBodyBean(requestBean)
                .setRequestCommonBean(pageNumber, pageSize)
                .setResponseBodyClass(GspYypj00002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //  查询借款人的基本信息和关联的评分
    public void gsp_yypj00003(int requestCode, HttpCallback httpCallback, GspYypj00003RequestBean requestBean) {
        // This reuses GspYypj00002ResponseBean for the reply, as do gsp_yypj00002 and
        // gsp_yypj00001.
        post(new GARequestConstructor.Builder("gsp/he/yypj00003")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspYypj00002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //  住建评价
    public void gsp_yypj00001(int requestCode, HttpCallback httpCallback, GspYypj00001RequestBean requestBean) {
        // This is a body-only request under the gsp/he prefix, and its reply is mapped to
        // GspYypj00002ResponseBean.
        post(new GARequestConstructor.Builder("gsp/he/yypj00001")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspYypj00002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    //  经纪人对借款人进行评分,跟踪借款人时
    public void gsp_hcp00010(int requestCode, HttpCallback httpCallback, GspHeHcp00010RequestBean requestBean) {
        // No response class is set here, so the builder gets only the path and the body bean.
        post(new GARequestConstructor.Builder("gsp/he/hcp00010")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }
    //  经纪人对借款人进行评价待点评的列表
    public void gsp_hcp00009(int requestCode, HttpCallback httpCallback, GspHeHcp00009RequestBean requestBean) {
        // This sends GspHeHcp00009RequestBean to the hcp00009 path without a response class.
        post(new GARequestConstructor.Builder("gsp/he/hcp00009")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    //  经纪人查询对借款人的评价订单
    public void gsp_pingJia00009(int requestCode, HttpCallback httpCallback, GspHePingJia00009RequestBean requestBean) {
        // This sends a GspHePingJia00009RequestBean to the same path string used by gsp_hcp00009,
        // with no response class.
        post(new GARequestConstructor.Builder("gsp/he/hcp00009")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * This nested holder class is what gives the singleton its lazy, once-only creation; it is
     * loaded only when getInstance first reads INSTANCE.
     */
    private static class HelperHolder {
        /**
         * This is the single shared helper, created when HelperHolder is first initialized.
         */
        private static GspYyptApiHelper INSTANCE = new GspYyptApiHelper();
    }
}
