/*
 * OK-key handler: reads the confirm listener, dismisses the keyboard first and only then calls it,
 * the reverse of ArrowClickListener.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;


class ConfirmClickListener implements  View.OnClickListener{
    final NumberKeyboard keyboard;
    ConfirmClickListener(NumberKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = NumberKeyboard.getConfirmClickListener(keyboard);
        keyboard.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

}
