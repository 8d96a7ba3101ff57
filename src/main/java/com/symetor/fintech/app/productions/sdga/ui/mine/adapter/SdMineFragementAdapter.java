/*
 * Builds the "mine" screen as a list of titled sections, each holding a four-column grid of
 * entries. For every section, convert sets the title and creates a new SdMineFragementItemAdapter
 * for the section's entries. It then attaches that adapter, with a grid layout, to the nested
 * RecyclerView. A tap on a grid cell is passed to the OnItemClick listener as the name of that
 * entry.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.SdMineFragmentItemBean;
import com.symetor.fintech.app.productions.sdga.bean.SdMineFragmentItemItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的  适配器
 */
public class SdMineFragementAdapter extends BaseQuickAdapter<SdMineFragmentItemBean, BaseViewHolder> {
    private Context mContext;
    private SdMineFragementAdapter.OnItemClick onItemClick;
    public void setOnItemClick(SdMineFragementAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public SdMineFragementAdapter(Context context) {
        super(R.layout.item_mine_fragment);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SdMineFragmentItemBean item) {
        helper.setText(R.id.txt_title_mine_fragment, item.getTitle());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_item_mine_fragment);
        // A new inner adapter and layout manager are made on every bind, so a recycled row drops
        // the grid it showed before.
        SdMineFragementItemAdapter gridviewAdapter = new SdMineFragementItemAdapter(mContext);
        List<SdMineFragmentItemItemBean> list = item.getList();
        // A null or empty entry list leaves the new inner adapter with no data, so the grid shows
        // no cells.
        if (list != null && list.size() > 0) {
            gridviewAdapter.setNewData(item.getList());
        }
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(gridviewAdapter);
        gridviewAdapter.openLoadAnimation();
        gridviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the section's own entry list. The listener set through
                // setOnItemClick is called directly.
                onItemClick.onClick(item.getList().get(position).getName());
            }
        });
    }

    public interface OnItemClick{
         void onClick(String  message);
    }
}
