/*
 * Implements ResultDisplay by opening ResultFragment through ShowActivity and passing the action
 * and failure message as Bundle extras under fixed keys. A null or empty string is left out of the
 * Bundle rather than stored as a blank value.
 */
package cn.bribedex;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galtatix.lib_identify.ui.ResultFragment;
import cn.galtatix.lib_identify.ui.ShowActivity;

/**
 * 结果显示
 */

public class ActionResultDisplay implements ResultDisplay {

    @Override
    public void showMessage(Context context, String action, String message) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("@ACTION", action);
        }
        if (!TextUtils.isEmpty(message)) {
            bundle.putString("@FAILED_MSG", message);
        }
        // When both inputs were empty the Bundle stays empty, so the overload that takes no Bundle
        // is used instead.
        if (bundle.size() > 0) {
            ShowActivity.start(context, ResultFragment.class, bundle);
        } else {
            ShowActivity.start(context, ResultFragment.class);
        }
    }
}
