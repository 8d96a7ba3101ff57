/*
 * Lets the user open one of two payment views by tapping either of two rows. Each tap builds a
 * signed-detail request from the stored login account, a merchant code and the current timestamp,
 * and sends it through the presenter. The presenter replies through queryPayRecordUrlSuccess,
 * which parses the JSON and passes its non-empty fields in a Bundle to PayWebViewActivity.
 * initView must run before any tap, because it creates the presenter and sets the merchant code
 * that every request reads.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import renvevex.ccb.llbt.ccbpaylibrary.utils.PayResultCallback;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayPayDetailsSignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.PayRecordUrlQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPayRecordUrlQueryView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.bean.ZRZF_Bean;
import com.symetor.fintech.app.commons.pay.PayWebViewActivity;

import java.text.SimpleDateFormat;

public class MyPaymentRecordActivity extends GABaseActivity implements View.OnClickListener, IPayRecordUrlQueryView {
    LinearLayout my1;
    LinearLayout my2;
    Context mContext;

    private PayRecordUrlQueryPresenter payRecordUrlQueryPresenter;
    private String otsdMrchcd;
    /**
     * Type of the most recent request, "0" or "1", written on each tap before the query is sent.
     */
    private String mType;


    @Override
    protected int getLayout() {
        return R.layout.activity_mypaymentrecord;
    }

    @Override
    protected void initView() {
        CommonToolBar titleBar = findViewById(R.id.ynga_title_bar_for_pay);
        titleBar.setTitleText("我的缴费");
        setTitle("我的缴费");

        mContext = this;
        payRecordUrlQueryPresenter = new PayRecordUrlQueryPresenter(this);
        // The merchant code comes from the launching Intent; when it is absent or empty a fixed
        // default code is used, so the request never carries an empty merchant field.
        otsdMrchcd = getIntent().getStringExtra("otsdMrchcd");
        if (TextUtils.isEmpty(otsdMrchcd)){
            otsdMrchcd = "530000001";
        }

        my1= findViewById(R.id.my_1);
        my2 = findViewById(R.id.my_2);
        my1.setOnClickListener(this);
        my2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The first row requests type "0" and the second type "1"; the two checks are independent,
        // but a view has one id, so at most one fires per click.
        if (v.getId() == R.id.my_1){
            paymentWebview("0");
        }

        if (v.getId() == R.id.my_2){
            paymentWebview("1");
        }

    }
    private void paymentWebview(String type) {
        mType = type;
        String userId = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        // Formats the current time in the device's default time zone as a 14-digit string, from
        // year down to seconds, and sends it as the request timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        long dateLong = System.currentTimeMillis();
        String all_time = sdf.format(dateLong); //时间戳
        AppsPayPayDetailsSignaRequestBean appsPayPayDetailsSignaRequestBean = new AppsPayPayDetailsSignaRequestBean("2",
                otsdMrchcd, //子商户编号
                "SHA256withRSA", //签名算法
                userId, //用户唯一标识(登录账户ID-occId)
                "1",   //1个人
                all_time, //时间戳
                type
        );
        // The result arrives later through queryPayRecordUrlSuccess, so nothing navigates from
        // here.
        payRecordUrlQueryPresenter.queryPayRecordUrl(appsPayPayDetailsSignaRequestBean);
    }


    /**
     * 缴费记录、账单空间地址api
     *
     */
    @Override
    public void queryPayRecordUrlSuccess(String result) {
        LogUtils.e("a result:::" + result);
        // An empty reply, or one that fastjson parses to null, leaves the screen unchanged.
        if(!TextUtils.isEmpty(result)){
            final ZRZF_Bean bean = JSON.parseObject(result, ZRZF_Bean.class);
            if (bean != null){
                Bundle myBillBundle = new Bundle();
                // Only non-empty fields go into the Bundle, so the receiving activity finds
                // missing keys rather than empty strings.
                if(!TextUtils.isEmpty(bean.getUrl())){
                    myBillBundle.putString("url", bean.getUrl());
                }
                if(!TextUtils.isEmpty(bean.getBsn_Data())){
                    myBillBundle.putString("Bsn_Data", bean.getBsn_Data());
                }
                if(!TextUtils.isEmpty(bean.getTprt_Mode())){
                    myBillBundle.putString("Tprt_Mode", bean.getTprt_Mode());
                }
                if(!TextUtils.isEmpty(bean.getTprt_Parm())){
                    myBillBundle.putString("Tprt_Parm", bean.getTprt_Parm());
                }
                if(!TextUtils.isEmpty(bean.getTprt_Parm())&&!TextUtils.isEmpty(bean.getVersionflag())){
                    myBillBundle.putString("versionflag", bean.getVersionflag());
                }

                PayWebViewActivity.setListener(new PayResultCallback() {
                    @Override
                    public void getSDKResult(String resultNew) {
                    }
                });
                // Opens the payment web view with whichever keys were set above; the Bundle may be
                // empty if the reply held no usable fields.
                startActivity(PayWebViewActivity.class, myBillBundle);
            }
        }
    }


}
