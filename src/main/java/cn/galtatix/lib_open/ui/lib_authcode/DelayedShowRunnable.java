/*
 * Runnable that shows the keyboard in its anchor view's activity; it does nothing when no anchor
 * is set or the anchor's context is not an Activity.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;
import android.app.Activity;

class DelayedShowRunnable implements Runnable{
    final NumberKeyboard keyboard;

    DelayedShowRunnable(NumberKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        View anchor = NumberKeyboard.getAnchorView(keyboard);
        if (anchor != null && anchor.getContext() instanceof Activity) {
            keyboard.show((Activity) anchor.getContext());
        }
    }

}
