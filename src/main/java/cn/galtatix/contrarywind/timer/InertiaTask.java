/*
 * Timer step that decays a fling. Each run moves the wheel's total scroll by the current speed
 * divided by 100, lowers the speed by 20 toward zero, and posts a redraw. Once the speed is 20 or
 * less it cancels the timer and posts a smooth scroll to settle the wheel.
 */
package cn.galtatix.contrarywind.timer;

import cn.galtatix.contrarywind.view.WheelView;


import java.util.TimerTask;

public final class InertiaTask extends TimerTask {


    /**
     * Integer.MAX_VALUE marks that no run has happened yet; the first run replaces it.
     */
    private float lastY = Integer.MAX_VALUE;
    private final float velocity;

    private final WheelView wheelView;

    public InertiaTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocity = velocityY;
    }

    @Override
    public final void run() {
        if (lastY == Integer.MAX_VALUE) {
            // the first step starts from the fling speed, capped at 2000 px/s either way
            lastY = Math.abs(velocity) > 2000f ? (velocity > 0 ? 2000f : -2000f) : velocity;
        }
        if (Math.abs(lastY) <= 20f) {
            wheelView.cancelFuture();
            wheelView.getScrollHandler().sendEmptyMessage(WheelView.MSG_SMOOTH_SCROLL);
            return;
        }
        // a fling down (positive speed) moves the wheel back
        float scrollY = wheelView.getTotalScrollY() - lastY / 100f;
        if (!wheelView.isCyclic()) {
            if (scrollY < wheelView.getMinScrollY() || scrollY > wheelView.getMaxScrollY()) {
                scrollY = Math.max(wheelView.getMinScrollY(), Math.min(wheelView.getMaxScrollY(), scrollY));
                // At the edge of a non-cyclic wheel the position is clamped, and setting the speed
                // to 20 means this step's decrement drops it to 0, so the next run stops.
                lastY = 20f;
            }
        }
        wheelView.setTotalScrollY(scrollY);
        lastY = lastY > 0 ? lastY - 20f : lastY + 20f;
        wheelView.getScrollHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
