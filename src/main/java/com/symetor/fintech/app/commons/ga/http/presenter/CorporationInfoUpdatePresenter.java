package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20004RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICorporationInfoUpdateView;

/**
 * Sends the changed corporation information (type, name, representative, certificate type and
 * number) through gsp/uc20004, the corporation information update.
 */
public class CorporationInfoUpdatePresenter extends GAHttpPresenter<ICorporationInfoUpdateView> {

    public static final int UPDATE_REQUEST_CODE = 0x2101;

    public CorporationInfoUpdatePresenter(ICorporationInfoUpdateView view) {
        super(view);
        // The view learns its presenter only when one was given.
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * @param corpType          法人类型
     * @param corpName          法人名称
     * @param corpRepresentName 法定代表人或经营者姓名
     * @param idCode            证件类型
     * @param corpId            证件号码
     */
    public void update(String corpType, String corpName, String corpRepresentName, String idCode, String corpId) {
        GspUc20004RequestBean requestBean = new GspUc20004RequestBean();
        requestBean.setCorpType(corpType);
        requestBean.setCorpName(corpName);
        // The representative's name goes into realName, the certificate type into corpCertType and
        // the number into certificateSno.
        requestBean.setRealName(corpRepresentName);
        requestBean.setCorpCertType(idCode);
        requestBean.setCertificateSno(corpId);
        GspUcApiHelper.getInstance().gspUc20004(requestBean, UPDATE_REQUEST_CODE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Only the update code reaches the view. Failures are left to the base class.
        if (mView != null && requestCode == UPDATE_REQUEST_CODE) {
            mView.onUpdateSuccess();
        }
    }
}
