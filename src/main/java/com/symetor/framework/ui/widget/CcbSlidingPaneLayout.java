package com.symetor.framework.ui.widget;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 侧滑面板：setCanSlide(false)时不响应拖拽，只能由代码打开或关闭。
 */
public class CcbSlidingPaneLayout extends SlidingPaneLayout {

    private boolean canSlide = true;

    public CcbSlidingPaneLayout(Context context) {
        super(context);
    }

    public CcbSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public boolean isCanSlide() {
        return canSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While sliding is off and the pane is closed, touches are neither intercepted nor
        // consumed, so a drag cannot open it. Once it is open, the base class handles touches as
        // usual.
        if (!canSlide && !isOpen()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSlide && !isOpen()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
