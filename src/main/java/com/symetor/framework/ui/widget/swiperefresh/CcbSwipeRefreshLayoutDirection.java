/*
 * Lists the directions a swipe refresh can be pulled from, each with an int code, and maps a code
 * back to its direction.
 */
package com.symetor.framework.ui.widget.swiperefresh;

/**
 * CcbSwipeRefreshLayout滑动方向
 */
public enum CcbSwipeRefreshLayoutDirection {
    /**
     * 顶部
     */
    TOP(0),

    /**
     * 底部
     */
    BOTTOM(1),

    /**
     * TOP BOTTOM两个方向
     */
    BOTH(2);

    CcbSwipeRefreshLayoutDirection(int value) {
        mValue = value;
    }

    public static CcbSwipeRefreshLayoutDirection getFromInt(int value) {
        CcbSwipeRefreshLayoutDirection[] directions = values();
        int length = directions.length;

        for(int i = 0; i < length; ++i) {
            CcbSwipeRefreshLayoutDirection direction = directions[i];
            if(direction.mValue == value) {
                return direction;
            }
        }

        // Any code without a match, such as 5, gives BOTH.
        return BOTH;
    }

    private int mValue;
}
