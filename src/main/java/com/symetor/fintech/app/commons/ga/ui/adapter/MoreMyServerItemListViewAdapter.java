/*
 * Fills each cell of the selData grid with only an icon, loaded by Glide from the item's
 * matter_icon_url.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreMyServerItemListViewAdapter extends BaseQuickAdapter<AppsMatterVistorResponseBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public MoreMyServerItemListViewAdapter(Context mContext, List<AppsMatterVistorResponseBean.ListBean> list) {
        super(R.layout.more_my_server_item, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppsMatterVistorResponseBean.ListBean item) {

        try {
            ImageView imageView = helper.getView(R.id.iv);
            // The default icon is both the placeholder and the fallback when loading fails. Any
            // exception is printed, so one bad item does not stop the grid from binding.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_icon)
                    .placeholder(R.mipmap.default_icon);
            Glide.with(mContext).load(item.getMatter_icon_url()).apply(options).into(imageView);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
