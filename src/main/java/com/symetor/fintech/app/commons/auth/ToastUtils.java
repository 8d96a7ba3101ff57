/*
 * Shows a short toast at the bottom with a 50-pixel offset, using the component_toast layout with
 * the message placed in its tv_toast view.
 */
package com.symetor.fintech.app.commons.auth;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * toast统一样式 工具类
 */
public class ToastUtils {
    public static void showToast(Context context, String msg){
        View toastView = LayoutInflater.from(context).inflate(com.symetor.fintech.commons.base.R.layout.component_toast, null);
        TextView text = toastView.findViewById(com.symetor.fintech.commons.base.R.id.tv_toast);
        text.setText(msg);
        // The toast is built on the application context, while the layout is inflated with the
        // passed context.
        final Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }
}
