/*
 * Wraps a list in wrappers for a scroll selector: each item gets alpha 1, and a zero-alpha padding
 * entry is added at each end. getView maps a padded position back to an item index for the
 * subclass's createView. It then applies alpha and visibility and keeps each view's subclass tag
 * apart from a marker tag. A parent selector's change flows through onParentSelectionChanged,
 * loadData and getItems into setData, and only then is the given observer notified.
 */
package com.symetor.framework.ui.component.scrollselector;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * ScrollSelector的adapter，根据业务逻辑分级动态建立多个CcbScrollSelectorAdapter的子类
 */
public abstract class CcbScrollSelectorAdapter extends BaseAdapter {

    protected Context context;

    /**
     * Pairs one list entry with its alpha; tag holds the subclass's view tag last produced for
     * this entry.
     */
    static class Wrapper {
        final Object object;
        final float alpha;  // 透明度
        Object tag;

        Wrapper(Object o, float alpha) {
            this.object = o;
            this.alpha = alpha;
        }
    }

    /**
     * Padded list: n items become n + 2 wrappers, or none at all when the source is null or empty.
     */
    private ArrayList<Wrapper> wrappers = new ArrayList<>();
    /**
     * Keeps each view's subclass tag apart from the marker written into the view's own tag; weak
     * keys let views dropped by the list be collected.
     */
    private final Map<View, Object> viewTags = new WeakHashMap<>();
    /**
     * Number of real items, not counting the two padding entries.
     */
    private int count;

    /**
     * 构造
     *
     * @param items
     */
    public CcbScrollSelectorAdapter(Context context, List<?> items) {
        this.context = context;
        setData(items);
    }

    /**
     * 重新设置data, 并且数据持有者自动执行再次加载方法
     *
     * @param items 新的数据源
     */
    private void setData(List<?> items) {
        // Rebuilds from scratch; for three items a, b, c the wrappers are a, b, c with alpha 1
        // plus zero-alpha entries at index 0 and at the end, so getCount returns 5.
        wrappers.clear();
        count = 0;

        if (items == null || items.isEmpty()) {
        } else {
            count = items.size();

            // 数据填充
            for (int i = 0; i < count; i++) {
                wrappers.add(new Wrapper(items.get(i), 1));
            }

            // 添加增强列表项
            Object first = items.get(0), last = items.get(0);
            wrappers.add(0, new Wrapper(first, 0));
            wrappers.add(new Wrapper(last, 0));
        }

        // 通知系统数据更新
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wrappers.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the padded list, so position 0 and the last position return padding entries.
        return wrappers.get(position).object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the item index, not the adapter position; the returned view's tag is overwritten
     * afterwards.
     */
    protected abstract View createView(int position, View convertView, ViewGroup parent);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // 向子类传递的position，在上下分别增加了一个item，增强无限滚动的效果
        int newPosition = (position > count) ? 0 : ((position > 0 ? position - 1 : 0));
        // With count 3 the mapping above sends positions 0 and 1 to 0, 2 to 1, 3 to 2, and
        // position 4, the trailing padding entry, to 0.
        Wrapper w = wrappers.get(position);

        // Restores the tag saved for this view onto the recycled view before the subclass sees it.
        if (convertView != null) {
            // The view's own tag holds only the "last" or "" marker, so the subclass's saved tag
            // is put back before createView reuses the view.
            convertView.setTag(viewTags.get(convertView));
        }
        final View root = createView(newPosition, convertView, parent);
        if (root != null) {
            root.setAlpha(w.alpha);
            // Saves the subclass's tag on the wrapper and in viewTags before the marker below
            // overwrites it.
            w.tag = root.getTag();
            viewTags.put(root, w.tag);
            // Padding entries have alpha 0 and become invisible, so they keep their space in the
            // list but are not drawn.
            if (root.getAlpha() == 0) {
                root.setVisibility(View.INVISIBLE);
            } else {
                root.setVisibility(View.VISIBLE);
            }
            // Marks the final adapter position, the trailing padding entry whenever data exists.
            if (position == getCount() - 1) {
                root.setTag("last");
            } else {
                root.setTag("");
            }
        }
        return root;
    }

    /**
     * @return 当前Cell所表示的数据源item
     */
    protected abstract List<?> getItems(int position);

    /**
     * @param position 上级选择器当前选中的位置
     */
    final void onParentSelectionChanged(int position, final DataSetObserver observer) {
        // Called with the parent selector's selected position; setData runs inside the callback
        // before the observer is told, so observer must not be null.
        loadData(position, new OnDataSetChangedListener() {
            @Override
            public void onDataSetChanged(List<?> items) {
                setData(items);

                // 通知观察者更新
                observer.onChanged();
            }
        });
    }

    /**
     * Passes getItems' result straight back, so the reload is synchronous unless an override calls
     * the listener later.
     */
    protected void loadData(int position, OnDataSetChangedListener listener) {
        listener.onDataSetChanged(getItems(position));
    }

    protected interface OnDataSetChangedListener {
        void onDataSetChanged(List<?> items);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
