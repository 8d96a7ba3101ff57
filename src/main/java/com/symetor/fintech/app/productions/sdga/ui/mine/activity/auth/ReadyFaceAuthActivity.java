/*
 * Shows the user's name and receives the callbacks for a face-verify query and for the real-person
 * face auth that follows it. When the query returns code "0", a GspUc03003RequestBean is built
 * from the account type and login account id and sent through RealPersonFaceAuthPresenter.
 * faceAuthSuccess then sets the local level to RC04, posts an event and closes both route screens
 * and itself. Any other query code, or a query failure, only shows a toast.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc03003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsConvoyFaceVerifyQueryResponse;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsConvoyFaceVerifyQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.RealPersonFaceAuthPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAppsConvoyFaceVerifyQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRealPersonFaceAuthView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ReadyFaceAuthActivity extends YnBaseActivity implements IRealPersonFaceAuthView, IAppsConvoyFaceVerifyQueryView {
    /**
     * The presenter is created in initView with this activity as its view, so query results arrive
     * in the appsConvoyFaceVerifyQuery callbacks.
     */
    AppsConvoyFaceVerifyQueryPresenter mAppsConvoyFaceVerifyQueryPresenter;
    private TextView tv_authface_username;
    /**
     * Cached in initView and read again when the face-auth request is built, so the callbacks rely
     * on initView having run first.
     */
    private UserInfoResponseBean userInfoResponseBean;
    @Override
    protected int getLayout() {
        return R.layout.activity_ready_face_auth;
    }

    @Override
    protected void initView() {
        tv_authface_username = (TextView) findViewById(R.id.tv_authface_username);
        userInfoResponseBean = MemoryData.getInstance().getUserInfo();
        tv_authface_username.setText(userInfoResponseBean.getName());
        findViewById(R.id.tv_commit_to_face).setOnClickListener(this);
        mAppsConvoyFaceVerifyQueryPresenter = new AppsConvoyFaceVerifyQueryPresenter(this);
    }

    /**
     * 获取手机号
     */
    private String getMobile(){
        String mobile = MemoryData.getInstance().getUserInfo().getContactMobile();
        String phone = MemoryData.getInstance().getUserInfo().getUserMobile();
        if(TextUtils.isEmpty(mobile)){
            mobile = phone;
        }
        return mobile;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The commit view's case only breaks, so a tap does nothing beyond the base class
            // handling.
            case R.id.tv_commit_to_face:
                break;
                default:
                    break;
        }
    }

    @Override
    protected void authorizationSuccessful(int requestCode) {
        super.authorizationSuccessful(requestCode);
    }

    @Override
    public void faceAuthSuccess() {
        showToast("实人认证完成");
        EventBus.getDefault().post(new UserInfoResponseBean());
        // Setting RC04 locally and closing both route screens keeps the user from going back to a
        // screen that shows the old level.
        MemoryData.getInstance().getUserInfo().setUserRealLvl("RC04");
        AppManager.getAppManager().finishActivity(PersonAuthRouteActivity.class);
        AppManager.getAppManager().finishActivity(LegalAuthRouteActivity.class);
        finish();
    }

    @Override
    public void faceAuthFailure() {
        showToast("人脸认证失败，请稍候重试");
        // On failure the screen closes, so the user returns to whichever route screen opened it.
        finish();
    }

    @Override
    public void appsConvoyFaceVerifyQueryHttpSuccess(AppsConvoyFaceVerifyQueryResponse data) {
        // The constant comes first, so a null code is treated as a failure. A new face-auth
        // presenter is created on each successful query.
        if("0".equals(data.getCode())){
            //认证实人认证
            RealPersonFaceAuthPresenter personFaceAuthPresenter=new RealPersonFaceAuthPresenter(this);
            GspUc03003RequestBean gspUc03003RequestBean = new GspUc03003RequestBean();
            gspUc03003RequestBean.setAccType(userInfoResponseBean.getAcctType());
            gspUc03003RequestBean.setLoginAccountId(userInfoResponseBean.getLoginAccountId());
            personFaceAuthPresenter.faceAuth(gspUc03003RequestBean);
        }else {
            showToast("人脸认证失败，请稍候再试");
        }
    }

    @Override
    public void appsConvoyFaceVerifyQueryHttpFailure() {
        // Unlike faceAuthFailure, this only shows a toast and leaves the screen open.
        showToast("人脸认证失败，请稍候再试");
    }
}
