package com.symetor.fintech.app.commons.base.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 描述：RecyclerView 通用适配器。子类只需创建 ViewHolder 并把一条数据绑定到它上面；
 * 数据列表由调用方持有，改动后调用 notifyDataSetChanged 即可。
 *
 * @param <VH> ViewHolder 类型
 * @param <T>  数据类型
 */
public abstract class BaseRecycleAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * Held by reference and never copied; the caller edits this list and then calls
     * notifyDataSetChanged.
     */
    protected List<T> mList;

    public BaseRecycleAdapter(List<T> list) {
        this.mList = list;
    }



    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the one holder type from onCreateBaseViewHolder.
        return onCreateBaseViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindBaseViewHolder(holder, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return mList == null ? 0 : mList.size();
    }

    protected abstract VH onCreateBaseViewHolder(ViewGroup parent);

    protected abstract void onBindBaseViewHolder(VH holder, T data);
}
