/*
 * Exposes each backend operation as one method that builds a request and passes it to post,
 * inherited from GAApiHelper, along with the caller's requestCode and HttpCallback unchanged.
 * Every method follows the same builder chain: a path string, an optional paging common bean, and
 * a body that is either the caller's typed bean or a small HashMap of String fields. The chain
 * then adds an optional C-User-Id header and an optional response class before build. The helper
 * is a lazily created singleton with no fields of its own, and the only outside state read is the
 * login account id from MemoryData, used as a header by three methods. The last two methods use
 * TobaccoRequestConstructor, and all others use GARequestConstructor.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterClickEventRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GARequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01014RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01031RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01033RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01034RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03010SearchRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06012RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06022RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06023RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06024RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06025RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx14001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TobaccoGspGld01011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TobaccoTmaMgnt7103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01014ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01031ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01032ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01033ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01034ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06013ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06022ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06025ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx14001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TobaccoGspGld01011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TobaccoTmaMgnt7103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.constructor.TobaccoRequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.util.HashMap;

/**
 * Declares no fields of its own, so each method depends only on its arguments, the inherited post
 * and, in three methods, MemoryData. Any state added here would be shared by every caller of the
 * single instance.
 */
public class GspFsxApiHelper extends GAApiHelper implements IUris {


    /**
     * Private so the only instance is the one created in HelperHolder; callers must go through
     * getInstance.
     */
    private GspFsxApiHelper() {
    }

    /**
     * Nested holder class: the JVM initializes it, and so creates INSTANCE, only when getInstance
     * first touches it. Class initialization runs once under the JVM's own locking, so no explicit
     * synchronization is needed for the lazy creation.
     */
    private static class HelperHolder {
        /**
         * Created during HelperHolder's class initialization; the constructor body is empty, so
         * the only work done here is whatever GAApiHelper's constructor does.
         */
        private static GspFsxApiHelper INSTANCE = new GspFsxApiHelper();
    }

    /**
     * Returns the same object on every call; the first call triggers HelperHolder's initialization
     * and thus construction.
     */
    public static GspFsxApiHelper getInstance() {
        return GspFsxApiHelper.HelperHolder.INSTANCE;
    }


    /**
     * Posts the caller's bean to gsp/fsx01014 and names GspFsx01014ResponseBean as the reply type;
     * no paging common bean is set, unlike the list calls further down.
     */
    public void GspFsx01014(int requestCode, HttpCallback httpCallback, GspFsx01014RequestBean gspFsx01014RequestBean) {
        post(new GARequestConstructor.Builder("gsp/fsx01014")
                .setRequestBodyBean(gspFsx01014RequestBean)
                .setResponseBodyClass(GspFsx01014ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Same shape as GspFsx01014, but the path handed to the builder starts with a slash; each path
     * is given to the builder exactly as written in its method.
     */
    public void GspFsx01031(int requestCode, HttpCallback httpCallback, GspFsx01031RequestBean gspFsx01031RequestBean) {
        post(new GARequestConstructor.Builder("/gsp/fsx01031")
                .setRequestBodyBean(gspFsx01031RequestBean)
                .setResponseBodyClass(GspFsx01031ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Single-bean call with no paging and no extra header; the reply type GspFsx01032ResponseBean
     * is set before build, so post receives it inside the built request.
     */
    public void GspFsx01032(int requestCode, HttpCallback httpCallback, GspFsx01032RequestBean gspFsx01032RequestBean) {
        post(new GARequestConstructor.Builder("gsp/fsx01032")
                .setRequestBodyBean(gspFsx01032RequestBean)
                .setResponseBodyClass(GspFsx01032ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Body and reply type are the matching 01033 request and response beans; requestCode and
     * httpCallback pass through untouched to post.
     */
    public void GspFsx01033(int requestCode, HttpCallback httpCallback, GspFsx01033RequestBean gspFsx01033RequestBean) {
        post(new GARequestConstructor.Builder("gsp/fsx01033")
                .setRequestBodyBean(gspFsx01033RequestBean)
                .setResponseBodyClass(GspFsx01033ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Mirrors the calls above for 01034; changing the response class here changes only the type
     * named to the builder, not the path or body.
     */
    public void GspFsx01034(int requestCode, HttpCallback httpCallback, GspFsx01034RequestBean gspFsx01034RequestBean) {
        post(new GARequestConstructor.Builder("gsp/fsx01034")
                .setRequestBodyBean(gspFsx01034RequestBean)
                .setResponseBodyClass(GspFsx01034ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Paged list call with the page size fixed at 20, so currentPage 3 gives the common bean (3,
     * 20). The final modifiers on currentPage and httpCallback only forbid reassignment, since
     * nothing here captures them in an inner class.
     */
    public void GspFsx02001(int requestCode, final int currentPage, final HttpCallback httpCallback, GspFsx02001RequestBean gspFsx02001RequestBean) {

        post(new GARequestConstructor.Builder("gsp/fsx02001")
                .setRequestCommonBean(currentPage, 20)
                .setRequestBodyBean(gspFsx02001RequestBean)
                .setResponseBodyClass(GspFsx02001ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Plain bean-in call for 02002, with reply type GspFsx02002ResponseBean and no paging.
     */
    public void GspFsx02002(int requestCode, HttpCallback httpCallback, GspFsx02002RequestBean gspFsx02002RequestBean) {
        post(new GARequestConstructor.Builder("gsp/fsx02002")
                .setRequestBodyBean(gspFsx02002RequestBean)
                .setResponseBodyClass(GspFsx02002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Bean-in call for 02003; like its neighbours it adds no header and no common bean.
     */
    public void GspFsx02003(int requestCode, HttpCallback httpCallback, GspFsx02003RequestBean gspFsx02003RequestBean) {
        post(new GARequestConstructor.Builder("gsp/fsx02003")
                .setRequestBodyBean(gspFsx02003RequestBean)
                .setResponseBodyClass(GspFsx02003ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Bean-in call for 02004 with reply type GspFsx02004ResponseBean.
     */
    public void GspFsx02004(int requestCode, HttpCallback httpCallback, GspFsx02004RequestBean gspFsx02004RequestBean) {
        post(new GARequestConstructor.Builder("gsp/fsx02004")
                .setRequestBodyBean(gspFsx02004RequestBean)
                .setResponseBodyClass(GspFsx02004ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Bean-in call for 02005 with reply type GspFsx02005ResponseBean.
     */
    public void GspFsx02005(int requestCode, HttpCallback httpCallback, GspFsx02005RequestBean gspFsx02005RequestBean) {
        post(new GARequestConstructor.Builder("gsp/fsx02005")
                .setRequestBodyBean(gspFsx02005RequestBean)
                .setResponseBodyClass(GspFsx02005ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Builds its one-field body in an ordinary local HashMap rather than a bean, storing the key
     * argument under the name "key". HashMap accepts null values, so a null key argument is stored
     * rather than rejected.
     */
    public void gspFsx01113(String key, int requestCode, HttpCallback httpCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        post(new GARequestConstructor.Builder("/gsp/fsx01113")
                .setRequestBodyBean(map)
                .setResponseBodyClass(GspFsx01113ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * The body is an anonymous HashMap subclass filled in its instance initializer; regn_code is
     * declared final because that initializer captures it. The anonymous class also holds a
     * reference to the enclosing helper instance.
     */
    public void gspFsx03005(int requestCode, HttpCallback httpCallback, final String regn_code) {
        post(new GARequestConstructor.Builder("/gsp/fsx03005")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        // Runs once when the map is constructed, before setRequestBodyBean
                        // receives it, so the builder sees the entry already present.
                        put("regn_code", regn_code);
                    }
                })
                .setResponseBodyClass(GspFsx03005ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * Same single regn_code body as gspFsx03005, but sent to gsp/fsx03006 with its own response
     * class.
     */
    public void gspFsx03006(int requestCode, HttpCallback httpCallback, final String regn_code) {
        post(new GARequestConstructor.Builder("gsp/fsx03006")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("regn_code", regn_code);
                    }
                })
                .setResponseBodyClass(GspFsx03006ResponseBean.class).build(), requestCode, httpCallback);
    }


    /**
     * Page number and size come from getters on the same bean that is then set as the body.
     * Because those getters run first, a null bean throws NullPointerException before any request
     * is built.
     */
    public void gspFsx03007(final int requestCode, final HttpCallback httpCallback, GspFsx03007RequestBean gspFsx03007RequestBean) {
        post(new GARequestConstructor.Builder("/gsp/fsx03007")
                .setRequestCommonBean(gspFsx03007RequestBean.getPageNumber(), gspFsx03007RequestBean.getPageSize())
                .setRequestBodyBean(gspFsx03007RequestBean)
                .setResponseBodyClass(GspFsx03007ResponseBean.class).build(), requestCode, httpCallback);
    }


    /**
     * Paging values come from gettPageJump and gettRecInPage on the request bean, read before
     * build; no response class is set on this builder.
     */
    public void gspFsx03009(final int requestCode, final HttpCallback httpCallback, GspFsx03009RequestBean gspFsx03009RequestBean) {
        post(new GARequestConstructor.Builder("/gsp/fsx03009")
                .setRequestCommonBean(gspFsx03009RequestBean.gettPageJump(), gspFsx03009RequestBean.gettRecInPage())
                .setRequestBodyBean(gspFsx03009RequestBean)
                .build(), requestCode, httpCallback);
    }


    /**
     * Uses the path APPS/matter/clickEvent rather than a gsp path, through the same
     * GARequestConstructor and post as the gsp calls; no response class is set.
     */
    public void appsMatterClickEvent(final int requestCode, final HttpCallback httpCallback, AppsMatterClickEventRequestBean appsMatterClickEventRequestBean) {
        post(new GARequestConstructor.Builder("APPS/matter/clickEvent")
                .setRequestBodyBean(appsMatterClickEventRequestBean)
                .build(), requestCode, httpCallback);
    }


    /**
     * 首页热力分布图数据
     */
    public void gspFsx03010(int requestCode, HttpCallback httpCallback, final GspFsx03010RequestBean gspFsx03010RequestBean) {
        // First of three methods posting to /gsp/fsx03010. This one takes paging from the bean's
        // getPageNumber and getPageSize and sets the bean as body; all three name
        // GspFsx03010ResponseBean as reply type.
        post(new GARequestConstructor.Builder("/gsp/fsx03010")
                .setRequestCommonBean(gspFsx03010RequestBean.getPageNumber(), gspFsx03010RequestBean.getPageSize())
                .setRequestBodyBean(gspFsx03010RequestBean)
                .setResponseBodyClass(GspFsx03010ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 首页热力分布图数据
     */
    public void gspFsx03010Search(int requestCode, HttpCallback httpCallback, GspFsx03010SearchRequestBean gspFsx03010RequestBean) {
        // Sends a GspFsx03010SearchRequestBean to the same path as gspFsx03010 without any paging
        // common bean; the parameter is named gspFsx03010RequestBean, but its type is the search
        // bean.
        post(new GARequestConstructor.Builder("/gsp/fsx03010")
                .setRequestBodyBean(gspFsx03010RequestBean)
                .setResponseBodyClass(GspFsx03010ResponseBean.class).build(), requestCode, httpCallback);
    }


    /**
     * Third variant for /gsp/fsx03010: the caller builds the RequestCommonBean itself and no body
     * bean is set at all. Java selects this overload over the bean-based one by parameter types,
     * since here the common bean comes first.
     */
    public void gspFsx03010(GARequestBean.RequestCommonBean txnCommCom, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/fsx03010")
                .setRequestCommonBean(txnCommCom)
                .setResponseBodyClass(GspFsx03010ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 首页诚信码排名列表
     */
    public void fspFsx03011(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, final GspFsx03011RequestBean gspFsx03011RequestBean) {
        // Paged call where the caller supplies both page number and size, so arguments (1, 10)
        // become the common bean as given, with the bean as body.
        post(new GARequestConstructor.Builder("/gsp/fsx03011").setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(gspFsx03011RequestBean)
                .setResponseBodyClass(GspFsx03011ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 首页诚信码排名列表
     */
    public void fspFsx03011Home(int requestCode, HttpCallback httpCallback, GspFsx03011RequestBean gspFsx03011RequestBean) {
        // Same path and reply type as fspFsx03011 but with no paging common bean set.
        post(new GARequestConstructor.Builder("/gsp/fsx03011")
                .setRequestBodyBean(gspFsx03011RequestBean)
                .setResponseBodyClass(GspFsx03011ResponseBean.class).build(), requestCode, httpCallback);
    }


    /**
     * 积分、地图图标、地区代码、诚信码
     */

    public void gspFsx04004(int requestCode, HttpCallback httpCallback, int tCurrTotalPage, final String member_id) {
        // Paged with a fixed size of 20 and tCurrTotalPage as the page argument, so tCurrTotalPage
        // 2 gives (2, 20). The body is one member_id entry in an anonymous HashMap, which is why
        // member_id is final.
        post(new GARequestConstructor.Builder("/gsp/fsx04004")
                .setRequestCommonBean(tCurrTotalPage, 20)
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("member_id", member_id);
                    }
                })
                .setResponseBodyClass(GspFsx04004ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 成员信息列表接口
     */
    public void gspFsx05001(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, GspFsx05001RequestBean gspFsx05001RequestBean) {
        // Caller-chosen paging with the reply typed as GspFsx05001ResponseBean.
        post(new GARequestConstructor.Builder("/gsp/fsx05001").setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(gspFsx05001RequestBean)
                .setResponseBodyClass(GspFsx05001ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 成员信息列表接口
     */
    public void gspFsx05001_(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, GspFsx05001RequestBean gspFsx05001RequestBean) {
        // Same path, paging and body as gspFsx05001 but sets no response class on the builder; the
        // trailing underscore is the only difference in name.
        post(new GARequestConstructor.Builder("/gsp/fsx05001").setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(gspFsx05001RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 查询企业名称和对应便利店code
     */
    public void gspFsx06022(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, GspFsx06022RequestBean gspFsx06022RequestBean) {
        // Adds a C-User-Id header from the request bean's getMemberId, read at call time, so the
        // bean must be non-null with its member id set before calling. An overload below uses a
        // fixed page size of 10 and adds no header.
        post(new GARequestConstructor.Builder("/gsp/fsx06022")
                .setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(gspFsx06022RequestBean)
                .addHeader("C-User-Id", gspFsx06022RequestBean.getMemberId())
                .setResponseBodyClass(GspFsx06022ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 查询当前便利店积分剩余积分
     */
    public void gspFsx06023(int requestCode, HttpCallback httpCallback, GspFsx06023RequestBean gspFsx06023RequestBean) {
        // Bean-only call to /gsp/fsx06023 with no header, paging or response class.
        post(new GARequestConstructor.Builder("/gsp/fsx06023")
                .setRequestBodyBean(gspFsx06023RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * Bean-only call whose C-User-Id header comes from the stored login account rather than from
     * an argument.
     */
    public void gspFsx06024(int requestCode, HttpCallback httpCallback, GspFsx06024RequestBean gspFsx06024RequestBean) {
        // Reads the login account id from MemoryData at call time, so the user info must already
        // be stored there. If getUserInfo() returns null, this line throws NullPointerException
        // before anything is posted.
        post(new GARequestConstructor.Builder("/gsp/fsx06024")
                .setRequestBodyBean(gspFsx06024RequestBean)
                .addHeader("C-User-Id", MemoryData.getInstance().getUserInfo().getLoginAccountId())
                .build(), requestCode, httpCallback);
    }

    /**
     * Same header rule as gspFsx06024, with a GspFsx06025ResponseBean reply type set in addition.
     */
    public void gspFsx06025(int requestCode, HttpCallback httpCallback, GspFsx06025RequestBean gspFsx06025RequestBean) {
        post(new GARequestConstructor.Builder("/gsp/fsx06025")
                .setRequestBodyBean(gspFsx06025RequestBean)
                .setResponseBodyClass(GspFsx06025ResponseBean.class)
                .addHeader("C-User-Id", MemoryData.getInstance().getUserInfo().getLoginAccountId())
                .build(), requestCode, httpCallback);
    }

    /**
     * Third method that takes the C-User-Id header from MemoryData's stored user info; it sets no
     * response class.
     */
    public void gspFsx06032(int requestCode, HttpCallback httpCallback, GspFsx06032RequestBean gspFsx06032RequestBean) {
        post(new GARequestConstructor.Builder("/gsp/fsx06032")
                .setRequestBodyBean(gspFsx06032RequestBean)
                .addHeader("C-User-Id", MemoryData.getInstance().getUserInfo().getLoginAccountId())
                .build(), requestCode, httpCallback);
    }

    /**
     * 企业基本信息
     */
    public void gspFsx03001(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, final String regn_code) {
        // Paged form of gspFsx03001; the three-parameter overload below sends the same regn_code
        // body without a common bean, and Java picks between them by argument count.
        post(new GARequestConstructor.Builder("/gsp/fsx03001").setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("regn_code", regn_code);
                    }
                })
                .setResponseBodyClass(GspFsx03001ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 企业基本信息(无需分页)
     */
    public void gspFsx03001(int requestCode, HttpCallback httpCallback, final String regn_code) {
        // Unpaged overload: identical body and response class, but no setRequestCommonBean call.
        post(new GARequestConstructor.Builder("/gsp/fsx03001")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("regn_code", regn_code);
                    }
                })
                .setResponseBodyClass(GspFsx03001ResponseBean.class).build(), requestCode, httpCallback);
    }


    /**
     * 新闻列表
     */
    public void gspFsx04001(int requestCode, HttpCallback httpCallback, GspFsx04001RequestBean gspFsx04001RequestBean) {
        // Passes the bean straight through to /gsp/fsx04001 with no paging or reply type.
        post(new GARequestConstructor.Builder("/gsp/fsx04001")
                .setRequestBodyBean(gspFsx04001RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 新闻列表
     */
    public void gspFsx04002(int requestCode, HttpCallback httpCallback, GspFsx04002RequestBean gspFsx04002RequestBean) {
        // Same shape as gspFsx04001 but for /gsp/fsx04002.
        post(new GARequestConstructor.Builder("/gsp/fsx04002")
                .setRequestBodyBean(gspFsx04002RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 新闻详情
     */
    public void gspFsx04003(int requestCode, HttpCallback httpCallback, final String member_id, final String postid) {
        // Body holds two entries, member_id and postid, both captured by the anonymous map's
        // initializer and so declared final; no response class is set.
        post(new GARequestConstructor.Builder("/gsp/fsx04003")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("member_id", member_id);
                        put("postid", postid);
                    }
                })
                .build(), requestCode, httpCallback);
    }

    /**
     * 积分商城商品列表
     */
    public void gspFsx04005(int requestCode, final int currentPage, final HttpCallback httpCallback, GspFsx04005RequestBean gspFsx04005RequestBean) {
        // Fixed page size of 20, as in GspFsx02001, with parameter order requestCode, currentPage,
        // callback, bean; currentPage 1 gives (1, 20).
        post(new GARequestConstructor.Builder("/gsp/fsx04005")
                .setRequestCommonBean(currentPage, 20)
                .setRequestBodyBean(gspFsx04005RequestBean)
                .setResponseBodyClass(GspFsx04005ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 查询便利店积分及订单信息列表
     */
    public void gspFsx04006(int requestCode, HttpCallback httpCallback, GspFsx04006RequestBean gspFsx04006RequestBean) {
        // Bean-only call with no response class set.
        post(new GARequestConstructor.Builder("/gsp/fsx04006")
                .setRequestBodyBean(gspFsx04006RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 积分兑换记录详情
     */
    public void gspFsx04007(int requestCode, HttpCallback httpCallback, GspFsx04007RequestBean gspFsx04007RequestBean) {
        // Sends the GspFsx04007 bean as the whole body; no paging, header or response class is
        // added.
        post(new GARequestConstructor.Builder("/gsp/fsx04007")
                .setRequestBodyBean(gspFsx04007RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 积分商品详情
     */
    public void gspFsx04008(int requestCode, HttpCallback httpCallback, final String integral_code, final String memberid) {

        // Body maps integral_code and memberid; keys are sent exactly as spelled here, with
        // memberid lacking the underscore used by member_id in gspFsx04003.
        post(new GARequestConstructor.Builder("/gsp/fsx04008")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("integral_code", integral_code);
                        put("memberid", memberid);
                    }
                })
                .setResponseBodyClass(GspFsx04008ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 查询积分兑换记录
     */
    public void gspFsx04009(int requestCode, HttpCallback httpCallback, int pageNumber, int pageSize, final String start_date, final String end_date) {
        // Caller-given paging plus a date-range body of start_date and end_date, passed through as
        // strings with no format check here.
        post(new GARequestConstructor.Builder("/gsp/fsx04009").setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("start_date", start_date);
                        put("end_date", end_date);
                    }
                })
                .setResponseBodyClass(GspFsx04009ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 查询便利店订单详情
     */
    public void gspFsx04010(int requestCode, HttpCallback httpCallback, final String tenant, final String business_id) {
        // Two-field body of tenant and business_id, with reply type GspFsx04010ResponseBean.
        post(new GARequestConstructor.Builder("/gsp/fsx04010")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("tenant", tenant);
                        put("business_id", business_id);
                    }
                })
                .setResponseBodyClass(GspFsx04010ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 便利店积分兑换确认接口
     */
    public void gspFsx06001(int requestCode, HttpCallback httpCallback, GspFsx06001RequestBean gspFsx06001RequestBean) {
        // Sends the GspFsx06001 bean with no response class set.
        post(new GARequestConstructor.Builder("/gsp/fsx06001")
                .setRequestBodyBean(gspFsx06001RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 根据便利店 didi 查询当前便利店信息
     */
    public void gspFsx06002(int requestCode, HttpCallback httpCallback, GspFsx06002RequestBean gspFsx06002RequestBean) {
        // Bean in, GspFsx06002ResponseBean named as reply type, no paging.
        post(new GARequestConstructor.Builder("/gsp/fsx06002")
                .setRequestBodyBean(gspFsx06002RequestBean)
                .setResponseBodyClass(GspFsx06002ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 查询便利店积分记录详情
     */
    public void gspFsx06004(int requestCode, HttpCallback httpCallback, int pageNum, int pageSize, GspFsx06004RequestBean gspFsx06004RequestBean) {
        // Caller-given paging; the page argument is called pageNum here but fills the same first
        // slot of setRequestCommonBean as pageNumber elsewhere.
        post(new GARequestConstructor.Builder("/gsp/fsx06004")
                .setRequestCommonBean(pageNum, pageSize)
                .setRequestBodyBean(gspFsx06004RequestBean)
                .setResponseBodyClass(GspFsx06004ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * Bean-only call to /gsp/fsx06012 with no header or reply type.
     */
    public void gspFsx06012(int requestCode, HttpCallback httpCallback, GspFsx06012RequestBean gspFsx06012RequestBean) {
        post(new GARequestConstructor.Builder("/gsp/fsx06012")
                .setRequestBodyBean(gspFsx06012RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 便利申请开通
     * 便利店ID生成器
     */
    public void gspFsx06006(int requestCode, HttpCallback httpCallback, GspFsx06006RequestBean gspFsx06006RequestBean) {
        // Posts the bean exactly as given; this method itself computes nothing before sending.
        post(new GARequestConstructor.Builder("/gsp/fsx06006")
                .setRequestBodyBean(gspFsx06006RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 查询ID详情
     */
    public void gspFsx06007(int requestCode, HttpCallback httpCallback, final String id) {
        // Single id entry in an anonymous map; id is final because the initializer captures it.
        post(new GARequestConstructor.Builder("/gsp/fsx06007")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("id", id);
                    }
                })
                .build(), requestCode, httpCallback);
    }

    /**
     * 兑换记录查询
     */
    public void gspFsx06013(int requestCode, HttpCallback httpCallback, int pageNum, int pageSize, final String conveniently_type, String user_id) {
        // C-User-Id comes from the user_id argument rather than from MemoryData, and is added
        // before paging. user_id needs no final because only conveniently_type is captured by the
        // anonymous map.
        post(new GARequestConstructor.Builder("/gsp/fsx06013")
                .addHeader("C-User-Id", user_id)
                .setRequestCommonBean(pageNum, pageSize)
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("conveniently_type", conveniently_type);
                    }
                })
                .setResponseBodyClass(GspFsx06013ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * POS 机信息查询
     */
    public void gspFsx06021(int requestCode, HttpCallback httpCallback, GspFsx06021RequestBean gspFsx06021RequestBean) {
        // Bean-only call to /gsp/fsx06021 with no response class.
        post(new GARequestConstructor.Builder("/gsp/fsx06021")
                .setRequestBodyBean(gspFsx06021RequestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 查询企业名称和对应便利店code
     */
    public void gspFsx06022(final int page, int requestCode, final HttpCallback httpCallback, GspFsx06022RequestBean gspFsx06022RequestBean) {
        // Overload of gspFsx06022 with page first and size fixed at 10, so page 4 gives (4, 10),
        // and no C-User-Id header. The final on page only blocks reassignment.
        post(new GARequestConstructor.Builder("/gsp/fsx06022")
                .setRequestCommonBean(page, 10)
                .setRequestBodyBean(gspFsx06022RequestBean)
                .setResponseBodyClass(GspFsx06022ResponseBean.class).build(), requestCode, httpCallback);
    }


    /**
     * 成员全部取消关注
     */
    public void gspFsx05003(int requestCode, HttpCallback httpCallback, GspFsx05003RequestBean requestBean) {
        // Bean-only call to /gsp/fsx05003 with no reply type.
        post(new GARequestConstructor.Builder("/gsp/fsx05003")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * POS 机信息查询
     */
    public void gspFsx06010(int requestCode, HttpCallback httpCallback, GspFsx06010RequestBean requestBean) {
        // Bean-only call posting to /gsp/fsx06010, a different path from gspFsx06021.
        post(new GARequestConstructor.Builder("/gsp/fsx06010")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 抢积分 第三方同步
     */
    public void gspFsx11004(int requestCode, HttpCallback httpCallback, GspFsx11004RequestBean requestBean) {
        // Bean-only call to /gsp/fsx11004; no paging, header or reply type.
        post(new GARequestConstructor.Builder("/gsp/fsx11004")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * Bean-only call to /gsp/fsx11005, built the same way as gspFsx11004.
     */
    public void gspFsx11005(int requestCode, HttpCallback httpCallback, GspFsx11005RequestBean requestBean) {
        post(new GARequestConstructor.Builder("/gsp/fsx11005")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * Bean-only call to /gsp/fsx11011, built the same way as gspFsx11004.
     */
    public void gspFsx11011(int requestCode, HttpCallback httpCallback, GspFsx11011RequestBean requestBean) {
        post(new GARequestConstructor.Builder("/gsp/fsx11011")
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 应用列表
     */
    public void gspFsx11002(int requestCode, HttpCallback httpCallback, GspFsx11002RequestBean bean) {
        // Bean in, GspFsx11002ResponseBean out, no paging.
        post(new GARequestConstructor.Builder("/gsp/fsx11002")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(GspFsx11002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * Paging arguments come after the bean in this parameter list, unlike the other paged methods,
     * but they still fill setRequestCommonBean(pageNumber, pageSize) in that order.
     */
    public void gspFsx11007(int requestCode, HttpCallback httpCallback, GspFsx11007RequestBean requestBean, int pageNumber, int pageSize) {
        post(new GARequestConstructor.Builder("/gsp/fsx11007")
                .setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(requestBean)
                .build(), requestCode, httpCallback);
    }

    /**
     * 通知列表查询
     */
    public void gspFsx14001(int requestCode, HttpCallback httpCallback, int pageNum, int pageSize, GspFsx14001RequestBean gspFsx14001RequestBean) {
        // Caller-given paging with GspFsx14001ResponseBean as reply type.
        post(new GARequestConstructor.Builder("/gsp/fsx14001")
                .setRequestCommonBean(pageNum, pageSize)
                .setRequestBodyBean(gspFsx14001RequestBean)
                .setResponseBodyClass(GspFsx14001ResponseBean.class).build(), requestCode, httpCallback);
    }

    /**
     * 通知详情查询
     */
    public void gspFsx14002(int requestCode, HttpCallback httpCallback, final String noticeId) {
        // Body is a single noticeId entry; noticeId is final so the anonymous map's initializer
        // can capture it.
        post(new GARequestConstructor.Builder("/gsp/fsx14002")
                .setRequestBodyBean(new HashMap<String, String>() {
                    {
                        put("noticeId", noticeId);
                    }
                })
                .build(), requestCode, httpCallback);
    }

    /**
     * 职位信息查询
     */
    public void gspFsx05002(int requestCode, HttpCallback httpCallback, GspFsx05002RequestBean gspFsx05002RequestBean) {
        // Bean in, GspFsx05002ResponseBean out, with no paging.
        post(new GARequestConstructor.Builder("/gsp/fsx05002")
                .setRequestBodyBean(gspFsx05002RequestBean)
                .setResponseBodyClass(GspFsx05002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * 烟草业务相关*****************************************************************************************************************
     */


    public void TobaccoGspGld01011(int requestCode, HttpCallback httpCallback, TobaccoGspGld01011RequestBean tobaccoGspGld01011RequestBean) {
        // Uses TobaccoRequestConstructor instead of GARequestConstructor, with a manager/gsp path,
        // but hands the built request to the same inherited post.
        post(new TobaccoRequestConstructor.Builder("manager/gsp/gld01011")
                .setRequestBodyBean(tobaccoGspGld01011RequestBean)
                .setResponseBodyClass(TobaccoGspGld01011ResponseBean.class)
                .build(), requestCode, httpCallback);
    }


    /**
     * Second call built with TobaccoRequestConstructor, on path tma/mgnt7103, with its own request
     * and response beans.
     */
    public void TobaccotobaccoTmaMgnt7103(int requestCode, HttpCallback httpCallback, TobaccoTmaMgnt7103RequestBean tobaccoTmaMgnt7103RequestBean) {
        post(new TobaccoRequestConstructor.Builder("tma/mgnt7103")
                .setRequestBodyBean(tobaccoTmaMgnt7103RequestBean)
                .setResponseBodyClass(TobaccoTmaMgnt7103ResponseBean.class)
                .build(), requestCode, httpCallback);
    }


}
