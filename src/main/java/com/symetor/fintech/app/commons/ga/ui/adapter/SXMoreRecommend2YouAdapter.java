/*
 * Shows a list as one vlayout block. The adapter always reports a single row, and that row holds a
 * nested RecyclerView laid out as a four-column grid and fed by an SXMoreGridleAdapter over the
 * current list. Clicks on grid items go to the optional ItemOnClickListener, and clicks on child
 * views go to the optional AddOnClickListener. setData swaps the list and notifies, which rebinds
 * the single row and builds a fresh grid adapter.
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
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SXMoreRecommend2YouAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper helper;
    /**
     * Nothing shown changes this, so the whole list always renders inside one row.
     */
    private int mCount = 1;

    private List<GspFsx11002ResponseBean.ListBean> list;
    /**
     * Columns in the nested grid; for example 10 items wrap into rows of 4, 4 and 2.
     */
    private final int SPANCOUNT = 4;

    private SXMoreRecommend2YouAdapter.AddOnClickListener addOnClickListener;
    private SXMoreRecommend2YouAdapter.ItemOnClickListener itemOnClickListener;

    public SXMoreRecommend2YouAdapter(Context context, LayoutHelper helper,List<GspFsx11002ResponseBean.ListBean> data) {
        this.context = context;
        this.helper = helper;
        this.list=data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Hands back the helper given to the constructor, so the DelegateAdapter places this block
        // with it.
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
        // The position is ignored because the adapter only ever has one row.
        bindHorizontalList(horizontalListViewHolder);
    }

    private void bindHorizontalList(HorizontalListViewHolder holder) {
        // Each bind creates a new layout manager and grid adapter from the current list, so data
        // given through setData reaches the grid only when this row is rebound.
        GridLayoutManager layoutManage = new GridLayoutManager(context,SPANCOUNT );
        holder.rc_main.setLayoutManager(layoutManage);
        final SXMoreGridleAdapter moreMyServerItemListViewAdapter = new SXMoreGridleAdapter(context,list);
        moreMyServerItemListViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                if(itemOnClickListener!=null){
                    itemOnClickListener.onItemClick(adapter,view,position);
                }
            }
        });
        moreMyServerItemListViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(addOnClickListener!=null){
                    addOnClickListener.onItemChildClick(adapter,view,position);
                }
            }
        });
        holder.rc_main.setAdapter(moreMyServerItemListViewAdapter);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    private class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rc_main;

        public HorizontalListViewHolder(View itemView) {
            super(itemView);
            rc_main = itemView.findViewById(R.id.rc_main);
        }
    }

    public interface AddOnClickListener{
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface ItemOnClickListener{
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }


    /**
     * Stores the given list reference; notifyDataSetChanged triggers the rebind that builds a new
     * grid adapter over it.
     */
    public void setData(List<GspFsx11002ResponseBean.ListBean> data){
        this.list=data;
        notifyDataSetChanged();
    }



    /**
     * Receives child-view clicks from grid items, forwarded in bindHorizontalList.
     */
    public void setChildAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }



    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


}
