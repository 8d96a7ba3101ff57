/*
 * Binds a title and a cover image to each row of a list, loading the cover from its URL or path
 * with Glide.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitContentData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：活动显示适配器
 */
public class BannerAdapter extends BaseQuickAdapter<SummitContentData,BaseViewHolder> {

    public BannerAdapter(List<SummitContentData> data) {
        super(R.layout.item_for_live,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummitContentData item) {
        helper.setText(R.id.txt_item_for_live_title,item.getTitle());
        // The same fallback image is used while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.img_no).placeholder(R.mipmap.img_no);
        Glide.with(mContext).load(item.getCover()).apply(options).into((ImageView) helper.getView(R.id.img_item_for_live));
    }
}
