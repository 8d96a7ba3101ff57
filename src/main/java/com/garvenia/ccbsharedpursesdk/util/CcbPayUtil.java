package com.garvenia.ccbsharedpursesdk.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import com.garvenia.ccbsharedpursesdk.message.CcbPayResultListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 共享钱包支付的公共状态：结果监听、当前Activity、进度框。
 */
public class CcbPayUtil {

    private static volatile CcbPayUtil instance;

    private CcbPayResultListener listener;
    private Activity mContext;
    private ProgressDialog loadingDialog;

    /**
     * Double-checked locking. volatile lets other threads see only a fully built instance.
     */
    public static CcbPayUtil getInstance() {
        if (instance == null) {
            synchronized (CcbPayUtil.class) {
                if (instance == null) {
                    instance = new CcbPayUtil();
                }
            }
        }
        return instance;
    }

    public void setListener(CcbPayResultListener listener) {
        this.listener = listener;
    }

    public void setmContext(Activity context) {
        this.mContext = context;
    }

    public String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 服务端应答中 SUCCESS 为 true 时成功 */
    public boolean isSuccess(JSONObject json) {
        // The check is case-insensitive, so "TRUE" passes. A missing field or a null json counts
        // as failure.
        return json != null && "true".equalsIgnoreCase(json.optString("SUCCESS"));
    }

    public String makeCallBack(Map<String, String> map) {
        // Each map entry becomes a string member, for example {"SUCCESS":"false","ERRCODE":"1"}.
        return new JSONObject(map).toString();
    }

    public void onSendResultMsg(String msg) {
        RalmeTraLogUtil.i("CcbPayUtil", "---支付结果---" + msg);
        // With no listener set, the result is only logged.
        if (listener != null) {
            listener.sendMessage(msg);
        }
    }

    public void showLoadingDialog() {
        final Activity activity = mContext;
        // Nothing is shown without a live activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null || loadingDialog.getContext() != activity) {
                    loadingDialog = new ProgressDialog(activity);
                    loadingDialog.setCancelable(false);
                }
                // Finishing is checked again because the activity may finish before this task
                // runs.
                if (!loadingDialog.isShowing() && !activity.isFinishing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    public void dismissLoadingDialog() {
        // Both fields are copied, so the posted task dismisses the dialog that exists now, even if
        // a later show replaces it.
        final ProgressDialog dialog = loadingDialog;
        final Activity activity = mContext;
        if (dialog == null || activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
