/*
 * Binds the cells of MoreCategoryAdapter's nested grids: short name or a dash, an icon fetched by
 * Glide from the item's icon field, and a status badge. Only items with status "0" expose the
 * badge as a child click, which MoreCategoryAdapter relays to its host along with the category
 * position. An exception thrown while binding is printed, and the cell stays as far as it got.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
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

class MoreGridleAdapter2 extends BaseQuickAdapter<GspFsx05001ResponseBean.ChildrenBean.MatteresBean, BaseViewHolder> {
    private Context mContext;

    public MoreGridleAdapter2(Context mContext, @Nullable List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> list) {
        super(R.layout.more_layout_grid_item, list);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx05001ResponseBean.ChildrenBean.MatteresBean item) {

        try {
            TextView text = helper.getView(R.id.text);
            ImageView imageView = helper.getView(R.id.iv);
            ImageView btn = helper.getView(R.id.btn);
            // Falls back to a dash when StringUtil.isNotEmpty rejects the short name.
            text.setText(StringUtil.isNotEmpty(item.getShort_matter_name(), true) ? item.getShort_matter_name() : "-");
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_icon)
                    .placeholder(R.mipmap.default_icon);
            // Reads getIcon rather than matter_icon_url, and uses the default icon as both
            // placeholder and error image.
            Glide.with(mContext).load(item.getIcon()).apply(options).into(imageView);
            // "1" gives the selected badge, "0" gives the add badge, and anything else, null
            // included, hides it.
            if ("1".equals(item.getStatus())) {
                btn.setImageResource(R.mipmap.ic_block_selected);
                btn.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.getStatus())) {
                btn.setImageResource(R.mipmap.ic_block_add);
                btn.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.GONE);
            }



            // A recycled holder may hold a click listener from an earlier "0" item, so for every
            // other status the listener is removed and the badge is made non-clickable.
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
