package com.symetor.framework.ui.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防重复点击的列表项点击监听：两次点击间隔小于controlClickTime（毫秒）时忽略后一次。
 */
public abstract class CcbOnItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Same rule as CcbOnClickListener. Negative values become its 500 ms default.
     */
    private final long controlClickTime;
    private long lastClickTime = 0;

    public CcbOnItemClickListener() {
        this(CcbOnClickListener.DEFAULT_CONTROL_CLICK_TIME);
    }

    public CcbOnItemClickListener(long controlClickTime) {
        this.controlClickTime = controlClickTime < 0 ? CcbOnClickListener.DEFAULT_CONTROL_CLICK_TIME : controlClickTime;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < controlClickTime) {
            return;
        }
        // Only accepted clicks update the time, so the window counts from the last item click that
        // ran.
        lastClickTime = now;
        ccbOnItemClick(parent, view, position, id);
    }

    public abstract void ccbOnItemClick(AdapterView<?> parent, View view, int position, long id);
}
