package com.symetor.framework.ui.view;

import android.view.View;

import com.symetor.framework.util.CcbLogger;

/**
 * 防重复点击的点击监听：两次点击间隔小于controlClickTime（毫秒）时忽略后一次。
 * collect为true时记录点击的控件。
 */
public abstract class CcbOnClickListener implements View.OnClickListener {

    /** 默认的防重复点击间隔 */
    public static final long DEFAULT_CONTROL_CLICK_TIME = 500;

    /**
     * Tag for CcbLogger; it follows the class name.
     */
    private static final String TAG = CcbOnClickListener.class.getSimpleName();

    private final long controlClickTime;
    private final boolean collect;
    private long lastClickTime = 0;

    public CcbOnClickListener() {
        this(DEFAULT_CONTROL_CLICK_TIME, true);
    }

    public CcbOnClickListener(long controlClickTime) {
        this(controlClickTime, true);
    }

    /**
     * A negative interval falls back to 500 ms. Zero lets every click through.
     */
    public CcbOnClickListener(long controlClickTime, boolean collect) {
        this.controlClickTime = controlClickTime < 0 ? DEFAULT_CONTROL_CLICK_TIME : controlClickTime;
        this.collect = collect;
    }

    @Override
    public final void onClick(View v) {
        // lastClickTime starts at 0, so the first click always passes. With a 500 ms interval,
        // clicks at 1000 and 1300 ms run only the first. The ignored click does not move the
        // window, so a click at 1500 ms runs.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < controlClickTime) {
            CcbLogger.debug(TAG, "ignore repeated click on " + v);
            return;
        }
        lastClickTime = now;
        // collect only controls the debug log. ccbOnClick runs either way.
        if (collect) {
            CcbLogger.debug(TAG, "click " + v);
        }
        ccbOnClick(v);
    }

    public abstract void ccbOnClick(View v);
}
