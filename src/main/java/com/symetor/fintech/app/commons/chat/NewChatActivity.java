/*
 * Runs a customer-service chat screen that sends typed, tapped or spoken questions to a chat
 * service through ChatPresenter and shows the replies in a RecyclerView backed by messageInfos.
 * initVariables restores saved history and sets up the ChatUtils speech helper. initView binds
 * views and sends the opening requests on one shared request bean, and init wires the adapters and
 * adds the spoken greeting. Every server reply returns through onSuccess, onFailure or onFinished,
 * keyed by request code. Business-handling answers go through NewChatYypthl10002Presenter to
 * loadService, and history plus the edit-box draft are written to shared storage in onPause and
 * onDestroy.
 */
package com.symetor.fintech.app.commons.chat;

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
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.ChatPresenter;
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
 * Implements the view callbacks of both presenters, the voice-button callbacks of
 * EmotionInputDetector, the recognizer and synthesizer callbacks of ChatUtils, and item clicks for
 * both the chat adapter and the hot-word adapter; onItemChildClick tells the last two apart by the
 * clicked view id.
 */
public class NewChatActivity extends ChatBaseActivity implements IChatView, INewChatYypthl10002View,
        EmotionInputDetector.VoiceStatusListener, ChatUtils.ChatRecognizerListener, ChatUtils.ChatSynthesizerListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private CommonToolBar tbTitle;
    RecyclerView chatList;
    RecyclerView chatHotword;
    EditText editText;
    TextView voiceText;
    NoScrollViewPager viewpager;
    RelativeLayout emotionLayout;
    ImageView emotionButton;
    ImageView emotionAdd;
    StateButton emotionSend;
    RecyclerView chat_lx;
    LinearLayout lx_lin;
    ImageView emotionVoice;
    ImageView animView;

    /**
     * Empty until onSuccess case 1 stores the server's SESSION_ID; chatQuestionChat and the
     * back-key logout copy it into the shared bean, so a request sent before that carries an empty
     * session.
     */
    String SESSION_ID = "";
    ChatAdapter chatAdapter;
    /**
     * Backing list handed to ChatAdapter in init. setMessageInfo appends to it directly, and
     * chatAdapter.addData is relied on to append to this same list, because onItemChildClick
     * indexes messageInfos by adapter position.
     */
    List<MessageInfo> messageInfos = new ArrayList<>();
    /**
     * Hot-word chips built in onSuccess case 4 in list1Beans order, so a chip's position is also
     * used to index list1Beans when it is tapped.
     */
    List<MessageInfo> hotWordmessageInfos = new ArrayList<>();
    HotWordAdapter hotWordAdapter;
    HotQuestionSplitDataUtil hotQuestionSplitDataUtil;
    LinearLayoutManager layoutManager;
    EmotionInputDetector mDetector;
    ChatPresenter chatPresenter;
    NewChatYypthl10002Presenter chatYypthl10002Presenter;
    /**
     * One request object shared by register, both hot-list calls, every chat and logout. Each
     * caller overwrites only the fields it needs, so fields set earlier, such as CATALOG_ID "" and
     * HOT_COUNT "20", stay on the bean for later chats.
     */
    ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean;

    ChatLxAdapter chatLxAdapter;
    Context mContext;

    SpannableStringUtils.Builder utilBuilder = SpannableStringUtils.getBuilder("热门问题:     ");
    Integer hotQuestionCount = 1;
    /**
     * Null until a code-4 reply arrives; the hot-word branch of onItemChildClick reads it by chip
     * position.
     */
    List<MsgEnity.LIST1Bean> list1Beans;
    /**
     * Suggestions parsed from the latest code-7 reply; reset to an empty list when that reply has
     * no QUESTION_LIST.
     */
    List<MsgEnity.LIST1Bean.LIST11Bean> list;
    Map<Integer, List<QuestionBean>> map = new HashMap<>();
    List<List<QuestionBean>> listArrayList = new ArrayList<>();
    List<QuestionBean> questionBeans = new ArrayList<>();
    /**
     * Shared speech helper; myDown re-initialises it and sets this activity as recognizer listener
     * again before every recording.
     */
    ChatUtils chatUtils = ChatUtils.getInstance();

    /**
     * Last business-lookup request. It is a field because onYypthl10002Failure case 1002 reads its
     * RelRecId or BasicCode back to build a fallback service entry.
     */
    GspYypthl10002RequestBean gspYypthl10002RequestBean = null;
    /**
     * Previous volume reading, overwritten by every onVolumeChanged call.
     */
    int max_vol = 0;
    //唤醒
    boolean isStart = false;
    /**
     * Last keyword reported by onWakeUp.
     */
    String wakeWord = "";
    /**
     * Collects partial transcription text from voiceChat across all results of one utterance;
     * cleared by chatQuestionChat, by a cancelled utterance and by a successful 1001 lookup.
     */
    String voiceTextStr = "";
    //判断是单轮还是多轮
    String isZL = "0";
    //SDK返回的语音转译
    String voiceSDKquestion = "";
    //判断是否是手指上滑取消,true为取消发送，false为发送
    boolean isCancel = false;
    //判断点击录音开启的时候是否有录音权限
    boolean isPermissons = false;
    /**
     * True while a question with a FUNCTION_ID other than "01" waits for its code-5 reply. While
     * true, the CharSequence handler sends no association request; onSuccess and onFailure code 5
     * clear it.
     */
    boolean isAnswerPending = false;
    //定时器
    Handler handler = new Handler();
    /**
     * Posted 200 ms after the last recognition result. When voiceChat matched a standard question
     * (isZL "2"), the match is looked up with request code 1001, a 32-character value going in as
     * RelRecId and anything else as BasicCode; otherwise the collected text is asked as a plain
     * question (FUNCTION_ID "03"), or a toast appears when nothing was recognised. isCancel is
     * reset in every branch.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //多轮
            if (isZL.equals("2")) {
                gspYypthl10002RequestBean = new GspYypthl10002RequestBean();
                gspYypthl10002RequestBean.setHandleWay("1");
                if (voiceSDKquestion != null && voiceSDKquestion.length() == 32) {
                    gspYypthl10002RequestBean.setRelRecId(voiceSDKquestion);
                } else {
                    gspYypthl10002RequestBean.setBasicCode(voiceSDKquestion);
                }
                chatYypthl10002Presenter.getYypthl10002URL(gspYypthl10002RequestBean, 1001);
                // Returns to single-turn mode for the next utterance. voiceTextStr is deliberately
                // kept, so onYypthl10002Failure 1001 can still send it as text.
                isZL = "0";
                voiceSDKquestion = "";
            } else {
                //单轮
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
     * Requested once registration succeeds (onSuccess case 1); with CALL_PHONE granted, the link
     * in chatMessage03 places the call directly instead of falling back to the dialer.
     */
    private final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
            "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.CALL_PHONE"};
    /**
     * Read once in initVariables and appended to the web-page URL built for business-handling
     * answers.
     */
    String token = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    /**
     * Restores history before init builds the adapter. A saved message is dropped when it is a
     * span message (a chatMessage03 prompt), contains the greeting text (init adds a fresh one),
     * or AudioRecoderUtils.is30 reports true for its time.
     */
    @Override
    protected void initVariables() {
        super.initVariables();

        mContext = this;
        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();

        //获取聊天记录
        String message = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", "CHAT_MessageInfo_SP").withString("key", "CHAT_MessageInfo_SP").value();

        // No saved value leaves messageInfos empty; a value that parses to null is skipped the
        // same way.
        if (message != null) {
            LogUtils.e(message);
            List<MessageInfo> messageInfoList = JSON.parseArray(message, MessageInfo.class);
            //获取记录
            if (messageInfoList != null) {
                for (MessageInfo mAge : messageInfoList) {
                    if (!mAge.isSpan() && !mAge.getContent().contains("你好，很高兴为您服务，请问有什么可以帮您？") && !AudioRecoderUtils.is30(mAge.getTime())) {
                        messageInfos.add(mAge);
                    }
                }
            }
        }

        //语音SDK
        chatUtils.init(mContext);
        // myDown repeats init and sets the recognizer listener again before each recording; the
        // synthesizer listener is set only here.
        chatUtils.setChatRecognizerListener(this);
        chatUtils.setChatSynthesizerListener(this);

    }

    /**
     * Needs chatList, chatHotword and mDetector from initView, and messageInfos from
     * initVariables, to be assigned first.
     */
    @Override
    protected void init() {
        // Makes the three MessageEventBus overloads receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The adapter wraps messageInfos itself, so additions to that list show up after
        // notifyDataSetChanged.
        chatAdapter = new ChatAdapter(messageInfos);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener(this);
        chatAdapter.setOnItemLongClickListener(this);

        hotQuestionSplitDataUtil = new HotQuestionSplitDataUtil(mContext, chatAdapter);

        hotWordAdapter = new HotWordAdapter();
        // layoutManager is reassigned here, so from now on the field holds the hot-word strip's
        // horizontal manager, not the chat list's.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chatHotword.setLayoutManager(layoutManager);
        chatHotword.setAdapter(hotWordAdapter);
        // Dragging the hot-word strip closes the emotion panel and the soft keyboard; coming to
        // rest redraws the chips.
        chatHotword.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滚动停止

                        hotWordAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滚动

                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Hot-word chips share onItemChildClick with chat bubbles; the R.id.text branch handles
        // them.
        hotWordAdapter.setOnItemChildClickListener(this);

        // The greeting is shown and spoken on every launch; saving and restoring both filter out
        // this text, so history never holds a copy of it.
        setMessageInfo("你好，很高兴为您服务，请问有什么可以帮您？", 1);
        chatUtils.startSpeaking("你好，很高兴为您服务，请问有什么可以帮您？");
    }


    /**
     * Binds every view the activity uses, wires EmotionInputDetector over them, creates both
     * presenters and sends the opening requests.
     */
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
        chatPresenter = new ChatPresenter(this);
        // The only place that sets this true; logout and association requests set it false.
        chatPresenter.setShow(true);
        chatYypthl10002Presenter = new NewChatYypthl10002Presenter(this);
        requestMsgEntityBean = new ChatRequestBean.RequestMsgEntityBean();
        // Channel "02" is set here for the opening calls; chatQuestionChat sets it again on every
        // chat.
        requestMsgEntityBean.CHANNEL_ID = "02";
        requestMsgEntityBean.MULTI_TENANCY_ID = MemoryData.getInstance().getTenancyId();
        // Register sends CHANNEL_ID and tenancy only. The same bean is then changed and reused for
        // hot words (10) and hot questions (20). A chat with FUNCTION_ID "01" (association)
        // replies under code 7, any other chat under code 5.
        chatPresenter.register(requestMsgEntityBean);
        requestMsgEntityBean.CATALOG_ID = "";
        requestMsgEntityBean.HOT_COUNT = "10";
        chatPresenter.getHotWordList(requestMsgEntityBean);
        requestMsgEntityBean.HOT_COUNT = "20";
        chatPresenter.getHotQuestionList(requestMsgEntityBean);
    }


    /**
     * Parses the body as a JSON object before dispatching on request code; codes without a case
     * are ignored. Case 1 stores the session, 2 closes the screen, 3 hands the whole body to
     * HotQuestionSplitDataUtil, 4 builds hot-word chips, and 5 and 7 read an answer.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        LogUtils.e("接口请求成功:" + requestCode + result);
        JSONObject jsonObject = JSON.parseObject(result);
        switch (requestCode) {
            case 1:
                // Focus and the input hint are set only once SESSION_ID has arrived.
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
                editText.requestFocus();
                editText.setHint("请输入您要咨询的问题");
                SESSION_ID = jsonObject.getString("SESSION_ID");
                LogUtils.e(SESSION_ID);
                chatAdapter.notifyDataSetChanged();
                // Permissions are asked only after this success; a failed case 1 shows a toast and
                // asks for none.
                accessPermissions("必要权限申请", 1, PERMISSIONS);
                break;
            case 2:
                finish();
                break;
            case 3:
                hotQuestionSplitDataUtil.HotQuestionSplitData(result);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                break;
            case 4:
                String list1 = jsonObject.getString("LIST1");
                list1Beans = JSON.parseArray(list1, MsgEnity.LIST1Bean.class);
                // Each keyword becomes a type-2 MessageInfo flagged as a location question, added
                // in the same order as list1Beans.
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
                // Clearing the flag lets typing send association requests again.
                isAnswerPending = false;
                // falls through: the question's and the association's replies are read below,
                // told apart by the request code
            case 7:
                // getString returns null for any of these keys missing from the reply.
                String answer = jsonObject.getString("STANDARD_ANSWER");
                String questionList = jsonObject.getString("QUESTION_LIST");
                String resultType = jsonObject.getString("RESULT_TYPE");
                String answerType = jsonObject.getString("ANSWER_TYPE");
                LogUtils.e("requestMsgEntityBean.FUNCTION_ID:" + requestMsgEntityBean.FUNCTION_ID);
                // Request code 7 means this answer is for typing association ("01"), not a real
                // question. It fills the suggestion strip instead of the chat. chatLxAdapter must
                // already exist, because it is created by the CharSequence event.
                if (requestCode == 7) {
                    // A present QUESTION_LIST shows the strip and appends its entries; tapping an
                    // entry copies its text into the edit box. The click listener is set again on
                    // every such reply.
                    if (questionList != null) {
                        lx_lin.setVisibility(View.VISIBLE);
                        list = JSON.parseArray(questionList, MsgEnity.LIST1Bean.LIST11Bean.class);//问题list
                        // Appends to whichever adapter the latest CharSequence event created.
                        chatLxAdapter.addData(list);
                        chatLxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.item_content_text) {
                                    GifTextView gifTextView = (GifTextView) view.findViewById(R.id.item_content_text);
                                    editText.setText(gifTextView.getText().toString());
                                }
                            }
                        });
                    } else {
                        list = new ArrayList<>();
                        chatLxAdapter.notifyDataSetChanged();
                        lx_lin.setVisibility(View.GONE);
                    }
                } else if ("01".equals(resultType) && "3".equals(answerType)) {
                    //业务办理
                    if ("009900000000".equals(MemoryData.getInstance().getTenancyId())) {
                        Bundle bundle = new Bundle();
                        String url = "";
                        if (answer.contains("01")) {
                            url = Hosts.getInstance().getBaseIp() + "/itemPage/#/robot?token=" + token + "&pdid=" + answer;
                        } else if (answer.contains("02")) {
                            url = Hosts.getInstance().getBaseIp() + "/itemPage/#/robot?token=" + token + "&pdid=" + answer;
                        }
                        bundle.putString("url", url);
                        CCBRouter.getInstance().build("/APP/BaseWebViewActivity").withString("url", url).go(mContext);

                        LogUtils.e("url", url);
                    } else {

                        gspYypthl10002RequestBean = new GspYypthl10002RequestBean();
                        gspYypthl10002RequestBean.setHandleWay("1");
                        if (answer.length() == 32) {
                            gspYypthl10002RequestBean.setRelRecId(answer);
                        } else {
                            gspYypthl10002RequestBean.setBasicCode(answer);
                        }
                        chatYypthl10002Presenter.getYypthl10002URL(gspYypthl10002RequestBean, 1002);
                    }

                } else if ("03".equals(resultType)) {
                    chatMessage03();
                } else if ("02".equals(resultType)) {
                    if (questionList != null && !"".equals(questionList)) {
                        LogUtils.e("answer::" + answer);
                        List<MsgEnity.LIST1Bean.LIST11Bean> list = JSON.parseArray(questionList, MsgEnity.LIST1Bean.LIST11Bean.class);//问题list
                        hotQuestionSplitDataUtil.RelatedQuestion(list, requestMsgEntityBean.QUESTION, 2);
                    }
                } else if (answer != null && !"".equals(answer)) {
                    if ("009900000000".equals(MemoryData.getInstance().getTenancyId())) {
                        setMessageInfo(answer, 1);
                    } else if (!answer.contains("yn-")) {
                        setMessageInfo(answer, 1);
                    }
                }
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                break;
        }

    }

    /**
     * 智能客服无法回答时，提示拨打客服电话
     */
    private void chatMessage03() {
        // The message carries only a clickable SpannableStringBuilder and is flagged with
        // setSpan(true), which both history saving and restoring use to drop it.
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder("对不起，您的问题智能客服暂时无法回答，你可以：\n\n")
                .append("拨打客服电话").setClickSpan(new ClickableSpan() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(View view) {
                        //跳转前提是已经获得了拨打电话的权限
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data;
                        // The number dialled depends on the running package name.
                        String packageName = AppUtils.getPackageName(NewChatActivity.this);
                        if ("llbt.ccb.xaga".equals(packageName)) {
                            data = Uri.parse("tel:000-0000000");
                        } else {
                            data = Uri.parse("tel:12345");
                        }
                        intent.setData(data);
                        // ACTION_CALL needs CALL_PHONE; when that is refused, the
                        // SecurityException branch opens the dialer with the same number instead.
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
                        // Colours the link text with app_blue after the default link styling is
                        // applied.
                        ds.setColor(mContext.getResources().getColor(R.color.app_blue));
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
     * Codes 1, 3 and 4 only show a toast. Code 2 closes the screen here too, as it does in
     * onSuccess and onFinished. Code 5 clears the pending flag so that association works again;
     * code 7 failures are ignored.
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
     * Only code 2 acts here: it finishes the activity, matching onSuccess and onFailure.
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
     * Handles a MessageInfo posted on the bus. It is time-stamped, given send state 5 if flagged
     * as a location question and 3 otherwise, then shown. It is sent as FUNCTION_ID "02" with its
     * QUESTION_ID when one is set (the string "null" counts as unset), otherwise as "03" with its
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo messageInfo) {
        messageInfo.setTime(AudioRecoderUtils.getCurrentTime());
        if (messageInfo.isLocationQuestion()) {
            messageInfo.setSendState(5);
        } else {
            messageInfo.setSendState(3);
        }
        chatAdapter.addData(messageInfo);
        chatAdapter.notifyDataSetChanged();
        if (messageInfo.getQuestionId() != null && !"null".equals(messageInfo.getQuestionId()) && !"".equals(messageInfo.getQuestionId())) {
            chatQuestionChat("02", messageInfo.getQuestionId(), "");
        } else {
            chatQuestionChat("03", "", messageInfo.getContent());
        }
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * A true event scrolls the chat to its last item; false does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(boolean type) {

        LogUtils.e("111111111111111111111");
        if (type) {
            //滚动到最后
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }

    }

    /**
     * 当点击录音按钮，按住的时候，我们的界面会弹出一个弹出框，去开始录音
     * 所以这个时候就需要去判断手机是否有录音权限了，如果手机没有录音权限
     * 或者是禁止了录音权限，这个时候会提示用户去开启录音权限。
     */
    @Override
    public void myDown() {
        // Without record permission only a toast is shown, isPermissons stays as it was, and no
        // recording starts.
        if (!AudioRecoderUtils.isHasPermission(mContext)) {
            //判断当手机录音权限是否开启，没有给出提示
            showToast("录音权限未开启,请开启权限");
        } else {
            // isStart stops a second start while recognition runs; myUp, myCancel, onEndOfSpeech
            // and onError clear it, and onWakeUp may set it.
            if (!isStart) {
                isStart = true;
                //手指按下开启语音SDK识别
                if (chatUtils.RecognizerIsListening()) {
                    chatUtils.RecognizerStopListening();
                }
                chatUtils.init(mContext);
                chatUtils.setChatRecognizerListener(this);
                chatUtils.ChatSpeechRecognizerStart();
                // isPermissons is never reset in this class, so after the first successful press,
                // myUp always builds a voice bubble.
                isPermissons = true;
            }
        }

    }

    /**
     * 手指抬起时停止识别，并把录音作为语音消息加入列表
     */
    @Override
    public void myUp(long time) {
        if (isPermissons) {
            MessageInfo messageInfo = new MessageInfo();
            LogUtils.e("抬起手指结束说话");
            chatUtils.RecognizerStopListening();
            //手指抬起停止语音SDK识别
            isStart = false;
            // Converts the recogniser's PCM file for the current session id into a WAV file beside
            // it under external storage; the voice bubble stores the WAV path so onItemChildClick
            // can play it.
            AudioRecoderUtils.convertPcmToWav(Environment.getExternalStorageDirectory() + "/ttsAudio/" + chatUtils.getReSessionID() + "_0.pcm",
                    Environment.getExternalStorageDirectory() + "/ttsAudio/" + chatUtils.getReSessionID() + "_0.wav", 15000, 1, 16);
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
     * Only marks the cancel; when the final result arrives, onResult sees isCancel and discards
     * the collected text instead of sending it.
     */
    @Override
    public void myCancel() {
        //手指取消停止语音SDK识别
        chatUtils.RecognizerStopListening();
        isStart = false;
        isCancel = true;


    }


    /**
     * Appends straight to messageInfos, the adapter's own list, rather than through addData, so it
     * notifies the whole adapter before scrolling to the end. Answers and the greeting use type 1.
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
     * Sends one chat request on the shared bean. Every FUNCTION_ID except "01" marks an answer as
     * pending; "02" asks by QUESTION_ID and "03" by text. voiceTextStr is cleared after each send,
     * so the next recording starts empty.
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


    /**
     * Code 1001, the voice lookup, clears leftover voice text. A reply without businessId takes
     * its matter_id as businessId before being passed to loadService.
     */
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

    /**
     * 1001 falls back to asking the recognised text as a plain question. 1002 builds a minimal
     * ServiceInfoResponseBean from the identifier the request carried, preferring RelRecId over
     * BasicCode, and passes it to loadService unless the tenancy matches the tested id.
     */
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
                if (!"009900000000".equals(MemoryData.getInstance().getTenancyId())) {
                    loadService(serviceInfoResponseBean);
                }
                break;
        }
    }

    /**
     * The recognizer callbacks keep isStart in step with listening, so myDown will not start
     * another session while one runs.
     */
    @Override
    public void onBeginOfSpeech() {
        isStart = true;
    }

    /**
     * A recognition error only logs and clears isStart; collected voice text stays until the next
     * send or cancel.
     */
    @Override
    public void onError(MySpeechError error) {
        LogUtils.e("语音识别错误:" + error.getMessage());
        isStart = false;
    }

    @Override
    public void onEndOfSpeech() {
        isStart = false;
    }

    //收到转译的文字，并分析是否是关键字
    @Override
    public void onResult(String results, boolean isLast) {

        if (results != "" || results != null) {
            LogUtils.e("AIPSDKDemo:isLast--" + isLast + ":", "RESULT:::" + results);
            // Every result, partial or last, goes through voiceChat, so text builds up across the
            // whole utterance.
            voiceChat(results);
            //如果结果为最后结果
            if (isLast) {
                //确保只有录一次音的时候才发送出去
                if (isCancel) {
                    //isCancel表示用户是手指向上取消录音的
                    isCancel = false;
                    // A cancelled utterance is dropped: all three voice fields are reset so the
                    // next one starts clean.
                    voiceTextStr = "";
                    isZL = "0";
                    voiceSDKquestion = "";
                } else {
                    // Listening stops and sending waits 200 ms on handler; the runnable reads
                    // isZL, voiceSDKquestion and voiceTextStr as they stand at that moment.
                    chatUtils.RecognizerStopListening();
                    handler.postDelayed(runnable, 200);
                }
            }

        }
    }

    /**
     * Forwards each volume reading to mDetector for the recording display.
     */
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

    /**
     * isStart is cleared at once on the calling thread; the keyword is stored on the UI thread,
     * and isStart is set true there only when i is 0.
     */
    @Override
    public void onWakeUp(String keyword, int i) {
        isStart = false;

        runOnUiThread(new Runnable() { // 修改 UI

            public void run() {
                wakeWord = keyword;
                if (i == 0) {
                    isStart = true;
                }
            }
        });
    }

    @Override
    public void Init(int i) {

    }

    /**
     * Initialisation errors are only logged; recording can still be attempted.
     */
    @Override
    public void InitError(int code) {
        LogUtils.e("语音识别错误:" + code);
    }

    @Override
    public void InitSynthesizer(int i) {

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

    /**
     * Logs the message of the error object passed in when speaking completes.
     */
    @Override
    public void onCompleted(MySpeechError speechError) {
        LogUtils.e("语音合成错误:" + speechError.getMessage());
    }

    @Override
    public void onBufferCompleted(String s, int i) {

    }

    /**
     * Parses one recogniser result as JSON into ResultInfo. Plain text is appended to voiceTextStr
     * with no separator: partial results "open" then "account" give "openaccount". A match with
     * extra info sets voiceSDKquestion to its STANDARD_QUESTION; rc -1 sets it to null. A
     * non-empty value switches isZL to "2", which stays until the runnable or a cancel resets it.
     */
    private void voiceChat(String result) {
        if (result != null && !result.equals("")) {
            ResultInfo resultInfo = JSON.parseObject(result, ResultInfo.class);
            //转译过程中的话
            if (resultInfo.getResult() != null) {
                voiceTextStr += resultInfo.getResult();
            }
            //识别到语句的结果
            if (resultInfo.getIsm_result() != null) {
                if (resultInfo.getIsm_result().getResult() != null) {
                    if (resultInfo.getIsm_result().getResult().getMatchInfo() != null) {

                        if (resultInfo.getIsm_result().getResult().getMatchInfo().getExtraInfo() != null) {

                            voiceSDKquestion = resultInfo.getIsm_result().getResult().getMatchInfo().getExtraInfo().getSTANDARD_QUESTION();
                        }
                    }
                }
                if (resultInfo.getIsm_result().getResult() != null && resultInfo.getIsm_result().getResult().getRc() == -1) {
                    voiceSDKquestion = null;
                }
                if (voiceSDKquestion != null && !voiceSDKquestion.equals("")) {
                    isZL = "2";
                }
            }
        }
    }

    /**
     * Drawable ids for the bubble that is playing; res is the still icon put back when playback
     * ends or another bubble is tapped.
     */
    int animationRes = 0;
    int res = 0;
    AnimationDrawable animationDrawable = null;

    /**
     * Chat bubbles (chat_item_layout_content) play their recording with an animated icon; hot-word
     * chips (R.id.text) add the keyword as a chat line and show its related questions.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() == R.id.chat_item_layout_content) {
            final ImageView imageView = (ImageView) view.findViewById(R.id.chat_item_voice);
            // The previously animated bubble gets its still icon back before the new one starts.
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            // Type 1, the answers, animates on the left and type 2, the user's own messages, on
            // the right; any other type keeps the drawables chosen last time.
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
            animView.setBackgroundResource(animationRes);
            animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Every "pcm" substring in the path becomes "wav", so a path stored with the .pcm name
            // plays the converted file.
            MediaManager.playSound(messageInfos.get(position).getFilepath().replace("pcm", "wav"), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animView.setBackgroundResource(res);
                }
            });
        }
        //热词
        else if (view.getId() == R.id.text) {
            LogUtils.e("hotword onItemClick");
            MessageInfo messageInfo = hotWordmessageInfos.get(position);
            setMessageInfo(messageInfo.getContent(), messageInfo.getType());
            // The chip's text must equal the keyword at the same position in list1Beans before
            // that entry's LIST11 questions are shown in mode 1.
            if (messageInfo.getContent().equals(list1Beans.get(position).getKEYWORD_NAME())) {
                hotQuestionSplitDataUtil.RelatedQuestion(list1Beans.get(position).getLIST11(), messageInfo.getContent(), 1);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }

    }

    /**
     * Copies the bubble's text to the clipboard; returning false leaves the long click unconsumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        GifTextView chatItemContentText = (GifTextView) view.findViewById(R.id.chat_item_content_text);
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(chatItemContentText.getText().toString());
        showToast("复制成功");
        return false;
    }

    /**
     * Saves the draft only when the box is non-empty, so an emptied box leaves the older draft
     * stored until onDestroy writes the box as it is.
     */
    @Override
    protected void onPause() {
        super.onPause();
        String editTextString = editText.getText().toString();
        if (!"".equals(editTextString)) {
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").withString("object", editTextString).go();
        }
    }

    /**
     * Restores any saved draft and places the cursor at its end.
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
     * Back does not close the screen itself: it turns setShow off, sends logout with the current
     * session and returns false; closing is left to the code-2 callbacks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                chatPresenter.setShow(false);
                requestMsgEntityBean.SESSION_ID = SESSION_ID;
                chatPresenter.logout(requestMsgEntityBean);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Saves history with span prompts and greetings removed (the is30 age check is applied only on
     * restore), then the draft, then drops any voice-send runnable still queued on handler.
     */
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
                if (!mm.isSpan() && !mm.getContent().contains("你好，很高兴为您服务，请问有什么可以帮您？")) {
                    list1.add(mm);
                }
            }
            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_MessageInfo_SP")
                    .withString("key", "CHAT_MessageInfo_SP").withString("object", JSON.toJSONString(list1)).go();

            if (editText == null) return;

            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", "CHAT_EditInfo_SP").withString("key", "CHAT_EditInfo_SP").withString("object", editText.getText().toString()).go();
        }
        if (handler != null) {
            // Removes a runnable posted by onResult so it cannot send after the screen is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Handles text-change events for association and does nothing unless
     * ChatModuleInitializer.isAssocation is set. Each event installs a new empty ChatLxAdapter;
     * text that is blank after trimming hides the strip, and other text asks for suggestions with
     * FUNCTION_ID "01" unless an answer is still pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(CharSequence s) {
        if (!ChatModuleInitializer.isAssocation)
            return;

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        chat_lx.setLayoutManager(layoutManager);
        chatLxAdapter = new ChatLxAdapter();
        chat_lx.setAdapter(chatLxAdapter);
        if (s.toString().trim().length() <= 0) {
            chatLxAdapter = new ChatLxAdapter();
            chat_lx.setAdapter(chatLxAdapter);
            lx_lin.setVisibility(View.GONE);
        } else if (!isAnswerPending) {
            // setShow(false) also stays in effect for later chats, because only initView sets it
            // true.
            chatPresenter.setShow(false);
            chatQuestionChat("01", "", s.toString());
        }
    }
}
