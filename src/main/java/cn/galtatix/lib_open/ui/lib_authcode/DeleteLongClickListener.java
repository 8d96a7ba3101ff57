/*
 * Forwards a long press on the delete key, returning that listener's result, or false, leaving the
 * event unconsumed, when none is set.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;


class DeleteLongClickListener implements View.OnLongClickListener{
    final NumberKeyboard keyboard;
    DeleteLongClickListener(NumberKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public boolean onLongClick(View v) {
        View.OnLongClickListener listener = NumberKeyboard.getDeleteLongClickListener(keyboard);
        return listener != null && listener.onLongClick(v);
    }

}
