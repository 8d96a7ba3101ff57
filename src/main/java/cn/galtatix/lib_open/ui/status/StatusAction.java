/*
 * Callback run by status buttons, given the activity hosting the status view.
 */
package cn.galtatix.lib_open.ui.status;

import android.app.Activity;

public interface StatusAction {
    void run(Activity activity);
}
