/*
 * Gesture callback that reacts only to flings, passing the vertical velocity to the wheel's
 * scrollBy and ignoring the horizontal velocity.
 */
package cn.galtatix.contrarywind.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.galtatix.contrarywind.view.WheelView;


public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {


    private final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
