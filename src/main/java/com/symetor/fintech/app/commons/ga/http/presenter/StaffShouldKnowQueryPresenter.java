/*
 * Presenter that requests the service notes for a given name through GspGldApiHelper under code 0
 * and hands the GspGld01106ResponseBean to IStaffShouldKnowQueryView.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld01106ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IStaffShouldKnowQueryView;

/**
 * <p/>
 * description: 工作人员办理业务注意事项查询接口
 */
public class StaffShouldKnowQueryPresenter extends GAHttpPresenter<IStaffShouldKnowQueryView> implements IUris {


    public StaffShouldKnowQueryPresenter(IStaffShouldKnowQueryView iView) {
        super(iView);
    }

    /***
     * 工作人员办理业务注意事项查询接口
     *
     */
    public void getServiceNotes(String name) {
        // The name goes to the helper as-is with request code 0, which is the only code
        // onHttpSuccess handles.
        GspGldApiHelper.getInstance().gspGld01106(name, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The base class sees the reply first. Failures are left entirely to the base presenter,
        // since onHttpFailure is not overridden.
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case 0:
                GspGld01106ResponseBean gspGld01106ResponseBean = (GspGld01106ResponseBean) result;
                mView.onServiceNotesSuccess(gspGld01106ResponseBean);
                break;
            default:
                break;

        }
    }
}
