/*
 * Shows each suggested hot word as one text row from the MessageInfo content, and registers the
 * text as a child click so the owner receives the tapped word.
 */
package com.symetor.fintech.app.commons.chat.adapter;

import com.symetor.fintech.app.commons.chat.R;
import com.symetor.fintech.app.commons.chat.enity.MessageInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 热词推荐适配器
 */
public class HotWordAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public HotWordAdapter() {
        super(R.layout.item_hotword);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.text, item.getContent());
        helper.addOnClickListener(R.id.text);
    }
}
