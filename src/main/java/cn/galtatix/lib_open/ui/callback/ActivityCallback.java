/*
 * Single-method callback that receives a title as any CharSequence.
 */
package cn.galtatix.lib_open.ui.callback;

public interface ActivityCallback {
    void setTitle(CharSequence title);
}
