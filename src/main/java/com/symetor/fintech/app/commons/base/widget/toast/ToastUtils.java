/*
 * Static helpers that show a Toast with a custom view: either a caller-built view near the bottom
 * for a short time, or a centred message from a layout with a caller-chosen duration.
 */
package com.symetor.fintech.app.commons.base.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.fintech.commons.base.R;

public class ToastUtils {

    public static void showTextToast(Context ctx, View textToastView) {
        Toast toast = new Toast(ctx);
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(textToastView);
        toast.show();
    }

    public static void show(Context ctx, String msg, int showTime) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // The layout root must be a TextView, because it is cast and used directly as the toast
        // view.
        TextView title = (TextView) inflater.inflate(R.layout.gacomm_layout_toast, null);
        title.setText(msg);

        Toast toast = new Toast(ctx);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(showTime);
        toast.setView(title);
        toast.show();
    }

}
