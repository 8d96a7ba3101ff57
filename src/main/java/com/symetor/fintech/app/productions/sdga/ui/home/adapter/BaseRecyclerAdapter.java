package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each row is the layout getItemLayoutId(viewType) in a
 * BaseRecyclerHolder, filled by bindData with the row's item. The list is the caller's own (changes to it
 * show after notifyDataSetChanged).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Activity mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;

    public BaseRecyclerAdapter(Activity context, List<T> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null list becomes a new empty list that the caller does not hold, so items can then
        // only be added through mData.
        mData = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the row's layout params, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new BaseRecyclerHolder(mInflater.inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // If mData changed without a notify call, the position may be out of range and get throws.
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
     */
    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * The row layout for the view type.
     */
    protected abstract int getItemLayoutId(int viewType);

    /**
     * Fills the row with its item.
     */
    protected abstract void bindData(BaseRecyclerHolder holder, int position, T item);
}
