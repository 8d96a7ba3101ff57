/*
 * Shows one vlayout section that holds a nested four-column grid of recommendation items. The
 * outer adapter always reports a single row. Binding that row builds a fresh GridLayoutManager and
 * MoreGridleAdapter over the current list, and wires the grid's item clicks and child clicks to
 * the two listener interfaces declared here. setData swaps the list and triggers a rebind, so the
 * inner grid is rebuilt with the new items.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MoreRecommend2YouAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper helper;
    private List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> list;
    //定义网格布局的列数
    private final int SPANCOUNT = 4;
    /**
     * Fixed row count returned by getItemCount: the whole list is shown inside one row, not one
     * row per item.
     */
    private int mCount = 1;


    private AddOnClickListener addOnClickListener;
    private ItemOnClickListener itemOnClickListener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    /**
     * The list reference is kept as given and handed to the inner grid adapter on each bind. The
     * layout helper is returned unchanged by onCreateLayoutHelper so vlayout can place this
     * section.
     */
    public MoreRecommend2YouAdapter(Context context, LayoutHelper helper, List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> list) {
        this.context = context;
        this.helper = helper;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HorizontalListViewHolder(LayoutInflater.from(context).inflate(R.layout.more_recommend_you, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only HorizontalListViewHolder
        // instances. position is not used, since there is only one row.
        HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) holder;
        bindHorizontalList(horizontalListViewHolder);
    }

    //绑定数据
    private void bindHorizontalList(HorizontalListViewHolder holder) {
        // A new layout manager and grid adapter are created on every bind, so a rebind after
        // setData replaces whatever the nested RecyclerView showed before.
        GridLayoutManager layoutManage = new GridLayoutManager(context, SPANCOUNT);
        holder.rc_main.setLayoutManager(layoutManage);
        MoreGridleAdapter moreMyServerItemListViewAdapter = new MoreGridleAdapter(context, list);
        moreMyServerItemListViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is read when the click happens, not at bind time, so a listener set
                // after the row is bound still receives clicks. With no listener set, the click is
                // dropped. position here is the index inside the nested grid.
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItemClick(adapter, view, position);
                }

            }
        });
        moreMyServerItemListViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view clicks take the same path as item clicks and go to the listener
                // registered through setChildAddOnClickListener.
                if (addOnClickListener != null) {
                    addOnClickListener.onItemChildClick(adapter, view, position);
                }

            }
        });
        holder.rc_main.setAdapter(moreMyServerItemListViewAdapter);
    }

    private class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rc_main;

        public HorizontalListViewHolder(View itemView) {
            super(itemView);
            rc_main = itemView.findViewById(R.id.rc_main);

        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Replaces the list reference. notifyDataSetChanged makes the single row rebind and rebuild
     * its grid from the new list.
     */
    public void setData(List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setChildAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface AddOnClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface ItemOnClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

    }
}
