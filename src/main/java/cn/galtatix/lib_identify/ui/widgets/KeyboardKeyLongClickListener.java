/*
 * Long-click listener on the delete key that returns onDeleteLong's answer, so the press counts as
 * consumed only when a stored long-click listener consumes it.
 */
package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;


class KeyboardKeyLongClickListener implements View.OnLongClickListener {

    final KeyboardPopupWindow keyboard;


    KeyboardKeyLongClickListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onLongClick(View v) {
        return keyboard.onDeleteLong(v);
    }
}
