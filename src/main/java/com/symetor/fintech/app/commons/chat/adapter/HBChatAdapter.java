/*
 * Binds a chat list of four row kinds: received and sent messages (types 1 and 2, bound the same
 * way as in ChatAdapter), a region picker (type 3) and a solved/unsolved rating prompt (type 4).
 * Region and rating rows keep their state on the bound objects, ChatResponse's expand flag and
 * MessageInfo's solved, unsolved and comment flags, so a recycled row redraws as the user left it.
 * Picks go to at most one SolvedListener and one RegionClickListener, set through the two setters
 * and checked for null before each call.
 */
package com.symetor.fintech.app.commons.chat.adapter;

import android.graphics.Color;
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
import com.symetor.fintech.app.commons.chat.enity.ChatResponse;
import com.symetor.fintech.app.commons.chat.enity.MessageInfo;
import com.symetor.fintech.app.commons.chat.util.AudioRecoderUtils;
import com.symetor.fintech.app.commons.chat.widget.BubbleImageView;
import com.symetor.fintech.app.commons.chat.widget.CircleImageView;
import com.symetor.fintech.app.commons.chat.widget.GifTextView;
import com.symetor.fintech.app.commons.chat.widget.RegionSelect;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 对话适配器，支持地区选择与解决情况评价
 */
public class HBChatAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {

    /**
     * Receives rating picks; it may stay null, in which case a pick only updates the item and the
     * row.
     */
    private SolvedListener mListener;
    /**
     * Receives region picks; it may stay null, in which case picks are dropped.
     */
    private RegionClickListener mRegionListener;

    /**
     * Type numbers must match each MessageInfo's item type; types 3 and 4 read their data from
     * getBody rather than from the message content.
     */
    public HBChatAdapter(List<MessageInfo> data) {
        super(data);
        addItemType(1, R.layout.item_chat_accept);
        addItemType(2, R.layout.item_chat_send);
        addItemType(3, R.layout.item_region_receive);
        addItemType(4, R.layout.item_comment_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        GifTextView chat_item_content_text = helper.getView(R.id.chat_item_content_text);//对话内容
        TextView chat_item_voice_time = helper.getView(R.id.chat_item_voice_time);//录音时长
        ImageView chat_item_voice = helper.getView(R.id.chat_item_voice);//播放按钮
        LinearLayout chat_item_layout_content = helper.getView(R.id.chat_item_layout_content);//声音布局
        BubbleImageView chat_item_content_image = helper.getView(R.id.chat_item_content_image);//图片内容
        LogUtils.e("FilePath::" + item.getFilepath());
        // The date view is shown for messages with a time and hidden for the others.
        if (item.getTime() != null && !item.getTime().equals("")) {
            helper.setVisible(R.id.chat_item_date, true);
            helper.setText(R.id.chat_item_date, item.getTime());//时间显示
        } else {
            // Same effect as setGone(id, false): the date view is removed from the layout.
            helper.getView(R.id.chat_item_date).setVisibility(View.GONE);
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
                    if (item.isSpan()) {
                        chat_item_content_text.setText(item.getBulider());
                        chat_item_content_text.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        chat_item_content_text.setSpanText(new Handler(), item.getContent(), true);
                    }
                    helper.addOnLongClickListener(R.id.chat_item_content_text);
                    //第一条消息不显示热门事项右上角
                    if (item.getContent().equals("你好，很高兴为您服务，请问有什么可以帮您？") && helper.getAdapterPosition() != 0) {
                        // setGone's flag is the visibility, so only a repeated greeting below
                        // position 0 shows the top-right tag.
                        helper.setGone(R.id.rl_tag, true);
                    } else {
                        helper.setGone(R.id.rl_tag, false);
                    }
                }
                break;
            case 2:
                CircleImageView chat_item_header_right = helper.getView(R.id.chat_item_header);
                //根据token加载用户头像
                String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                // Built on every bind of a sent row by appending the router-fetched token and a
                // fixed parameter with '&' to the stored picture path.
                String headImgUrl = MemoryData.getInstance().getUserInfo().getPicPath()
                        + "&C-Dynamic-Password-Foruser=" + token
                        + "&Referer=https://zwfw.yn.gov.cn";
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.tx)
                        .override(50, 0);
                Glide.with(mContext)
                        .load(headImgUrl)
                        .apply(options)
                        .into(chat_item_header_right);
                //判断消息类型
                if (item.getContent() != null && !"".equals(item.getContent())) {//文本消息默认
                    // Text wins when both content and a file path exist; every visibility is set
                    // explicitly because a recycled row may have shown the other kind.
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
                    helper.addOnClickListener(R.id.chat_item_layout_content);
                }

                break;
            case 3:
                // The body must be a ChatResponse; with any other body the region row is left
                // unbound.
                Object entity = item.getBody();
                if (entity instanceof ChatResponse) {
                    ChatResponse bean = (ChatResponse) entity;
                    CircleImageView civ_portrait = helper.getView(R.id.civ_portrait);
                    RequestOptions op = new RequestOptions()
                            .error(R.mipmap.ic_launcher_icon_for_chat)
                            .override(50, 0);
                    Glide.with(mContext)
                            .load(ChatModuleInitializer.app_logo_flag)
                            .apply(op)
                            .into(civ_portrait);
                    TextView tv_prompt = helper.getView(R.id.tv_prompt);
                    tv_prompt.setText("如需询问其他地区事项,请输入包含该地区名称的内容进行查询。");
                    RegionSelect rs_regions = helper.getView(R.id.rs_regions);
                    // The same list object feeds the picker and the selection lambda, so a
                    // position from RegionSelect indexes the list that was drawn. For example,
                    // position 2 sends the third option's ENTITY_OPTION_VALUE, with the response's
                    // SESSION_INFO as the session id.
                    List<ChatResponse.RegionsBean> regions = bean.getENTITY_OPTION_LIST();
                    rs_regions.update(regions, bean.isExpendRegion());
                    rs_regions.setOnSelectRegionListener(position -> {
                        String regionName = regions.get(position).getENTITY_OPTION_VALUE();
                        if (mRegionListener != null) {
                            mRegionListener.onRegionClick(regionName, bean.getSESSION_INFO());
                        }
                    });
                    // Writing the expand flag back to the response makes the next bind of this row
                    // pass true to update, so a row scrolled away and back stays expanded.
                    rs_regions.setOnExpandRegionListener(() -> {
                        bean.setExpendRegion(true);
                    });
                }
                break;
            case 4:
                LinearLayout ll_solved = helper.getView(R.id.ll_solved);
                LinearLayout ll_unsolved = helper.getView(R.id.ll_unsolved);
                ImageView iv_solved = helper.getView(R.id.iv_solved);
                ImageView iv_unsolved = helper.getView(R.id.iv_unsolved);
                TextView tv_solved = helper.getView(R.id.tv_solved);
                TextView tv_unsolved = helper.getView(R.id.tv_unsolved);
                TextView tv_content = helper.getView(R.id.tv_content);
                // A String body becomes the prompt text; any other body leaves the text view
                // unchanged.
                Object object = item.getBody();
                if (object instanceof String) {
                    String content = (String) object;
                    tv_content.setText(content);
                }
                // The two flags are drawn independently: a selected option gets the blue icon and
                // text color, an unselected one the grey pair.
                if (item.isSolved()) {
                    iv_solved.setImageResource(R.mipmap.icon_solved_select);
                    tv_solved.setTextColor(Color.parseColor("#4877E3"));
                } else {
                    iv_solved.setImageResource(R.mipmap.icon_solved_unselect);
                    tv_solved.setTextColor(Color.parseColor("#A6A7AB"));
                }
                if (item.isUnSolved()) {
                    iv_unsolved.setImageResource(R.mipmap.icon_unsolved_select);
                    tv_unsolved.setTextColor(Color.parseColor("#4877E3"));
                } else {
                    iv_unsolved.setImageResource(R.mipmap.icon_unsolved_unselect);
                    tv_unsolved.setTextColor(Color.parseColor("#A6A7AB"));
                }
                // Listeners are reattached on each bind, and setOnClickListener makes a view
                // clickable again. So the isComment check, not setClickable(false), limits the row
                // to one rating: after either option is picked, both clicks do nothing.
                ll_solved.setOnClickListener(v -> {
                    if (!item.isComment()) {
                        // Flags are stored on the item before the listener runs, so a later bind
                        // of this row redraws the chosen option as selected.
                        item.setSolved(true);
                        item.setComment(true);
                        iv_solved.setImageResource(R.mipmap.icon_solved_select);
                        tv_solved.setTextColor(Color.parseColor("#4877E3"));
                        if (mListener != null) {
                            mListener.solved();
                        }
                        ll_solved.setClickable(false);
                    }
                });
                ll_unsolved.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the solved handler with the unsolved flag; both share isComment,
                        // so picking one option locks out the other.
                        if (!item.isComment()) {
                            item.setComment(true);
                            item.setUnSolved(true);
                            iv_unsolved.setImageResource(R.mipmap.icon_unsolved_select);
                            tv_unsolved.setTextColor(Color.parseColor("#4877E3"));
                            ll_unsolved.setClickable(false);
                            if (mListener != null) {
                                mListener.unSolved();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Replaces any earlier rating listener; passing null stops the callbacks.
     */
    public void setSolvedListener(SolvedListener listener) {
        mListener = listener;
    }

    /**
     * Replaces any earlier region listener; passing null stops the callbacks.
     */
    public void setRegionListener(RegionClickListener listener) {
        mRegionListener = listener;
    }

    /**
     * Called from the rating row's click handlers, at most once per item, since each handler
     * checks and then sets the item's comment flag.
     */
    public interface SolvedListener {
        void solved();

        void unSolved();
    }

    /**
     * sessionId receives the SESSION_INFO of the ChatResponse that produced the region row.
     */
    public interface RegionClickListener {
        void onRegionClick(String regionName, String sessionId);

    }
}
