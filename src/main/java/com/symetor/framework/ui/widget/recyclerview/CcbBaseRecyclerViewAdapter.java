/*
 * Keeps the item list and the context for subclasses and wires an optional item-click callback
 * onto each bound row, leaving view holder creation and data binding to subclasses. A subclass
 * that overrides onBindViewHolder keeps the click hookup only by calling super.
 */
package com.symetor.framework.ui.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * RecyclerView适配器基类
 */
public abstract class CcbBaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    /**数据列表**/
    protected List<T> mData = Collections.synchronizedList(new LinkedList<T>());
    protected Context mContext;
    private onRecycleViewItemClickListener onItemClickListener;

    public CcbBaseRecyclerViewAdapter(Context context, List<T> data) {
        mContext = context;
        // The list passed in replaces the empty synchronized list, so the adapter works on the
        // caller's list and sees its changes.
        mData = data;
    }

    /**
     * 设置组item点击监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(onRecycleViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 通知刷新数据
     * @param data
     */
    public void notifyOnDataChanged(List<T> data) {
        // Appends after the current rows and notifies only the new range: with 5 rows and 3 new
        // items, positions 5 to 7 are reported as inserted.
        int currCount = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(currCount,data.size());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    @Override
    public void onBindViewHolder(VH holder, final int position) {
        if(onItemClickListener != null && holder.itemView != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
    }

    public interface onRecycleViewItemClickListener{
        void onItemClick(int position);
    }
}
