/*
 * Fills one grid cell per service with its short name and an icon that Glide loads from the item's
 * icon value into the cell's image view. It serves as the inner grid adapter that
 * LifeFragmentAdapter creates for each category row.
 */
package com.symetor.fintech.app.productions.sdga.widget.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10010ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LifeFragmentGridviewAdapter extends BaseQuickAdapter<GspYypthl10010ResponseBean.ListBean.ApplistBean, BaseViewHolder> {

    private Context context;

    public LifeFragmentGridviewAdapter(Context context) {
        super(R.layout.life_fragment_item_child);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GspYypthl10010ResponseBean.ListBean.ApplistBean item) {
        helper.setText(R.id.title_1, item.getAbbreName());
        ImageView imageView = helper.getView(R.id.img);
        // The default icon is both placeholder and error image, so a cell shows it while loading
        // and when the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        Glide.with(mContext).load(item.getIcon()).apply(options).into(imageView);
    }


}
