/*
 * Binds one grid cell per item: a short name with a dash fallback, an icon loaded by Glide from
 * the item's matter_icon_url, and a badge button whose image and clickability follow the item's
 * status. Any exception during binding is printed and swallowed, leaving that cell partly filled
 * instead of failing the list.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class MoreGridleAdapter extends BaseQuickAdapter<GspFsx05001ResponseBean.ChildrenBean.MatteresBean, BaseViewHolder> {
    private Context mContext;

    public MoreGridleAdapter(Context mContext, List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> list) {
        super(R.layout.more_layout_grid_item, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx05001ResponseBean.ChildrenBean.MatteresBean item) {
        try {
            TextView text = helper.getView(R.id.text);
            ImageView imageView = helper.getView(R.id.iv);
            ImageView btn = helper.getView(R.id.btn);
            // A dash is shown whenever StringUtil.isNotEmpty rejects the short name.
            text.setText(StringUtil.isNotEmpty(item.getShort_matter_name(), true) ? item.getShort_matter_name() : "-");
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_icon)
                    .placeholder(R.mipmap.default_icon);
            // The default icon shows while loading and replaces a failed load.
            Glide.with(mContext).load(item.getMatter_icon_url()).apply(options).into(imageView);
            // Status "1" shows the selected badge, "0" shows the add badge, and any other value,
            // null included, hides the badge.
            if ("1".equals(item.getStatus())) {
                btn.setImageResource(R.mipmap.ic_block_selected);
                btn.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.getStatus())) {
                btn.setImageResource(R.mipmap.ic_block_add);
                btn.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.GONE);
            }

            // Only an add badge is clickable. Otherwise the listener and clickability are cleared,
            // because a recycled holder may still carry the listener set for an earlier "0" item.
            if ("0".equals(item.getStatus())&&btn.getVisibility()==View.VISIBLE){
                helper.addOnClickListener(R.id.btn);
            } else {
                btn.setOnClickListener(null);
                btn.setClickable(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
