/*
 * Fills one grid cell of the "mine" screen with an entry's name and with an image that Glide loads
 * from the entry's image id.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.SdMineFragmentItemItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的 适配器
 */
public class SdMineFragementItemAdapter extends BaseQuickAdapter<SdMineFragmentItemItemBean, BaseViewHolder> {
    private Context mContext;

    public SdMineFragementItemAdapter(Context context) {
        super(R.layout.item_item_mine_fragment);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SdMineFragmentItemItemBean item) {
        helper.setText(R.id.txt_title_item_item_mine_fragment, item.getName());
        ImageView imageView = (ImageView) helper.getView(R.id.img_item_item_mine_fragment);
        // The img_no drawable shows while the image loads and stays in place if loading fails.
        // Loading into the same ImageView replaces any earlier Glide request for that view when
        // the cell is recycled.
        RequestOptions options = new RequestOptions().error(R.mipmap.img_no).placeholder(R.mipmap.img_no);
        Glide.with(mContext).load(item.getImgId()).apply(options).into(imageView);
    }
}
