/*
 * Runs a chat screen for a question-answering assistant: it registers a session, loads hot words
 * and hot questions, and sends questions through the chat presenter, whose replies arrive in
 * onSuccess or onFailure keyed by a request code. Voice input runs from the input detector's
 * press, release and cancel callbacks into the speech recognizer. Recognized text builds up in
 * voiceTextStr, and after the final result a delayed runnable either sends that text or, when the
 * recognizer matched a standard question, asks the 05002 presenter for a service entry. Questions
 * and input text also arrive as EventBus events; input text drives association suggestions, which
 * isAnswerPending holds back while an answer is awaited. Message history is restored from shared
 * storage in initVariables and saved, filtered, in onDestroy, and the draft input is saved on
 * pause and restored on resume.
 */
package com.symetor.fintech.app.commons.chat.xiongan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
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
import com.symetor.fintech.app.commons.chat.ChatModuleInitializer;
import com.symetor.fintech.app.commons.chat.ChatUtils;
import com.symetor.fintech.app.commons.chat.MySpeechError;
import com.symetor.fintech.app.commons.chat.R;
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

public class XaChatActivity extends ChatBaseActivity implements IChatView, IChat05002View,
        EmotionInputDetector.VoiceStatusListener, ChatUtils.ChatRecognizerListener, ChatUtils.ChatSynthesizerListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private CommonToolBar tbTitle;
    RecyclerView chatList, chatHotword;
    EditText editText;
    TextView voiceText;
    NoScrollViewPager viewpager;
    RelativeLayout emotionLayout;
    ImageView emotionButton, emotionAdd, emotionVoice;
    StateButton emotionSend;
    LinearLayoutManager layoutManager;
    /**
     * Filled from the registration reply and copied into every chat and logout request; it stays
     * empty until that reply arrives.
     */
    String SESSION_ID = "";
    /**
     * Association suggestions parsed from the latest code 7 reply, or an empty list when that
     * reply carried none.
     */
    List<MsgEnity.LIST1Bean.LIST11Bean> list;
    LinearLayout lx_lin;
    EmotionInputDetector mDetector;
    RecyclerView chat_lx;
    /**
     * Hot-word entries from the code 4 reply, built in the same loop as hotWordmessageInfos, so
     * one adapter position indexes both lists in onItemChildClick.
     */
    List<MsgEnity.LIST1Bean> list1Beans;
    /**
     * Passed to ChatAdapter in init. setMessageInfo appends to it directly and then notifies the
     * adapter, while other paths go through chatAdapter.addData.
     */
    List<MessageInfo> messageInfos = new ArrayList<>();
    List<MessageInfo> hotWordmessageInfos = new ArrayList<>();
    ChatAdapter chatAdapter;
    HotWordAdapter hotWordAdapter;
    SpannableStringUtils.Builder utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");
    Integer hotQuestionCount = 1;
    Map<Integer, List<QuestionBean>> map = new HashMap<>();
    Context mContext;
    ChatPresenter chatPresenter;
    ChatLxAdapter chatLxAdapter;
    List<List<QuestionBean>> listArrayList = new ArrayList<>();
    List<QuestionBean> questions = new ArrayList<>();
    /**
     * One request object is reused for registration, both hot lists, every chat and logout. Each
     * call overwrites only the fields it sets, so values such as HOT_COUNT "20" and CATALOG_ID ""
     * remain on later requests.
     */
    ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean;
    Chat05002Presenter chat05002Presenter;
    HotQuestionSplitDataUtil hotQuestionSplitDataUtil;
    ChatUtils chatUtils = ChatUtils.getInstance();//语音工具
    /**
     * Holds the last 05002 request, so on05002Failure can build its fallback entry from that
     * request's matter id.
     */
    GspFsx05002RequestBean gspFsx05002RequestBean = null;
    int max_vol = 0;
    /**
     * Blocks myDown from restarting the recognizer until release, end of speech, an error or a
     * wake-up resets it.
     */
    boolean isStart = false;
    String wakeWord = "";
    /**
     * Collects partial recognition text across onResult calls for one utterance. The runnable or a
     * cancel clears it.
     */
    String voiceTextStr = "";
    /**
     * Set to "2" when the recognizer matched a standard question, otherwise "0". The runnable
     * checks it before the recognized text.
     */
    String isZL = "0";
    String voiceSDKquestion = "";
    /**
     * Set by myCancel, so the utterance's final result is dropped instead of sent.
     */
    boolean isCancel = false;
    /**
     * Set on the first press and never cleared, so myUp only adds a voice bubble once a press has
     * started recognition.
     */
    boolean isPermissons = false;
    /**
     * True while a question's answer is awaited. The association handler sends nothing while it is
     * set.
     */
    boolean isAnswerPending = false;
    /**
     * Runs the runnable 200 ms after a final recognition result. onDestroy clears its callbacks
     * and nulls it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A matched standard question wins over the recognized text: its id is sent as the
            // matter id with handle way "1" and the region code, and the match state is reset so
            // the next utterance starts unmatched.
            if (isZL.equals("2")) {
                gspFsx05002RequestBean = new GspFsx05002RequestBean();
                gspFsx05002RequestBean.setHandleWay("1");
                gspFsx05002RequestBean.setMatterId(voiceSDKquestion);
                gspFsx05002RequestBean.setRegionCode(MemoryData.getInstance().getRegionCode());
                chat05002Presenter.get05002URL(gspFsx05002RequestBean);
                isZL = "0";
                voiceSDKquestion = "";
            } else if (voiceTextStr.isEmpty()) {
                showToast("不能识别语音");
            } else {
                // "03" is the function id for a free-text question, the same one the message event
                // handler uses when a question has no id.
                chatQuestionChat("03", "", voiceTextStr);
            }
            // Both resets run on every branch, so the next utterance starts with no text and no
            // pending cancel.
            isCancel = false;
            voiceTextStr = "";
        }
    };
    int animationRes = 0;
    int res = 0;
    ImageView animView;//语音动画控件
    AnimationDrawable animationDrawable = null;
    /**
     * Requested through accessPermissions only after registration succeeds. CALL_PHONE decides
     * later whether the "can't answer" link places the call directly or opens the dialer.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE,
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_xiongan;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        mContext = XaChatActivity.this;
        // Reads the saved history JSON through the router from the shared store named
        // CHAT_MessageInfo_SP. A null result leaves messageInfos empty.
        String chat_messageinfo_sp = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", "CHAT_MessageInfo_SP").withString("key", "CHAT_MessageInfo_SP").value();
        if (chat_messageinfo_sp != null) {
            LogUtils.e(chat_messageinfo_sp);
            List<MessageInfo> messageInfo_sp = JSON.parseArray(chat_messageinfo_sp, MessageInfo.class);
            if (messageInfo_sp != null) {
                for (MessageInfo messageInfo : messageInfo_sp) {
                    // Restoring skips span bubbles and the greeting, because init adds the
                    // greeting again. It also skips any message whose time makes
                    // AudioRecoderUtils.is30 true.
                    if (!messageInfo.isSpan() && !messageInfo.getContent().contains("你好，很高兴为您服务，请问有什么可以帮您？") && !AudioRecoderUtils.is30(messageInfo.getTime())) {
                        messageInfos.add(messageInfo);
                    }
                }

            }
        }
    }

    @Override
    protected void init() {
        // Registers this activity for the three MessageEventBus subscriptions; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // messageInfos already holds the restored history, so old messages appear above the
        // greeting that init adds below.
        chatAdapter = new ChatAdapter(messageInfos);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener(this);
        chatAdapter.setOnItemLongClickListener(this);
        // The util gets the chat adapter so it can add hot-question and related-question bubbles
        // itself.
        hotQuestionSplitDataUtil = new HotQuestionSplitDataUtil(mContext, chatAdapter);
        hotWordAdapter = new HotWordAdapter();
        // The field is reassigned to the horizontal manager for the hot-word row; the vertical one
        // stays attached to chatList only.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chatHotword.setLayoutManager(layoutManager);
        chatHotword.setAdapter(hotWordAdapter);
        chatHotword.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is idle and 1 is dragging. Starting a drag hides the emotion panel and
                // the keyboard, and the row is redrawn once scrolling settles.
                switch (newState) {
                    case 0:
                        hotWordAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        hotWordAdapter.setOnItemChildClickListener(this);
        // The greeting is shown as an assistant bubble and spoken aloud. The same text is filtered
        // out when history is saved and restored, so it never repeats.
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
        // Binds the input widgets to the detector. Voice press, release and cancel then come back
        // through the VoiceStatusListener methods below.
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
        requestMsgEntityBean = new ChatRequestBean.RequestMsgEntityBean();
        // Registration goes out with channel "02" and the tenancy id; its reply, read as code 1,
        // supplies SESSION_ID.
        requestMsgEntityBean.CHANNEL_ID = "02";
        requestMsgEntityBean.MULTI_TENANCY_ID = MemoryData.getInstance().getTenancyId();
        //注册
        chatPresenter.register(requestMsgEntityBean);
        //获取热点问题列表热点词
        requestMsgEntityBean.CATALOG_ID = "";
        // The hot-word request asks for 10 entries with an empty catalog. Its reply is read as
        // code 4.
        requestMsgEntityBean.HOT_COUNT = "10";
        chatPresenter.getHotWordList(requestMsgEntityBean);
        //获取热点问题列表热点问
        requestMsgEntityBean.HOT_COUNT = "20";
        // The same bean is sent again with HOT_COUNT raised to 20 for hot questions, whose reply
        // is read as code 3.
        chatPresenter.getHotQuestionList(requestMsgEntityBean);
        // Speech recognition and synthesis are set up with this activity as the listener for both.
        chatUtils.init(mContext);
        chatUtils.setChatRecognizerListener(this);
        chatUtils.setChatSynthesizerListener(this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        LogUtils.e("接口请求成功:" + requestCode + result);
        // The reply is parsed once. Each case reads its own keys, and fastjson's getString returns
        // null for a missing key.
        JSONObject dataJson = JSON.parseObject(result);
        switch (requestCode) {
            //注册成功返回
            case 1:
                SESSION_ID = dataJson.getString("SESSION_ID");
                LogUtils.e(SESSION_ID);
                chatAdapter.notifyDataSetChanged();
                // Permissions are asked for only after registration succeeds, so a failed
                // registration never triggers the prompt.
                accessPermissions("必要权限申请", 1, PERMISSIONS);
                break;
            //用户登出
            case 2:
                finish();
                break;
            //获取热点问题列表请求热点问成功返回
            case 3:
                // The util parses the raw reply and adds the hot-question bubbles; the list then
                // scrolls to them.
                hotQuestionSplitDataUtil.HotQuestionSplitData(result);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                break;
            //获取热点问题列表请求热点词成功返回
            case 4:
                //获取特色问题热搜词
                String list1 = dataJson.getString("LIST1");
                list1Beans = JSON.parseArray(list1, MsgEnity.LIST1Bean.class);
                for (MsgEnity.LIST1Bean list1Bean : list1Beans) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setContent(list1Bean.getKEYWORD_NAME());
                    messageInfo.setLocationQuestion(true);
                    messageInfo.setType(2);
                    hotWordmessageInfos.add(messageInfo);
                }
                hotWordAdapter.addData(hotWordmessageInfos);
                break;
            //提交问题成功返回
            case 5:
                // The answer has arrived, so association requests from the input handler can go
                // out again.
                isAnswerPending = false;
                // falls through: the question's and the association's replies are read below,
                // told apart by the request code
            case 7:
                String answer = dataJson.getString("STANDARD_ANSWER");
                String question_list = dataJson.getString("QUESTION_LIST");
                String resultType = dataJson.getString("RESULT_TYPE");
                String answerType = dataJson.getString("ANSWER_TYPE");
                LogUtils.e("requestMsgEntityBean.FUNCTION_ID:" + requestMsgEntityBean.FUNCTION_ID);
                // The association ("01") chat replies under request code 7, any other chat under 5,
                // so each reply is treated as association suggestions or as an answer by its own
                // request.
                if (requestCode == 7) {//联想
                    // chatLxAdapter exists here because code 7 replies follow association
                    // requests, and the CharSequence handler creates a fresh adapter before
                    // sending each one. A missing list hides the panel.
                    if (question_list != null) {
                        lx_lin.setVisibility(View.VISIBLE);
                        list = JSON.parseArray(question_list, MsgEnity.LIST1Bean.LIST11Bean.class);
                        chatLxAdapter.addData(list);
                        chatLxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tapping a suggestion only copies its text into the input box; it
                                // sends nothing.
                                if (view.getId() == R.id.item_content_text) {
                                    GifTextView itemContentText = (GifTextView) view.findViewById(R.id.item_content_text);
                                    editText.setText(itemContentText.getText().toString().trim());
                                }
                            }
                        });
                    } else {
                        list = new ArrayList<>();
                        chatLxAdapter.notifyDataSetChanged();
                        lx_lin.setVisibility(View.GONE);
                    }
                } else if ("01".equals(resultType) && "3".equals(answerType)) {
                    gspFsx05002RequestBean = new GspFsx05002RequestBean();
                    gspFsx05002RequestBean.setHandleWay("1");
                    gspFsx05002RequestBean.setMatterId(answer);
                    gspFsx05002RequestBean.setRegionCode(MemoryData.getInstance().getRegionCode());
                    chat05002Presenter.get05002URL(gspFsx05002RequestBean);
                } else if ("03".equals(resultType)) {
                    // Result type "03" adds the bubble that says the question can't be answered
                    // and offers a call link.
                    chatMessage03();
                } else if ("02".equals(resultType)) {
                    // Result type "02" lists related questions under the asked text in mode 2.
                    // Association requests wait while an answer is pending, so QUESTION still
                    // holds the question this reply answers.
                    if (question_list != null && !"".equals(question_list)) {
                        LogUtils.e("answer::" + answer);
                        List<MsgEnity.LIST1Bean.LIST11Bean> question_lists = JSON.parseArray(question_list, MsgEnity.LIST1Bean.LIST11Bean.class);
                        hotQuestionSplitDataUtil.RelatedQuestion(question_lists, requestMsgEntityBean.QUESTION, 2);
                    }
                } else if (answer != null && !"".equals(answer) && !answer.contains("yn-")) {
                    setMessageInfo(answer, 1);
                }
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                break;
        }
    }

    private void chatMessage03() {
        // Builds a message whose text ends in a clickable "call customer service" span.
        SpannableStringBuilder bulider = SpannableStringUtils.getBuilder("对不起，您的问题智能客服暂时无法回答，你可以：\n\n")
                .append("拨打客服电话")
                .setClickSpan(new ClickableSpan() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(View view) {
                        // ACTION_CALL dials at once and is chosen only when CALL_PHONE is granted;
                        // otherwise ACTION_DIAL opens the dialer with the number filled in.
                        Intent intent = new Intent(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        String packageName = AppUtils.getPackageName(XaChatActivity.this);
                        Uri data;
                        // The number dialed depends on the host app's package name.
                        if ("llbt.ccb.xaga".equals(packageName)) {
                            data = Uri.parse("tel:0000-0000000");

                        } else {
                            data = Uri.parse("tel:12345");

                        }
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link text in app_blue on top of the default link styling.
                        ds.setColor(mContext.getResources().getColor(R.color.app_blue));
                    }
                }).create();
        MessageInfo messageInfo = new MessageInfo();
        // Content stays empty because the adapter shows the builder for span messages. The span
        // flag also keeps this bubble out of saved history.
        messageInfo.setContent("");
        messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
        messageInfo.setType(1);
        messageInfo.setHeader("");
        messageInfo.setSpan(true);
        messageInfo.setBulider(bulider);
        chatAdapter.addData(messageInfo);
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                showToast("注册失败");
                break;
            case 2:
                finish();
                break;
            case 3:
                showToast("获取热门问题失败" + msg);
                break;
            case 4:
                showToast("获取热点问题失败" + msg);
                break;
            case 5:
                // A failed question also clears the pending flag, so association suggestions can
                // resume. Codes not listed here are ignored.
                isAnswerPending = false;
                chatAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onFinished(int requestCode) {
        // Logout finishes the screen here too, so the screen closes after logout whether the reply
        // succeeded or failed.
        switch (requestCode) {
            case 2:
                finish();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo info) {
        // Hot-word questions get send state 5 and other questions get 3. The message is shown
        // before the request goes out.
        info.setTime(AudioRecoderUtils.getCurrentTime());
        if (info.isLocationQuestion()) {
            info.setSendState(5);
        } else {
            info.setSendState(3);
        }
        chatAdapter.addData(info);
        chatAdapter.notifyDataSetChanged();
        // A question id also counts as missing when it is the text "null". With an id the question
        // is sent as "02"; without one its text is sent as "03".
        if (info.getQuestionId() == null || "null".equals(info.getQuestionId()) || "".equals(info.getQuestionId())) {
            chatQuestionChat("03", "", info.getContent());
        } else {
            chatQuestionChat("02", info.getQuestionId(), "");
        }
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(boolean ListScrollToPosition) {
        LogUtils.e("111111111111111111111");
        // Scrolls to the last message only when the posted flag is true.
        if (ListScrollToPosition) {
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void myDown() {
        // Any session still listening is stopped before a new one starts, so only one recognition
        // runs at a time.
        if (!isStart) {
            isStart = true;
            if (chatUtils.RecognizerIsListening()) {//若语音识别正在识别时
                chatUtils.RecognizerStopListening();//停止
            }
            chatUtils.ChatSpeechRecognizerStart();
            isPermissons = true;
        }
    }

    @Override
    public void myUp(long voiceTime) {
        // Recognition stops first. The recorder's pcm file for the current recognizer session is
        // then converted to a wav file under ttsAudio in external storage, and that file backs the
        // voice bubble.
        if (isPermissons) {
            MessageInfo messageInfo = new MessageInfo();
            LogUtils.e("抬起手指结束说话");
            chatUtils.RecognizerStopListening();
            isStart = false;
            AudioRecoderUtils.convertPcmToWav(Environment.getExternalStorageDirectory() + "/ttsAudio/" + chatUtils.getReSessionID() + "_0.pcm", Environment.getExternalStorageDirectory() + "/ttsAudio/" + chatUtils.getReSessionID() + "_0.wav", 15000, 1, 16);
            messageInfo.setFilepath(Environment.getExternalStorageDirectory() + "/ttsAudio/" + chatUtils.getReSessionID() + "_0.wav");
            messageInfo.setHeader("");
            // Type 2 draws the bubble on the right as the user's own voice. Its content stays
            // empty because the recognized text is sent separately by the runnable.
            messageInfo.setType(2);
            messageInfo.setSendState(5);
            messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
            messageInfo.setVoiceTime(voiceTime);
            messageInfo.setContent("");
            chatAdapter.addData(messageInfo);
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void myCancel() {
        chatUtils.RecognizerStopListening();
        // isCancel makes onResult drop the final result instead of scheduling the runnable.
        isStart = false;
        isCancel = true;
    }

    /**
     * user 1 draws an assistant bubble on the left and 2 a user bubble on the right, matching the
     * voice icons chosen in onItemChildClick.
     */
    private void setMessageInfo(String text, int user) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
        messageInfo.setContent(text);
        messageInfo.setType(user);
        messageInfo.setHeader("");
        messageInfos.add(messageInfo);
        chatAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    public void chatQuestionChat(String functionId, String questionId, String question) {
        // Every function id except "01" marks an answer as pending. For example, "03" sets the
        // flag and blocks association requests until its reply or failure.
        isAnswerPending = !"01".equals(functionId);
        requestMsgEntityBean.FUNCTION_ID = functionId;
        requestMsgEntityBean.QUESTION_ID = questionId;
        requestMsgEntityBean.CHANNEL_ID = "02";
        requestMsgEntityBean.QUESTION = question;
        requestMsgEntityBean.SESSION_ID = SESSION_ID;
        chatPresenter.chat(requestMsgEntityBean);
    }

    @Override
    public void on05002Success(int requestCode, GspFsx05002ResponseBean result) {
        // A blank business id falls back to the matter id before the service is loaded.
        if (result.getBusinessId() == null || "".equals(result.getBusinessId())) {
            result.setBusinessId(result.getMatterId());
        }
        loadService(result);
    }

    @Override
    public void on05002Failure(int requestCode, String msg) {
        // When the lookup fails, an entry is built from the last request's matter id, used as both
        // id and name.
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
    public void onError(MySpeechError mySpeechError) {
        LogUtils.e("语音识别错误:" + mySpeechError.getMessage());
        isStart = false;
    }

    @Override
    public void onEndOfSpeech() {
        isStart = false;
    }

    @Override
    public void onResult(String s, boolean b) {
        // b marks the last result of the utterance. Every result is parsed, but only the last
        // schedules the send, unless the utterance was cancelled.
        LogUtils.e("AIPSDKDemo:isLast--" + b + ":", "RESULT:::" + s);
        voiceChat(s);
        if (b) {
            // A cancelled utterance discards its text and any matched question, and resets the
            // cancel flag for the next press.
            if (isCancel) {
                isCancel = false;
                voiceTextStr = "";
                isZL = "0";
                voiceSDKquestion = "";
            } else {
                handler.postDelayed(runnable, 200);
            }
        }
    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {
        if (i > max_vol + 5 || i >= max_vol - 5) {
        }
        // Only the latest level is kept and passed to the detector for its display.
        max_vol = i;
        mDetector.setVolumeChange(i);
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void onPreError(int i) {

    }
    @Override
    public void onWakeUp(final String word, final int code) {
        // Cleared at once, then set again on the UI thread only when the wake-up code is 0.
        isStart = false;
        runOnUiThread(new Runnable() {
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

    //语音合成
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
    public void onBufferProgress(int i, int i1, int i2, String s) {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {

    }

    @Override
    public void onCompleted(MySpeechError mySpeechError) {
        LogUtils.e("语音合成错误:" + mySpeechError.getMessage());
    }

    @Override
    public void onBufferCompleted(String s, int i) {

    }

    /**
     * 解析语音识别结果，累加识别文本并取出匹配到的标准问题
     */
    private void voiceChat(String result) {
        // Partial texts are appended in order; results of "ab" and then "cd" leave voiceTextStr as
        // "abcd".
        if (result != null && !result.equals("")) {
            ResultInfo resultInfo = JSON.parseObject(result, ResultInfo.class);
            if (resultInfo.getResult() != null) {
                voiceTextStr = voiceTextStr + resultInfo.getResult();
            }
            ResultInfo.IsmResultBean ismResultBean = resultInfo.getIsm_result();
            if (ismResultBean != null) {
                ResultInfo.IsmResultBean.ResultBean resultBean = ismResultBean.getResult();
                if (resultBean != null) {
                    ResultInfo.IsmResultBean.ResultBean.MatchInfoBean matchInfoBean = resultBean.getMatchInfo();
                    if (matchInfoBean != null) {
                        ResultInfo.IsmResultBean.ResultBean.MatchInfoBean.ExtraInfoBean extraInfoBean = matchInfoBean.getExtraInfo();
                        if (extraInfoBean != null) {
                            // The standard question comes from the nested extra info when every
                            // level on the way is present.
                            voiceSDKquestion = extraInfoBean.getSTANDARD_QUESTION();
                        }
                    }
                }
                // An rc of -1 discards the match even when extra info supplied a question.
                if (resultBean != null && resultBean.getRc() == -1) {
                    voiceSDKquestion = null;
                }
                // Once set to "2", isZL stays set for the rest of the utterance; only the runnable
                // or a cancel resets it.
                if (voiceSDKquestion != null && !voiceSDKquestion.equals("")) {
                    isZL = "2";
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //点语音播放回调
        if (view.getId() == R.id.chat_item_layout_content) {
            ImageView imageView = (ImageView) view.findViewById(R.id.chat_item_voice);
            //播放时的动画
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            // The bubble type picks the left or right animation and the still frame restored when
            // playback ends.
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
            // Every "pcm" in the stored path becomes "wav", so a path saved with the pcm name
            // plays the converted file.
            MediaManager.playSound(messageInfos.get(position).getFilepath().replace("pcm", "wav"), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animView.setImageResource(res);
                }
            });
        } else if (view.getId() == R.id.text) {
            LogUtils.e("hotword onItemClick");
            MessageInfo messageInfo = hotWordmessageInfos.get(position);
            setMessageInfo(messageInfo.getContent(), messageInfo.getType());
            // Related questions from the entry's LIST11 are shown in mode 1, only when the tapped
            // text matches the keyword at the same position.
            if (messageInfo.getContent().equals(list1Beans.get(position).getKEYWORD_NAME())) {
                hotQuestionSplitDataUtil.RelatedQuestion(list1Beans.get(position).getLIST11(), messageInfo.getContent(), 1);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Copies the text of the long-pressed bubble. Returning false leaves the event unconsumed.
        GifTextView chatItemContentText = (GifTextView) view.findViewById(R.id.chat_item_content_text);
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(chatItemContentText.getText().toString());
        showToast("复制成功");
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        String editText_sp = editText.getText().toString().trim();
        // Only a non-empty draft is saved, so a blank input keeps any earlier saved draft.
        if (!"".equals(editText_sp)) {
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").withString("object", editText_sp).go();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String editText_sp = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").value();
        if (editText_sp != null && !"".equals(editText_sp)) {
            editText.setText(editText_sp);
            // The restored draft is placed in the input with the cursor at its end.
            editText.setSelection(editText_sp.length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back starts a logout instead of going to the superclass. The screen is closed by
                // whichever logout callback arrives for code 2.
                chatPresenter.setShow(false);
                requestMsgEntityBean.SESSION_ID = SESSION_ID;
                chatPresenter.logout(requestMsgEntityBean);
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Saves history without span bubbles or the greeting, then saves the current draft, even
        // when it is empty.
        EventBus.getDefault().removeStickyEvent(this);
        List<MessageInfo> chat_result_share_sp = messageInfos;
        List<MessageInfo> list = new ArrayList<>();
        if (chat_result_share_sp != null) {
            for (MessageInfo messageInfo : chat_result_share_sp) {
                if (!messageInfo.isSpan() && !messageInfo.getContent().contains("你好，很高兴为您服务，请问有什么可以帮您？")) {
                    list.add(messageInfo);
                }
            }
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_MessageInfo_SP").withString("key", "CHAT_MessageInfo_SP").withString("object", JSON.toJSONString(list)).go();
            if (null == editText) {
                return;
            }
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").withString("object", editText.getText().toString().trim()).go();
        }
        // Pending callbacks, including a scheduled voice send, are removed so none runs after
        // destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(CharSequence charSequence) {
        // Active only when association is enabled. A new adapter is set for every event, which
        // clears the previous suggestions.
        if (ChatModuleInitializer.isAssocation) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            chat_lx.setLayoutManager(layoutManager);
            chatLxAdapter = new ChatLxAdapter();
            chat_lx.setAdapter(chatLxAdapter);
            // Empty input hides the panel. Non-empty input asks for suggestions only while no
            // answer is pending.
            if (charSequence.length() <= 0) {
                chatLxAdapter = new ChatLxAdapter();
                chat_lx.setAdapter(chatLxAdapter);
                lx_lin.setVisibility(View.GONE);
            } else if (!isAnswerPending) {
                chatPresenter.setShow(false);
                // FUNCTION_ID "01" makes the reply come under request code 7, read in onSuccess as
                // association suggestions.
                chatQuestionChat("01", "", charSequence.toString());
            }
        }
    }
}
