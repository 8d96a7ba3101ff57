/*
 * Binds each two-level category row: the category name goes into the header text, and its matter
 * list is shown in a nested vertical RecyclerView through SubMattersAdapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 热点办理two-level事项条目适配器
 *
 */
public class MattersAdapter extends BaseQuickAdapter<GspFsx05001ResponseBean.ChildrenBean, BaseViewHolder> {
    public MattersAdapter() {
        super(R.layout.matter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx05001ResponseBean.ChildrenBean item) {
        helper.setText(R.id.tv_sub_tittle, item.getCategory_name());
        // Each bind rebuilds the nested list for the current item, so a recycled row never keeps
        // another category's matters.
        RecyclerView recyclerView = helper.getView(R.id.rv_sub_matters);
        fillRecyclerView(recyclerView, item.getMatteres());
    }

    // 只支持一级目录事项
    private void fillRecyclerView(RecyclerView recyclerView, List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matterItems) {
        // An empty or null list clears the nested RecyclerView, so a recycled row drops
        // the previous item's adapter.
        if (matterItems == null || matterItems.size() <= 0) {
            recyclerView.setAdapter(null);
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the inner list moves with the outer one rather than
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        // A fresh layout manager and adapter are made on every bind, with the item's list passed
        // straight in.
        SubMattersAdapter adapter = new SubMattersAdapter(matterItems);
        recyclerView.setAdapter(adapter);
    }


}
