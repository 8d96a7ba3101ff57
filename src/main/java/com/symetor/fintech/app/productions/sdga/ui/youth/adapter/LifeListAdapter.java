/*
 * Shows app entries from a GspYypthl10010ResponseBean response as adapter_life_list rows, each
 * with the entry's abbreviated name and its icon, filled in BaseQuickAdapter's convert callback.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10010ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LifeListAdapter extends BaseQuickAdapter<GspYypthl10010ResponseBean.ListBean.ApplistBean, BaseViewHolder> {

    private Context context;

    public LifeListAdapter(Context context) {
        super(R.layout.adapter_life_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GspYypthl10010ResponseBean.ListBean.ApplistBean item) {
        helper.setText(R.id.adapter_title_life_list, item.getAbbreName());
        ImageView imageView = helper.getView(R.id.adapter_img_life_list);
        // default_icon covers both loading and a failed load.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        // Glide gets the mContext inherited from BaseQuickAdapter; the context field set by this
        // constructor is not read here.
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(requestOptions)
                .into(imageView);
    }
}
