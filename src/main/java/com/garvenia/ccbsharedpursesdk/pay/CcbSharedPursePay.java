/*
 * Runs a two-step shared-wallet payment. A Builder collects the merchant string, Activity and
 * listener, and the constructor registers the listener and Activity on the shared CcbPayUtil
 * instance. pay() validates, then posts the merchant string plus the common parameters to HTTPURL
 * to get a PAYURL. That PAYURL is split into an address and a query and posted again to get a
 * QRURL, which opens in CcbH5PayActivity. Each failure hides the loading dialog and hands
 * CcbPayUtil.onSendResultMsg either an error built by onSendMessage or the server's own response.
 */
package com.garvenia.ccbsharedpursesdk.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.garvenia.ccbsharedpursesdk.activity.CcbH5PayActivity;
import com.garvenia.ccbsharedpursesdk.constant.CCbPayContant;
import com.garvenia.ccbsharedpursesdk.message.CcbPayResultListener;
import com.garvenia.ccbsharedpursesdk.util.CcbPayUtil;
import com.garvenia.ccbsharedpursesdk.util.RalmeTraLogUtil;
import com.garvenia.ccbsharedpursesdk.util.HttpUtil;

import org.json.JSONObject;

/**
 * 共享钱包支付处理类
 */
public class CcbSharedPursePay extends BasePay {

    private final String TAG = "CcbSharedPursePay";

    /**
     * 设置初始数据,进而设置监听
     */
    public CcbSharedPursePay(Builder builder) {
        // The listener and Activity are kept on the shared CcbPayUtil instance, so they are
        // registered here at construction rather than when pay() runs.
        this.params = builder.params;
        mActivity = builder.activity;
        //设置监听
        CcbPayUtil.getInstance().setListener(builder.listener);
        //设置Activity
        CcbPayUtil.getInstance().setmContext(mActivity);
    }

    @Override
    public void pay() {
        // super.pay() only returns when validation fails, so the same checks are repeated here to
        // stop before any request is sent.
        super.pay();
        // 校验未通过时已回调错误信息，不再发起请求
        if (mActivity == null || TextUtils.isEmpty(params)) {
            return;
        }
        getPayUrlReq();
    }

    /**
     * 530551 获取支付地址请求
     */
    private void getPayUrlReq() {
        // 拼接共同部分参数
        params = params + getPubParams();
        RalmeTraLogUtil.i(TAG, "---530551请求URL---" + CCbPayContant.HTTPURL +
                "?" + params);
        HttpUtil.httpSendPost(CCbPayContant.HTTPURL, params, new HttpUtil.SendCallBack() {
            @Override
            public void success(String result) {
                RalmeTraLogUtil.i(TAG, "---530551请求结果---" + result);
                if (TextUtils.isEmpty(result)) {
                    onSendMessage("530551接口请求结果为空\n参考码:530551");
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        if (CcbPayUtil.getInstance().isSuccess(jsonObj)) {
                            // 获取到的是加载支付页面的请求
                            String payUrl = jsonObj.getString("PAYURL");
                            submitPayUrl(payUrl);
                        } else {
                            //返回错误信息
                            dismissLoadingDialog();
                            CcbPayUtil.getInstance().onSendResultMsg(result);
                        }
                    } catch (Exception e) {
                        RalmeTraLogUtil.i(TAG + "---解析530551结果信息有误---", e.getMessage());
                        onSendMessage("530551接口请求有误 " + e.getMessage());
                    }
                }
            }

            @Override
            public void failed(Exception e) {
                RalmeTraLogUtil.i(TAG, "---530551请求有误---" + e.getMessage());
                onSendMessage("530551接口请求有误 " + e.getMessage());
            }
        });
    }

    /**
     * 根据返回的payUrl加载支付页面
     */
    private void submitPayUrl(String paramUrl) {
        RalmeTraLogUtil.i(TAG, "---PAYURL---" + paramUrl);
        String[] arrParams = paramUrl.split("[?]");
        HttpUtil.httpSendPost(arrParams[0], arrParams[1],
                new HttpUtil.SendCallBack() {
                    @Override
                    public void success(String result) {
                        RalmeTraLogUtil.i("---qrUrl请求结果---" + result);
                        if (TextUtils.isEmpty(result)) {
                            onSendMessage("支付页面加载有误");
                        } else {
                            try {
                                // The dialog is hidden before parsing, so both the success branch
                                // and the server-error branch leave no dialog; the catch path
                                // hides it again through onSendMessage.
                                dismissLoadingDialog();
                                JSONObject jsonObj = new JSONObject(result);
                                if (CcbPayUtil.getInstance().isSuccess(jsonObj)) {
                                    // 获取到的是加载支付页面的请求
                                    String qrUrl = jsonObj.getString("QRURL");
                                    // The QRURL page opens as a new screen started from the
                                    // caller's Activity.
                                    mActivity.startActivity(CcbH5PayActivity.creatIntent(mActivity, qrUrl));
                                } else {
                                    //返回错误信息
                                    CcbPayUtil.getInstance().onSendResultMsg(result);
                                }
                            } catch (Exception e) {
                                RalmeTraLogUtil.i(TAG + "---解析qrUrl结果信息有误---", e.getMessage());
                                onSendMessage("支付页面加载有误 " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void failed(Exception e) {
                        RalmeTraLogUtil.i(TAG, "---二维码信息请求异常---" + e.getMessage());
                        onSendMessage("支付页面加载有误 " + e.getMessage());
                    }
                });
    }


    /**
     * 建造者，拼接业务逻辑
     */
    public static class Builder {
        // 商户串
        private String params;
        // Activity
        private Activity activity;
        // 消息回调
        private CcbPayResultListener listener = null;

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The result is typed as BasePay. Fields left unset stay null, and pay() reports a missing
         * Activity or merchant string as an error.
         */
        public BasePay build() {
            return new CcbSharedPursePay(this);
        }
    }

}
