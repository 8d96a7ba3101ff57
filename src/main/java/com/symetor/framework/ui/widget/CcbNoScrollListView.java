package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的列表：高度按全部内容测量，用于嵌在ScrollView中。
 */
public class CcbNoScrollListView extends CcbListView {

    public CcbNoScrollListView(Context context) {
        super(context);
    }

    public CcbNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbNoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in 30 bits.
        // Integer.MAX_VALUE >> 2 is 536870911. AT_MOST with it lets the list measure all rows at
        // full height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
