/*
 * Fills a single-row vlayout section with more_recommend_you, whose nested RecyclerView shows the
 * SematterList items as a 4-column grid through NewMoreGridleAdapter. Each bind creates a new
 * layout manager and inner adapter over the current list. The inner adapter's item clicks go to
 * the ItemOnClickListener, and its button clicks go to the AddOnClickListener. Both listeners are
 * read at click time, so they can be set before or after binding, and a null listener drops the
 * click. setData swaps the list and triggers a rebind.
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
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class NewMoreRecommend2YouAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper helper;
    private List<GspYypthl10001ResponseBean.Children.SematterList> list;
    /**
     * Row count returned by getItemCount; nothing in this class changes it from 1.
     */
    private int mCount = 1;
    private AddOnClickListener addOnClickListener;
    private ItemOnClickListener itemOnClickListener;
    /**
     * Four cells per grid row: 6 items give a row of 4 and a row of 2.
     */
    private final int SPANCOUNT = 4;

    public NewMoreRecommend2YouAdapter(Context context, LayoutHelper helper, List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        this.context = context;
        this.helper = helper;
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HorizontalListViewHolder(LayoutInflater.from(context).inflate(R.layout.more_recommend_you, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) holder;
        bindHorizontalList(horizontalListViewHolder);
    }

    private void bindHorizontalList(HorizontalListViewHolder holder) {
        GridLayoutManager layoutManage = new GridLayoutManager(context, SPANCOUNT);
        holder.rc_main.setLayoutManager(layoutManage);
        // Built anew on every bind so that a list passed to setData reaches the grid.
        NewMoreGridleAdapter moreMyServerItemListViewAdapter = new NewMoreGridleAdapter(context,list);
        moreMyServerItemListViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItemClick(adapter, view, position);
                }
            }
        });
        // Child clicks come only from the btn of items whose status is "0", because
        // NewMoreGridleAdapter registers btn only for those items; position is the index in list.
        moreMyServerItemListViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (addOnClickListener != null) {
                    addOnClickListener.onItemChildClick(adapter, view, position);
                }
            }
        });
        holder.rc_main.setAdapter(moreMyServerItemListViewAdapter);
    }

    @Override
    public int getItemCount() {
        return  mCount;
    }

    private class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rc_main;

        public HorizontalListViewHolder(View itemView) {
            super(itemView);
            rc_main = itemView.findViewById(R.id.rc_main);
        }
    }

    /**
     * notifyDataSetChanged leads to onBindViewHolder, which builds a new inner adapter over the
     * new list.
     */
    public void setData(List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setChildAddOnClickListener(AddOnClickListener listener) {
        this.addOnClickListener = listener;
    }

    /**
     * Receives the inner grid adapter, the tapped button and the item's position when an add
     * button is tapped.
     */
    public interface AddOnClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        this.itemOnClickListener = listener;
    }

    /**
     * Receives the inner grid adapter, the tapped cell and its position when a grid cell is
     * tapped.
     */
    public interface ItemOnClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

}
