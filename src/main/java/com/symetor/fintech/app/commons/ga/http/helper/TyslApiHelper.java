/*
 * Collects the tysl and gml calls as one-line request builders that all go through the post
 * inherited from GAApiHelper. Each public method fixes a path, sets the request bean and usually
 * the class the reply is parsed into. It then forwards reqCode and callback unchanged, so callers
 * match replies by reqCode. The two gml methods also add paging values through
 * setRequestCommonBean. Parameter order differs: tysl10006 and tyslYjs10010 take the request
 * first, while the others take reqCode and callback first.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.api.IGAApi;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlMatterIndex10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspSxTysl0013RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.Tysl10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TyslMatterIndex10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TyslMatterYN10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TyslSL0036RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TyslYjs10010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlMatterIndex10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.Tysl10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TyslMatterIndex10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TyslMatterYN10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TyslSL0036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TyslYjs10010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.util.HashMap;

public class TyslApiHelper extends GAApiHelper {
    private TyslApiHelper() {
    }

    private static final Class API_CLASS = IGAApi.class;

    /**
     * Returns the single instance, created when the holder class is first loaded.
     */
    public static TyslApiHelper getInstance() {
        return TyslApiHelper.HelperHolder.INSTANCE;
    }

    private static class HelperHolder {
        private static TyslApiHelper INSTANCE = new TyslApiHelper();
    }

    /**
     * @param reqCode
     * @param callback
     * @param request
     */
    public void gspFsx06012(int reqCode, HttpCallback callback, TyslSL0036RequestBean request) {
        // Posts to /tysl/sl0036 and parses the reply as TyslSL0036ResponseBean. The draft-count
        // call below reuses the same request and response beans on another path.
        post(new GARequestConstructor.Builder("/tysl/sl0036")
                .setRequestBodyBean(request)
                .setResponseBodyClass(TyslSL0036ResponseBean.class)
                .build(), reqCode, callback);
    }

    /**
     * 查询草稿数量
     * @param reqCode
     * @param callback
     * @param request
     */
    public void tyslViewTheNumberOfDrafts(int reqCode, HttpCallback callback, TyslSL0036RequestBean request) {
        // Uses the same beans as gspFsx06012, so the draft count arrives inside a
        // TyslSL0036ResponseBean.
        post(new GARequestConstructor.Builder("/tysl/viewTheNumberOfDrafts")
                .setRequestBodyBean(request)
                .setResponseBodyClass(TyslSL0036ResponseBean.class)
                .build(), reqCode, callback);
    }

    /**
     * @param reqCode
     * @param callback
     * @param request
     */
    public void tyslMatterIndex10006(int reqCode, HttpCallback callback, TyslMatterIndex10006RequestBean request) {
        post(new GARequestConstructor.Builder("/tysl/matterindex10006")
                .setRequestBodyBean(request)
                .setResponseBodyClass(TyslMatterIndex10006ResponseBean.class)
                .build(), reqCode, callback);
    }

    /**
     * @param reqCode
     * @param callback
     * @param request
     */
    public void tyslMatterYN10001(int reqCode, HttpCallback callback, TyslMatterYN10001RequestBean request) {
        post(new GARequestConstructor.Builder("/tysl/matterYN10001")
                .setRequestBodyBean(request)
                .setResponseBodyClass(TyslMatterYN10001ResponseBean.class)
                .build(), reqCode, callback);
    }

    /**
     * @param request
     * @param callback
     * @param reqCode
     */
    public void tysl10006(Tysl10006RequestBean request, int reqCode, HttpCallback callback) {
        // The request comes before reqCode here, unlike the methods above, so a call site copied
        // from them must reorder its arguments.
        post(new GARequestConstructor.Builder("tysl/sl10006")
                .setRequestBodyBean(request)
                .setResponseBodyClass(Tysl10006ResponseBean.class)
                .build(), reqCode, callback);
    }

    /**
     * @param request
     * @param callback
     * @param reqCode
     */
    public void tyslYjs10010(TyslYjs10010RequestBean request, int reqCode, HttpCallback callback) {
        post(new GARequestConstructor.Builder("tysl/yjs10010")
                .setRequestBodyBean(request)
                .setResponseBodyClass(TyslYjs10010ResponseBean.class)
                .build(), reqCode, callback);
    }

    /**
     * @param reqCode
     * @param callback
     * @param request
     */
    public void sxTysl0013(int reqCode, HttpCallback callback, GspSxTysl0013RequestBean request) {
        // No response class is set, so the reply's type is left to the builder's default, unlike
        // the other tysl calls.
        post(new GARequestConstructor.Builder("/gsp/sx/tysl0013")
                .setRequestBodyBean(request)
                .build(), reqCode, callback);
    }


    /**
     *
     * @param reqCode
     * @param pageNumber
     * @param pageSize
     * @param callback
     * @param areaCode
     */
    public void gmlMatterIndex10015(int reqCode, int pageNumber, int pageSize, HttpCallback callback, String areaCode) {
        // The user id header is read from MemoryData when this runs, so user info must already be
        // loaded. A null from getUserInfo() would throw here before anything is sent.
        post(new GARequestConstructor.Builder("/gml/matterindex10015")
                .setRequestCommonBean(pageNumber, pageSize)
                .addHeader("C-User-Id", MemoryData.getInstance().getUserInfo().getLoginAccountId())
                .setRequestBodyBean(new HashMap<String, String>() {{
                    put("handleWay", "1");
                    put("regnCode", areaCode);// 写入区域ID
                }})
                .build(), reqCode, callback);
    }

    /**
     *
     * @param reqCode
     * @param pageNumber
     * @param pageSize
     * @param callback
     * @param request
     */
    public void gmlMatterIndex10001(int reqCode, int pageNumber, int pageSize, HttpCallback callback, GmlMatterIndex10001RequestBean request  ) {
        // Uses the same paging as matterindex10015, but with a typed request bean and no user
        // header, and the reply is parsed into GmlMatterIndex10001ResponseBean.
        post(new GARequestConstructor.Builder("/gml/matterindex10001")
                .setRequestCommonBean(pageNumber, pageSize)
                .setRequestBodyBean(request)
                .setResponseBodyClass(GmlMatterIndex10001ResponseBean.class)
                .build(), reqCode, callback);
    }


}
