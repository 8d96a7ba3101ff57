/*
 * Presenter that fetches the signed-in staff member's details with a GspGld 01013 request under
 * code 0. It then saves the staff id through the router and keeps the whole reply in MemoryData
 * before telling IStaffQueryView.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld01013ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IStaffQueryView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class StaffQueryPresenter extends GAHttpPresenter<IStaffQueryView> implements IUris {



    public StaffQueryPresenter(IStaffQueryView iView) {
        super(iView);
    }

    /***
     * 查询个人（根据登录id）信息接口
     */
    public void getPersonalUserInformation(String userName){
        GspGldApiHelper.getInstance().gspGld01013(0,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode){
            case 0:
                GspGld01013ResponseBean loginResponse = (GspGld01013ResponseBean) result;
                // getGovStaffSubOutVo must be non-null here. The staff id is stored and the
                // response cached before the view is notified, so the view can read the stored
                // info in its callback.
                CCBRouter.getInstance().build("/GASPD/setStaffid").withString("staffid", loginResponse.getGovStaffSubOutVo().getStaffid()).go();
                MemoryData.getInstance().setStaffInfo(loginResponse);
                mView.onGetUserInfoHttpSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Base failure handling runs first, then the view is told that the lookup failed.
        super.onHttpFailure(requestCode, type);
        switch (requestCode){
            case 0:
                mView.onGetUserInfoHttpFailure();
                break;
            default:
                break;
        }
    }
}
