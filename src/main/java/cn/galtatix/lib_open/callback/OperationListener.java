/*
 * Callbacks for the outcome of CTID opening: it was opened, it failed, or CTID data arrived as a
 * type and content.
 */
package cn.galtatix.lib_open.callback;

import android.content.Context;

public interface OperationListener {

    void onOpened(Context context);

    void obtainCtid(Context context, String type, String content);

    void onOpenFailed(Context context);
}
