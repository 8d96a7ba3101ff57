/*
 * Lets a signed-in user change their password. The screen requests an SMS code, checks the typed
 * fields, then gives PasswordUpdatePresenter a request holding the code and both passwords. Both
 * presenters are built with this activity as their view, so their results come back through
 * onGetCodeSuccess, onGetCodeFail and passwordUpdateSuccess. An optional boolean extra under
 * bundle_key_kmga is read once during setup; it switches the button colors and is then consulted
 * by showToast to pick the toast background. The countdown on the code button is stopped in
 * onDestroy.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.CodeUtils;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.widget.button.CountDownButton;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc01005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.PasswordUpdatePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.VerificationCodeGetPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordUpdateView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

/**
 * @Description 修改密码页
 */

public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener,VerificationCodeGetView,PasswordUpdateView{

    private EditText oldPassword;
    private EditText newPassword;
    private EditText newPassword2;
    private EditText input_code;
    private CommonButton personage_register;
    private CommonToolBar title_bar_update_password;
    private VerificationCodeGetPresenter verificationCodeGetPresenter;
    private CountDownButton get_code;
    private CodeUtils codeUtils;
    private Bitmap bitmap ;
    private String code;
    private PasswordUpdatePresenter passwordUpdatePresenter;
    /**
     * Set only from the launching extras in kmgaSpeciallUI; it stays false when there are no
     * extras or the key is absent.
     */
    private boolean boolean_kmga;/**************kmga UI特殊处理标志**********************/
    /**
     * Callers put a boolean under this key in the launching intent to turn on the alternate colors
     * and toast style.
     */
    public static final String bundle_key_kmga = "kmga_ui";/******kmga UI特殊处理的传参键******/

    @Override
    protected int getLayout() {
        return  R.layout.activity_update_password;
    }

    @Override
    protected void initView() {
        iniView();
    }

    private void iniView(){
        // The presenters are created before any listener is attached, because the click handlers
        // below use them.
        passwordUpdatePresenter=new PasswordUpdatePresenter(this);
        verificationCodeGetPresenter=new VerificationCodeGetPresenter(this);
        title_bar_update_password= (CommonToolBar) findViewById(R.id.title_bar_update_password);
        get_code= (CountDownButton) findViewById(R.id.get_code);
        get_code.setOnClickListener(this);
        // When the countdown ends, the button text is reset so the user can ask for another code.
        get_code.setOnCountDownFinishListener(() -> get_code.setText("获取验证码"));
        input_code= (EditText) findViewById(R.id.input_code);
        /****************图片验证码初始化************/
        codeUtils = CodeUtils.getInstance();
        bitmap = codeUtils.createBitmap();
        code=codeUtils.getCode();
        oldPassword= (EditText) findViewById(R.id.oldPassword);
        oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//加密显示
        newPassword= (EditText) findViewById(R.id.newPassword);
        newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//加密显示
        newPassword2= (EditText) findViewById(R.id.newPassword2);
        newPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());//加密显示
        personage_register= (CommonButton) findViewById(R.id.personage_register);
        personage_register.setOnClickListener(this);

        // Must run after every view is found, because it recolors get_code and personage_register
        // through these fields.
        kmgaSpeciallUI();
    }

    /********************************
     * kmga传参时，显示UI特殊处理
     ***********************************/
    private void kmgaSpeciallUI(){
        Bundle bundle=this.getIntent().getExtras();
        if(null!=bundle){
            // Defaults to false, so a bundle without the key keeps the standard look.
            boolean_kmga=bundle.getBoolean(bundle_key_kmga,false);
            if(boolean_kmga){
                get_code.setTextColor(getResources().getColor(R.color.app_green));
                personage_register.setNormalBackgroundColor(getResources().getColor(R.color.app_green));
                personage_register.setPressedBackgroundColor(getResources().getColor(R.color.app_green));
            }
        }
    }

    /********************************
     * kmga传参时，提示框样式特殊处理
     ***********************************/
    @Override
    public void showToast(String msg) {
        // Every toast this activity shows goes through here, including the validation prompts from
        // checkInput and the success messages from the presenter callbacks.
        if(boolean_kmga){
            super.showToast(msg,R.drawable.bg_ractangle_4c_radius20);
        }else{
            super.showToast(msg);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.get_code) {
            //点击显示倒计时 发送验证码
            get_code.start();
            getServerCode();
        } else if (id == R.id.personage_register) {
            checkInput();
        }
    }

    /***********************
     * 获取验证码
     **********************/
    private void getServerCode(){
        GspUc00002RequestBean requestBean = new GspUc00002RequestBean();
        String usertag = MemoryData.getInstance().getUserInfo().getAcctType();
        // The code type follows the account type: "10" gives "05", and any other value, null
        // included, gives "06".
        requestBean.setValidateCodeType("10".equals(usertag) ? "05" : "06");
        verificationCodeGetPresenter.getVerificationCodeWithToken(requestBean);
    }

    /*****************
     * 校验输入
     ****************/
    private void checkInput() {
        // The checks run in order and only the first failure is shown. For example, a filled code
        // with an empty old password shows only the old-password prompt. The
        // RegularStrings.checkPassword rule is tested last, after the two new entries are known to
        // match.
        if (input_code.getText().toString().isEmpty()) {
            showToast("请输入短信验证码");
        } else if (oldPassword.getText().toString().isEmpty()) {
            showToast("请输入原密码");
        } else if (newPassword.getText().toString().isEmpty()) {
            showToast("请输入新密码");
        } else if (newPassword2.getText().toString().isEmpty()) {
            showToast("请确认新密码");
        } else if (!newPassword.getText().toString().equals(newPassword2.getText().toString())) {
            showToast("两次输入密码不一致，请重新输入");
        } else if (!RegularStrings.checkPassword(newPassword.getText().toString())) {
            showToast(getResources().getString(R.string.passwordts));
        } else {
            commit();
        }
    }

    /***************************
     * 提交修改
     **************************/
    private  void commit(){
        GspUc01005RequestBean requestBean=new GspUc01005RequestBean();
        // Both passwords go through MD5Encoder.getMD5Str before they are placed in the request,
        // while the SMS code is sent as typed.
        requestBean.setNewPassword(MD5Encoder.getMD5Str(newPassword.getText().toString()));
        requestBean.setOldPassword(MD5Encoder.getMD5Str(oldPassword.getText().toString()));
        requestBean.setValidateCode(input_code.getText().toString());
        passwordUpdatePresenter.passwordUpdate(requestBean);
    }

    @Override
    public void onGetCodeSuccess(String result) {
        showToast("发送成功");
    }

    @Override
    public void onGetCodeFail(String tips) {

    }

    @Override
    public void passwordUpdateSuccess(GspUc01005ResponseBean responseBean) {
        showToast("修改成功");
        // The login screen class is looked up under the key "loginActivity" in ActivityMapData and
        // cast to a Class. This screen then finishes, so pressing back does not return to it.
        startActivity((Class<?>) ActivityMapData.getInstance().get("loginActivity"));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the running countdown before the activity is torn down.
        get_code.stop();
        super.onDestroy();
    }
}
