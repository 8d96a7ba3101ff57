package com.symetor.common.ui.calendar.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for adapter that provides/renders data for Wheel View
 */
public interface WheelViewAdapter {
    /**
     * 描述：获得项目的个数
     * @return 项目的个数
     */
    public int getItemsCount();

    /**
     * 描述：获得给定项目的索引值的视图
     * @param index 索引值
     * @param cachedView 缓存视图
     * @param parent 父布局
     * @return item对应的视图
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 描述：获得一个空的项目框
     * @param cachedView 一个重复利用的视图
     * @param parent 父布局
     * @return 一个空的项目框
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 描述：注册一个给定对象当数据集发生改变时发出的通知
     * @param observer 观察者对象
     *  */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 描述：取消注册一个给定对象当数据集发生改变时发出的通知
     * @param observer 观察者对象
     *  */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
