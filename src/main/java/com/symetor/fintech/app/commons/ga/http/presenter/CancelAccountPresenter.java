/*
 * Before an account is cancelled, checks for open items. approvalMatters queries approval items
 * (tysl10006) and oneThingMatter queries one-thing items (tyslYjs10010), both built from the user
 * info held in MemoryData. Each reply is routed by its private request code to its own view
 * callback. Failures get only the inherited handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.Tysl10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TyslYjs10010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.Tysl10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TyslYjs10010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.TyslApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICancelAccountView;

/**
 * <p>
 * describe :
 * 注销账号
 * </p>
 */
public class CancelAccountPresenter extends GAHttpPresenter<ICancelAccountView> {

    /**
     * Each of the two queries has its own code, so onHttpSuccess can tell their replies apart.
     */
    private static final int APPROVAL_CODE = 1001; //审批事项

    private static final int ONE_THING_CODE = 1002; //一件事


    public CancelAccountPresenter(ICancelAccountView mView) {
        super(mView);
    }

    /**
     * 查询审批事项
     */
    public void approvalMatters() {
        // User info must already be stored in MemoryData; if getUserInfo returns null, the next
        // line throws a NullPointerException.
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        Tysl10006RequestBean bean = new Tysl10006RequestBean();
        bean.setUserName(userInfo.getLoginNo());
        // Appending an empty string turns the applyer type into text, for example 1 becomes "1".
        bean.setApplyerType(userInfo.getApplyerType() + "");
        bean.setCertificateType(userInfo.getIdType());
        bean.setCertificateId(userInfo.getIdcard());
        // The statuses are sent as one comma-separated string, and the query is restricted to
        // those states.
        bean.setWorkStatus("2000,2001,2003,3000,4000,9001,9002,9006");
        TyslApiHelper.getInstance().tysl10006(bean, APPROVAL_CODE, this);
    }

    //查询一件事
    public void oneThingMatter() {
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        TyslYjs10010RequestBean bean = new TyslYjs10010RequestBean();
        bean.setApplyerType(userInfo.getApplyerType() + "");
        bean.setCertificateId(userInfo.getIdcard());
        // This query uses a different status list and format from approvalMatters, in a two-digit
        // form, and it sends no user name or certificate type.
        bean.setWorkStatus("02,03,05,06");
        TyslApiHelper.getInstance().tyslYjs10010(bean, ONE_THING_CODE, this);

    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // A reply of the wrong type for its code is silently dropped, and so is any other code;
        // the view is not told.
        if (requestCode == APPROVAL_CODE) {
            if (result instanceof Tysl10006ResponseBean) {
                Tysl10006ResponseBean bean = ( Tysl10006ResponseBean ) result;
                mView.approvalSuccess(bean);
            }
        } else if (requestCode == ONE_THING_CODE) {
            if (result instanceof TyslYjs10010ResponseBean) {
                TyslYjs10010ResponseBean oneBean = ( TyslYjs10010ResponseBean ) result;
                mView.onethingSuccess(oneBean);
            }
        }

    }

}
