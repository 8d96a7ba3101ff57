/*
 * Runs a customer-service chat screen that mixes typed questions, hot words, hot questions, speech
 * recognition with spoken replies, and suggestions shown while typing. Saved history is restored
 * in initVariables, views and the input detector are wired in initView, and then a session is
 * registered and hot words and hot questions are fetched. Replies reach onSuccess keyed by request
 * code and become chat rows, a suggestion list, a fallback card or a service lookup through the
 * 05002 presenter. Questions arrive as EventBus MessageInfo events, or as speech gathered in
 * voiceChat and submitted by a delayed runnable. Every request reuses the single
 * requestMsgEntityBean, and onDestroy saves the history and the draft again.
 */
package com.symetor.fintech.app.commons.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.chat.adapter.ChatAdapter;
import com.symetor.fintech.app.commons.chat.adapter.ChatLxAdapter;
import com.symetor.fintech.app.commons.chat.adapter.HotWordAdapter;
import com.symetor.fintech.app.commons.chat.base.ChatBaseActivity;
import com.symetor.fintech.app.commons.chat.enity.MessageInfo;
import com.symetor.fintech.app.commons.chat.enity.MsgEnity;
import com.symetor.fintech.app.commons.chat.enity.QuestionBean;
import com.symetor.fintech.app.commons.chat.enity.ResultInfo;
import com.symetor.fintech.app.commons.chat.util.AudioRecoderUtils;
import com.symetor.fintech.app.commons.chat.util.HotQuestionSplitDataUtil;
import com.symetor.fintech.app.commons.chat.util.MediaManager;
import com.symetor.fintech.app.commons.chat.util.SpannableStringUtils;
import com.symetor.fintech.app.commons.chat.widget.EmotionInputDetector;
import com.symetor.fintech.app.commons.chat.widget.GifTextView;
import com.symetor.fintech.app.commons.chat.widget.NoScrollViewPager;
import com.symetor.fintech.app.commons.chat.widget.StateButton;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.ChatRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.Chat05002Presenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ChatPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IChat05002View;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IChatView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.framework.bluenet.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters, the voice-button listener of the input detector, the
 * recognizer and synthesizer listener of ChatUtils, and the child-click and long-click listener
 * for the chat and hot word lists, so almost every field below is changed from these callbacks.
 */
public class ChatActivity extends ChatBaseActivity
        implements IChatView, IChat05002View, EmotionInputDetector.VoiceStatusListener, ChatUtils.ChatRecognizerListener, ChatUtils.ChatSynthesizerListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private CommonToolBar tbTitle;
    RecyclerView chatList;
    RecyclerView chatHotword;
    EditText editText;
    ImageView emotionVoice;
    StateButton emotionSend;
    TextView voiceText;
    /**
     * Filled from the register reply (request code 1); chat and logout requests sent before that
     * carry the empty string.
     */
    String SESSION_ID = "";
    /**
     * Holds the restored history and is handed to chatAdapter; setMessageInfo adds to it directly,
     * and onItemChildClick reads it by adapter position.
     */
    List<MessageInfo> messageInfos = new ArrayList<>();
    /**
     * Built from the hot word reply in the same order as list1Beans, so a hot word click can use
     * one position for both lists.
     */
    List<MessageInfo> hotWordmessageInfos = new ArrayList<>();
    List<MsgEnity.LIST1Bean> list1Beans;
    SpannableStringUtils.Builder utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");
    ChatAdapter chatAdapter;
    HotWordAdapter hotWordAdapter;
    LinearLayoutManager layoutManager;
    EmotionInputDetector mDetector;
    NoScrollViewPager viewpager;
    RelativeLayout emotionLayout;
    ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean;
    ChatPresenter chatPresenter;
    RecyclerView chat_lx;
    ChatLxAdapter chatLxAdapter;
    LinearLayout lx_lin;
    List<MsgEnity.LIST1Bean.LIST11Bean> list;
    Chat05002Presenter chat05002Presenter;
    HotQuestionSplitDataUtil hotQuestionSplitDataUtil;
    Context mContext;
    Integer hotQuestionCount = 1;
    //热点问题列表分割数据；
    Map<Integer, List<QuestionBean>> map = new HashMap<>();
    List<List<QuestionBean>> listArrayList = new ArrayList<>();
    List<QuestionBean> l = new ArrayList<>();
    /**
     * Shared recognizer and synthesizer helper; myDown initializes it again and re-registers this
     * activity as its recognizer listener before each recording.
     */
    ChatUtils chatUtils = ChatUtils.getInstance();
    /**
     * Request of the latest service lookup; on05002Failure reads its matter id, so both callers
     * set it before calling get05002URL.
     */
    GspFsx05002RequestBean gspFsx05002RequestBean = null;
    /**
     * Last volume passed to onVolumeChanged.
     */
    int max_vol = 0;
    ImageView emotionAdd;
    /**
     * True while a recording is running; myDown will not start a second one, and myUp, myCancel,
     * onError and onEndOfSpeech clear it.
     */
    boolean isStart = false;
    String wakeWord = "";
    /**
     * Recognized text appended across the partial results of one recording; myDown empties it.
     */
    String voiceTextStr = "";
    ImageView emotionButton;
    /**
     * Set to "2" by voiceChat when the recognizer matched a standard question, which makes the
     * runnable send a service lookup instead of a chat question.
     */
    String isZL = "0";
    String voiceSDKquestion = "";
    /**
     * Set by myCancel so that the last recognition result of a cancelled recording is not
     * submitted; onResult and the runnable clear it.
     */
    boolean isCancel = false;
    /**
     * True while a question request ("02" or "03") waits for its reply; suggestion requests are
     * held back until then.
     */
    boolean isAnswerPending = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    /**
     * Rebuilds the chat history from the JSON array that onDestroy saved under the same storage
     * name and key.
     */
    @Override
    protected void initVariables() {
        super.initVariables();
        mContext = this;
        //sp读数据
        String message = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", "CHAT_MessageInfo_SP").withString("key", "CHAT_MessageInfo_SP").value();
        if (message != null) {
            LogUtils.e(message);
            List<MessageInfo> messageInfoList = JSON.parseArray(message, MessageInfo.class);
            // A stored value that parses to null leaves the history empty.
            if (messageInfoList == null)
                return;
            for (MessageInfo mAge : messageInfoList) {
                // Skips span rows, which cannot be rebuilt from text, skips the greeting because
                // init adds a new one, and skips rows whose time AudioRecoderUtils.is30 accepts.
                if (!mAge.isSpan() && !mAge.getContent().contains("你好，很高兴为您服务，请问有什么可以帮您？") && !AudioRecoderUtils.is30(mAge.getTime())) {
                    messageInfos.add(mAge);
                }
            }
        }
    }

    /**
     * Needs the views found in initView, so initView must run before it; the greeting added at the
     * end is filtered out again on save, so it is never stored twice.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        chatAdapter = new ChatAdapter(messageInfos);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener(this);
        chatAdapter.setOnItemLongClickListener(this);
        hotQuestionSplitDataUtil = new HotQuestionSplitDataUtil(mContext, chatAdapter);
        hotWordAdapter = new HotWordAdapter();
        // The field is reused: the vertical manager stays with chatList, and the field ends up
        // holding the horizontal manager of the hot word row.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chatHotword.setLayoutManager(layoutManager);
        chatHotword.setAdapter(hotWordAdapter);
        // Dragging the hot word row closes the emotion panel and the soft keyboard, and the
        // adapter is refreshed once scrolling stops.
        chatHotword.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:// 停止滚动
                        hotWordAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:// 用户开始滚动
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:// 手指做了抛的动作放手，滑动惯性滑动中
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        hotWordAdapter.setOnItemChildClickListener(this);
        // The greeting is both shown as a service row (type 1) and spoken by the synthesizer.
        setMessageInfo("你好，很高兴为您服务，请问有什么可以帮您？", 1);
        chatUtils.startSpeaking("你好，很高兴为您服务，请问有什么可以帮您？");
    }

    @Override
    protected void initView() {
        tbTitle = (CommonToolBar) findViewById(R.id.chat_tb_title);
        chatList = (RecyclerView) findViewById(R.id.chat_list);
        chatHotword = (RecyclerView) findViewById(R.id.chat_hotword);
        editText = (EditText) findViewById(R.id.edit_text);
        voiceText = (TextView) findViewById(R.id.voice_text);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        emotionLayout = (RelativeLayout) findViewById(R.id.emotion_layout);
        emotionButton = (ImageView) findViewById(R.id.emotion_button);
        emotionAdd = (ImageView) findViewById(R.id.emotion_add);
        emotionSend = (StateButton) findViewById(R.id.emotion_send);
        emotionVoice = (ImageView) findViewById(R.id.emotion_voice);
        chat_lx = (RecyclerView) findViewById(R.id.chat_lx);
        lx_lin = (LinearLayout) findViewById(R.id.lx_lin);
        // Binds every input view to one detector, which reports presses of the voice button to
        // myDown, myUp and myCancel through setVoiceStatusListener.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .build();
        mDetector.setVoiceStatusListener(this);
        chatPresenter = new ChatPresenter(this);
        chatPresenter.setShow(true);
        chat05002Presenter = new Chat05002Presenter(this);
        // One request bean is shared by register, hot words, hot questions, chat and logout, and
        // the fields set here stay in place for later requests.
        requestMsgEntityBean = new ChatRequestBean.RequestMsgEntityBean();
        requestMsgEntityBean.CHANNEL_ID = "02";
        requestMsgEntityBean.MULTI_TENANCY_ID = MemoryData.getInstance().getTenancyId();

        chatPresenter.register(requestMsgEntityBean);
        requestMsgEntityBean.CATALOG_ID = "";
        // The hot word list is asked for 10 entries and the hot question list right after for 20,
        // by changing the same HOT_COUNT field between the two calls.
        requestMsgEntityBean.HOT_COUNT = "10";
        chatPresenter.getHotWordList(requestMsgEntityBean);
        requestMsgEntityBean.HOT_COUNT = "20";
        chatPresenter.getHotQuestionList(requestMsgEntityBean);
        chatUtils.init(mContext);
        chatUtils.setChatRecognizerListener(this);
        chatUtils.setChatSynthesizerListener(this);

    }

    /**
     * Requested right after registration succeeds, under request code 1.
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE};

    @Override
    public void onSuccess(int requestCode, String result) {
        LogUtils.e("接口请求成功:" + requestCode + result);
        // The reply is parsed once here, before the switch, so every case reads from the same
        // object.
        final JSONObject dataJson = JSON.parseObject(result);
        switch (requestCode) {
            // Request codes: 1 register, 2 logout, 3 hot question list, 4 hot word list, 5 chat,
            // 7 association chat.
            // Codes 2 finish the activity on success, failure and finish alike, so the back key
            // always closes the screen once logout returns.
            case 1:
                SESSION_ID = dataJson.getString("SESSION_ID");
                LogUtils.e(SESSION_ID);
                chatAdapter.notifyDataSetChanged();
                accessPermissions("必要权限申请",1,PERMISSIONS);
                break;
            case 2:
                finish();
                break;
            case 3:
                // The raw reply goes to the split util, which was built around chatAdapter, and
                // the list is then scrolled to its last row.
                hotQuestionSplitDataUtil.HotQuestionSplitData(result);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                break;
            case 4:
                // Each keyword in LIST1 becomes a type 2 row marked as a location question, in the
                // same order as list1Beans.
                String list1 = dataJson.getString("LIST1");
                list1Beans = JSON.parseArray(list1, MsgEnity.LIST1Bean.class);
                for (MsgEnity.LIST1Bean bean : list1Beans) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setContent(bean.getKEYWORD_NAME());
                    messageInfo.setLocationQuestion(true);
                    messageInfo.setType(2);
                    hotWordmessageInfos.add(messageInfo);
                }
                hotWordAdapter.addData(hotWordmessageInfos);
                break;
            case 5:
                isAnswerPending = false;
                // falls through: the question's and the association's replies are read below,
                // told apart by the request code
            case 7:
                // Fields absent from the reply come back as null, and each branch below checks the
                // fields it uses.
                String answer = dataJson.getString("STANDARD_ANSWER");
                String questionList = dataJson.getString("QUESTION_LIST");
                String resultType = dataJson.getString("RESULT_TYPE");
                String answerType = dataJson.getString("ANSWER_TYPE");
                LogUtils.e("requestMsgEntityBean.FUNCTION_ID:" + requestMsgEntityBean.FUNCTION_ID);
                // Request code 7 marks the reply to an association (suggestion) request sent while
                // typing ("01"); a question's reply comes under 5.
                if (requestCode == 7) {
                    // A non-null QUESTION_LIST shows the suggestion panel and appends the list;
                    // tapping a suggestion copies its trimmed text into the input field. A null
                    // list clears the panel.
                    if (questionList != null) {
                        lx_lin.setVisibility(View.VISIBLE);
                        list = JSON.parseArray(questionList, MsgEnity.LIST1Bean.LIST11Bean.class);
                        chatLxAdapter.addData(list);
                        chatLxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.item_content_text) {
                                    GifTextView gifTextView = view.findViewById(R.id.item_content_text);
                                    editText.setText(gifTextView.getText().toString().trim());
                                }
                            }
                        });
                    } else {
                        list = new ArrayList<>();
                        chatLxAdapter.notifyDataSetChanged();
                        lx_lin.setVisibility(View.GONE);
                    }
                } else {
                    // RESULT_TYPE "01" with ANSWER_TYPE "3" means STANDARD_ANSWER carries a matter
                    // id. For example, answer "X" becomes matterId "X" with handle way "1" and the
                    // stored region code, and the lookup reply reaches loadService through
                    // on05002Success or on05002Failure.
                    if ("01".equals(resultType) && "3".equals(answerType)) {
                        gspFsx05002RequestBean = new GspFsx05002RequestBean();
                        gspFsx05002RequestBean.setHandleWay("1");
                        gspFsx05002RequestBean.setMatterId(answer);
                        gspFsx05002RequestBean.setRegionCode(MemoryData.getInstance().getRegionCode());
                        chat05002Presenter.get05002URL(gspFsx05002RequestBean);
                    } else if ("03".equals(resultType)) {
                        chatMessage03();
                    } else if ("02".equals(resultType)) {
                        if (questionList != null && !"".equals(questionList)) {
                            LogUtils.e("answer::" + answer);
                            List<MsgEnity.LIST1Bean.LIST11Bean> list = JSON.parseArray(questionList, MsgEnity.LIST1Bean.LIST11Bean.class);
                            hotQuestionSplitDataUtil.RelatedQuestion(list, requestMsgEntityBean.QUESTION, 2);
                        }
                    } else {
                        // Any other type shows the answer as a service row, unless it is empty or
                        // contains "yn-".
                        if (answer != null && !"".equals(answer) && !answer.contains("yn-")) {
                            setMessageInfo(answer, 1);
                        }
                    }
                }
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                break;
        }
    }

    /**
     * Builds the fallback card as a span row with empty content; the span flag makes both saving
     * and restoring skip it.
     */
    private void chatMessage03() {
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder("对不起，您的问题智能客服暂时无法回答，你可以：\n\n")
                .append("拨打客服电话").setClickSpan(new ClickableSpan() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(View widget) {
                        // Tries ACTION_CALL with a number chosen by the package name; if the call
                        // permission is missing, the SecurityException falls back to ACTION_DIAL,
                        // which only opens the dialer.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = null;
                        String packageName = AppUtils.getPackageName(ChatActivity.this);
                        if ("llbt.ccb.xaga".equals(packageName)) {
                            data = Uri.parse("tel:0123-4567890");
                        } else {
                            data = Uri.parse("tel:12345");
                        }
                        intent.setData(data);
                        try {
                            mContext.startActivity(intent);
                        } catch (SecurityException e) {
                            intent.setAction(Intent.ACTION_DIAL);
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.app_blue));// 设置文本颜色
                    }
                }).create();

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setContent("");
        messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
        messageInfo.setType(1);
        messageInfo.setHeader("");
        messageInfo.setSpan(true);
        messageInfo.setBulider(builder);
        chatAdapter.addData(messageInfo);
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Only registration, logout, and the two list requests and the question request are handled; a
     * failed question request clears isAnswerPending so that suggestions can be sent again.
     */
    @Override
    public void onFailure(int requestCode, String type) {
        switch (requestCode) {
            case 1:
                showToast("注册失败");
                break;
            case 2:
                finish();
                break;
            case 3:
                showToast("获取热门问题失败" + type);
                break;
            case 4:
                showToast("获取热点问题失败" + type);
                break;
            case 5:
                isAnswerPending = false;
                chatAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Only logout is handled here.
     */
    @Override
    public void onFinished(int requestCode) {
        switch (requestCode) {
            case 2:
                finish();
                break;
        }

    }

    /**
     * Shows the posted message as a user row, with send state 5 for a hot-word question and 3
     * otherwise, then asks for an answer. A question id that is null, empty or the text "null"
     * sends the content as free text ("03"); any other id sends "02" with that id and no text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo messageInfo) {
        messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
        if (messageInfo.isLocationQuestion() == true) {
            messageInfo.setSendState(5);
        } else {
            messageInfo.setSendState(3);
        }
        chatAdapter.addData(messageInfo);
        chatAdapter.notifyDataSetChanged();

        if (messageInfo.getQuestionId() == null || ("null").equals(messageInfo.getQuestionId()) || "".equals(messageInfo.getQuestionId())) {
            chatQuestionChat("03", "", messageInfo.getContent());
        } else {
            chatQuestionChat("02", messageInfo.getQuestionId(), "");
        }
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Posting true scrolls the chat to its last row; false does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(boolean type) {
        LogUtils.e("111111111111111111111");
        if (type) {
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Starts a recording only if the recording permission is granted and none is running. It stops
     * any session still listening, sets up the recognizer again, resets the text, the matched
     * question and isZL, and then marks isPermissons so that myUp will act.
     */
    @Override
    public void myDown() {
        if (!AudioRecoderUtils.isHasPermission(mContext)) {

            showToast("录音权限未开启,请开启权限");
        } else if (!isStart) {
            isStart = true;
            if (chatUtils.RecognizerIsListening()) {
                chatUtils.RecognizerStopListening();
            }
            chatUtils.init(mContext);
            chatUtils.setChatRecognizerListener(this);
            voiceTextStr = "";
            voiceSDKquestion = "";
            isZL = "0";
            chatUtils.ChatSpeechRecognizerStart();
            isPermissons = true;
        }
    }

    /**
     * Stops listening and converts the PCM file named after the recognizer's session id into a WAV
     * file next to it, then adds a user voice row with that path and the held duration. The
     * recognized text arrives separately through onResult.
     */
    @Override
    public void myUp(long time) {
        if (isPermissons) {
            MessageInfo messageInfo = new MessageInfo();
            LogUtils.e("抬起手指结束说话");
            chatUtils.RecognizerStopListening();
            isStart = false;
            AudioRecoderUtils.convertPcmToWav(Environment.getExternalStorageDirectory() + "/ttsAudio/" + chatUtils.getReSessionID() + "_0.pcm", Environment.getExternalStorageDirectory() + "/ttsAudio/" + chatUtils.getReSessionID() + "_0.wav", 15000, 1, 16);
            messageInfo.setFilepath(Environment.getExternalStorageDirectory() + "/ttsAudio/" + chatUtils.getReSessionID() + "_0.wav");
            messageInfo.setHeader("");
            messageInfo.setType(2);
            messageInfo.setSendState(5);
            messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
            messageInfo.setVoiceTime(time);
            messageInfo.setContent("");
            chatAdapter.addData(messageInfo);
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Flags the cancel so that onResult skips the delayed submission for this recording.
     */
    @Override
    public void myCancel() {
        chatUtils.RecognizerStopListening();
        isStart = false;
        isCancel = true;
    }


    /**
     * 写消息
     */
    private void setMessageInfo(String content, int type) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
        messageInfo.setContent(content);
        messageInfo.setType(type);
        messageInfo.setHeader("");
        messageInfos.add(messageInfo);
        chatAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Function "01" is a suggestion lookup and leaves isAnswerPending false, while any other id
     * sets it. For example, ("03", "", "hello") sets pending to true and sends FUNCTION_ID "03"
     * and QUESTION "hello" with the current session id.
     */
    public void chatQuestionChat(String function_id, String question_id, String question) {
        isAnswerPending = !"01".equals(function_id);
        requestMsgEntityBean.FUNCTION_ID = function_id;
        requestMsgEntityBean.QUESTION_ID = question_id;
        requestMsgEntityBean.CHANNEL_ID = "02";
        requestMsgEntityBean.QUESTION = question;
        requestMsgEntityBean.SESSION_ID = SESSION_ID;
        chatPresenter.chat(requestMsgEntityBean);
    }

    /**
     * An empty or missing business id is replaced by the matter id before the service is loaded.
     */
    @Override
    public void on05002Success(int requestCode, GspFsx05002ResponseBean result) {
        if (result.getBusinessId() == null || "".equals(result.getBusinessId())) {
            result.setBusinessId(result.getMatterId());
        }
        loadService(result);
    }


    /**
     * Loads a minimal service built from the requested matter id, which serves as both id and
     * name, so a failed lookup still opens something.
     */
    @Override
    public void on05002Failure(int requestCode, String type) {
        ServiceInfoResponseBean serviceInfoResponseBean = new ServiceInfoResponseBean();
        serviceInfoResponseBean.setBusinessId(gspFsx05002RequestBean.getMatterId());
        serviceInfoResponseBean.setMatter_name(gspFsx05002RequestBean.getMatterId());
        serviceInfoResponseBean.setInlineApply("999-999");
        loadService(serviceInfoResponseBean);
    }

    @Override
    public void onBeginOfSpeech() {
        isStart = true;
    }

    @Override
    public void onError(MySpeechError error) {
        LogUtils.e("语音识别错误:" + error.getMessage());
        isStart = false;
    }

    @Override
    public void onEndOfSpeech() {
        isStart = false;

    }

    /**
     * Every partial result is folded in by voiceChat; the last one schedules the runnable 200 ms
     * later, unless the recording was cancelled, in which case the cancel flag is cleared instead.
     */
    @Override
    public void onResult(String results, boolean isLast) {
        LogUtils.e("AIPSDKDemo:isLast--" + isLast + ":", "RESULT:::" + results);
        voiceChat(results);
        if (isLast) {
            if (isCancel) {
                isCancel = false;
            } else {
                handler.postDelayed(runnable, 200);
            }
        }
    }

    /**
     * The volume goes to the input detector for display and is kept in max_vol.
     */
    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        if (volume > max_vol + 5) {
        } else if (volume < max_vol - 5) {
        }
        max_vol = volume;
        mDetector.setVolumeChange(volume);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

    @Override
    public void onPreError(int errorCode) {

    }

    /**
     * isStart is cleared at once on the calling thread, and then, on the UI thread, the word is
     * stored and isStart is set again only when code is 0.
     */
    @Override
    public void onWakeUp(final String word, final int code) {
        isStart = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wakeWord = word;
                if (code == 0) {
                    isStart = true;
                }
            }
        });
    }

    @Override
    public void Init(int code) {

    }

    @Override
    public void InitError(int code) {
        LogUtils.e("语音识别错误:" + code);
    }

    @Override
    public void InitSynthesizer(int code) {

    }

    @Override
    public void InitSynthesizerError(int code) {
        LogUtils.e("语音合成初始化错误:" + code);
    }

    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onBufferProgress(int progress, int beginPos, int endPos, String info) {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos) {

    }

    /**
     * Logs the synthesizer's message whenever speaking completes.
     */
    @Override
    public void onCompleted(MySpeechError speechError) {

        LogUtils.e("语音合成错误:" + speechError.getMessage());

    }

    @Override
    public void onBufferCompleted(String info, int code) {

    }

    /**
     * Appends each result's text to voiceTextStr and follows ism_result, result, matchInfo and
     * extraInfo down to a standard question. An rc of -1 clears the match, and a non-empty match
     * sets isZL to "2", which no later result in the same recording sets back.
     */
    private void voiceChat(String result) {
        if (result == null || result.equals("")) {
            return;
        }
        ResultInfo resultInfo = JSON.parseObject(result, ResultInfo.class);
        if (resultInfo.getResult() != null)
            voiceTextStr = voiceTextStr + resultInfo.getResult();
        ResultInfo.IsmResultBean ismResultBean = resultInfo.getIsm_result();
        if (ismResultBean != null) {
            ResultInfo.IsmResultBean.ResultBean resultBean = ismResultBean.getResult();
            if (resultBean != null) {
                ResultInfo.IsmResultBean.ResultBean.MatchInfoBean matchInfoBean = resultBean.getMatchInfo();
                if (matchInfoBean != null) {
                    ResultInfo.IsmResultBean.ResultBean.MatchInfoBean.ExtraInfoBean extraInfoBean = matchInfoBean.getExtraInfo();
                    if (extraInfoBean != null) {
                        voiceSDKquestion = extraInfoBean.getSTANDARD_QUESTION();
                    }
                }
            }
            if (resultBean != null && resultBean.getRc() == -1) {
                voiceSDKquestion = null;
            }
            if (voiceSDKquestion != null && !voiceSDKquestion.equals("")) {
                isZL = "2";
            }
        }

    }

    /**
     * Created when the activity is built; onDestroy removes its pending callbacks and drops it.
     */
    Handler handler = new Handler();
    /**
     * 识别结束后提交语音问题
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isZL.equals("2")) {
                gspFsx05002RequestBean = new GspFsx05002RequestBean();
                gspFsx05002RequestBean.setHandleWay("1");
                gspFsx05002RequestBean.setMatterId(voiceSDKquestion);
                gspFsx05002RequestBean.setRegionCode(MemoryData.getInstance().getRegionCode());
                chat05002Presenter.get05002URL(gspFsx05002RequestBean);
                isZL = "0";
            } else {
                if (voiceTextStr.isEmpty()) {
                    showToast("不能识别语音");
                } else {
                    chatQuestionChat("03", "", voiceTextStr);
                }
            }
            isCancel = false;
        }
    };

    /**
     * The animation playing on the chat list: res is the idle icon that the previously tapped
     * voice view gets back when another one starts or when playback completes.
     */
    int animationRes = 0;
    int res = 0;
    ImageView animView;
    AnimationDrawable animationDrawable = null;

    /**
     * Serves both adapters, which are told apart by the id of the clicked view.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.chat_item_layout_content) {
            //语音item
            final ImageView imageView = (ImageView) view.findViewById(R.id.chat_item_voice);
            // Returns the earlier animating voice view to its idle icon before the new one starts.
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            // Type 1 rows animate on the left and type 2 rows on the right; the file path has
            // "pcm" replaced by "wav" before playback.
            switch (messageInfos.get(position).getType()) {
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    break;
            }
            animView = imageView;
            animView.setImageResource(animationRes);
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            MediaManager.playSound(messageInfos.get(position).getFilepath().replace("pcm", "wav"), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animView.setImageResource(res);
                }
            });
        } else if (view.getId() == R.id.text) {
            LogUtils.e("hotword onItemClick");
            // One position indexes both hotWordmessageInfos and list1Beans; the keyword is echoed
            // as a row, and when it matches the entry's name, that keyword's own questions are
            // shown in mode 1.
            MessageInfo messageInfo = hotWordmessageInfos.get(position);
            setMessageInfo(messageInfo.getContent(), messageInfo.getType());
            if (messageInfo.getContent().equals(list1Beans.get(position).getKEYWORD_NAME())) {
                hotQuestionSplitDataUtil.RelatedQuestion(list1Beans.get(position).getLIST11(), messageInfo.getContent(), 1);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 长按复制属性
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        GifTextView chatItemContentText = view.findViewById(R.id.chat_item_content_text);
        ClipboardManager cm = (ClipboardManager) getSystemService(mContext.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(chatItemContentText.getText().toString());
        showToast("复制成功");
        return false;
    }

    /**
     * Saves only a non-empty draft, so an emptied field keeps any earlier saved draft until
     * onDestroy writes the current text.
     */
    @Override
    protected void onPause() {
        super.onPause();
        final String editTextString = editText.getText().toString().trim();
        if (!"".equals(editTextString)) {
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").withString("object", editTextString).go();

        }
    }

    /**
     * Restores a saved draft and places the cursor at its end.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String draft = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").value();
        if (draft != null && !"".equals(draft)) {
            editText.setText(draft);
            editText.setSelection(draft.length());
        }
    }

    /**
     * The back key starts a logout and is not passed to super; the screen is closed by the
     * logout's success, failure or finish callback.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                chatPresenter.setShow(false);
                requestMsgEntityBean.SESSION_ID = SESSION_ID;
                chatPresenter.logout(requestMsgEntityBean);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the history without span rows and greetings under the key that initVariables reads,
     * then saves the current draft, and removes pending handler callbacks so the speech runnable
     * cannot fire after this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //先判断是否注册过
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().removeStickyEvent(this);

        List<MessageInfo> list = messageInfos;

        List<MessageInfo> list1 = new ArrayList<>();
        if (list != null) {
            for (MessageInfo mm : list) {

                if (!mm.isSpan() && !mm.getContent().contains("你好，很高兴为您服务，请问有什么可以帮您？")) {
                    list1.add(mm);
                }
            }


            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_MessageInfo_SP").withString("key", "CHAT_MessageInfo_SP").withString("object", JSON.toJSONString(list1)).go();

            if (editText == null)
                return;
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").withString("object", editText.getText().toString().trim()).go();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * 联想
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(CharSequence cs) {
        if (ChatModuleInitializer.isAssocation) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            chat_lx.setLayoutManager(layoutManager);
            chatLxAdapter = new ChatLxAdapter();
            chat_lx.setAdapter(chatLxAdapter);
            if (cs.length() <= 0) {
                chatLxAdapter = new ChatLxAdapter();
                chat_lx.setAdapter(chatLxAdapter);
                lx_lin.setVisibility(View.GONE);
            } else if (!isAnswerPending) {
                chatPresenter.setShow(false);
                chatQuestionChat("01", "", cs.toString());

            }
        }
    }

    /**
     * Set by myDown once a recording has started; myUp adds a voice row only while it is true.
     */
    boolean isPermissons = false;

}
