package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;

/**
 * Icon cells of the user's services on XAMoreActivity (normal, not editing).
 */
public class ServerNormalAdapter extends BaseQuickAdapter<ServiceInfoResponseBean, BaseViewHolder> {
    /**
     * Starts with no data.
     */
    public ServerNormalAdapter() {
        super(R.layout.more_my_server_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfoResponseBean item) {
        // Only the icon is bound; this layout shows no name.
        loadIcon((ImageView) helper.getView(R.id.iv), item.getMatter_icon_url());
    }

    /**
     * Shows the default icon while loading and again if the load fails.
     */
    private void loadIcon(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }
}
