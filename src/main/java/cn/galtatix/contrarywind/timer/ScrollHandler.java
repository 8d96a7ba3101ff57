/*
 * Carries out wheel work on the Looper of the thread that created it. Timer tasks post one of
 * three message codes, and each code is dispatched to the matching WheelView call: redraw, smooth
 * scroll, or item-selected notification. Any other code is ignored.
 */
package cn.galtatix.contrarywind.timer;

import android.os.Handler;
import android.os.Message;

import cn.galtatix.contrarywind.view.WheelView;


public final class ScrollHandler extends Handler {


    private final WheelView wheelView;

    public ScrollHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WheelView.MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            case WheelView.MSG_SMOOTH_SCROLL:
                wheelView.smoothScroll();
                break;
            case WheelView.MSG_ITEM_SELECTED:
                wheelView.onItemSelected();
                break;
            default:
                break;
        }
    }
}
