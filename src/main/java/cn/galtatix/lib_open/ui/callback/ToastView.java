/*
 * Builds a toast view for an activity and sets its message text.
 */
package cn.galtatix.lib_open.ui.callback;

import android.app.Activity;
import android.view.View;

public interface ToastView {

    View createView(Activity activity);

    void setMessage(CharSequence message);
}
