/*
 * Lists question entries as single rows, rendering each QUESTION_NAME through
 * GifTextView.setSpanText and registering the text as a child click so the owner receives taps on
 * a question.
 */
package com.symetor.fintech.app.commons.chat.adapter;

import android.os.Handler;

import com.symetor.fintech.app.commons.chat.R;
import com.symetor.fintech.app.commons.chat.enity.MsgEnity;
import com.symetor.fintech.app.commons.chat.widget.GifTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 热门事项
 */
public class ChatLxAdapter extends BaseQuickAdapter<MsgEnity.LIST1Bean.LIST11Bean, BaseViewHolder> {
    public ChatLxAdapter() {
        super(R.layout.item_chat_lx);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEnity.LIST1Bean.LIST11Bean item) {
        GifTextView content = helper.getView(R.id.item_content_text);
        // A new Handler is created on each bind, bound to the thread that runs the bind.
        content.setSpanText(new Handler(), item.getQUESTION_NAME() , true);
        helper.addOnClickListener(R.id.item_content_text);
    }
}
