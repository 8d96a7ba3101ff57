/*
 * Holds an input string, set directly or together with a Handler.
 */
package cn.galtatix.lib_open.ui.callback;

import android.os.Handler;

public interface SessionCallback {

    String getInput();

    void setInput(String code);

    void setInputWithHandler(String code, Handler handler);

}
