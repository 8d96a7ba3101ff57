/*
 * Binds chat messages into two row layouts, received (item type 1) and sent (type 2), using the
 * BaseRecyclerViewAdapterHelper multi-item adapter. Every bind first shows or hides the date line,
 * then branches on the row type. Received rows show the app logo and text; sent rows show the
 * user's avatar and either text or a voice clip. Taps are registered as child clicks, so the owner
 * handles them through the adapter's child-click listeners.
 */
package com.symetor.fintech.app.commons.chat.adapter;

import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.chat.ChatModuleInitializer;
import com.symetor.fintech.app.commons.chat.R;
import com.symetor.fintech.app.commons.chat.enity.MessageInfo;
import com.symetor.fintech.app.commons.chat.util.AudioRecoderUtils;
import com.symetor.fintech.app.commons.chat.widget.BubbleImageView;
import com.symetor.fintech.app.commons.chat.widget.CircleImageView;
import com.symetor.fintech.app.commons.chat.widget.GifTextView;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {

    /**
     * Type numbers must match the item type each MessageInfo reports; no other type has a layout
     * registered here.
     */
    public ChatAdapter(List<MessageInfo> data) {
        super(data);

        addItemType(1, R.layout.item_chat_accept);
        addItemType(2, R.layout.item_chat_send);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        GifTextView chat_item_content_text = helper.getView(R.id.chat_item_content_text);//对话内容
        TextView chat_item_voice_time = helper.getView(R.id.chat_item_voice_time);//录音时长
        ImageView chat_item_voice = helper.getView(R.id.chat_item_voice);//播放按钮
        LinearLayout chat_item_layout_content = helper.getView(R.id.chat_item_layout_content);//声音布局
        BubbleImageView chat_item_content_image = helper.getView(R.id.chat_item_content_image);//图片内容
        // Logs the file path on every bind of any row type; a null path just prints as "null"
        // through string concatenation.
        LogUtils.e("FilePath::" + item.getFilepath());
        // Rows are recycled, so the date view is hidden again when the item has no time, so that
        // no date from an earlier binding is left showing.
        if(item.getTime() != null && !item.getTime().equals("")){
            helper.setVisible(R.id.chat_item_date,true);
            helper.setText(R.id.chat_item_date, item.getTime());//时间显示
        } else {
            // setGone's flag is the visibility, so false makes the date view GONE rather than
            // leaving an empty gap.
            helper.setGone(R.id.chat_item_date, false);
        }

        switch (helper.getItemViewType()) {
            case 1:
                CircleImageView chat_item_header = helper.getView(R.id.chat_item_header);

                RequestOptions options1 = new RequestOptions()
                        .error(R.mipmap.ic_launcher_icon_for_chat)
                        .override(50, 0);
                Glide.with(mContext)
                        .load(ChatModuleInitializer.app_logo_flag)
                        .apply(options1)
                        .into(chat_item_header);

                //判断消息类型
                if (item.getContent() != null) {//文本消息默认
                    // Span messages carry a prebuilt text whose links need LinkMovementMethod to
                    // respond to taps; plain text goes to GifTextView.setSpanText with a Handler
                    // bound to the thread running the bind.
                    if (item.isSpan()){
                        chat_item_content_text.setText(item.getBulider());
                        chat_item_content_text.setMovementMethod(LinkMovementMethod.getInstance());
                    }else {
                        chat_item_content_text.setSpanText(new Handler(), item.getContent(), true);
                    }
                    helper.addOnLongClickListener(R.id.chat_item_content_text);
                    //第一条消息不显示热门事项右上角
                    if(item.getContent().equals("你好，很高兴为您服务，请问有什么可以帮您？") && helper.getAdapterPosition()!=0) {
                        // setGone's flag is the visibility, so the top-right tag shows only for a
                        // greeting row below position 0; at position 0 and on every other message
                        // it is removed.
                        helper.setGone(R.id.rl_tag,true);
                    }else {
                        helper.setGone(R.id.rl_tag,false);
                    }
                }
                break;
            case 2:
                CircleImageView chat_item_header_right = helper.getView(R.id.chat_item_header);
                //根据token加载用户头像
                String token = (String)CCBRouter.getInstance().build("/GASPD/getToken").value();
                // Built on every bind of a sent row: the router-fetched token and a second fixed
                // parameter are appended with '&' to the stored picture path, and the drawable tx
                // shows if loading fails.
                String headImgUrl = MemoryData.getInstance().getUserInfo().getPicPath()
                        + "&C-Dynamic-Password-Foruser="+ token
                        + "&Referer=https://zwfw.yn.gov.cn";

                RequestOptions options = new RequestOptions()
                        .error(R.drawable.tx)
                        .override(50,0);
                Glide.with(mContext)
                        .load(headImgUrl)
                        .apply(options)
                        .into(chat_item_header_right);


                //判断消息类型
                if (item.getContent() != null && !"".equals(item.getContent())) {//文本消息默认
                    // Text wins when both content and a file path are set; each branch sets all
                    // five visibilities because a recycled row may have shown the other kind.
                    chat_item_content_text.setText(item.getContent());
                    chat_item_voice.setVisibility(View.GONE);
                    chat_item_content_text.setVisibility(View.VISIBLE);
                    chat_item_layout_content.setVisibility(View.VISIBLE);
                    chat_item_voice_time.setVisibility(View.GONE);
                    chat_item_content_image.setVisibility(View.GONE);

                } else if (item.getFilepath() != null && !"".equals(item.getFilepath())) {//语音消息
                    chat_item_voice.setVisibility(View.VISIBLE);
                    chat_item_layout_content.setVisibility(View.VISIBLE);
                    chat_item_content_text.setVisibility(View.GONE);
                    chat_item_voice_time.setVisibility(View.VISIBLE);
                    chat_item_content_image.setVisibility(View.GONE);
                    chat_item_voice_time.setText(AudioRecoderUtils.formatTime(item.getVoiceTime()));

                    // Only voice rows register the content layout for clicks, so the owner's
                    // child-click listener sees taps on voice clips and not on sent text.
                    helper.addOnClickListener(R.id.chat_item_layout_content);
                }

                break;
        }
    }
}
