/*
 * Presenter that loads a page of challenge entries of a given type and passes them to an
 * IChallengeListView. The caller chooses the request code, and the success path hands that code
 * back with the ChallengeListBean, so one view can run several loads and tell which one answered.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.productions.sdga.http.bean.response.ChallengeListBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IChallengeListView;

public class SDP5ChallengeDataPresenter extends SDGAHttpPresenter<IChallengeListView> {

    public SDP5ChallengeDataPresenter(IChallengeListView view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    /**
     * type, pageJump and pageSize go to the helper unchanged; no range check is made here.
     */
    public void getChallengeList(int type, int requestCode, int pageJump, int pageSize){
        P5ApiHelper.getInstance().getChallengeList(type, requestCode, this, pageJump, pageSize);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The cast assumes the helper delivered a ChallengeListBean; any other type throws
        // ClassCastException before the view is told.
        mView.getChallengeListSuccess((ChallengeListBean) result, requestCode);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.getChallengeListFail(type);
    }
}
