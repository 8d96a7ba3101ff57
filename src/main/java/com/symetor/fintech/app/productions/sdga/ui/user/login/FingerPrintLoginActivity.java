/*
 * Fingerprint login screen: it shows the account number passed in the starting intent, builds the
 * presenter and the fingerprint dialog when the window first gains focus, and opens the dialog
 * only if a fingerprint secret was stored earlier. The view callback onFingerPrintSuccess saves
 * the token and user, records the login name and returns RESULT_OK to the caller. The dialog field
 * also acts as the once-only guard: it stays null until first focus, so taps that arrive before
 * then show nothing.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnFingerprintLoginPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnFingerLoginView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.dialog.FingerPrintDialog;

/**
 * 类说明 指纹登录
 */

public class FingerPrintLoginActivity  extends YnBaseActivity implements IHnFingerLoginView {


    private Context mContext;
    private TextView text, text1, text2;
    private ImageView image;
    private String loginNo;

    private HnFingerprintLoginPresenter       loginPresenter;
    private FingerPrintDialog                 dialog;
    private int      type = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_fingerprint;
    }

    @Override
    protected void initView() {

        mContext=this;
        text=findViewById(R.id.text);
        // A missing extra yields null, which is then shown in the text view and later used as the
        // login name.
        loginNo=getIntent().getStringExtra("loginNo");
        type = getIntent().getIntExtra("type",0);
        text.setText(loginNo);
        text1=findViewById(R.id.text1);
        text2=findViewById(R.id.text2);
        image=findViewById(R.id.image1);
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        image.setOnClickListener(this);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs when the window first gains focus, so the presenter and dialog are built once and
        // the prompt starts automatically only the first time; later prompts start from a click.
        if (hasFocus && dialog == null) {
            /**
             * 指纹登示请求接口
             */
            loginPresenter = new HnFingerprintLoginPresenter(this);
            dialog = new FingerPrintDialog(this);

            fingerStart();
        }
    }

    @Override
    public void onClick(View v) {
        // The icon and the first text both reopen the prompt, for example after the user closed
        // the dialog; the second text finishes without setting a result, so the caller gets the
        // default RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.image1:
            case R.id.text1:
                fingerStart();
                break;
            case R.id.text2:
                finish();
                break;
            default:
                break;
        }
    }

    private void fingerStart(){

        // A non-empty secretStr in shared preferences is taken as the sign that fingerprint login
        // was turned on; a missing value falls back to the default and only the toast is shown.
        String secretStr = (String) SharedPreferencesHelper.getParam(this,"secretStr","");
        if(!TextUtils.isEmpty(secretStr)){
            //显示指纹对话框
            if (dialog!=null&&!dialog.isShowing()){
                dialog.show();
            }
        }else{
            showToast("尚未开启指纹登录，请先使用其他登录方式。");
        }

    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public void onFingerPrintSuccess(int requestCode, AppsLoginNpResponseBean appsLoginNpResponseBean) {
        LogUtils.i(appsLoginNpResponseBean.toString());
        if (dialog!=null){
            dialog.dismiss();
        }
        // Token and user are saved before the result is set and the activity finishes.
        UserInfoResponseBean userInfoBean = appsLoginNpResponseBean.getUserInfo();
        UserInfoUtil.saveUser(appsLoginNpResponseBean.getToken(),userInfoBean);
        // The account number from the intent, not a value from the response, is kept as loginname.
        SharedPreferencesHelper.setParam(mContext,"loginname",loginNo);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFingerPrintFailure(int requestCode, String type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog!=null&&!dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
