package com.symetor.common.ui.calendar.wheel;

/**
 * Wheel adapter interface
 *
 * 描述：适配器接口
 * */
public interface WheelAdapter {
    /**
     描述：获得项目的个数
     */
    int getItemsCount();

    /**
     描述：根据索引获得项目
     @param index 索引
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the width of wheel. If -1 is returned there will be used the default wheel width.
     *
     * 描述：获得最大项目长度。它用来决定的宽度滚轮。如果返回-1，则将使用默认的车轮宽度。
     *
     * @return the maximum item length or -1
     */
    int getMaximumLength();
}
