/*
 * Holds the payment flow shared by the concrete payment types. pay() checks the Activity and the
 * merchant string, and getPubParams() builds the common query suffix. Failures hide the loading
 * dialog and go out as a callback message through the shared CcbPayUtil instance. Subclasses set
 * params and mActivity before pay() runs.
 */
package com.garvenia.ccbsharedpursesdk.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.garvenia.ccbsharedpursesdk.constant.CCbPayContant;
import com.garvenia.ccbsharedpursesdk.util.CcbPayUtil;
import com.garvenia.ccbsharedpursesdk.util.RalmeTraLogUtil;

import java.util.HashMap;
import java.util.Map;

public class BasePay {

    /**
     * 商家传递过来的数据
     */
    protected String params;

    /**
     * 当前Activity
     */
    protected Activity mActivity;

    /**
     * 业务处理入口
     */
    public void pay() {
        RalmeTraLogUtil.i("---BasePay---商户串", params);
        //展示进度条
        showLoadingDialog();
        if (mActivity == null) {
            onSendMessage("请传入当前Activity");
            return;
        }
        //检测当前接收到的数据
        if (TextUtils.isEmpty(params)) {
            onSendMessage("商户串不能为空");
            return;
        }
    }

    /**
     * 拼接所有的共同的参数
     */
    protected String getPubParams() {
        StringBuilder paramsBuilder = new StringBuilder();
        // Every pair starts with &, so the result can be appended straight to a merchant string.
        // For example, "A=1" becomes
        // "A=1&CCB_IBSVersion=V6&APP_TYPE=1&SDK_VERSION=1.0&SYS_VERSION=...".
        paramsBuilder.append("&CCB_IBSVersion=V6");
        // 指定接入的平台
        paramsBuilder.append("&APP_TYPE=").append(CCbPayContant.APP_TYPE);
        // 标识SDK版本
        paramsBuilder.append("&SDK_VERSION=").append(CCbPayContant.SDK_VERSION);
        // 标识操作系统版本
        paramsBuilder.append("&SYS_VERSION=").append(CcbPayUtil.getInstance().getSysVersion());
        return paramsBuilder.toString();
    }

    /**
     * 发送错误信息
     */
    protected void onSendMessage(String msg) {
        dismissLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // Errors built here always report SUCCESS false with an empty ERRCODE, and the text goes
        // in ERRMSG.
        map.put("SUCCESS", "false");
        map.put("ERRCODE", "");
        map.put("ERRMSG", msg);
        CcbPayUtil.getInstance().onSendResultMsg(CcbPayUtil.getInstance().makeCallBack(map));
    }

    /**
     * 展示进度条
     */
    protected void showLoadingDialog() {
        CcbPayUtil.getInstance().showLoadingDialog();
    }

    /**
     * 隐藏进度条
     */
    protected void dismissLoadingDialog() {
        CcbPayUtil.getInstance().dismissLoadingDialog();
    }

}
