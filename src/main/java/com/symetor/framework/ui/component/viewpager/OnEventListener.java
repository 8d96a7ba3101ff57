/*
 * Callback with one no-argument method; ViewPagerFragment calls it on a last-page swipe.
 */
package com.symetor.framework.ui.component.viewpager;

public interface OnEventListener {
    /**
     * 事件监听
     */
    void onEvent();
}
