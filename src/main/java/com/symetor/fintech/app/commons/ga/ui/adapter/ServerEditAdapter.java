package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;

/**
 * Cells of the user's services on XAMoreActivity while editing: name, icon and the remove button
 * (its clicks go to the item child click listener).
 */
public class ServerEditAdapter extends BaseQuickAdapter<ServiceInfoResponseBean, BaseViewHolder> {
    /**
     * Starts with no data; uses the same cell layout as the editable grid.
     */
    public ServerEditAdapter() {
        super(R.layout.more_layout_grid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfoResponseBean item) {
        helper.setText(R.id.text, item.getShort_matter_name());
        loadIcon((ImageView) helper.getView(R.id.iv), item.getMatter_icon_url());
        ((ImageView) helper.getView(R.id.btn)).setImageResource(R.mipmap.ic_block_selected);
        // In editing mode the remove button is always shown, with the selected icon.
        helper.getView(R.id.btn).setVisibility(View.VISIBLE);
        // Clicks go to the adapter's item child click listener. This adapter never removes the
        // item itself, so that listener has to.
        helper.addOnClickListener(R.id.btn);
    }

    private void loadIcon(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }
}
