/*
 * Shows the identity-verification explanation screen and runs one of two verification paths for
 * the person described in a GspUc70010RequestBean passed in the launching intent. The next button
 * asks for runtime permissions, and authorizationSuccessful then starts an AuthenController
 * verification; its success sends the identity fields to AuthUpdateUserInfoPresenter, which
 * reports back through onUpdateSuceess. The confirm text instead sends the same bean to
 * AuthPresenter.authNoByGKSDK, which reports back through authSuccess. Both success callbacks post
 * AuthenBean("已认证") on the EventBus, write the ID number, name and level RC03 into the cached
 * MemoryData user info, and close the screen.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetor.fintech.app.commons.auth.AuthenCallBack;
import com.symetor.fintech.app.commons.auth.AuthenController;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthenBean;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

import org.greenrobot.eventbus.EventBus;

/**
 * 身份认证描述界面
 */
public class AuthIDExampleActivity extends BaseActivity implements IAuthView, IAuthUpdateUserInfoView {
    private TextView tv_back;
    private Button btn_next;
    private TextView txt_sure;
    private GspUc70010RequestBean requestBean;
    private AuthPresenter authPresenter;
    private AuthUpdateUserInfoPresenter authUpdateUserInfoPresenter;

    @Override
    protected void initVariables() {
        super.initVariables();
        // The intent must carry extras with a "bean" entry of this type; getExtras() returns null
        // when there are none, and a different type fails the cast.
        requestBean = (GspUc70010RequestBean) getIntent().getExtras().getSerializable("bean");
        // Both presenters get this activity as their view, so their results arrive through the
        // IAuthView and IAuthUpdateUserInfoView callbacks below.
        authPresenter = new AuthPresenter(this);
        authUpdateUserInfoPresenter = new AuthUpdateUserInfoPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_id_example;
    }

    @Override
    protected void initView() {
        tv_back = findViewById(R.id.tv_back);
        btn_next = findViewById(R.id.auth_id_next);
        txt_sure = findViewById(R.id.auth_id_sure);
        btn_next.setOnClickListener(this);
        txt_sure.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.auth_id_next) {
            // Request code 1 covers six permissions; verification goes on in
            // authorizationSuccessful, which this class overrides from the base activity.
            accessPermissions("", 1, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.RECORD_AUDIO
            });
        } else if (id == R.id.auth_id_sure) {
            // Sends the bean straight to the presenter with no SDK step; success comes back
            // through authSuccess.
            authPresenter.authNoByGKSDK(requestBean);//无权限认证
        } else if (id == R.id.tv_back) {
            finish();
        }
    }

    private String getMobile() {
        // The contact mobile is preferred, and the account mobile is used when it is null or
        // empty; for example, an empty contact mobile with an account mobile set returns the
        // account mobile. The cached user info must be non-null.
        String tempMobile = MemoryData.getInstance().getUserInfo().getContactMobile();
        if (TextUtils.isEmpty(tempMobile)) {
            tempMobile = MemoryData.getInstance().getUserInfo().getUserMobile();
        }
        return tempMobile;
    }

    @Override
    protected void authorizationSuccessful(int requestCode) {
        super.authorizationSuccessful(requestCode);
        // Starts verification type 4, passing the name and ID number from the bean and the mobile
        // from getMobile, with empty strings in the other slots.
        AuthenController.getController().authenFromTypes(4, getApplication(), this, "",
                requestBean.getName(), requestBean.getIdNumber(), "", "", getMobile(), "", new AuthenCallBack<SignContractSJPX03Model>() {
                    @Override
                    public void identifySuccess(SignContractSJPX03Model[] signContractSJPX03Models) {
                        // Indexing [0] requires the SDK to return at least one model.
                        SignContractSJPX03Model model = signContractSJPX03Models[0];//签约身份证信息
                        // The update request is built from the intent bean's fields, with the
                        // certificate start and end dates passed in that order.
                        sendAuthInfo(requestBean.getIdNumber(), requestBean.getName(), requestBean.getNation(), requestBean.getCerteffDate(), requestBean.getCertexpDate());//更新用户信息-校验接口
                    }

                    @Override
                    public void identifyFail(String... strings) {
                        showToast("认证失败");
                    }

                    @Override
                    public void identifyCancle() {

                    }
                });

    }

    @Override
    public void authSuccess() {//无权限认证
        showToast("认证成功");
        EventBus.getDefault().post(new AuthenBean("已认证"));
        UserInfoResponseBean beans = MemoryData.getInstance().getUserInfo();
        // Changes the shared cached object in place, so later readers of MemoryData see the
        // verified name, ID and level.
        beans.setCertNo(requestBean.getIdNumber());
        beans.setUserName(requestBean.getName());
        beans.setUserRealLvl("RC03");
        finish();
    }

    /**
     * 更新用户校验接口
     */
    private void sendAuthInfo(String idcard, String realname, String nation, String start, String end) {
        String code = "01";//用户身份证类型
        String address = "111";//证件地址
        // Appends 族 to the nation, so "汉" becomes "汉族".
        nation = nation + "族";
        // Constructor order is ID type code, name, nation, address, ID number, start date, end
        // date.
        GspUc10004RequestBean bean = new GspUc10004RequestBean(code, realname, nation, address, idcard, start, end);
        authUpdateUserInfoPresenter.updateUserInfo(bean);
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

    }

}
