/*
 * Extends GridLayout without adding any behavior; each of the three constructors only passes its
 * arguments to the matching superclass constructor, with the NewApi lint check suppressed.
 */
package com.symetor.framework.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * 以九宫格形式布局组件 </br>
 */
@SuppressLint("NewApi")
public class CcbGridLayout extends GridLayout {

    public CcbGridLayout(Context context) {
        super(context);
    }

    public CcbGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
