package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;

/**
 * Recommended services on XAMoreActivity: name and icon of each recommendation.
 */
public class RecommendAdapter extends BaseQuickAdapter<GspFsx11002ResponseBean.ListBean, BaseViewHolder> {
    /**
     * Starts with no data; the list is given later.
     */
    public RecommendAdapter() {
        super(R.layout.sub_matter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx11002ResponseBean.ListBean item) {
        // Only the name and icon are bound; the row has no click handling of its own.
        helper.setText(R.id.tv_matter_name, item.getShort_matter_name());
        loadIcon((ImageView) helper.getView(R.id.iv_matter_icon), item.getMatter_icon());
    }

    /**
     * Shows the default icon while loading and again if the load fails. The context is the
     * adapter's inherited mContext.
     */
    private void loadIcon(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }
}
