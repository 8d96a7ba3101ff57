/*
 * Callback for showing an outcome, given a context, an optional action and a message.
 */
package cn.bribedex;

import android.content.Context;

/**
 * 结果显示
 */

public interface ResultDisplay {

    void showMessage(Context context, String action, String message);
}
