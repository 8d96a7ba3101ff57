/*
 * Collects a name, ID number, bank card number and mobile, checks them in order, and runs
 * bank-card authentication of type 2 through AuthenController. On success it sends a profile
 * update through AuthUpdateUserInfoPresenter. When that update succeeds, onUpdateSuceess posts
 * "已认证", writes the name and ID number into MemoryData's user info and finishes. name and id_2 are
 * fields because these callbacks read them after onClick has returned.
 */
package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.symetor.fintech.app.commons.auth.AuthenCallBack;
import com.symetor.fintech.app.commons.auth.AuthenController;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.widget.IDInputEdit;

import org.greenrobot.eventbus.EventBus;

public class BankCardAuthActivity extends GABaseActivity implements IAuthUpdateUserInfoView {

    private EditText ed_bank_card_authen_name, ed_bank_card_authen_bank_card_num, ed_bank_card_authen_mobile;
    private IDInputEdit ed_bank_card_authen_card_id;
    private Button btn_bank_card_authen;
    AuthUpdateUserInfoPresenter mPresenter;
    private String userId;
    /**
     * Reassigned from the inputs on every click and read later by the success callbacks.
     */
    private String id_2, name;

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card_auth;
    }

    @Override
    protected void initView() {
        mPresenter = new AuthUpdateUserInfoPresenter(this);
        setTitle(getString(R.string.bankcard_authen));
        userId = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        ed_bank_card_authen_name = (EditText) findViewById(R.id.ed_bank_card_authen_name);
        ed_bank_card_authen_card_id = (IDInputEdit) findViewById(R.id.ed_bank_card_authen_card_id);
        ed_bank_card_authen_bank_card_num = (EditText) findViewById(R.id.ed_bank_card_authen_bank_card_num);
        ed_bank_card_authen_mobile = (EditText) findViewById(R.id.ed_bank_card_authen_mobile);
        btn_bank_card_authen = (Button) findViewById(R.id.btn_bank_card_authen);
        btn_bank_card_authen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        name = ed_bank_card_authen_name.getText().toString().trim();
        id_2 = ed_bank_card_authen_card_id.getText().toString().trim();
        String bank_num = ed_bank_card_authen_bank_card_num.getText().toString().trim();
        String mobile = ed_bank_card_authen_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请填写真实姓名", Toast.LENGTH_SHORT);
        } else if (!RegularStrings.isLegalName(name)) {
            ToastUtils.show(this, "请填写合法姓名", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(bank_num)) {
            ToastUtils.show(this, "请填写银行卡号", Toast.LENGTH_SHORT);
        } else if (!RegularStrings.isBankCardNum(bank_num)) {
            ToastUtils.show(this, "请填写正确的银行卡号", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(id_2)) {
            ToastUtils.show(this, "请填写身份证号", Toast.LENGTH_SHORT);
        } else if (!RegularStrings.isIdCardNum(id_2)) {
            ToastUtils.show(this, "请填写正确的身份证号", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(this, "请填写手机号码", Toast.LENGTH_SHORT);
        } else if (!RegularStrings.isTelPhoneNumber(mobile)) {
            ToastUtils.show(this, "请填写正确的手机号码", Toast.LENGTH_SHORT);
        } else {
            // 2: bank card authentication type
            AuthenController.getController().authenFromTypes(2, getApplication(), this, "", name, id_2, "", "", mobile, bank_num, new AuthenCallBack() {
                @Override
                public void identifySuccess(Object... o) {
                    //这里执行认证成功后的更新用户信息接口
                    GspUc10004RequestBean registerInfoBean=new GspUc10004RequestBean("02",name,"","111",id_2,"","");
                    mPresenter.updateUserInfo(registerInfoBean);
                }

                @Override
                public void identifyFail(String... errorMsg) {
                    Log.e("long", "认证失败");
                    // A failure only shows a toast, so the inputs stay as typed for another
                    // attempt.
                    showToast("认证失败");
                }

                @Override
                public void identifyCancle() {
                }
            });
        }
    }

    @Override
    public void onUpdateSuceess() {
        showToast("您好，实名认证已经完成");
        EventBus.getDefault().post(new AuthenBean("已认证"));
        UserInfoResponseBean beans=MemoryData.getInstance().getUserInfo();
        beans.setCertNo(id_2);
        beans.setUserName(name);
        // Writes the edited object back through setUserInfo. No real-name level is set on this
        // path.
        MemoryData.getInstance().setUserInfo(beans);
        finish();
    }

    @Override
    public void onCancelSuccess() {

    }
}
