/*
 * Fills a single-row vlayout section with more_my_server, which holds a nested RecyclerView and an
 * edit TextView. The nested RecyclerView shows selData as a 7-column grid of icons through
 * NewMoreMyServerItemListViewAdapter. Each bind creates a new GridLayoutManager and inner adapter
 * over selData and routes edit taps to the EditOnClick set through setEditOnclickListener. The
 * constructor stores the list it is given, and no method here replaces it.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;

import java.util.List;

public class NewMoreMyServerAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    /**
     * Row count returned by getItemCount; nothing in this class changes it from 1.
     */
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private List<AppsMatterSightseerResponseBean.ListBean> selData;
    /**
     * Seven icons per grid row: 10 items fill one row of 7 and a second row of 3.
     */
    private final int SPANCOUNT = 7;
    private EditOnClick editOnClick;

    public NewMoreMyServerAdapter(Context context, LayoutHelper layoutHelper, List<AppsMatterSightseerResponseBean.ListBean> selData) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.selData = selData;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for the single row, so this holder is only recycled with views of
        // type 1.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HorizontalListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.more_my_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) holder;
        bindHorizontalList(horizontalListViewHolder);
    }

    private void bindHorizontalList(HorizontalListViewHolder holder) {
        // A fresh layout manager and adapter on every bind mean the nested grid shows selData as
        // it is at bind time instead of reusing an earlier adapter.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, SPANCOUNT);
        holder.rc_main.setLayoutManager(layoutManage);
        NewMoreMyServerItemListViewAdapter moreMyServerItemListViewAdapter = new NewMoreMyServerItemListViewAdapter(mContext, selData);
        holder.rc_main.setAdapter(moreMyServerItemListViewAdapter);
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setEditOnclickListener must be called before the
                // edit text can be tapped.
                editOnClick.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    private class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rc_main;
        private final TextView tv_edit;

        public HorizontalListViewHolder(View itemView) {
            super(itemView);
            rc_main = itemView.findViewById(R.id.rc_main);
            tv_edit = itemView.findViewById(R.id.tv_edit);
        }
    }


    /**
     * Receives the tapped edit view.
     */
    public interface EditOnClick {
        void onClick(View v);

    }

    public void setEditOnclickListener(EditOnClick editOnClick) {
        this.editOnClick = editOnClick;
    }
}
