/*
 * Sends theme and department category and matter-list requests through GspHsMHHelper and tags each
 * with its own request code, so the view can tell the four replies apart. Success and failure both
 * go back to the view with that code, plus the raw result or the error message.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspHsMH00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHsMH00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHsMH00003RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspHsMHHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHsAffairView;

public class HsAffairPresenter extends GAHttpPresenter<IHsAffairView> implements IUris {

    /**
     * The four codes 9001 to 9004 must stay distinct, because both matter lists call gspHsMh00003
     * and differ only by code.
     */
    public static final int THEME_CATEGORY_REQUEST_CODE = 9001;
    public static final int THEME_MATTER_REQUEST_CODE = 9002;
    public static final int DEPARTMENT_CATEGORY_REQUEST_CODE = 9003;
    public static final int DEPARTMENT_MATTER_REQUEST_CODE = 9004;

    public HsAffairPresenter(IHsAffairView mView) {
        super(mView);
    }

    /**
     * Returning false means these requests need no signed-in user.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    public void themeCategoriesList(String matterId,String lxjp) {
        GspHsMH00001RequestBean g = new GspHsMH00001RequestBean(matterId,lxjp);
        GspHsMHHelper.getInstance().gspHsMh00001(THEME_CATEGORY_REQUEST_CODE, this, g);
    }

    public void themeMatteresList(GspHsMH00003RequestBean g) {
        GspHsMHHelper.getInstance().gspHsMh00003(THEME_MATTER_REQUEST_CODE, this, g);
    }

    public void departmentCategoriesList(String matterId,String zoneCode) {
        GspHsMH00002RequestBean g = new GspHsMH00002RequestBean(matterId,zoneCode);
        GspHsMHHelper.getInstance().gspHsMh00002(DEPARTMENT_CATEGORY_REQUEST_CODE, this, g);
    }

    public void departmentMatteresList(GspHsMH00003RequestBean g) {
        GspHsMHHelper.getInstance().gspHsMh00003(DEPARTMENT_MATTER_REQUEST_CODE, this, g);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Skips super.onHttpSuccess and hands the untyped result straight to the view, which has
        // to cast it according to requestCode.
        mView.onHsAffairSuccess(requestCode, result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        // Base failure handling runs before the view is told.
        super.onHttpFailure(requestCode, errorMsg);
        mView.onHsAffairFailure(requestCode,errorMsg);
    }
}
