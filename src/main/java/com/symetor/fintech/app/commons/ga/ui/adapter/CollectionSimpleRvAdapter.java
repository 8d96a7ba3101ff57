/*
 * Binds a collected business row: the name goes to the title text, the icon URL is loaded with
 * Glide, and the arrow view is registered so taps on it reach BaseQuickAdapter's item child click
 * listener.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04005ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectionSimpleRvAdapter extends BaseQuickAdapter<GspFsx04005ResponseBean.ListBean, BaseViewHolder> {

    public CollectionSimpleRvAdapter(int layoutResId, @Nullable List<GspFsx04005ResponseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx04005ResponseBean.ListBean item) {
        helper.setText(R.id.tv_title_item_rv_collection, item.getBUSINESS_NAME())
                .addOnClickListener(R.id.iv_next_item_rv_collection);
        // The company icon is shown while the image loads and again if loading fails.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.company_icon).error(R.mipmap.company_icon);
        // Glide.with(mContext) ties the request to the adapter's context lifecycle.
        Glide.with(mContext).load(item.getBUSINESS_ICON()).apply(options).into((ImageView) helper.getView(R.id.iv_icon_item_rv_collection));
    }
}
