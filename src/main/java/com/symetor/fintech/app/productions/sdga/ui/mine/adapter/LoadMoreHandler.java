/*
 * One-method callback for the pull-up load-more action named below.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

/**
 * 上拉加载
 */
public interface LoadMoreHandler {
    public void onLoadMore();
}
