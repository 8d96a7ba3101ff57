/*
 * Callback that shows a message text to the user in a given context.
 */
package cn.galtatix.lib_open.callback;

import android.content.Context;

public interface MessageListener {

    void showMessage(Context context, String message);

}
