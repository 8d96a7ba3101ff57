/*
 * Lists content items as cards, each showing a title, a description with HTML tags removed by
 * HtmlRegexpUtil, a publication date cut to at most ten characters, and a cover image loaded by
 * Glide into a rounded view.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitContentData;
import com.symetor.fintech.app.productions.sdga.util.HtmlRegexpUtil;
import com.symetor.fintech.app.productions.sdga.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BigShotAdapter extends BaseQuickAdapter<SummitContentData, BaseViewHolder> {
    public BigShotAdapter(@Nullable List<SummitContentData> data) {
        super(R.layout.item_big_shot_challenge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummitContentData item) {
        helper.setText(R.id.txt_title_item_big_shot, item.getTitle());
        String desc = HtmlRegexpUtil.delHTMLTag(item.getDescription());
        helper.setText(R.id.txt_desc_item_big_shot,desc);
        // Both branches cap the date at its first 10 characters, and the first branch also keeps
        // only the text before the first dot. For example, a 19-character value without a dot
        // becomes its first 10 characters. getPubdate must not be null, since contains is called
        // on it.
        String date;
        if (item.getPubdate().contains("\\.")){
            date = item.getPubdate().split("\\.")[0];
            if (date.length()>10){
                date = date.substring(0,10);
            }
        }else {
            date = item.getPubdate();
            if (date.length()>10){
                date = date.substring(0,10);
            }
        }
        helper.setText(R.id.txt_time_item_home_list, date);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.img_no)
                .placeholder(R.mipmap.img_no);
        RoundImageView view = (RoundImageView) helper.getView(R.id.img_item_big_shot);
        // mContext comes from BaseQuickAdapter, and img_no is shown both while loading and on
        // failure.
        Glide.with(mContext).load(item.getCover()).apply(options).into(view);
    }
}
