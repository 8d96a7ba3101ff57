package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;

/**
 * Category tabs on XAMoreActivity: one row per service category name.
 */
public class TabAdapter extends BaseQuickAdapter<GspFsx05001ResponseBean.ChildrenBean, BaseViewHolder> {
    public TabAdapter() {
        // Reuses the recommendation row layout.
        super(R.layout.sub_matter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx05001ResponseBean.ChildrenBean item) {
        helper.setText(R.id.tv_matter_name, item.getCategory_name());
        // Hides the icon view so only the category name shows.
        helper.getView(R.id.iv_matter_icon).setVisibility(View.GONE);
    }
}
