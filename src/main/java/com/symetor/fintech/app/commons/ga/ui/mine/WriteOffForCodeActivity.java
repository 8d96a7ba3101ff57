/*
 * Completes an account closure. It receives the closure type and reason from the previous screen
 * and lets the user request an SMS code for the stored mobile number. After a confirmation dialog,
 * it submits the code, reason and type through UserQuitPresenter. initVariables must run before
 * initView, which shows the mobile number that initVariables read. Code results come back through
 * onGetCodeSuccess and onGetCodeFail, which drive the resend countdown, and a successful closure
 * ends in onUserQuitSuccess.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.UserQuitPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.VerificationCodeGetPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQuitView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthenBean;
import com.symetor.fintech.app.commons.ga.utils.TimeCountUtil;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户注销界面，需要短信验证码才能进行注销
 **/
public class WriteOffForCodeActivity extends BaseActivity implements VerificationCodeGetView,IUserQuitView {

    private CommonToolBar bar;
    private EditText ed_code,ed_mobile;//验证码文本框、手机号文本框
    private Button btn_write_off;//注销账号按钮
    private Button txt_code;//获取验证码按钮
    private TimeCountUtil time;
    private VerificationCodeGetPresenter verificationCodeGetPresenter;//获取验证码所需的presenter
    private UserQuitPresenter userQuitPresenter;
    private String cancelType,cancelReason;//注销类型和原因
    private UserInfoResponseBean info;//用户信息
    private String mobile;
    private String reason;

    @Override
    protected void initVariables() {
        //获取传参
       Intent intent= getIntent();
       if(intent!=null){
           Bundle bundle=intent.getExtras();
           if(bundle!=null){
               // These keys match the ones WriteOffActivity puts in the bundle; either value stays
               // null when absent.
               cancelType=bundle.getString("cancelType");
               cancelReason=bundle.getString("cancelReason");
           }
       }
        info= MemoryData.getInstance().getUserInfo();
       // Used to pre-fill the mobile field in initView, taken from the signed-in user's info in
       // MemoryData.
       mobile=info.getUserMobile();
       verificationCodeGetPresenter =new VerificationCodeGetPresenter(this);
       userQuitPresenter=new UserQuitPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_write_off_for_code;
    }

    @Override
    protected void initView() {
        bar= findViewById(R.id.write_off_for_code_title);
        ed_mobile=findViewById(R.id.ed_write_off_mobile);
        ed_mobile.setText(mobile);
        ed_code=findViewById(R.id.ed_write_off_code);
        txt_code=findViewById(R.id.txt_write_off_code);
        txt_code.setOnClickListener(this);
        btn_write_off=findViewById(R.id.btn_write_off);
        btn_write_off.setOnClickListener(this);
        // Built with 60 000 and 1 000 milliseconds and the code button; it is started only once a
        // code request succeeds.
        time = new TimeCountUtil(60 * 1000L, 1000L, txt_code,this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_write_off_code) {
            // The field is checked as it stands, so an edited number must still pass
            // RegularStrings.checkPhoneNumber before any request is sent.
            if (ed_mobile.getText().toString().isEmpty()) {
                showToast("手机号码不能为空");
                return;
            } else if (!RegularStrings.checkPhoneNumber(ed_mobile.getText().toString())) {
                showToast("请输入正确的手机号码");
                return;
            }else{
                requestCode();
            }
        } else if (id == R.id.btn_write_off) {
            // The closure request is sent only when the positive "继续" choice is picked; request
            // code 1 is handed back unchanged to the listener.
            DialogFactory.getYesOrNoDialog(this,"账号注销","您正在注销该账号，是否继续？","继续","返回",1,new YesOrNoDialog.OnYesOrNoClickListener() {
                @Override
                public void onDialogButtonClick(final int requestCode, final boolean isPositive) {
                    if (isPositive) {
                        writeoff();
                    }
                }
            }).show();
        }
    }
    /**用户注销，提交验证码及注销类型和原因
     * */
    private void writeoff(){
        // The typed code, the reason and the type are passed to the request constructor in that
        // order.
        GspUC99002RequestBean Bean = new GspUC99002RequestBean(ed_code.getText().toString(),cancelReason,cancelType);
        userQuitPresenter.userQuit(Bean);
    }
    /**获取验证码，按用户类型设置验证码类型
     * */
    private void requestCode(){
       GspUc00002RequestBean requestBean = new GspUc00002RequestBean();
        int userType = info.getUser_Type();
        // User type 0 gives "07" and type 1 gives "08"; any other type sends the request without
        // setting a code type.
        if (userType == 0) {
            requestBean.setValidateCodeType("07");
        } else if (1 == userType) {
            requestBean.setValidateCodeType("08");
        }
        verificationCodeGetPresenter.getVerificationCodeWithToken(requestBean);
    }

    /**注销成功的回调
     * 清除用户信息，关闭所有界面并跳转至登录界面
     * */
    @Override
    public void onUserQuitSuccess() {
        // Posting "关闭" makes WriteOffActivity finish if it is still registered. This happens
        // before the user data is cleared and every activity in AppManager is finished.
        EventBus.getDefault().post(new AuthenBean("关闭"));
        showToast("注销成功");
        UserInfoUtil.cleanUser();//清除用户信息
        AppManager.getAppManager().finishAllActivity();
        // The login screen is started last, after the stack was cleared, using the class stored
        // under "loginActivity".
        startActivity((Class<?>) ActivityMapData.getInstance().get("loginActivity"));
    }

    /**短信验证码获取成功后的回调
     * */
    @Override
    public void onGetCodeSuccess(String result) {
        time.start();
    }

    /**获取短信验证码失败的情况下的处理程序
     * */
    @Override
    public void onGetCodeFail(String tips) {
        showToast(tips);
        // The button text changes so the user can try again; the countdown is not started on
        // failure.
        txt_code.setText("重新发送");
    }
}
