/*
 * Binds each GspFsx11002ResponseBean.ListBean into a more_layout_grid_item cell: a title, an icon
 * loaded with Glide, and a status button. BaseQuickAdapter calls convert once per item. The owner
 * hears of button taps through the item child click listener, which is wired only for status "0".
 * Exceptions during binding are printed, and the cell keeps what was already set.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class SXMoreGridleAdapter extends BaseQuickAdapter<GspFsx11002ResponseBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public SXMoreGridleAdapter(Context context, List<GspFsx11002ResponseBean.ListBean> data) {
        super(R.layout.more_layout_grid_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx11002ResponseBean.ListBean item) {
        try {
            TextView text = helper.getView(R.id.text);
            ImageView imageView = helper.getView(R.id.iv);
            ImageView btn = helper.getView(R.id.btn);
            // Falls back to "-" whenever StringUtil.isNotEmpty rejects the short name.
            text.setText(StringUtil.isNotEmpty(item.getShort_matter_name(),true) ? item.getShort_matter_name() : "-");
            // default_icon shows both while loading and after a failed load.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_icon)
                    .placeholder(R.mipmap.default_icon);
            Glide.with(mContext).load(item.getMatter_icon_url()).apply(options).into(imageView);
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
            // Because holders are recycled, rows that are not "0" explicitly clear the listener
            // and clickability, so a cell reused from a "0" item is not left tappable.
            if ("0".equals(item.getStatus()) && btn.getVisibility() == View.VISIBLE)
                helper.addOnClickListener(R.id.btn);
            else {
                btn.setOnClickListener(null);
                btn.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
