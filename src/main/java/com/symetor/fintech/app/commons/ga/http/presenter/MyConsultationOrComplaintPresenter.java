/*
 * Backs a list of the user's consultations or complaints with three requests: a paged load
 * (06022), a delete (06024) and a withdrawal (06032). Each request carries its own code, and
 * onHttpSuccess routes on that code to the matching view callback. The load request takes its
 * region from the router and its member id and name from MemoryData. Every failure, whichever
 * request caused it, goes to the view's loadDataFailure.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06022RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06024RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06022ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMyConsultationOrComplaintView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class MyConsultationOrComplaintPresenter extends GAHttpPresenter<IMyConsultationOrComplaintView> {
    /**
     * Codes that route replies in onHttpSuccess, and they must stay distinct.
     */
    private static final int LOAD_DATA_CODE = 1001;
    private static final int DELETE_CODE = 1002;
    private static final int CB_CODE = 1003;

    public MyConsultationOrComplaintPresenter(IMyConsultationOrComplaintView view) {
        super(view);
        if(mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * 加载初始数据
     */
    public void loadData(int startIndex, String type) {
        // The region code comes from the router path /GASPD/getRegionCode and is cast to String.
        String regionCode = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
        GspFsx06022RequestBean gspFsx06022RequestBean = new GspFsx06022RequestBean();
        gspFsx06022RequestBean.setType(type);
        // An empty or null region falls back to the fixed default code.
        if(TextUtils.isEmpty(regionCode)) {
            regionCode = "139900000000";
        }
        gspFsx06022RequestBean.setRegionCode(regionCode);
        // MemoryData must already hold user info, or these calls dereference null.
        gspFsx06022RequestBean.setMemberId(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        gspFsx06022RequestBean.setTruename(MemoryData.getInstance().getUserInfo().getName());
        // startIndex selects the page, and this helper takes it before the request code.
        GspFsxApiHelper.getInstance().gspFsx06022(startIndex, LOAD_DATA_CODE, this, gspFsx06022RequestBean);
    }

    /**
     * 删除
     * @param id
     */
    public void delete(String id) {
        GspFsx06024RequestBean bean = new GspFsx06024RequestBean(id);
        // Sends operateType "0" on every delete.
        bean.setOperateType("0");
        GspFsxApiHelper.getInstance().gspFsx06024(DELETE_CODE, this, bean);
    }

    /**
     * 撤回
     * @param id
     */
    public void cb(String id) {
        GspFsx06032RequestBean bean = new GspFsx06032RequestBean(id);
        GspFsxApiHelper.getInstance().gspFsx06032(CB_CODE, this, bean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object body) {
        switch (requestCode) {
            case LOAD_DATA_CODE:
                // If the body is not a 06022 response bean, the load gives no callback at all.
                if(body instanceof GspFsx06022ResponseBean) {
                    GspFsx06022ResponseBean bean = (GspFsx06022ResponseBean) body;
                    mView.loadDataSuccess(bean);
                }
                break;
            case DELETE_CODE:
                mView.deleteSuccess();
                break;
            case CB_CODE:
                mView.cbSuccess();
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        // Delete and withdrawal failures also land in loadDataFailure, because the code is not
        // checked.
        mView.loadDataFailure(errorMsg);
    }
}
