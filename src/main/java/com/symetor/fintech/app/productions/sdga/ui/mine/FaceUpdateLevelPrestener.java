/*
 * Starts a user-info update request after a face verification succeeds, and reports success back
 * to the screen that owns it. appsConvoyFaceVerifyQueryHttpSuccess reads the account type from the
 * router and the cached user info. It then sends either a personal update or a company update
 * through a new presenter. That presenter has this object as its view, so loading, toast and
 * result callbacks return here. The loading and toast calls go to the host BaseActivity, and the
 * two success callbacks go to the FaceSuccessListener. Set that listener before any request
 * finishes.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyUpdateAuthenView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnAuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnUpdateUserInfoPresenter;

/**
 * Acts as the view for both update presenters, so one object can serve either request path.
 */
public class FaceUpdateLevelPrestener implements ICompanyUpdateAuthenView, IAuthUpdateUserInfoView {

    private BaseActivity baseActivity;
    private FaceSuccessListener faceSuccessListener;

    public FaceUpdateLevelPrestener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setFaceSuccessListener(FaceSuccessListener faceSuccessListener) {
        this.faceSuccessListener = faceSuccessListener;
    }


    /**
     * Picks the name and certificate number first, then the request type, so both request builders
     * get the same identity fields.
     */
    public void appsConvoyFaceVerifyQueryHttpSuccess() {
        String acctType = (String) CCBRouter.getInstance().build("/GASPD/getAccountType").value();
        UserInfoResponseBean userInfoResponseBean = MemoryData.getInstance().getUserInfo();
        String name;
        // Applicant type 1 uses the user's own name and certNo; any other value uses getLegalName
        // and getLegalCertno.
        if (userInfoResponseBean.getApplyerType() == 1) {
            name = userInfoResponseBean.getUserName();
        } else {
            name = userInfoResponseBean.getLegalName();
        }
        String certNo;
        if (userInfoResponseBean.getApplyerType() == 1) {
            certNo = userInfoResponseBean.getCertNo();
        } else {
            certNo = userInfoResponseBean.getLegalCertno();
        }
        // The isEmpty check runs before equals, so a null or empty account type goes to the
        // company branch instead of throwing. Only the exact value "10" takes the personal branch.
        if (!TextUtils.isEmpty(acctType) && acctType.equals("10")) {
            faceUpdatePersonal(name, certNo);
        } else {
            faceUpdateCompany(name, certNo, userInfoResponseBean.getCorpName(),userInfoResponseBean.getCertificateSno());
        }
    }

    private void faceUpdateCompany(String name, String certNo, String corpName, String certificateSno) {
        // The name and certNo fill fixed slots next to the constant "01" and "111" values and
        // empty strings. corpName and certificateSno fill two later slots that the personal
        // request does not have.
        GspUc20004RequestBean bean =
                new GspUc20004RequestBean("01", name, "", "111",
                        certNo, "", "", corpName, certificateSno, "");
        // A new presenter is created for each call, so no presenter state carries over between
        // verifications.
        HnAuthUpdateUserInfoPresenter companyUpdateAuthenPreSenter = new HnAuthUpdateUserInfoPresenter(this);
        companyUpdateAuthenPreSenter.updateUserInfo(bean);
    }

    private void faceUpdatePersonal(String name, String certNo) {
        GspUc10004RequestBean bean = new GspUc10004RequestBean("01", name, "", "111", certNo, "", "");
        HnUpdateUserInfoPresenter authUpdateUserInfoPresenter = new HnUpdateUserInfoPresenter(this);
        authUpdateUserInfoPresenter.updateUserInfo(bean);
    }

    /**
     * Left empty; no tag is kept from the presenter.
     */
    @Override
    public void setNetworkStackTag(int jsonbean_type_code) {

    }

    @Override
    public void onHttpLoadingDialogShow() {
        baseActivity.onHttpLoadingDialogShow();
    }

    @Override
    public void onHttpLoadingDialogDismiss() {
        baseActivity.onHttpLoadingDialogDismiss();
    }

    @Override
    public void showToast(String jsonbean_msg_info) {
        baseActivity.showToast(jsonbean_msg_info);
    }

    /**
     * Both success callbacks call the same listener, so the owner gets one callBack whichever
     * request path ran.
     */
    @Override
    public void onUpdateSuceess() {
        faceSuccessListener.callBack();
    }

    @Override
    public void onCancelSuccess() {

    }


    @Override
    public void onCompanyUpdateAuthenSuccess(int perfect_type_int, Object response_bean) {
        faceSuccessListener.callBack();
    }

    /**
     * Failure callbacks do nothing; the listener hears only about successes.
     */
    @Override
    public void onCompanyUpdateAuthenFailure(int perfect_type_int, String jsonbean_msg_info) {

    }

    @Override
    public void onCompanyCancleAuthenSuccess(int perfect_type_int, Object response_bean) {

    }

    @Override
    public void onCompanyCancleAuthenFailure(int perfect_type_int, String jsonbean_msg_info) {

    }


    public interface FaceSuccessListener {
        void callBack();
    }
}
