/*
 * First step of adding an authorization: the user enters a name and an ID card number, which are
 * checked on the device and then looked up through the presenter. When the returned name matches
 * and the real-name level is high enough, the next step opens with the user data and the company.
 * The company from the extras is passed on unchanged.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc30003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc30003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthQueryUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthQueryUserInfoView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthUserInfoBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.widget.StepView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * :添加授权，选择授权人
 */
public class AuthrizeAddActivity extends GABaseActivity implements IAuthQueryUserInfoView {

    private StepView stepView;
    private EditText user_name, id_card;
    private Button nextBtn;
    private AuthQueryUserInfoPresenter certificationQueryUserInfoPresenter;
    /**
     * The company passed in by the list screen; it is only forwarded to AuthrizeAddActivity2.
     */
    private GspUc99005ResponseBean.List3Bean selectCompany = new GspUc99005ResponseBean.List3Bean();

    @Override
    protected int getLayout() {
        return R.layout.activity_authrize_add;
    }

    @Override
    protected void initView() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            selectCompany = (GspUc99005ResponseBean.List3Bean) b.getSerializable("selectCompany");
        }
    }

    @Override
    protected void init() {
        certificationQueryUserInfoPresenter = new AuthQueryUserInfoPresenter(this);
        stepView = findViewById(R.id.sv);
        // Four step titles, with this screen marked as step 0.
        String[] titles = {"选择授权人", "配置授权内容", "确认授权内容", "授权成功"};
        stepView.setTitles(titles);
        stepView.setCurrentStep(0);

        user_name = findViewById(R.id.user_name);

        id_card = findViewById(R.id.id_card);

        nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(view -> {
            // Checks run in order: a non-empty name, a non-empty ID, then the ID format through
            // RegularStrings. Only input that passes all three reaches the lookup.
            if (StringUtil.isEmpty(user_name.getText().toString(), true)) {
                showToast("请输入真实姓名");
            } else if (StringUtil.isEmpty(id_card.getText().toString(), true)) {
                showToast("请输入身份证号");
            } else if (!RegularStrings.checkIdCardNumber(id_card.getText().toString())) {
                showToast("请填写正确的身份证号");
            } else {
                checkUserInfo();
            }
        });
    }

    private void checkUserInfo() {
        // Only the ID number comes from the input; the name is compared after the response
        // arrives.
        GspUc30003RequestBean requestBean = new GspUc30003RequestBean(id_card.getText().toString(), "1", "10");
        certificationQueryUserInfoPresenter.queryUserInfo(requestBean);
    }

    @Override
    public void onQuerySuceess(GspUc30003ResponseBean bean) {
        // The user data is copied from the server response, not from the typed fields.
        AuthUserInfoBean authUserInfoBean = new AuthUserInfoBean();
        authUserInfoBean.setIdcard(bean.getUserInfo().getCertNo());
        authUserInfoBean.setTruename(bean.getUserInfo().getUserName());
        authUserInfoBean.setMobile(bean.getUserInfo().getPhone());
        authUserInfoBean.setUser_id(bean.getUserInfo().getLoginAccountId());
        // The typed name must equal the registered name exactly, using String.equals with no
        // trimming.
        if (user_name.getText().toString().equals(bean.getUserInfo().getUserName())) {
            // Only real-name levels RC03, RC04 and RC05 continue; any other level shows the
            // not-verified toast.
            switch (bean.getUserInfo().getUserRealLvl()) {
                case "RC03":
                case "RC04":
                case "RC05":
                    Bundle bundle = new Bundle();
                    // The user data travels as a JSON string, and the company as a Serializable.
                    bundle.putString("userInfo", JSON.toJSONString(authUserInfoBean));
                    bundle.putSerializable("selectCompany", selectCompany);
                    startActivity(AuthrizeAddActivity2.class, bundle);
                    break;
                default:
                    showToast("未实名认证，无法授权");
                    break;
            }
        } else {
            showToast("当前被授权人还未注册" + getResources().getString(R.string.app_realname) + "或未实名认证,请先注册并实名认证");
        }
    }

    @Override
    public void onQueryFail(String errMsg) {

    }
}
