/*
 * Binds SematterList items into more_layout_grid_item cells, the same way as NewMoreGridleAdapter
 * except that the icon URL comes from getIcon. Each cell gets a title with a "-" fallback, a
 * Glide-loaded icon with default_icon as placeholder and error image, and a status button. The
 * owner receives button taps through the item child click listener, and only for status "0".
 * Exceptions while binding are printed, not rethrown.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class NewMoreGridleAdapter2 extends BaseQuickAdapter<GspYypthl10001ResponseBean.Children.SematterList, BaseViewHolder> {

    private Context mContext;

    public NewMoreGridleAdapter2(Context context, @Nullable List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        super(R.layout.more_layout_grid_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GspYypthl10001ResponseBean.Children.SematterList item) {
        try {
            TextView text = helper.getView(R.id.text);
            ImageView imageView = helper.getView(R.id.iv);
            ImageView btn = helper.getView(R.id.btn);
            // Shows "-" when StringUtil.isNotEmpty rejects the short name.
            text.setText(StringUtil.isNotEmpty(item.getShort_matter_name(),true) ? item.getShort_matter_name() : "-");
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_icon)
                    .placeholder(R.mipmap.default_icon);
            // The icon comes from getIcon rather than getMatter_icon_url, which is what separates
            // this adapter from NewMoreGridleAdapter.
            Glide.with(mContext).load(item.getIcon()).apply(options).into(imageView);
            // "1" shows ic_block_selected and "0" shows ic_block_add; any other or null status
            // hides the button, without throwing, because equals is called on the literal.
            if ("1".equals(item.getStatus())) {
                btn.setImageResource(R.mipmap.ic_block_selected);
                btn.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.getStatus())) {
                btn.setImageResource(R.mipmap.ic_block_add);
                btn.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.GONE);
            }
            // Only visible "0" buttons become child click targets; every other row clears the
            // listener and clickability, so a recycled cell cannot carry over a tap target from an
            // earlier item.
            if ("0".equals(item.getStatus()) && btn.getVisibility() == View.VISIBLE) {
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
