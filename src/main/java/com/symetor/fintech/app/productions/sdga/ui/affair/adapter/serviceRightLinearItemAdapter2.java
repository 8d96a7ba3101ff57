/*
 * Binds LIST2Bean entries to services_right_linear_item rows, showing each entry's full name, not
 * its short name. Each row also gets an icon loaded with Glide. The icon request uses the
 * inherited mContext, not the context field set in the constructor.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10011ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class serviceRightLinearItemAdapter2 extends BaseQuickAdapter<GmlWeb10011ResponseBean.LIST2Bean, BaseViewHolder> {

    private Context context;
    private List<GmlWeb10011ResponseBean.LIST2Bean> list;


    public serviceRightLinearItemAdapter2(Context context, List<GmlWeb10011ResponseBean.LIST2Bean> list) {
        super(R.layout.services_right_linear_item,list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, GmlWeb10011ResponseBean.LIST2Bean item) {
        try {
            helper.setText(R.id.tv_matter_name,item.getName());
            ImageView view = helper.getView(R.id.iv_matter_icon);
            // xszp_icon serves as both the loading image and the fallback when the load fails.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.xszp_icon)
                    .placeholder(R.mipmap.xszp_icon);
            Glide.with(mContext).load(item.getMatter_icon_url()).apply(options).into(view);
        } catch (Exception e) {
            // Binding errors are only printed, so a row may show its name without a started icon
            // load.
            e.printStackTrace();
        }
    }
}
