/*
 * Collects a real name and ID card number, checks them, and submits them through
 * AuthUpdateUserInfoPresenter, but only while the agreement box is checked. Part of the agreement
 * sentence is made clickable to open the registration agreement in a web view. When the presenter
 * reports success, the local user level is set to RC03 and an event is posted. The entered name
 * and ID are then passed to PersonAuthRouteActivity, and both this screen and AuthRouteActivity
 * are closed.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.productions.sdga.MyApplication;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.widget.CheckIdCard;

import org.greenrobot.eventbus.EventBus;

public class AuthToMiddleLevelActivity extends YnBaseActivity implements IAuthUpdateUserInfoView {

    private EditText et_idCardNo;
    private EditText et_realName;
    private CheckBox checkBox;
    private AuthUpdateUserInfoPresenter authUpdateUserInfoPresenter;
    private TextView tvUseragreementAndPrivacypolicy;

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_to_middle_level;
    }

    @Override
    protected void initView() {

        checkBox = (CheckBox) findViewById(R.id.checkBox);
        // The presenter is given this activity as its view, so its results come back through
        // onUpdateSuceess and onCancelSuccess.
        authUpdateUserInfoPresenter = new AuthUpdateUserInfoPresenter(this);
        findViewById(R.id.tv_handle_online).setOnClickListener(this);
        et_idCardNo = (EditText) findViewById(R.id.et_id_card_no);
        et_realName = (EditText) findViewById(R.id.et_real_name);
        SpannableString stringSpan = new SpannableString(getString(R.string.agreement_and_agree));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0x5AEE);
        // This anonymous subclass supplies the real click action, opening the web view with the
        // registration URL under the key "url". Its parent keeps the link colour and removes the
        // underline.
        ClickableSpan clickableSpan = new CustomiedClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mActivity, YnBaseWebViewActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("url",MyApplication.URL_PERSONAGE_REGISTER);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        };
        tvUseragreementAndPrivacypolicy = (TextView) findViewById(R.id.tv_attention);
        //设置点击整条/局部字体反应
        stringSpan.setSpan(colorSpan, 7, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//这里前一个整型参数为设置起始位置,后一个参数为设置结束位置,第三个参数也是一个整型的Falg
        // Both spans cover characters 7 to 19 of the agreement string, so the string resource must
        // be at least 19 characters long or setSpan throws. Any change to the wording must keep
        // the linked words in that range.
        stringSpan.setSpan(clickableSpan, 7, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvUseragreementAndPrivacypolicy.setText(stringSpan);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would do nothing.
        tvUseragreementAndPrivacypolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class CustomiedClickableSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Paints the span in the TextView's own link colour rather than a fixed value.
            ds.setColor(ds.linkColor);
            //去除下划线
            ds.setUnderlineText(false);
        }

    }

    @Override
    public void onUpdateSuceess() {
        Bundle bundle = new Bundle();
        bundle.putString("name", et_realName.getText().toString());
        bundle.putString("idCard", et_idCardNo.getText().toString());
        // An empty UserInfoResponseBean is posted as a signal to subscribers. Setting RC03 locally
        // lets later screens see the new level without fetching the user info again.
        EventBus.getDefault().post(new UserInfoResponseBean());
        MemoryData.getInstance().getUserInfo().setUserRealLvl("RC03");
        // The keys "name" and "idCard" are the ones PersonAuthRouteActivity reads, so it can show
        // the values just entered before the stored user info is refreshed.
        startActivity(PersonAuthRouteActivity.class, bundle);
        finish();
        // AuthRouteActivity is closed through the app stack, so pressing back does not return to
        // the screen from before this step.
        AppManager.getAppManager().finishActivity(AuthRouteActivity.class);
    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_handle_online:
                if (checkBox.isChecked()) {
                    if (getParam()) {
                        // Only the name and the ID number come from the form; the fixed codes and
                        // empty strings are passed as they stand.
                        GspUc10004RequestBean gspUc10004RequestBean = new GspUc10004RequestBean(
                                "07",
                                et_realName.getText().toString(),
                                "",
                                "111",
                                et_idCardNo.getText().toString(),
                                "",
                                ""
                        );
                        authUpdateUserInfoPresenter.updateUserInfo(gspUc10004RequestBean);
                    }
                } else {
                    showToast("请勾选同意");
                }
            default:
                break;
        }
    }

    /**
     * Runs the checks in order: ID number empty, name empty, then the ID format through
     * CheckIdCard. The first check that fails shows its toast and returns false, so only one
     * message appears at a time; for example, with both fields empty the user sees only the
     * ID-number message.
     */
    private boolean getParam() {
        if (TextUtils.isEmpty(et_idCardNo.getText().toString())) {
            showToast("请填写身份证号");
            return false;
        } else if (TextUtils.isEmpty(et_realName.getText().toString())) {
            showToast("请填写真实姓名");
            return false;
        }
        else if (!CheckIdCard.check(et_idCardNo.getText().toString())) {
            showToast("身份证号有误，请重新填写");
            return false;
        }
        return true;
    }
}
