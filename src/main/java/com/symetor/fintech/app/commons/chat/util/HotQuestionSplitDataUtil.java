/*
 * Turns a server reply into a tappable hot-question message in the chat list and lets the user
 * page through the questions five at a time. HotQuestionSplitData parses the LIST1 array, splits
 * it into batches in listArrayList and adds one message showing the first five questions. Its
 * change-batch link calls uodateHotQuestion, which rebuilds the shared utilBuilder from the batch
 * at hotQuestionCount and advances that index. Each tapped question is posted as a new MessageInfo
 * on the default EventBus.
 */
package com.symetor.fintech.app.commons.chat.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.chat.R;
import com.symetor.fintech.app.commons.chat.adapter.ChatAdapter;
import com.symetor.fintech.app.commons.chat.enity.MessageInfo;
import com.symetor.fintech.app.commons.chat.enity.MsgEnity;
import com.symetor.fintech.app.commons.chat.enity.QuestionBean;
import com.symetor.fintech.app.commons.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HotQuestionSplitDataUtil {

    private Context mContext;

    /**
     * Builder for the text currently shown. It is reassigned by HotQuestionSplitData and by
     * uodateHotQuestion, and the click handlers read it when they are tapped.
     */
    SpannableStringUtils.Builder utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");

    /**
     * Index into listArrayList of the batch the next change-batch tap will show. It starts at 1
     * because batch 0 is displayed first, and it wraps to 0 after the last batch.
     */
    private Integer hotQuestionCount = 1;

    private ChatAdapter chatAdapter;


    private Map<Integer, List<QuestionBean>> map = new HashMap<>();

    private List<List<QuestionBean>> listArrayList = new ArrayList<>();


    private List<QuestionBean> l = new ArrayList<>();

    public HotQuestionSplitDataUtil(Context context, ChatAdapter chatAdapter) {
        this.mContext = context;
        this.chatAdapter = chatAdapter;
    }

    public void HotQuestionSplitData(String result) {

        // Created before parsing because the change-batch handlers capture this message and later
        // swap its builder in place.
        MessageInfo messageInfoRM = new MessageInfo();
        messageInfoRM.setContent("");
        messageInfoRM.setType(1);
        messageInfoRM.setHeader("");
        messageInfoRM.setSpan(true);
        String LIST1 = JSON.parseObject(result).getString("LIST1");


        // A missing or empty LIST1 ends the call without adding a message. An empty array still
        // adds a message that holds only the title.
        if (LIST1 == null || LIST1.equals("")) {
            return;
        }

        List<QuestionBean> questionBeans = JSON.parseArray(LIST1, QuestionBean.class);
        // A fresh builder drops any text left from an earlier call or batch change.
        utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");

        //换一批用








        String hot = "";

        // With five or fewer questions, no batches are made and no change-batch link appears, so
        // every question is listed once.
        if (questionBeans.size() > 5) {
            // 每5个问题分为一批
            int count = questionBeans.size() / 5;

            // For example, 12 questions give count 2 and yu 2, so the batches hold indexes 0-4,
            // 5-9 and 10-11. Ten questions give two full batches and no remainder batch.
            int yu = questionBeans.size() % 5;

            // Clearing the lists and resetting the index makes a new reply replace the earlier
            // batches rather than add to them.
            map.clear();
            listArrayList.clear();
            hotQuestionCount = 1;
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


                    // hotQuestionCount is read at tap time, so each tap takes whichever batch the
                    // previous tap left it pointing at.
                    List<QuestionBean> list = listArrayList.get(hotQuestionCount);
                    utilBuilder = uodateHotQuestion(list, messageInfoRM);


                    if (utilBuilder != null) {

                        // Replacing the builder on the same message makes the existing chat entry
                        // show the new batch instead of adding another entry.
                        messageInfoRM.setBulider(utilBuilder.create());
                    }


                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The call to super keeps the standard link styling; only the colour is
                    // changed to app_blue.
                    ds.setColor(mContext.getResources().getColor(R.color.app_blue));
                }
            });
        }
        int s = 0;
        for (QuestionBean bean : questionBeans) {

            hot += bean.getQUESTION_NAME() + "<br><br>";
            // Each question is appended and then given its own ClickableSpan. The captured bean
            // lets a tap send that question's name and id.
            utilBuilder.append(bean.getQUESTION_NAME() + "\n\n").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setContent(bean.getQUESTION_NAME());
                    messageInfo.setType(2);
                    messageInfo.setLocationQuestion(false);
                    messageInfo.setQuestionId(bean.getQUESTION_ID());

                    // The tapped question travels as a type 2 MessageInfo with locationQuestion
                    // set to false, to whatever subscribes to the default bus.
                    EventBus.getDefault().post(messageInfo);

                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.app_blue));
                }
            });
            s++;
            // Stopping after five keeps the first view the same as batch 0 when batching is on.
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

        if (beans == null) {
            return null;
        }


        // Rebuilding from scratch drops the previous batch's text and spans, so the title and the
        // change-batch link have to be added again.
        utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");
        utilBuilder.append("换一批\n\n");
        utilBuilder.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // The new link calls this method again, so each tap repeats the same step with the
                // index as it stands then.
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
        // With three batches, successive taps show batches 1, 2, 0, 1, and so on. After each tap
        // the index becomes 2, then 3 which wraps to 0, then 1.
        hotQuestionCount++;
        if (hotQuestionCount == listArrayList.size()) {
            hotQuestionCount = 0;
        }

        chatAdapter.notifyDataSetChanged();
        return utilBuilder;


    }


    //相关问题  isHotWord = 1  关键词相关问题    isHotWord = 2  您可能感兴趣的其他问题


    public void RelatedQuestion(final List<MsgEnity.LIST1Bean.LIST11Bean> list11Beans, String messageInfo, int isHotWord) {
        // isHotWord 1 puts the messageInfo text above the keyword-related heading, and 2 uses the
        // fixed "other questions you may be interested in" heading. Any other value leaves the
        // title empty.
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


        // Alongside the spannable, an HTML form of the same title and names is stored as the
        // message content, with each name followed by <br><br> inside a blue font tag.
        String content = title + "<font color=\"#0000FF\">  &nbsp;<br><br>" + hot + "</font>";
        SpannableStringBuilder builder = b.create();
        MessageInfo messageInfoL = new MessageInfo();
        messageInfoL.setContent(content);
        messageInfoL.setTime(AudioRecoderUtils.getCurrentTime());
        messageInfoL.setType(1);
        messageInfoL.setHeader("");
        messageInfoL.setSpan(true);
        messageInfoL.setBulider(builder);
        chatAdapter.addData(messageInfoL);
        chatAdapter.notifyDataSetChanged();


    }


}
