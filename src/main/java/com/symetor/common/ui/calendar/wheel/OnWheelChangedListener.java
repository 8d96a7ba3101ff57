package com.symetor.common.ui.calendar.wheel;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 * <p>
 * 描述：Wheel控件
 */
public interface OnWheelChangedListener {
    /**
     * 描述：Wheel控件内容改变事件
     *
     * @param wheel    Wheel控件
     * @param oldValue 改变前的老值
     * @param newValue 改变后的新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
