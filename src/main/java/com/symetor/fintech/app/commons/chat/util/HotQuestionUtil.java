/*
 * Builds a tappable hot-question message for an HBChatAdapter from a server reply and lets the
 * user step through the questions in groups of five. HotQuestionSplitData parses LIST1, appends
 * its groups to listArrayList and adds one message listing the first five. The group link on that
 * message calls uodateHotQuestion, which replaces the shared utilBuilder with the group at
 * hotQuestionCount and moves the index on. RelatedQuestion adds a timestamped message of related
 * questions.
 */
package com.symetor.fintech.app.commons.chat.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.chat.R;
import com.symetor.fintech.app.commons.chat.adapter.HBChatAdapter;
import com.symetor.fintech.app.commons.chat.enity.MessageInfo;
import com.symetor.fintech.app.commons.chat.enity.MsgEnity;
import com.symetor.fintech.app.commons.chat.enity.QuestionBean;
import com.symetor.fintech.app.commons.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HotQuestionUtil {

    private Context mContext;

    /**
     * Starts out holding the title. HotQuestionSplitData appends to whatever this holds, and
     * uodateHotQuestion replaces it with a new builder.
     */
    SpannableStringUtils.Builder utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");

    /**
     * The group the next tap on the link will show. It is 1 at first because group 0 is already
     * listed.
     */
    private Integer hotQuestionCount = 1;

    private HBChatAdapter chatAdapter;


    private Map<Integer, List<QuestionBean>> map = new HashMap<>();

    private List<List<QuestionBean>> listArrayList = new ArrayList<>();


    private List<QuestionBean> l = new ArrayList<>();

    public HotQuestionUtil(Context context, HBChatAdapter chatAdapter) {
        this.mContext = context;
        this.chatAdapter = chatAdapter;
    }

    public void HotQuestionSplitData(String result) {

        // Built first because the link handlers capture this message and later change its builder
        // in place.
        MessageInfo messageInfoRM = new MessageInfo();
        messageInfoRM.setContent("");
        messageInfoRM.setType(1);
        messageInfoRM.setHeader("");
        messageInfoRM.setSpan(true);
        String LIST1 = JSON.parseObject(result).getString("LIST1");


        // A missing or empty LIST1 ends the call with no message added.
        if (LIST1 == null || LIST1.equals("")) {
            return;
        }

        List<QuestionBean> questionBeans = JSON.parseArray(LIST1, QuestionBean.class);

        //换一批用








        String hot = "";

        // Groups and the group link exist only when more than five questions come back.
        if (questionBeans.size() > 5) {
            // 每5个问题分为一批
            int count = questionBeans.size() / 5;

            // For example, 7 questions give count 1 and yu 2, which makes groups 0-4 and 5-6.
            int yu = questionBeans.size() % 5;

            // listArrayList and map are not cleared and hotQuestionCount is not reset here, so a
            // later call appends its groups after those from earlier calls.
            for (int i = 0; i < count; i++) {
                List<QuestionBean> questionBeanList = new ArrayList<>();
                for (int j = i * 5; j < ((i + 1) * 5); j++) {
                    questionBeanList.add(questionBeans.get(j));
                }
                l = questionBeanList;
                map.put(i, questionBeanList);
                listArrayList.add(questionBeanList);
            }
            if (yu != 0) {
                List<QuestionBean> questionBeanList = new ArrayList<>();
                for (int k = (count * 5); k < questionBeans.size(); k++) {
                    questionBeanList.add(questionBeans.get(k));
                }
                map.put(count, questionBeanList);
                listArrayList.add(questionBeanList);
            }


            utilBuilder.append("换一批\n\n");

            utilBuilder.setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {


                    // The index is read when the link is tapped, not when the span is made.
                    List<QuestionBean> list = listArrayList.get(hotQuestionCount);
                    utilBuilder = uodateHotQuestion(list, messageInfoRM);


                    if (utilBuilder != null) {

                        // Storing the rebuilt text on the same message makes that chat entry
                        // switch groups in place.
                        messageInfoRM.setBulider(utilBuilder.create());
                    }


                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The call to super applies the default link look, then the colour is set to
                    // app_blue.
                    ds.setColor(mContext.getResources().getColor(R.color.app_blue));
                }
            });
        }
        // Questions go onto the current utilBuilder, after its title and any link added above.
        int s = 0;
        for (QuestionBean bean : questionBeans) {

            hot += bean.getQUESTION_NAME() + "<br><br>";
            // Each name gets its own span. The captured bean supplies the name and id sent when it
            // is tapped.
            utilBuilder.append(bean.getQUESTION_NAME() + "\n\n").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setContent(bean.getQUESTION_NAME());
                    messageInfo.setType(2);
                    messageInfo.setLocationQuestion(false);
                    messageInfo.setQuestionId(bean.getQUESTION_ID());

                    // The tap is forwarded as a type 2 MessageInfo carrying the question id, with
                    // locationQuestion set to false.
                    EventBus.getDefault().post(messageInfo);

                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.app_blue));
                }
            });
            s++;
            // At most five questions are listed, which matches group 0 when groups were made.
            if (s == 5) {
                break;
            }
        }
        SpannableStringBuilder builder = utilBuilder.create();
        messageInfoRM.setBulider(builder);
        chatAdapter.addData(messageInfoRM);
    }

    //换一批
    public SpannableStringUtils.Builder uodateHotQuestion(List<QuestionBean> beans, MessageInfo messageInfoRM) {

        // A null group yields null, and the caller then keeps the message's current builder.
        if (beans == null) {
            return null;
        }


        // A new builder discards the previous group's spans, so the title and link are added again
        // before the questions.
        utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");
        utilBuilder.append("换一批\n\n");
        utilBuilder.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // The link re-enters this method, so repeated taps keep cycling through the
                // groups.
                List<QuestionBean> list = listArrayList.get(hotQuestionCount);
                utilBuilder = uodateHotQuestion(list,  messageInfoRM);
                if (utilBuilder != null && messageInfoRM != null) {
                    messageInfoRM.setBulider(utilBuilder.create());
                }


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.app_blue));
            }
        });
        for (int i = 0; i < beans.size(); i++) {
            QuestionBean bean = beans.get(i);
            utilBuilder.append(bean.getQUESTION_NAME() + "\n\n").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setContent(bean.getQUESTION_NAME());
                    messageInfo.setType(2);
                    messageInfo.setLocationQuestion(false);
                    messageInfo.setQuestionId(bean.getQUESTION_ID());

                    EventBus.getDefault().post(messageInfo);

                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.app_blue));
                }
            });


        }
        // With two groups the index starts at 1. A tap shows group 1 and the index becomes 2,
        // which wraps to 0; the next tap shows group 0 and sets it to 1, so the groups alternate.
        hotQuestionCount++;
        if (hotQuestionCount == listArrayList.size()) {
            hotQuestionCount = 0;
        }

        chatAdapter.notifyDataSetChanged();
        return utilBuilder;


    }


    //相关问题  isHotWord = 1  关键词相关问题    isHotWord = 2  您可能感兴趣的其他问题


    public void RelatedQuestion(final List<MsgEnity.LIST1Bean.LIST11Bean> list11Beans, String messageInfo, int isHotWord) {
        // A value of 1 prefixes the messageInfo text to the keyword-list heading, and 2 gives the
        // fixed interest heading. Other values give an empty title.
        String title = "";
        switch (isHotWord) {
            case 1:
                title = messageInfo + "\n\n关键词相关问题列表:\n\n";
                break;
            case 2:
                title = "您可能感兴趣的其他问题\n\n";
                break;
        }

        LogUtils.e(title);

        String hot = "";
        List<String> list = new ArrayList<>();
        SpannableStringUtils.Builder b = SpannableStringUtils.getBuilder(title);
        // Each related question becomes its own tappable line that posts a type 2 MessageInfo.
        for (final MsgEnity.LIST1Bean.LIST11Bean bean : list11Beans) {


            hot += bean.getQUESTION_NAME() + "<br><br>";
            list.add(bean.getQUESTION_NAME());
            b.append(bean.getQUESTION_NAME() + "\n\n").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setContent(bean.getQUESTION_NAME());
                    messageInfo.setType(2);
                    messageInfo.setLocationQuestion(false);
                    messageInfo.setQuestionId(bean.getQUESTION_ID());

                    EventBus.getDefault().post(messageInfo);

                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.app_blue));
                }
            });

        }


        // The same title and names are also kept as HTML in the content, with each name followed
        // by <br><br> inside a blue font tag.
        String content = title + "<font color=\"#0000FF\">  &nbsp;<br><br>" + hot + "</font>";
        SpannableStringBuilder builder = b.create();
        MessageInfo messageInfoL = new MessageInfo();
        messageInfoL.setContent(content);
        // This message is timestamped through AudioRecoderUtils.getCurrentTime; the hot-question
        // message is not.
        messageInfoL.setTime(AudioRecoderUtils.getCurrentTime());
        messageInfoL.setType(1);
        messageInfoL.setHeader("");
        messageInfoL.setSpan(true);
        messageInfoL.setBulider(builder);
        chatAdapter.addData(messageInfoL);
        chatAdapter.notifyDataSetChanged();


    }


}
