/*
 * Front end for the APPSZmhd service group. Each public method forwards a caller-built request
 * bean and a caller-chosen request code to the singleton APPSZmhdApiHelper, passing this presenter
 * as the callback. No codes are fixed in this class, so the view that supplies a code is also the
 * one that must interpret it when onSuccess or onFailure returns it. Replies pass through the base
 * GAHttpPresenter handlers and then reach the view unchanged and uncast. The 10009 endpoint is
 * reachable from two methods that differ only in synchronization and argument order.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.APPSZmhd10011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10012RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.APPSZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ConnectGovernmentView;

public class ConnectGovernmentPresenter extends GAHttpPresenter<ConnectGovernmentView> {

    /**
     * Holds the last code passed to any request method; each method overwrites it before
     * dispatching.
     */
    private int requestCode = 0;

    public ConnectGovernmentPresenter(ConnectGovernmentView view){
        super(view);
    }

    /**
     * 热点诉求分类查询（10007)
     * @param appsZmhd10007RequestBean
     * @param requestCode
     */
    public void getClassification(APPSZmhd10007RequestBean appsZmhd10007RequestBean, int requestCode){
        this.requestCode = requestCode;
        APPSZmhdApiHelper.getInstance().APPSZmhd10007(requestCode,this,appsZmhd10007RequestBean);
    }

    /**
     * 查询诉求列表
     * @param appsZmhdNew10002RequestBean
     * @param requestCode
     */
    public synchronized void getAppealList(final AppsZmhd10002RequestBean appsZmhdNew10002RequestBean, int requestCode){
        // Synchronized on the presenter, so concurrent calls to this method and to
        // getPublicAppealList take turns setting the field and dispatching; the unsynchronized
        // methods do not take that lock.
        this.requestCode = requestCode;
        APPSZmhdApiHelper.getInstance().APPSZmhdNew10002(requestCode,this,appsZmhdNew10002RequestBean);
    }

    /**
     * 留言列表查询 /APPSZmhd10009(10009)
     * @param bean
     * @param requestCode
     */
    public synchronized void getPublicAppealList(final AppsZmhd10009RequestBean bean, int requestCode){
        this.requestCode = requestCode;
        // Same 10009 endpoint as mayorHotLine; only this entry point holds the presenter lock.
        APPSZmhdApiHelper.getInstance().APPSZmhd10009(requestCode,this,bean);
    }

    /**
     * 诉求提交（10003)
     * @param appsZmhd10003RequestBean
     * @param requestCode
     */
    public void commit(APPSZmhd10003RequestBean appsZmhd10003RequestBean, int requestCode){
        this.requestCode = requestCode;
        // Submission goes to 10003; as with every method here, the view tells its reply apart only
        // by the code it chose.
        APPSZmhdApiHelper.getInstance().APPSZmhd10003(requestCode,this,appsZmhd10003RequestBean);
    }

    /**
     * 诉求收藏 (10004)
     * @param appsZmhd10004RequestBean
     * @param requestCode
     */
    public void collect(APPSZmhd10004RequestBean appsZmhd10004RequestBean, int requestCode){
        this.requestCode = requestCode;
        APPSZmhdApiHelper.getInstance().APPSZmhd10004(requestCode,this,appsZmhd10004RequestBean);
    }

    /**
     * 热点诉求收藏列表查询(10005)
     * @param appsZmhd10005RequestBean
     * @param requestCode
     */
    public void getCollectionList(APPSZmhd10005RequestBean appsZmhd10005RequestBean, int requestCode){
        this.requestCode = requestCode;
        APPSZmhdApiHelper.getInstance().APPSZmhd10005(requestCode,this,appsZmhd10005RequestBean);
    }

    /**
     * 请求帖子详情
     * @param appsZmhd10001RequestBean
     * @param requestCode
     */
    public void getDetail(AppsZmhd10001RequestBean appsZmhd10001RequestBean, int requestCode){
        this.requestCode = requestCode;
        APPSZmhdApiHelper.getInstance().APPSZmhd10001(requestCode,this,appsZmhd10001RequestBean);
    }

    /**
     * 请求市长列表
     * @param requestCode
     */
    public void getMayorList(int requestCode){
        this.requestCode = requestCode;
        // The mayor list call takes no bean, only the code and this callback.
        APPSZmhdApiHelper.getInstance().APPSZmhd10010(requestCode,this);
    }

    /**
     * 上传图片/附件
     * @param requestCode
     * @param appsZmhd10008RequestBean
     */
    public void uploadFile(int requestCode,APPSZmhd10008RequestBean appsZmhd10008RequestBean){
        this.requestCode = requestCode;
        // Here the code comes before the bean in the parameter list, as in mayorHotLine, while
        // most other methods take the bean first.
        APPSZmhdApiHelper.getInstance().APPSZmhd10008(requestCode,this,appsZmhd10008RequestBean);
    }


    /**
     * 查询市长热线，留言
     * @param requestCode
     * @param appsZmhd10009RequestBean
     */
    public void mayorHotLine(int requestCode, AppsZmhd10009RequestBean appsZmhd10009RequestBean){
        this.requestCode = requestCode;
        // Calls the same helper method as getPublicAppealList, with the arguments in the opposite
        // order but without synchronization.
        APPSZmhdApiHelper.getInstance().APPSZmhd10009(requestCode,this,appsZmhd10009RequestBean);
    }


    public void getPhoneCode(APPSZmhd10011RequestBean appsZmhd10011RequestBean, int requestCode){
        this.requestCode = requestCode;
        APPSZmhdApiHelper.getInstance().APPSZmhd10011(requestCode,this,appsZmhd10011RequestBean);
    }

    public void postComment(AppsZmhd10012RequestBean bean, int requestCode){
        this.requestCode = requestCode;
        // Sends the comment bean to endpoint 10012 under the caller's code.
        APPSZmhdApiHelper.getInstance().APPSZmhd10012(requestCode,this,bean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The view receives the raw Object result and must branch on requestCode itself to know
        // its type.
        mView.onSuccess(requestCode,result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Failure likewise carries only the code and the type string from the base callback.
        mView.onFailure(requestCode,type);
    }
}
