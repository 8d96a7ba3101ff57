/*
 * Binds each ListBean to a more_my_server_item cell by loading its icon URL into the iv ImageView
 * with Glide. NewMoreMyServerAdapter uses it as its nested grid adapter.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewMoreMyServerItemListViewAdapter extends BaseQuickAdapter<AppsMatterSightseerResponseBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public NewMoreMyServerItemListViewAdapter(Context context, List<AppsMatterSightseerResponseBean.ListBean> list) {
        super(R.layout.more_my_server_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppsMatterSightseerResponseBean.ListBean item) {
        // Any exception while binding is printed, and the cell is left as it was.
        try {
            ImageView imageView = helper.getView(R.id.iv);
            // default_icon serves as both the loading placeholder and the error image, so a
            // missing or failed URL still shows an icon.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_icon)
                    .placeholder(R.mipmap.default_icon);
            Glide.with(mContext).load(item.getMatter_icon_url()).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
