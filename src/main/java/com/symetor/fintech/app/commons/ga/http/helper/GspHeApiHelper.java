/*
 * Sends certificate, entrustment, points and home-notice queries to backend paths, one method per
 * call. Each method wraps the caller's bean and a literal path in a request constructor and passes
 * it to the inherited post with the request code and callback. Two builders are used:
 * GARequestConstructors for the esp, user and mng60005 paths, and GARequestConstructor for the
 * rest, with elms0047 the one esp path on GARequestConstructor. None of the methods names a class
 * for the reply. The licenseLists overloads are told apart only by the static type of the bean
 * argument.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.EspHeElms0021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeBeiZwb00030RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeSlsp2003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeSlsp2005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeUser0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeUser0002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeUser0004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00025RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00029RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00030RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00047RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb0008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng60005RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUriGspHe;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructors;
import com.symetor.fintech.app.commons.http.HttpCallback;

/**
 * Uses the same lazy holder singleton as the other helpers, and each public method is a one-shot
 * request that keeps no state between calls.
 */
public class GspHeApiHelper extends GAApiHelper implements IUriGspHe {

    /**
     * Private, so the holder's instance is the only one.
     */
    private GspHeApiHelper() {
    }

    public static GspHeApiHelper getInstance() {
        // The first call loads HelperHolder, which creates the instance exactly once.
        return HelperHolder.INSTANCE;
    }

    private static class HelperHolder {
        private static GspHeApiHelper INSTANCE = new GspHeApiHelper();
    }

    /**
     * 查看证书列表
     * @param requestBean
     * @param mRequestCode
     * @param mHttpCallback
     */
   public void licenseList( GspHeZwb00001RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // GspHeZwb00001RequestBean also drives downLoadLicense, which differs only in posting to
        // zwb00002.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/gsp/he/zwb00001")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void getTuiJianRen(GspHeUser0004RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Uses the GARequestConstructors builder. Its setRequestBodyBean also has a paging form,
        // which getWeiTuo uses.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/gsp/he/user0004")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    //获取回调列表
    public void getHuiDiao(GspMng60005RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // The caller's bean goes to /gsp/mng60005 as the whole body, with no paging.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/gsp/mng60005")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 查看委托列表
     * @param requestBean
     * @param mRequestCode
     * @param pageNumber
     * @param pageSize
     * @param mHttpCallback
     */
    public void getWeiTuo( GspHeZwb0008RequestBean requestBean,  int mRequestCode,int pageNumber,
                        int pageSize, HttpCallback mHttpCallback) {
        // pageNumber and pageSize are passed to the builder next to the bean with no range check
        // here, so a call with 1 and 10 hands exactly 1 and 10 on. The GspHeZwb0008RequestBean
        // overload of licenseLists posts to the same /esp/elms0008 path but without these two
        // numbers.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/esp/elms0008")
                .setRequestBodyBean(requestBean, pageNumber, pageSize)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 获取授权码
     * @param requestBean
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void getHuoQuShouQuanMa(EspHeElms0021RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Only the bean is sent, with no paging arguments.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/esp/elms0021")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 搜索委托书列表
     * @param requestBean
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void licenseLists( GspHeZwb0008RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Shares /esp/elms0008 with getWeiTuo but uses the bean-only form of setRequestBodyBean.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/esp/elms0008")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 搜索证书列表
     * @param requestBean
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void licenseLists( GspHeUser0002RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // The compiler picks this overload when the argument's static type is
        // GspHeUser0002RequestBean, and it posts to /gsp/he/user0002.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/gsp/he/user0002")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 搜索积分列表
     * @param requestBean
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void licenseLists( GspHeUser0001RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Posts to /gsp/he/user0001. licensejiFenLists takes the same bean type but posts to
        // /gsp/he/user0003, so the method name, not the bean, decides the path.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/gsp/he/user0001")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }
    /**
     * 证书列表搜索的查询
     *
     * @param mRequestCode 编号
     * @param mHttpCallback 回调
     * @param requestBean 对象
     */
    public void licenseLists(GspHeZwb00030RequestBean requestBean, int mRequestCode, int tPageJump,
                             int tRecInPage, HttpCallback mHttpCallback) {
        // tPageJump and tRecInPage are passed in the same positions that getWeiTuo uses for its
        // page number and page size.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/esp/elms0030")
                .setRequestBodyBean(requestBean, tPageJump, tRecInPage)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }


    /**
     * 查询户证书
     */
    public void licenseLists(GspHeZwb00047RequestBean mRequestBean, int mRequestCode,
                             int tPageJump, int tRecInPage, HttpCallback mHttpCallback) {
        // The one esp path built with GARequestConstructor. Its setRequestBodyBean accepts the
        // same bean-plus-two-ints form as GARequestConstructors.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/esp/elms0047")
                .setRequestBodyBean(mRequestBean, tPageJump, tRecInPage)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void downLoadLicense(GspHeZwb00001RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Same request bean type as licenseList, with only the path changed to zwb00002.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/gsp/he/zwb00002")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void getLicenseDetail(GspHeZwb00025RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Each detail call posts its own bean type to its own zwb path, and the detail methods
        // share no logic beyond the builder and post.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/gsp/he/zwb00025")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void getMarryLicenseDetail(GspHeZwb00029RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // The bean is sent as the whole body to /gsp/he/zwb00029.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/gsp/he/zwb00029")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void getBrithDetail(GspHeBeiZwb00030RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // The bean is sent as the whole body to /gsp/he/zwb00030.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/gsp/he/zwb00030")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 首页通知条数
     * @param requestBean
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void getHomeNotifyNum(GspHeSlsp2003RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Notice counts and notice lists use separate paths and separate bean types.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/gsp/he/slsp2003")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 首页通知列表
     * @param requestBean
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void getHomeNotifyList( GspHeSlsp2005RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // No paging arguments are passed, so any paging has to travel inside
        // GspHeSlsp2005RequestBean.
        GARequestConstructor constructor = new GARequestConstructor.Builder("/gsp/he/slsp2005")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void licensejiFenLists(GspHeUser0001RequestBean requestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Built with GARequestConstructors, like the other user paths in this class.
        GARequestConstructors constructor = new GARequestConstructors.Builder("/gsp/he/user0003")
                .setRequestBodyBean(requestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

}
