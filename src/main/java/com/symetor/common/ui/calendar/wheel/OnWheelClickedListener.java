package com.symetor.common.ui.calendar.wheel;

/**
 * Wheel item click listener interface.
 * <p>The onItemClicked() method is called whenever a wheel item is clicked
 */
public interface OnWheelClickedListener {
    /**
     * 描述：Wheel控件内容点击事件
     *
     * @param wheel     Wheel控件
     * @param itemIndex 点击的值
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
