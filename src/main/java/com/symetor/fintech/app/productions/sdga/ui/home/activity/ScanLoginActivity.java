/*
 * Lets the user confirm or reject a login request identified by a scanned QR code id. The id comes
 * from the intent in init. Each of the two buttons sends a ScanLoginPresenter request with that
 * id, and scanLoginSuccess closes the page depending on the type it receives.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.view.View;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00010RequestBean;
import com.symetor.fintech.app.commons.ga.http.presenter.ScanLoginPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IScanLoginView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

/**
 * 扫码登陆
 */
public class ScanLoginActivity extends YnBaseActivity implements IScanLoginView {
    private ScanLoginPresenter scanLoginPresenter;

    /**
     * Read in init and sent with both the allow request and the cancel request.
     */
    private String qrCodeId;

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_login;
    }

    @Override
    protected void init() {
        scanLoginPresenter = new ScanLoginPresenter(this);
        qrCodeId = getIntent().getStringExtra("qrCodeId");
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_allow_login).setOnClickListener(this);
        findViewById(R.id.iv_allow_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GspUc00010RequestBean requestBean = new GspUc00010RequestBean();
        requestBean.setQrCodeId(qrCodeId);
        switch (v.getId()){
            case R.id.iv_allow_login:
                // Operate "00" with type 0 confirms the login; the page stays open until
                // scanLoginSuccess reports type 0.
                requestBean.setOperate("00");
                scanLoginPresenter.scanLogin(0,requestBean);
                break;
            case R.id.iv_allow_cancel:
                // Operate "01" with type 1 rejects the login, and the page closes at once without
                // waiting for the answer.
                requestBean.setOperate("01");
                scanLoginPresenter.scanLogin(1,requestBean);
                finish();
                break;
        }
    }

    @Override
    public void scanLoginSuccess(int type, Object obj) {
        switch (type){
            // Type 0 is the confirm path: show the success toast, then close.
            case 0:
                showToast("登录成功");
                finish();
                break;
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void scanLoginFail(int type) {

    }
}
