/*
 * Renders TestBean items as rows of the etc_home_layout_item_1 layout through BaseRecyclerAdapter;
 * binding reads nothing from the item and only sets a click listener on the row view.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.TestBean;

import java.util.List;

public class ItemRectangleAdapter extends BaseRecyclerAdapter<TestBean> {

    /**
     * Reference to the caller's list, the same object passed to the base constructor.
     */
    private List<TestBean> list;

    public ItemRectangleAdapter(Activity ctx, List<TestBean> list) {
        super(ctx, list);
        this.list = list;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.etc_home_layout_item_1;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, final int position, final TestBean item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
