/*
 * A Spinner subclass that adds no behaviour of its own. Each of its five constructors passes its
 * arguments unchanged to the matching Spinner constructor, so it acts exactly like a plain
 * Spinner.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * 选择控件
 *
 */
public class CcbSpinner extends Spinner {
    public CcbSpinner(Context context) {
        super(context);
    }

    public CcbSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CcbSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CcbSpinner(Context context, AttributeSet attrs, int defStyleAttr,
            int mode) {
        super(context, attrs, defStyleAttr, mode);
    }
}
