/*
 * Callbacks that let a load-more view follow one load: prepare, begin, complete with whether more
 * data remains, and position changes.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

public interface LoadMoreUIHandler {

    //加载准备
    public void onPrepare();
    //开始UI显示组件
    public void onBegin();
    //加载完成
    public void onComplete(boolean isHasMore);
    //加载位移
    public void onPositionChange(int position, int x);
}
