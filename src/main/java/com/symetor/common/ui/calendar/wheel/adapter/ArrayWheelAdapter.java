/*
 * Exposes a List as wheel item text: the count is the list size, and each item's text is the
 * element at that index, passed through as-is when it is a CharSequence and converted with
 * toString otherwise.
 */
package com.symetor.common.ui.calendar.wheel.adapter;

import android.content.Context;

import java.util.List;

/**
 * Array Wheel adapter.
 * <第一>行：集合
 * <第二>行：List集合 转 适配器
 * <第三>行：设置文本项目
 * <第四>行：获取项目的个数
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    // items
    private List<T> items;

    /**
     * Constructor
     * <第一>行：上下文
     * <第二>行：数组项目
     */
    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        CharSequence text = null;
        // Indices outside 0..size-1 yield null instead of throwing.
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            if (item instanceof CharSequence) {
                text = (CharSequence) item;
            } else {
                text = item.toString();
            }
        }
        return text;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
