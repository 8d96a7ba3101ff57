/*
 * Supplies one vlayout row containing an edit button and a seven-column grid of the caller's
 * selData items, drawn by MoreMyServerItemListViewAdapter. The list given to the constructor is
 * kept by reference, so each rebind shows its current contents. View type 1 keeps this row's
 * holders apart from the category sections, which use 4 and 5.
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
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;

import java.util.List;

public class MoreMyServerAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Nothing here changes this count, so the section is always exactly one row.
     */
    private int mCount = 1;
    private List<AppsMatterVistorResponseBean.ListBean> selData;

    public MoreMyServerAdapter(Context context, LayoutHelper layoutHelper,List<AppsMatterVistorResponseBean.ListBean> selData) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.selData=selData;
    }

    @Override
    public int getItemViewType(int position) {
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
        final HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) holder;
        bindHorizontalList(horizontalListViewHolder);

    }

    private void bindHorizontalList(HorizontalListViewHolder horizontalListViewHolder) {
        // The layout manager and grid adapter are recreated on every bind over the same selData
        // reference.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, SPANCOUNT);
        horizontalListViewHolder.rc_main.setLayoutManager(layoutManage);
        MoreMyServerItemListViewAdapter moreMyServerItemListViewAdapter = new MoreMyServerItemListViewAdapter(mContext,selData);
        horizontalListViewHolder.rc_main.setAdapter(moreMyServerItemListViewAdapter);
        // The handler calls editOnClick without a null check, so setEditOnclickListener must be
        // called before edit can be tapped, or the tap throws NullPointerException.
        horizontalListViewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editOnClick.onClick(v);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * 这个就是自定义ViewHolder
     */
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
     * Example: ten items fill one full row of seven and three cells of a second row.
     */
    private final int SPANCOUNT = 7;// 网格显示个数
    private EditOnClick editOnClick;
    public interface EditOnClick {
        void onClick(View view);
    }

    public void setEditOnclickListener(EditOnClick editOnClick) {
        this.editOnClick = editOnClick;
    }
}
