/*
 * Timer step that eases the wheel toward a target offset, moving a tenth of the remaining distance
 * on each run and posting a redraw. When one unit or less is left, it cancels the timer and posts
 * the item-selected message.
 */
package cn.galtatix.contrarywind.timer;

import cn.galtatix.contrarywind.view.WheelView;


import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {


    private int lastOffset;
    private int count = 0;

    private int offset;
    private final WheelView wheelView;

    public SmoothScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        // Integer.MAX_VALUE marks the first run, which then copies offset in as the remaining
        // distance.
        lastOffset = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (lastOffset == Integer.MAX_VALUE) {
            lastOffset = offset;
        }
        // a tenth of what is left each step, at least one pixel
        int step = (int) (lastOffset * 0.1f);
        if (step == 0) {
            step = lastOffset < 0 ? -1 : 1;
        }
        // This check comes after the step is computed, so an offset of 1 or -1 finishes at once
        // without any move.
        if (Math.abs(lastOffset) <= 1) {
            wheelView.cancelFuture();
            wheelView.getScrollHandler().sendEmptyMessage(WheelView.MSG_ITEM_SELECTED);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            wheelView.getScrollHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
            lastOffset -= step;
            count++;
        }
    }
}
