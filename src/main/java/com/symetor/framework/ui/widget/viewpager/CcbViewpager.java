package com.symetor.framework.ui.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 框架的ViewPager基类。
 */
public class CcbViewpager extends ViewPager {

    public CcbViewpager(Context context) {
        super(context);
    }

    public CcbViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
