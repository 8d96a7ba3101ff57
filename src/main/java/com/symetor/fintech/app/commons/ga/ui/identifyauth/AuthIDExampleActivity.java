/*
 * Runs identity recognition for the name and ID number passed in as a GspUc70010RequestBean under
 * the "bean" extra. The next button asks for runtime permissions, and once they are granted
 * authorizationSuccessful starts recognition of type 4 through AuthenController. In scan mode the
 * result models are posted on EventBus and the screen closes. Otherwise they feed a
 * face-verification request, whose reply is matched against the stored recognition model before
 * sendAuthInfo updates the profile. The sure button and the dialog's onSubmitInfo call
 * authNoByGKSDK instead, which ends in authSuccess, and both success paths post "已认证", rewrite the
 * cached user info and finish.
 */
package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.fintech.app.commons.auth.AuthenCallBack;
import com.symetor.fintech.app.commons.auth.AuthenController;
import com.symetor.fintech.app.commons.auth.MySignContractSJPX03Model;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsFaceVerificationPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRealNameAuthView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.widget.RealNameAuthDialog;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

import org.greenrobot.eventbus.EventBus;

/**
 * 身份识别状态
 */
public class AuthIDExampleActivity extends GABaseActivity implements IAuthView, IAuthUpdateUserInfoView, IFaceVerificationView, IRealNameAuthView {

    private Button btn_next;
    private TextView txt_sure;
    private AuthPresenter authPresenter;
    private AuthUpdateUserInfoPresenter authUpdateUserInfoPresenter;
    private GspUc70010RequestBean requestBean;
    private TextView tv_back;
    /**
     * Stays false unless the launching extras set "isCtidScan". It decides whether recognition
     * results go out on EventBus or on to face verification.
     */
    private boolean isCtidScan = false;

    @Override
    protected void initVariables() {
        super.initVariables();
        Bundle bd = getIntent().getExtras();
        // The launching intent must carry extras holding "bean", because bd is dereferenced here.
        // Every later request reads the name, ID number, nation and dates from this bean.
        requestBean = (GspUc70010RequestBean) bd.getSerializable("bean");
        authPresenter = new AuthPresenter(this);
        authUpdateUserInfoPresenter = new AuthUpdateUserInfoPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_id_example;
    }

    @Override
    protected void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        btn_next = (Button) findViewById(R.id.auth_id_next);
        txt_sure = (TextView) findViewById(R.id.auth_id_sure);
        btn_next.setOnClickListener(this);
        txt_sure.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        //判断是否是扫描cctid调用的
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isCtidScan = bundle.getBoolean("isCtidScan");
            // When any extras are present, any open AuthIDActivity is removed from the app's
            // activity stack.
            AppManager.getAppManager().finishActivity(AuthIDActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.auth_id_next) {
            // The recognition flow continues in authorizationSuccessful, which this class
            // overrides. This request passes request code 1.
            accessPermissions("", 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.RECORD_AUDIO});
        } else if (id == R.id.auth_id_sure) {
            // Skips SDK recognition and face verification; the server's result comes back through
            // authSuccess.
            authPresenter.authNoByGKSDK(requestBean);
        } else if (id == R.id.tv_back) {
            finish();
        }
    }


    /**
     * Returns the contact mobile and falls back to the user mobile when the contact mobile is null
     * or empty. It returns null or empty only when both are.
     */
    private String getMobile() {
        String mobile = MemoryData.getInstance().getUserInfo().getContactMobile();
        String mobile_ = MemoryData.getInstance().getUserInfo().getUserMobile();
        if (TextUtils.isEmpty(mobile)) {
            mobile = mobile_;
        }
        return mobile;
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        // 4: identity recognition authentication type
        AuthenController.getController().authenFromTypes(4, getApplication(),
                this, "", requestBean.getName(), requestBean.getIdNumber(), "", "", getMobile(), "",
                new AuthenCallBack<SignContractSJPX03Model>() {
                    @Override
                    public void identifySuccess(SignContractSJPX03Model... t) {
                        // Expects at least two models. t[1] is cast to MySignContractSJPX03Model
                        // and supplies the id and random code, and t[0] supplies the encrypted
                        // result info. The field copy is what onFaceVerificationSuccess later
                        // compares against.
                        MySignContractSJPX03Model mySignContractSJPX03Model = (MySignContractSJPX03Model) t[1];
                        mySignContractSJPX03Model1 = mySignContractSJPX03Model;
                        // This local requestBean is the face-verification request. Inside the
                        // callback it hides the activity field of the same name.
                        AppsFaceVertificationRequestBean requestBean = new AppsFaceVertificationRequestBean(
                                mySignContractSJPX03Model.getId(), mySignContractSJPX03Model.getRandomCode(),
                                t[0].getEnc_Rslt_Info(), "0");
                        if (isCtidScan) {
                            // Posts the whole model array to subscribers, then closes this screen
                            // without face verification.
                            EventBus.getDefault().post(t);
                            AppManager.getAppManager().finishActivity(AuthIDExampleActivity.class);
                        } else {
                            AppsFaceVerificationPresenter faceVerification = new AppsFaceVerificationPresenter(AuthIDExampleActivity.this);
                            // Request code 1 is the only code that onFaceVerificationSuccess and
                            // onFaceVerificationFail act on.
                            faceVerification.faceVerification(1, requestBean);
                        }
                    }

                    @Override
                    public void identifyFail(String... errMsg) {
                        if (isCtidScan) {
                            // Scan-mode subscribers receive an empty model array as the failure signal.
                            EventBus.getDefault().post(new SignContractSJPX03Model[0]);
                        } else {
                            // The dialog's submit leads to onSubmitInfo, which retries through
                            // authNoByGKSDK.
                            new RealNameAuthDialog(AuthIDExampleActivity.this, AuthIDExampleActivity.this).show();
                        }
                    }

                    @Override
                    public void identifyCancle() {
                    }
                });
    }

    /**
     * Set only in identifySuccess and read only in onFaceVerificationSuccess.
     */
    private MySignContractSJPX03Model mySignContractSJPX03Model1;


    @Override
    public void authSuccess() {
        showToast("认证成功");
        EventBus.getDefault().post(new AuthenBean("已认证"));
        // Edits the cached user info object in place: certificate number, name and real-name level
        // "RC03".
        UserInfoResponseBean beans = MemoryData.getInstance().getUserInfo();
        beans.setCertNo(requestBean.getIdNumber());
        beans.setUserName(requestBean.getName());
        beans.setUserRealLvl("RC03");
        finish();
    }

    private void sendAuthInfo(String idcard, String realname, String nation, String certeffDate, String certexpDate) {
        // Submits type "01" and appends "族" to the nation, so "汉" is sent as "汉族".
        GspUc10004RequestBean requestBean = new GspUc10004RequestBean("01", realname,
                nation + "族", "111", idcard, certeffDate, certexpDate);
        // Takes the seventeenth character of the ID number, so the number must have at least 17
        // characters. Digit chars '0' to '9' have codes 48 to 57, so the code's parity matches the
        // digit's; '4' (52) gives sex "1" and '7' (55) gives "0".
        char c = idcard.charAt(16);
        if (c % 2 == 0) {
            requestBean.setSex("1");
        } else {
            requestBean.setSex("0");
        }
        requestBean.setCardNo(idcard);
        // The result returns through onUpdateSuceess.
        authUpdateUserInfoPresenter.updateUserInfo(requestBean);
    }

    @Override
    public void onUpdateSuceess() {
        showToast("认证成功");
        EventBus.getDefault().post(new AuthenBean("已认证"));
        UserInfoResponseBean beans = MemoryData.getInstance().getUserInfo();
        beans.setCertNo(requestBean.getIdNumber());
        beans.setUserName(requestBean.getName());
        beans.setUserRealLvl("RC03");
        finish();
    }

    @Override
    public void onCancelSuccess() {
        // AuthActivity's isAuthen ignores this message, so it does not close that screen.
        EventBus.getDefault().post(new AuthenBean("已取消认证"));
    }

    @Override
    public void onFaceVerificationSuccess(int requestCode, AppsFaceVerificationResponseBean responseBean) {
        if (requestCode == 1) {
            // Success requires a non-null response whose code is exactly "0". A null, empty or
            // other code shows the retry dialog.
            if (responseBean != null && !TextUtils.isEmpty(responseBean.getCode()) && responseBean.getCode().equals("0")) {
                // Both the random code and the id from recognition must equal the fields the
                // server returned. Any mismatch shows the retry dialog instead of updating the
                // profile.
                if (mySignContractSJPX03Model1.getRandomCode().equals(responseBean.getComm_Auth_Fields()) && mySignContractSJPX03Model1.getId().equals(responseBean.getCard_no())) {
                    sendAuthInfo(requestBean.getIdNumber(), requestBean.getName(),
                            requestBean.getNation(), requestBean.getCerteffDate(), requestBean.getCertexpDate());
                } else {
                    new RealNameAuthDialog(this, this).show();
                }
            } else {
                new RealNameAuthDialog(this, this).show();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // Overrides showToast so every toast in this class uses the base module's layout: a long
        // toast at the bottom, offset by 50.
        View layout = getLayoutInflater().inflate(com.symetor.fintech.commons.base.R.layout.component_toast, null);
        TextView text = (TextView) layout.findViewById(com.symetor.fintech.commons.base.R.id.tv_toast);
        text.setText(msg);
        Toast toast = new Toast(getApplication());
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }


    @Override
    public void onFaceVerificationFail(int requestCode) {
        if (requestCode == 1) {
            new RealNameAuthDialog(this, this).show();
        }
    }

    @Override
    public void onSubmitInfo() {
        // Called from RealNameAuthDialog and retries through the same server request as the sure
        // button.
        authPresenter.authNoByGKSDK(requestBean);
    }
}
