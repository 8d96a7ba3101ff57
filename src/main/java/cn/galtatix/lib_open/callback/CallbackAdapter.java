/*
 * Turns listener calls from the opening flow into calls on the status callback kept in AppState.
 * Opening success and failure become openStatus codes, CTID data goes to obtainCtid, and messages
 * are shown as toasts. When no status callback is registered in AppState, each status call is
 * dropped without any effect.
 */
package cn.galtatix.lib_open.callback;

import android.content.Context;
import android.os.Bundle;
import cn.galtatix.common.lib.util.ToastUtils2;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.status.OpenStatusBack;


public class CallbackAdapter implements MessageListener, OperationListener {


    @Override
    public void onOpened(Context context) {
        OpenStatusBack back = AppState.getInstance().statusBack;
        if (back != null) {
            back.openStatus(AppState.STATUS_OPENED);
        }
    }

    /**
     * This method belongs to neither interface. It reads the "ctid" and "pid" extras and passes
     * them on, and it ignores a null bundle just as it ignores a missing callback.
     */
    public void obtainCtid(Context context, Bundle bundle) {
        OpenStatusBack back = AppState.getInstance().statusBack;
        if (back != null && bundle != null) {
            back.obtainCtid(bundle.getString("ctid"), bundle.getString("pid"));
        }
    }

    @Override
    public void showMessage(Context context, String message) {
        ToastUtils2.show(context, message);
    }

    @Override
    public void obtainCtid(Context context, String type, String content) {
        OpenStatusBack back = AppState.getInstance().statusBack;
        if (back != null) {
            back.obtainCtid(type, content);
        }
    }

    @Override
    public void onOpenFailed(Context context) {
        OpenStatusBack back = AppState.getInstance().statusBack;
        if (back != null) {
            back.openStatus(AppState.STATUS_FAILED);
        }
    }
}
