/*
 * Binds each collection item to a row showing its collected name, and registers the row's arrow
 * view as a child click. Taps on the arrow therefore reach the child-click listener the caller
 * sets on the base adapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnGspFsx04005ResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HnCollectionSimpleRvAdapter extends BaseQuickAdapter<HnGspFsx04005ResponseBean.list, BaseViewHolder> {
    public HnCollectionSimpleRvAdapter(int layoutResId, @Nullable List<HnGspFsx04005ResponseBean.list> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HnGspFsx04005ResponseBean.list item) {
        helper.setText(R.id.tv_title_item_rv_collection,item.getCollectName()).addOnClickListener(R.id.iv_next_item_rv_collection);
    }
}
