/*
 * Screen for turning fingerprint login on or off on this device. The switch's selected state
 * starts from whether a non-empty secretStr is saved, and a tap asks for the login password. When
 * the switch is selected, the encrypted password goes to the presenter's close call; otherwise the
 * fingerprint dialog is shown. The presenter callbacks and onFingerPrintSuccess set the switch and
 * save or blank secretStr, which keeps the saved value and the switch in step.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.dialog.TextEditDialog;
import com.symetor.fintech.app.productions.sdga.widget.YesDialog;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFingerprintSwitchView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYnFingerPrintView;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnFingerprintPresenter;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.dialog.FingerPrintDialog;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;

public class TurnFingerprintActivity extends YnBaseActivity implements TextEditDialog.OnYesOrNoClickListener, IYnFingerPrintView, IFingerprintSwitchView {

    /**
     * Created once in initView and reused; it is dismissed when switching on succeeds or when the
     * screen pauses.
     */
    private FingerPrintDialog dialog;
    private String inputPwd = "";
    private TextView turn_switch;

    private HnFingerprintPresenter switchPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_turn_fingerprint;
    }

    @Override
    protected void initView() {
        TextView textView = findViewById(R.id.text);
        String tips = "指纹密码仅对本机有用";
        textView.setText(Html.fromHtml(tips));
        turn_switch = findViewById(R.id.switch_button);
        turn_switch.setOnClickListener(this);
        dialog = new FingerPrintDialog(this);

        // A non-empty saved secretStr means fingerprint is on; null or empty shows the switch as
        // off.
        String secretStr = (String) SharedPreferencesHelper
                .getParam(TurnFingerprintActivity.this, "secretStr", "");
        if (secretStr != null && !"".equals((secretStr))) {
            turn_switch.setSelected(true);
        } else {
            turn_switch.setSelected(false);
        }
    }

    @Override
    protected void init() {
        // The presenter is created here and must exist before the password callback calls close.
        switchPresenter = new HnFingerprintPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_button:
                DialogFactory.getTextEditDialog(TurnFingerprintActivity.this, "请输入登陆密码", "", 1, this).show();
                break;
        }
    }

    @Override
    public void onFingerPrintSuccess(int requestCode, String result) {
        // Code 1001 does the same as switchOnSuccess but without the success prompt, saving
        // secretStr only when it is non-empty; code 1002 does the same as switchOffSuccess,
        // blanking secretStr.
        switch (requestCode) {
            case 1001:
                turn_switch.setSelected(true);
                dialog.dismiss();
                String secretStr = JSON.parseObject(result).getString("secretStr");
                if (secretStr != null && !"".equals((secretStr))) {
                    SharedPreferencesHelper
                            .setParam(TurnFingerprintActivity.this, "secretStr", secretStr);//这里使用了SharedPreferencesHelper对数据进行存储
                }
                break;
            case 1002:
                turn_switch.setSelected(false);
                SharedPreferencesHelper
                        .setParam(TurnFingerprintActivity.this, "secretStr", "");//这里使用了SharedPreferencesHelper对数据进行存储
                break;
        }
    }

    @Override
    public void onFingerPrintFailure(int requestCode, String type) {
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive, String input) {
        if (!isPositive) {
            inputPwd = input;
            // A selected switch sends the encrypted password to close fingerprint; an unselected
            // one opens the fingerprint dialog to start switching on.
            if (turn_switch.isSelected()) {
                switchPresenter.close(AESUtils.encrypt(inputPwd));
            } else {
                // Shown only when not already visible, so repeated password entries do not open it
                // again.
                if (dialog != null && !dialog.isShowing())
                    dialog.show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause so the dialog does not stay up over a screen that is no longer in
        // front.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void switchOnSuccess(String result) {
        new YesDialog(mActivity, "温馨提示", "设置成功").show();
        turn_switch.setSelected(true);
        dialog.dismiss();
        String secretStr = JSON.parseObject(result).getString("secretStr");
        if (secretStr != null && !"".equals((secretStr))) {
            SharedPreferencesHelper
                    .setParam(TurnFingerprintActivity.this, "secretStr", secretStr);//这里使用了SharedPreferencesHelper对数据进行存储
        }
    }

    @Override
    public void switchOnFail() {
        new YesDialog(mActivity, "温馨提示", "设置失败").show();
    }

    @Override
    public void switchOffSuccess() {
        // Blanks the saved secretStr so the next initView shows the switch as off.
        new YesDialog(mActivity, "温馨提示", "关闭成功").show();
        turn_switch.setSelected(false);
        SharedPreferencesHelper
                .setParam(TurnFingerprintActivity.this, "secretStr", "");//这里使用了SharedPreferencesHelper对数据进行存储
    }

    @Override
    public void switchOffFail() {
    }
}
