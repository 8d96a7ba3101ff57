/*
 * Shows sub-matters as rows of sub_matter_item, each with a short name and an icon. The adapter
 * library calls convert for each shown row. convert sets the text and loads the icon URL with
 * Glide.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubMattersAdapter extends BaseQuickAdapter<GspFsx05001ResponseBean.ChildrenBean.MatteresBean, BaseViewHolder> {


    /**
     * Starts with the given list as the adapter's data.
     */
    public SubMattersAdapter( @Nullable List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> data) {
        super(R.layout.sub_matter_item, data);
    }

    /**
     * Leaves the data to be supplied later.
     */
    public SubMattersAdapter() {
        super(R.layout.sub_matter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx05001ResponseBean.ChildrenBean.MatteresBean item) {


        helper.setText(R.id.tv_matter_name,item.getShort_matter_name());
        ImageView view = helper.getView(R.id.iv_matter_icon);

        // default_icon is shown while loading and kept on error.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        // mContext here is the superclass's field; this class declares none.
        Glide.with(mContext).load(item.getMatter_icon_url()).apply(options).into(view);
    }
}
