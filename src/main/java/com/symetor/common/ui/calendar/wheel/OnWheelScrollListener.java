package com.symetor.common.ui.calendar.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() and onScrollingFinished() methods are called when wheel scrolling starts and finishes.
 * <p>
 * 描述：Wheel控件滚动事件
 */
public interface OnWheelScrollListener {
    /**
     * 描述：Wheel控件内容滚动开始事件
     *
     * @param wheel Wheel控件
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 描述：Wheel控件内容滚动结束事件
     *
     * @param wheel Wheel控件
     */
    void onScrollingFinished(WheelView wheel);
}
