/*
 * Runs a chat screen that sends typed, tapped and spoken questions to a chat presenter and turns
 * its JSON replies into chat bubbles, suggestion lists or service pages. Setup binds the views and
 * the voice detector, registers a session, and fetches hot words and hot questions. Every reply
 * arrives in onSuccess or onFailure, keyed by a request code, and service lookups come back
 * through the Yypthl10002 callbacks keyed 1001 or 1002. One request bean is reused and changed for
 * the register, chat, logout and satisfaction calls, and isAnswerPending blocks as-you-type
 * association queries while an answer is outstanding. Speech results build up in fields and are
 * acted on 200 ms after the final result, and the history and input draft are saved through router
 * calls keyed by spName and key, then reloaded on the next visit.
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
import android.text.TextUtils;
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
import com.symetor.fintech.app.commons.chat.adapter.ChatLxAdapter;
import com.symetor.fintech.app.commons.chat.adapter.HBChatAdapter;
import com.symetor.fintech.app.commons.chat.adapter.HotWordAdapter;
import com.symetor.fintech.app.commons.chat.base.ChatBaseActivity;
import com.symetor.fintech.app.commons.chat.enity.ChatResponse;
import com.symetor.fintech.app.commons.chat.enity.MessageInfo;
import com.symetor.fintech.app.commons.chat.enity.MsgEnity;
import com.symetor.fintech.app.commons.chat.enity.QuestionBean;
import com.symetor.fintech.app.commons.chat.enity.ResultInfo;
import com.symetor.fintech.app.commons.chat.util.AudioRecoderUtils;
import com.symetor.fintech.app.commons.chat.util.HotQuestionUtil;
import com.symetor.fintech.app.commons.chat.util.MediaManager;
import com.symetor.fintech.app.commons.chat.util.SpannableStringUtils;
import com.symetor.fintech.app.commons.chat.widget.EmotionInputDetector;
import com.symetor.fintech.app.commons.chat.widget.GifTextView;
import com.symetor.fintech.app.commons.chat.widget.NoScrollViewPager;
import com.symetor.fintech.app.commons.chat.widget.SatisfyDialog;
import com.symetor.fintech.app.commons.chat.widget.StateButton;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.ChatRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.NewChatYypthl10002Presenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IChatView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewChatYypthl10002View;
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
 * Implements the callbacks of the chat and service presenters, the voice button, the speech
 * recognizer and synthesizer, and the adapters' click, long-click, solved and region listeners, so
 * all of them report back into this one object and share its fields.
 */
public class HBChatActivity extends ChatBaseActivity implements IChatView, INewChatYypthl10002View, EmotionInputDetector.VoiceStatusListener, ChatUtils.ChatRecognizerListener, ChatUtils.ChatSynthesizerListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, HBChatAdapter.SolvedListener, HBChatAdapter.RegionClickListener {
    private CommonToolBar tbTitle;
    RecyclerView chatList;
    RecyclerView chatHotword;
    EditText editText;
    TextView voiceText;
    NoScrollViewPager viewpager;
    RelativeLayout emotionLayout;
    ImageView emotionButton, emotionAdd;
    StateButton emotionSend;
    ImageView emotionVoice;
    RecyclerView chat_lx;
    LinearLayout lx_lin;

    /**
     * Built over messageInfos, and onItemChildClick reads messageInfos by adapter position, so
     * messages added through addData and through messageInfos.add are expected to land in the same
     * list.
     */
    HBChatAdapter chatAdapter;
    HBChatPresenter chatPresenter;
    /**
     * Reassigned in init, so it ends up holding the horizontal hot-word manager, while chatList
     * keeps the vertical manager it was given first.
     */
    LinearLayoutManager layoutManager;
    EmotionInputDetector mDetector;
    NewChatYypthl10002Presenter chatYypthl10002Presenter;
    /**
     * Stays empty until the register reply (code 1) fills it; chat, region and logout requests
     * copy it into their beans when they are sent.
     */
    String SESSION_ID = "";
    List<MessageInfo> messageInfos = new ArrayList<>();
    /**
     * Gains one chip per keyword in every code 4 reply and is never cleared, while list1Beans is
     * replaced by each reply.
     */
    List<MessageInfo> hotWordmessageInfos = new ArrayList<>();
    SpannableStringUtils.Builder utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");
    Integer hotQuestionCount = 1;
    Map<Integer, List<QuestionBean>> map = new HashMap<>();
    List<List<QuestionBean>> listArrayList = new ArrayList<>();
    List<QuestionBean> questionBeans = new ArrayList<>();
    List<MsgEnity.LIST1Bean> list1Beans;
    /**
     * Holds the suggestions from the latest code 7 reply, or an empty list when that reply had
     * none.
     */
    List<MsgEnity.LIST1Bean.LIST11Bean> list;
    HotWordAdapter hotWordAdapter;
    ChatLxAdapter chatLxAdapter;
    HotQuestionUtil hotQuestionSplitDataUtil;
    ChatUtils chatUtils = ChatUtils.getInstance();
    /**
     * A single mutable request that is reused, so a field set for one call (CATALOG_ID, HOT_COUNT,
     * SATISFY, SATISFY_DESC) stays set for every later call that sends this bean.
     */
    ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean;
    /**
     * The last service lookup sent; onYypthl10002Failure reads it back for code 1002.
     */
    GspYypthl10002RequestBean gspYypthl10002RequestBean = null;

    int max_vol = 0;
    /**
     * True while a recognition is running; myDown starts a new one only when it is false, and the
     * speech callbacks set or clear it.
     */
    boolean isStart = false;
    String wakeWord = "";
    /**
     * The recognized text of the current utterance, built by appending each partial result; it is
     * emptied after it is sent or dropped.
     */
    String voiceTextStr = "";
    /**
     * Set to "2" once a recognizer result carried a matched standard question, otherwise "0"; when
     * it is "2" the runnable takes the service-lookup path.
     */
    String isZL = "0";
    String voiceSDKquestion = "";
    /**
     * Set by myCancel and checked on the final result, which then drops the utterance; the
     * runnable clears it as well.
     */
    boolean isCancel = false;
    /**
     * Set once myDown starts recognition and never cleared, so after the first started press every
     * myUp adds a voice bubble.
     */
    boolean isPermissons = false;
    /**
     * True from sending a question (any function id but "01", or a region query) until its code 5
     * reply or failure; while it is true, typing sends no association query.
     */
    boolean isAnswerPending = false;
    /**
     * Created together with the activity on the main thread, so posted runnables run on the main
     * looper.
     */
    Handler handler = new Handler();
    /**
     * Acts on a finished utterance; onResult posts it 200 ms after the last recognizer result.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // A matched standard question wins over the raw text and is looked up as a service
            // (request 1001). voiceTextStr is kept so that onYypthl10002Failure can still send it
            // as a plain question.
            if (isZL.equals("2")) {
                gspYypthl10002RequestBean = new GspYypthl10002RequestBean();
                gspYypthl10002RequestBean.setHandleWay("1");
                // A 32-character value is sent as RelRecId; any other value (for example 10
                // characters, or null) is sent as BasicCode.
                if (voiceSDKquestion != null && voiceSDKquestion.length() == 32) {
                    gspYypthl10002RequestBean.setRelRecId(voiceSDKquestion);
                } else {
                    gspYypthl10002RequestBean.setBasicCode(voiceSDKquestion);
                }
                chatYypthl10002Presenter.getYypthl10002URL(gspYypthl10002RequestBean, 1001);
                // Resets the match so the next utterance starts without one.
                isZL = "0";
                voiceSDKquestion = "";
            } else {
                // Only the plain-text path checks for emptiness, so a silent utterance gives a
                // toast instead of a request.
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
     * The frame-animation drawable and its still end frame for the voice bubble being played; res
     * also resets the previous bubble when another one is tapped.
     */
    int animationRes = 0;
    int res = 0;
    AnimationDrawable animationDrawable = null;
    /**
     * The bubble image that is animating, or null.
     */
    ImageView animView;

    /**
     * Requested in onSuccess only after registration succeeds.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // A null value is treated as no saved history; onDestroy writes the list under the same
        // spName and key.
        String message = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", "CHAT_MessageInfo_SP").withString("key", "CHAT_MessageInfo_SP").value();
        if (message != null) {
            LogUtils.e(message);
            List<MessageInfo> messageInfoList = JSON.parseArray(message, MessageInfo.class);
            // 跳过问候语、富文本消息和过期消息
            if (messageInfoList != null && messageInfoList.size() > 0) {
                for (MessageInfo info : messageInfoList) {
                    if (!info.isSpan() && !info.getContent().contains("你好，很高兴为您服务，请问有什么可以帮您？") && !AudioRecoderUtils.is30(info.getTime())) {
                        messageInfos.add(info);
                    }
                }
            }

        }
        // Speech is set up once here; myDown sets it up again before each recording.
        chatUtils.init(this);
        chatUtils.setChatRecognizerListener(this);//设置监听
        chatUtils.setChatSynthesizerListener(this);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        chatAdapter = new HBChatAdapter(messageInfos);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener(this);
        chatAdapter.setOnItemLongClickListener(this);
        chatAdapter.setSolvedListener(this);
        chatAdapter.setRegionListener(this);
        hotQuestionSplitDataUtil = new HotQuestionUtil(this, chatAdapter);
        hotWordAdapter = new HotWordAdapter();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chatHotword.setLayoutManager(layoutManager);
        chatHotword.setAdapter(hotWordAdapter);
        // Dragging the hot-word row closes the emotion panel and the keyboard; returning to idle
        // redraws the chips.
        chatHotword.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        hotWordAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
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
        // The greeting is shown and spoken each time; the same text is filtered out of the history
        // that is loaded and saved.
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
        chatPresenter = new HBChatPresenter(this);
        chatPresenter.setShow(true);
        chatYypthl10002Presenter = new NewChatYypthl10002Presenter(this);

        //获取数据
        requestMsgEntityBean = new ChatRequestBean.RequestMsgEntityBean();
        // Set once here for registration; chatQuestionChat sets CHANNEL_ID again for each
        // question.
        requestMsgEntityBean.CHANNEL_ID = "02";
        requestMsgEntityBean.MULTI_TENANCY_ID = MemoryData.getInstance().getTenancyId();
        //注册
        chatPresenter.register(requestMsgEntityBean);

        // These hot-list fields stay on the shared bean and go out again with later chat and
        // logout requests.
        requestMsgEntityBean.CATALOG_ID = "";
        requestMsgEntityBean.HOT_COUNT = "10";
        chatPresenter.getHotWordList(requestMsgEntityBean);

        // This is the same bean object as in the hot-word call, with HOT_COUNT changed from "10"
        // to "20".
        requestMsgEntityBean.HOT_COUNT = "20";
        chatPresenter.getHotQuestionList(requestMsgEntityBean);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        LogUtils.e("接口请求成功:" + requestCode + result);
        JSONObject dataJson = JSON.parseObject(result);
        switch (requestCode) {
            case 1: //注册接口
                // Permissions are requested only here, so a failed registration (onFailure code 1)
                // never asks for them.
                SESSION_ID = dataJson.getString("SESSION_ID");
                LogUtils.e(SESSION_ID);
                chatAdapter.notifyDataSetChanged();
                accessPermissions("必要权限申请", 1, PERMISSIONS);
                break;
            case 2: //注销
                // A successful logout closes the screen; pressing back only starts the logout.
                finish();

                break;
            case 3://热门问题
                hotQuestionSplitDataUtil.HotQuestionSplitData(result);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                break;
            case 4://热点问题推送
                // Each LIST1 entry becomes a type 2 chip flagged as a location question;
                // onItemChildClick later pairs a chip with the LIST1 entry at the same position.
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
                // These four fields are read from the generic JSON, while bean holds the same
                // reply mapped onto ChatResponse.
                String answer = dataJson.getString("STANDARD_ANSWER");
                String questionList = dataJson.getString("QUESTION_LIST");
                String resultType = dataJson.getString("RESULT_TYPE");
                String answerType = dataJson.getString("ANSWER_TYPE");
                LogUtils.i("requestMsgEntityBean.FUNCTION_ID:" + requestMsgEntityBean.FUNCTION_ID);
                ChatResponse bean = JSONObject.parseObject(result, ChatResponse.class);
                if (null != bean) {
                    // A reply that carries SESSION_INFO becomes a type 3 message whose body is the
                    // whole ChatResponse, and none of the other branches run for it.
                    if (bean.getSESSION_INFO() != null && bean.getSESSION_INFO().length() > 0) {
                        addMessageInfo(bean, 3);
                    } else {
                        // Request code 7 marks the as-you-type association query ("01") sent from
                        // the CharSequence event, so its answer only fills the suggestion list and
                        // never adds a chat message.
                        if (requestCode == 7) {
                            // Suggestions are appended to the adapter that the latest CharSequence
                            // event created, and tapping one copies its text into the input box.
                            if (questionList != null) {
                                lx_lin.setVisibility(View.VISIBLE);
                                list = JSON.parseArray(questionList, MsgEnity.LIST1Bean.LIST11Bean.class);
                                chatLxAdapter.addData(list);
                                chatLxAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    if (view.getId() == R.id.item_content_text) { // 点击关联问题，将文字填入输入框
                                        GifTextView gifTextView = view.findViewById(R.id.item_content_text);
                                        editText.setText(gifTextView.getText().toString().trim());
                                    }
                                });

                            } else {
                                // A reply without a question list hides the suggestion panel.
                                list = new ArrayList<MsgEnity.LIST1Bean.LIST11Bean>();
                                chatLxAdapter.notifyDataSetChanged();
                                lx_lin.setVisibility(View.GONE);
                            }
                        } else {
                            // When RESULT_TYPE is "01", ANSWER_TYPE decides: "3" opens a service
                            // and "1" adds a type 4 message. A RESULT_TYPE of "03" shows the
                            // fallback with a call link, "02" lists related questions, and
                            // anything else is shown as plain text.
                            if ("01".equals(resultType) && "3".equals(answerType)) {
                                // Answers starting with "bm-" are resolved through a service
                                // lookup (request 1002) keyed by NAVIGAT_ADDR, which is set as
                                // both ids. On failure, onYypthl10002Failure uses RelRecId, which
                                // is that same value unless it is empty.
                                if (bean.getSTANDARD_ANSWER() != null && bean.getSTANDARD_ANSWER().startsWith("bm-")) {
                                    gspYypthl10002RequestBean = new GspYypthl10002RequestBean();
                                    gspYypthl10002RequestBean.setHandleWay("1");
                                    gspYypthl10002RequestBean.setRelRecId(bean.getNAVIGAT_ADDR());
                                    gspYypthl10002RequestBean.setBasicCode(bean.getNAVIGAT_ADDR());
                                    chatYypthl10002Presenter.getYypthl10002URL(gspYypthl10002RequestBean, 1002);
                                } else {
                                    // Other navigation answers open the service page at the base
                                    // URL plus AdministrativeMaster, with NAVIGAT_ADDR as the
                                    // matter id.
                                    ServiceInfoResponseBean sirb = new ServiceInfoResponseBean();
                                    sirb.setUrl(Hosts.getInstance().getBaseUrl() + "AdministrativeMaster");
                                    sirb.setMatter_id(bean.getNAVIGAT_ADDR());
                                    sirb.setLoginFlag("01");
                                    sirb.setVisitFlag("00");
                                    loadService(sirb);
                                }
                            } else if ("01".equals(resultType) && "1".equals(answerType)) {
                                // A type 4 message carries the answer string as its body rather
                                // than as its content.
                                addMessageInfo(bean.getSTANDARD_ANSWER(), 4);
                            } else if ("03".equals(resultType)) {
                                chatMessage03();
                            } else if ("02".equals(resultType)) {
                                if (questionList != null && !"".equals(questionList)) {
                                    LogUtils.e("answer::" + answer);
                                    List<MsgEnity.LIST1Bean.LIST11Bean> list = JSON.parseArray(questionList, MsgEnity.LIST1Bean.LIST11Bean.class);
                                    // The heading passed in is requestMsgEntityBean.QUESTION, the
                                    // last question sent on the shared bean; region queries use
                                    // their own bean and leave it unchanged.
                                    hotQuestionSplitDataUtil.RelatedQuestion(list, requestMsgEntityBean.QUESTION, 2);
                                }
                            } else {
                                // An empty answer, or one that contains "yn-", adds no message.
                                if (answer != null && !"".equals(answer)) {
                                    if (!answer.contains("yn-")) {
                                        setMessageInfo(answer, 1);
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every code 5 and code 7 reply, including suggestion-only ones.
                    chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
                break;
        }
    }

    /**
     * Builds the bubble for a question that cannot be answered: fixed text with a clickable call
     * link. It is stored as a span message (type 1, empty content), so onDestroy leaves it out of
     * the saved history.
     */
    private void chatMessage03() {
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder("对不起，您的问题智能客服暂时无法回答，你可以：\n\n")
                .append("拨打客服电话")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(View view) {
                        // ACTION_CALL dials straight away and needs CALL_PHONE; if that is
                        // refused, the SecurityException is caught and the same number is opened
                        // in the dialer with ACTION_DIAL instead. The number depends on the
                        // running app's package name.
                        Intent intent = new Intent(Intent.ACTION_CALL);     //直接拨打电话
                        String packageName = AppUtils.getPackageName(HBChatActivity.this);
                        Uri data;
                        if ("llbt.ccb.xaga".equals(packageName)) {
                            data = Uri.parse("tel:0000-0000000");
                        } else {
                            data = Uri.parse("tel:12345");
                        }
                        intent.setData(data);
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            intent.setAction(Intent.ACTION_DIAL);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colours the link text with app_blue on top of the default link style.
                        ds.setColor(getResources().getColor(R.color.app_blue));
                    }
                })
                .create();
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

    @Override
    public void onFailure(int requestCode, String type) {
        switch (requestCode) {
            case 1://注册失败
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

    @Override
    public void onFinished(int requestCode) {
        switch (requestCode) {
            case 2:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo messageInfo) {
        messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
        if (messageInfo.isLocationQuestion()) {
            messageInfo.setSendState(5);
        } else
            messageInfo.setSendState(3);
        chatAdapter.addData(messageInfo);
        chatAdapter.notifyDataSetChanged();
        if (messageInfo.getQuestionId() == null || "null".equals(messageInfo.getQuestionId()) || "".equals(messageInfo.getQuestionId())) {
            chatQuestionChat("03", "", messageInfo.getContent());//智能问答
        } else
            chatQuestionChat("02", messageInfo.getQuestionId(), "");//热门问题
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(boolean type) {
        LogUtils.e("111111111111111111111");
        if (type)
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void myDown() {

        if (!AudioRecoderUtils.isHasPermission(this)) {
            showToast("录音权限未开启,请开启权限");
        } else {
            if (!isStart) {
                isStart = true;
                if (chatUtils.RecognizerIsListening()) {
                    chatUtils.RecognizerStopListening();
                }
                chatUtils.init(this);
                chatUtils.setChatRecognizerListener(this);//设置监听
                chatUtils.ChatSpeechRecognizerStart();
                isPermissons = true;
            }
        }
    }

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

    @Override
    public void myCancel() {
        chatUtils.RecognizerStopListening();
        isStart = false;
        isCancel = true;
    }

    /**
     * Adds a message whose payload is an object body (a ChatResponse for type 3, a String for type
     * 4) instead of text content.
     */
    private void addMessageInfo(Object body, int type) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
        messageInfo.setBody(body);
        messageInfo.setType(type);
        messageInfo.setHeader("");
        messageInfos.add(messageInfo);

        chatAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }


    /**
     * Adds a text message directly to messageInfos and redraws the whole list; type 1 is drawn on
     * the left side and type 2 on the right, as the voice drawables in onItemChildClick show.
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
     * Sends a question on the shared bean. Function id "01" (association) leaves isAnswerPending
     * false, and any other id sets it true, for example "03" with free text or "02" with a
     * hot-question id. voiceTextStr is cleared after every send, so the next utterance starts
     * empty.
     */
    public void chatQuestionChat(String function_id, String question_id, String question) {
        isAnswerPending = !"01".equals(function_id);
        requestMsgEntityBean.FUNCTION_ID = function_id;
        requestMsgEntityBean.QUESTION_ID = question_id;
        requestMsgEntityBean.CHANNEL_ID = "02";
        requestMsgEntityBean.QUESTION = question;
        requestMsgEntityBean.SESSION_ID = SESSION_ID;
        chatPresenter.chat(requestMsgEntityBean);
        voiceTextStr = "";
    }

    @Override
    public void onYypthl10002Success(int requestCode, GspYypthl10002ResponseBean result) {
        if (requestCode == 1001) {
            voiceTextStr = "";
        }
        if (result.getBusinessId() == null || "".equals(result.getBusinessId())) {
            result.setBusinessId(result.getMatter_id());
        }
        loadService(result);
    }

    @Override
    public void onYypthl10002Failure(int requestCode, String type) {
        switch (requestCode) {
            case 1001:
                chatQuestionChat("03", "", voiceTextStr);
                break;
            case 1002:
                ServiceInfoResponseBean serviceInfoResponseBean = new ServiceInfoResponseBean();
                if (!TextUtils.isEmpty(gspYypthl10002RequestBean.getRelRecId())) {
                    serviceInfoResponseBean.setBusinessId(gspYypthl10002RequestBean.getRelRecId());
                    serviceInfoResponseBean.setMatter_name(gspYypthl10002RequestBean.getRelRecId());
                } else if (!TextUtils.isEmpty(gspYypthl10002RequestBean.getBasicCode())) {
                    serviceInfoResponseBean.setBusinessId(gspYypthl10002RequestBean.getBasicCode());
                    serviceInfoResponseBean.setMatter_name(gspYypthl10002RequestBean.getBasicCode());
                }
                serviceInfoResponseBean.setInlineApply("999-999");
                loadService(serviceInfoResponseBean);
                break;
        }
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

    @Override
    public void onResult(String results, boolean isLast) {
        if (results != "" || results != null) {
            LogUtils.e("AIPSDKDemo:isLast--" + isLast + ":", "RESULT:::" + results);
            voiceChat(results);
            if (isLast) {
                if (isCancel) {
                    isCancel = false;
                    voiceTextStr = "";
                    isZL = "0";
                    voiceSDKquestion = "";
                } else {
                    chatUtils.RecognizerStopListening();
                    handler.postDelayed(runnable, 200);
                }

            }
        }
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {

        if (volume > max_vol + 5 || volume >= max_vol - 5) {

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

    @Override
    public void onWakeUp(String wakeWord, final int code) {
        isStart = false;//唤醒
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HBChatActivity.this.wakeWord = wakeWord;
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
    public void InitSynthesizerError(final int code) {
        LogUtils.e("语音合成初始化错误:" + code);
    }

    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {

    }

    @Override
    public void onCompleted(MySpeechError speechError) {
        LogUtils.e("语音合成错误:" + speechError.getMessage());
    }


    @Override
    public void onBufferCompleted(String str, int error) {

    }

    /**
     * Parses one recognizer result (JSON) into ResultInfo and appends its text to voiceTextStr;
     * for example, partials "ab" then "cd" give "abcd". A STANDARD_QUESTION found under
     * ism_result.result.matchInfo.extraInfo becomes voiceSDKquestion, an rc of -1 clears it to
     * null, and a non-empty value sets isZL to "2".
     */
    private void voiceChat(String result) {
        if (result != null && !result.equals("")) {
            ResultInfo resultInfo = JSON.parseObject(result, ResultInfo.class);
            if (resultInfo.getResult() != null)
                voiceTextStr += resultInfo.getResult();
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
                if (resultBean != null && resultBean.getRc() == -1)
                    voiceSDKquestion = null;
                // isZL is only raised here, never lowered; the runnable or a cancel resets it.
                if (voiceSDKquestion != null && !voiceSDKquestion.equals("")) {
                    isZL = "2";
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.chat_item_layout_content) {
            //动画
            ImageView imageView = view.findViewById(R.id.chat_item_voice);
            //判断是否之前正在播放动画，重置
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            // Type 1 bubbles use the left animation and type 2 the right; any other type keeps
            // whatever was chosen last.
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
            //再次赋值
            animView = imageView;
            animView.setImageResource(animationRes);
            //通过ImageView获取当前的帧动画
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            // Every "pcm" in the path is replaced by "wav" before playing; when playback
            // completes, the image held in animView gets its still frame back.
            MediaManager.playSound(messageInfos.get(position).getFilepath().replace("pcm", "wav"), mp -> animView.setImageResource(res));
        } else if (view.getId() == R.id.text) {
            LogUtils.e("hotword onItemClick");
            MessageInfo messageInfo = hotWordmessageInfos.get(position);
            // The keyword is shown as a bubble but no chat request is sent; related questions come
            // from the cached LIST11 instead.
            setMessageInfo(messageInfo.getContent(), messageInfo.getType());
            // The name check stops a position from pairing a chip with the wrong LIST1 entry,
            // because the chip list keeps growing across replies while list1Beans holds only the
            // latest one.
            if (messageInfo.getContent().equals(list1Beans.get(position).getKEYWORD_NAME())) {
                hotQuestionSplitDataUtil.RelatedQuestion(list1Beans.get(position).getLIST11(), messageInfo.getContent(), 1);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        GifTextView chatItemContentText = view.findViewById(R.id.chat_item_content_text);
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(chatItemContentText.getText().toString());
        showToast("复制成功");
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        String editTextString = editText.getText().toString().trim();
        if (!"".equals(editTextString)) {
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").withString("object", editTextString).go();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String draft = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").
                withString("spName", "CHAT_EditInfo_SP").
                withString("key", "CHAT_EditInfo_SP").value();
        if (draft != null && !"".equals(draft)) {
            editText.setText(draft);
            editText.setSelection(draft.length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                chatPresenter.setShow(false);
                requestMsgEntityBean.SESSION_ID = SESSION_ID;
                chatPresenter.logout(requestMsgEntityBean);
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().removeStickyEvent(this);
        List<MessageInfo> list = messageInfos;
        List<MessageInfo> list1 = new ArrayList<>();
        if (list != null) {
            for (MessageInfo mm : list) {
                if (!mm.isSpan() && mm.getContent() != null) {
                    if (!mm.getContent().contains("你好，很高兴为您服务，请问有什么可以帮您？")) {
                        list1.add(mm);
                    }
                }
            }
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_MessageInfo_SP").withString("key", "CHAT_MessageInfo_SP").withString("object", JSON.toJSONString(list1)).go();
            if (editText != null) {
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").withString("object", editText.getText().toString().trim()).go();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(CharSequence s) {
        if (ChatModuleInitializer.isAssocation) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            chat_lx.setLayoutManager(layoutManager);
            chatLxAdapter = new ChatLxAdapter();
            chat_lx.setAdapter(chatLxAdapter);
            if (s.length() <= 0) {
                chatLxAdapter = new ChatLxAdapter();
                chat_lx.setAdapter(chatLxAdapter);
                lx_lin.setVisibility(View.GONE);
            } else if (!isAnswerPending) {
                chatPresenter.setShow(false);
                chatQuestionChat("01", "", s.toString());
            }
        }
    }

    @Override
    public void solved() {
        requestMsgEntityBean.SATISFY = "1";
        chatPresenter.saveUserSatisfaction(requestMsgEntityBean);
        setMessageInfo("感谢您的鼓励，有问题可以继续向我提问哦~", 1);
    }

    @Override
    public void unSolved() {
        SatisfyDialog dialog = new SatisfyDialog(this);
        dialog.setOnSureListener(new SatisfyDialog.OnSureListener() {
            @Override
            public void sure(String content) {
                requestMsgEntityBean.SATISFY = "1";
                requestMsgEntityBean.SATISFY_DESC = content;
                chatPresenter.saveUserSatisfaction(requestMsgEntityBean);
                setMessageInfo("感谢您的反馈，我们会努力改进！", 1);
            }
        });
        dialog.show();
    }

    @Override
    public void onRegionClick(String regionName, String sessionInfo) {
        chatQuestionRegionChat("03", regionName, sessionInfo);
    }

    private void chatQuestionRegionChat(String functionId, String regionName, String sessionInfo) {
        // Uses a new bean, so the region query leaves FUNCTION_ID on the shared bean unchanged;
        // its reply comes under request code 5, as a question's does.
        isAnswerPending = true;
        ChatRequestBean.RequestMsgEntityBean bean = new ChatRequestBean.RequestMsgEntityBean();
        bean.FUNCTION_ID = functionId;
        bean.CHANNEL_ID = "02";
        bean.QUESTION = regionName;
        bean.SESSION_ID = SESSION_ID;
        bean.SESSION_INFO = sessionInfo;
        chatPresenter.chat(bean);
        voiceTextStr = "";
    }
}
