/*
 * Runs the signalling side of a Kurento video session in one of six modes held in mType. It builds
 * outgoing messages and hands each to sendMessage, which passes it to the callback's room
 * listener, and receivedNewMessage dispatches each incoming message by its id. A session starts
 * with initializeMediaContext, whose onOpen sends joinRoom, or create for playback. The answer
 * supplies ICE servers and the first publishers, and createKurentoPeerManager then starts
 * publishing, receiving or playing through KurentoPeerManager. Publishers that cannot be received
 * because the receive limit is reached are queued in mWaitPublisherList, which backs a
 * single-choice dialog. Each send wakes a watchdog and each reply feeds it, and an SDP offer
 * starts a one-second timer that checks connections and pings the server.
 */
package com.ixtevo.webrtclibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

/**
 * Registers itself with its own SignalingAnswerWatcherDog, so a command whose reply does not
 * arrive in time comes back through onSignalingAnswerOutTime.
 */
public class KurentoServer implements SignalingAnswerWatcherDog.SignalingAnswerOutTimeListener {

    private static final String TAG = "KurentoServer";

    private Context mContext;
    /**
     * Protocol and role strings written into outgoing joinRoom and create messages; they are sent
     * as-is, so the server must recognise these exact values.
     */
    private final String WebRTC = "WebRTC";
    private final String PUBLISHER_VIEWER = "publisher_viewer";
    private final String PUBLISHER = "publisher";
    private final String VIEWER = "viewer";
    public static final String WEBRTC_TYPE = "webrtc_type";
    public static final int WEBRTC_TYPE_RECV = 2;           //接收
    public static final int WEBRTC_TYPE_SEND = 3;           //推流
    public static final int WEBRTC_TYPE_SENDRECV = 4;       //收发
    public static final int WEBRTC_TYPE_PLAY_RECORD = 5;    //视频回放
    public static final int WEBRTC_TYPE_COMMAND = 6;        //指令管理发布者
    public static final int WEBRTC_TYPE_COMMAND_LEADER = 7; //指令管理者
    /**
     * Player id taken from createResponse; createKurentoPeerManager needs it for startPlayRecord
     * in playback mode.
     */
    private String mPlayer;
    /**
     * An empty value makes playRecord take the first record of the first participant in the media
     * info instead.
     */
    private String mVideoFile = "";
    /**
     * This client's own name, assigned by the server in a successful joinRoomAnswer.
     */
    private String mMyId;
    private int mType; //2接收，3推流，4收发，5视频回放，6指令管理发布者，7指令管理者

    private KurentoPeerManager mKurentoPeerManager;
    private IKurentoGatewayCallback mIKurentoGatewayCallback;
    private IPlayRecordCallback mIPlayRecordCallback;

    private MediaInfoBean mMediaInfoBean;
    private List<PeerConnection.IceServer> mIceServers;

    private Gson mGson = new Gson();

    /**
     * Publishers this client knows of and may receive. Entries arrive from joinRoomAnswer data,
     * newParticipantArrived and the wait dialog, and a full listParticipantsAnswer replaces them
     * all.
     */
    private List<KurentoSignallingBean.DataBean> mPublisherList = new ArrayList<>();
    /**
     * Publishers refused because the receive limit was reached; they back WaitPublisherAdapter,
     * and the user picks from them in mWaitPublisherDialog.
     */
    private List<KurentoSignallingBean.DataBean> mWaitPublisherList = new ArrayList<>();
    private WaitPublisherAdapter mWaitPublisherAdapter;
    private AlertDialog mWaitPublisherDialog;

    //当前是否是网络连接断开
    private boolean mNetworkIsDisconnect = false;

    /**
     * Forwards to the peer manager; does nothing before joinRoomAnswer or createResponse has
     * created it.
     */
    public void setVideoTrackEnable(boolean enable) {
        if (mKurentoPeerManager != null) {
            mKurentoPeerManager.setLocalAndRemoteVideoTrackEnable(enable);
        }
    }

    /**
     * Chains to the three-argument constructor first, so the playback callback is set after all
     * other setup.
     */
    public KurentoServer(Context context, int type, IKurentoGatewayCallback iKurentoGatewayCallback,
                         IPlayRecordCallback iPlayRecordCallback) {
        this(context, type, iKurentoGatewayCallback);
        mIPlayRecordCallback = iPlayRecordCallback;
    }

    public KurentoServer(Context context, int type, IKurentoGatewayCallback iKurentoGatewayCallback) {
        // The application context is kept, but the dialog builder below gets the caller's context,
        // because an AlertDialog needs a window-capable context.
        mContext = context.getApplicationContext();
        mIKurentoGatewayCallback = iKurentoGatewayCallback;
        mType = type;

        // A JVM-wide system property that makes Java networking prefer IPv4; it only affects
        // sockets created after this call.
        System.setProperty("java.net.preferIPv4Stack", "true");

        //初始化参数
        mMediaInfoBean = mIKurentoGatewayCallback.getMediaInfo();
        // Audio routing is started with an empty listener, so device changes are not acted on
        // here; closeAllLiveVideo stops it.
        mAudioManager = AppRTCAudioManager.create(context);
        mAudioManager.start((audioDevice, availableAudioDevices) -> {

        });

        //选择发布者列表
        mWaitPublisherAdapter = new WaitPublisherAdapter(mContext, 0);
        AlertDialog.Builder waitPublisherBuilder = new AlertDialog.Builder(context);
        // Item 0 is preselected, and a tap moves the chosen waiting publisher into mPublisherList
        // through addInPublisherList, then closes the dialog.
        waitPublisherBuilder.setSingleChoiceItems(mWaitPublisherAdapter, 0, (dialog, which) -> {
            addInPublisherList(which);
            dialog.dismiss();
        });
        mWaitPublisherDialog = waitPublisherBuilder.create();
    }

    /**
     * Initialises the WebRTC factory before any signalling is sent, because the replies lead to
     * peer connections being built. The passed options are not used for initialisation.
     */
    public void initializeMediaContext(PeerConnectionFactory.Options options) {
        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(mContext)
                .createInitializationOptions());
        onOpen();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Reached from joinRoomAnswer with the room's publishers, and from createResponse with null
     * for playback. The manager is created only once, and publishers are appended to
     * mPublisherList without clearing it.
     */
    private void createKurentoPeerManager(JsonElement data) {
        if (mKurentoPeerManager == null) {
            mKurentoPeerManager = new KurentoPeerManager(this, mContext);
        }

        // Data can be null, an array of publishers, or a single publisher object; any other JSON
        // kind adds nothing.
        if (data == null) {
            Lg.i(TAG, "---createKurentoPeerManager===data == null");
        } else if (data.isJsonArray()) {
            Lg.i(TAG, "---createKurentoPeerManager===data.isJsonArray");
            getPublisherFromDataArray(data);
        } else if (data.isJsonObject()) {
            Lg.i(TAG, "---createKurentoPeerManager===data.isJsonObject");
            KurentoSignallingBean.DataBean dataBean = mGson.fromJson(data, KurentoSignallingBean.DataBean.class);
            mPublisherList.add(dataBean);
        }


        // RECV subscribes only to the first known publisher, SEND only publishes and SENDRECV does
        // both. PLAY_RECORD plays mPlayer. COMMAND publishes and subscribes within limits, and
        // COMMAND_LEADER only subscribes until commandLeaderJoinRoom makes it publish.
        switch (mType) {
            case WEBRTC_TYPE_RECV:
                if (mPublisherList.size() > 0) {
                    mKurentoPeerManager.prepareReceiveRemoteMedia(mPublisherList.get(0).getName());
                }
                break;
            case WEBRTC_TYPE_SEND:
                mKurentoPeerManager.preparePublishVideo();
                break;
            case WEBRTC_TYPE_SENDRECV:
                if (mPublisherList.size() > 0) {
                    mKurentoPeerManager.prepareReceiveRemoteMedia(mPublisherList.get(0).getName());
                }
                mKurentoPeerManager.preparePublishVideo();
                break;
            case WEBRTC_TYPE_PLAY_RECORD:
                mKurentoPeerManager.startPlayRecord(mPlayer);
                break;
            case WEBRTC_TYPE_COMMAND:
                //如果是发布者，也要找到发布者，接着做发布接收逻辑
                mKurentoPeerManager.preparePublishVideo();
                listenerTargetVideo();
                break;
            case WEBRTC_TYPE_COMMAND_LEADER:
                listenerTargetVideo();
                break;
        }
    }

    /**
     * 从数组中提取出可用的Publisher
     *
     * @param data 数组
     */
    private void getPublisherFromDataArray(JsonElement data) {
        // An anonymous TypeToken subclass keeps the generic List element type at runtime, so Gson
        // builds DataBean objects rather than maps.
        Type type = new TypeToken<List<KurentoSignallingBean.DataBean>>() {
        }.getType();
        List<KurentoSignallingBean.DataBean> dataList = mGson.fromJson(data.getAsJsonArray(), type);

        Lg.i(TAG, "---receivedNewMessage===dataList===" + (dataList == null ? null : dataList.size()));
        // A null or empty array leaves mPublisherList unchanged.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        mPublisherList.addAll(dataList);
    }

    /**
     * 一对多创建逻辑：依次订阅发布者，直到达到最大视频数
     */
    private void listenerTargetVideo() {
        Lg.i(TAG, "---listenerTargetVideo===");
        // With no known publishers there is nothing to subscribe to.
        if (mPublisherList.size() < 1) return;

        for (KurentoSignallingBean.DataBean dataBean : mPublisherList) {
            // isMaxVideo returns false once the receive map is full and queues that publisher in
            // the wait list. The loop goes on so the rest of mPublisherList is queued as well.
            if (!isMaxVideo(dataBean)) {
                continue;
            }
            // Being under the limit is not enough; choosePublisher still filters by public level,
            // order and video group.
            choosePublisher(dataBean);
        }
    }

    /**
     * 判断最大视频数，已满时放入等待列表
     *
     * @param dataBean 发布者信息
     * @return 还能接收视频时为true
     */
    private boolean isMaxVideo(KurentoSignallingBean.DataBean dataBean) {
        // Returns true when there is room, despite its name, and queues the publisher as a side
        // effect when it returns false. A leader whose video track is off may receive mMaxVideo
        // (9) streams, and every other case 8. For example, with 8 receive connections a leader
        // with video off gets true, while everyone else gets false and the publisher is queued.
        if (mType == WEBRTC_TYPE_COMMAND_LEADER && !mIKurentoGatewayCallback.getVideoTrackEnable()) {
            if (mKurentoPeerManager.getRecivePeerConnectionMap().size() >= mMaxVideo) {
                // The wait list can hold the same publisher twice if it is refused again without
                // being removed first.
                mWaitPublisherList.add(dataBean);
                notifyWaitPublisherAdapter();
                return false;
            }
        } else if (mKurentoPeerManager.getRecivePeerConnectionMap().size() >= REMOTE_VIDEO_MAX) {
            mWaitPublisherList.add(dataBean);
            notifyWaitPublisherAdapter();
            return false;
        }
        return true;
    }

    /**
     * The receive limit for every case except a leader with video track off, which gets one more
     * through mMaxVideo.
     */
    public static final int REMOTE_VIDEO_MAX = 8;
    private int mMaxVideo = REMOTE_VIDEO_MAX + 1;
    private AppRTCAudioManager mAudioManager = null;

    /**
     * Created on the thread that builds this object, so runnableUi and mTimerRunnable run on that
     * thread's looper; the dialog and adapter need that to be the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The heartbeat period in milliseconds; mTimerRunnable ticks once a second, so it sends a ping
     * every 30 ticks.
     */
    private static final int TIMER_INTERVAL = 30000;
    private int mTimeCount = 0;

    /**
     * Woken with the command id in sendMessage and fed with the reply id in receivedNewMessage.
     */
    private SignalingAnswerWatcherDog mDog = new SignalingAnswerWatcherDog(this);
    /**
     * 发布者数量变化通知适配器
     */
    private void notifyWaitPublisherAdapter() {
        // The refresh is posted, not run inline, because the lists change from signalling
        // callbacks; the adapter and dialog are then touched on the handler's thread.
        mHandler.post(runnableUi);
    }

    /**
     * 选择发布者信息
     *
     * @param dataBean 发布者信息
     */
    private void choosePublisher(KurentoSignallingBean.DataBean dataBean) {
        // Public level 1 receives every publisher. Otherwise extra info is required: order above 0
        // is always received, order 0 only when both sides share a non-null video group, and
        // anything else is not received. A publisher skipped here stays in mPublisherList.
        if (mMediaInfoBean.getPublicLevel() == 1) {
            mKurentoPeerManager.prepareReceiveRemoteMedia(dataBean.getName());
        } else if (dataBean.getExtraInfo() != null) {
            if (dataBean.getExtraInfo().getOrder() > 0) {
                Lg.i(TAG, "---choosePublisher===getOrder() > 0===");
                mKurentoPeerManager.prepareReceiveRemoteMedia(dataBean.getName());
            } else if (dataBean.getExtraInfo().getOrder() == 0 && getMediaInfoBean().getVideoGroupId() != null
                && getMediaInfoBean().getVideoGroupId().equals(dataBean.getExtraInfo().getVideoGroupId())) {
                Lg.i(TAG, "---choosePublisher===getOrder() == 0===");
                mKurentoPeerManager.prepareReceiveRemoteMedia(dataBean.getName());
            }
        }
    }

    public IKurentoGatewayCallback getIKurentoGatewayCallbacks() {
        return mIKurentoGatewayCallback;
    }

    public List<PeerConnection.IceServer> getIceServers() {
        return mIceServers;
    }

    /**
     * A server-supplied list wins; only when the message has none is a single TURN server built
     * from the media info. A non-null empty list leaves mIceServers empty.
     */
    private void takeIceServer(List<KurentoSignallingBean.IceServersBean> iceServersBeans) {
        mIceServers = iceServersBeans != null ? ConfigAndUtils.getIceServer(iceServersBeans) :
            Collections.singletonList(
                PeerConnection.
                    IceServer.
                    builder(mMediaInfoBean.getTurnAddress()).
                    setUsername(mMediaInfoBean.getTurnUser()).
                    setPassword(mMediaInfoBean.getTurnPassword()).
                    createIceServer());

        for (PeerConnection.IceServer iceServer : mIceServers) {
            Lg.i(TAG, "---iceServer===" + iceServer.toString());
        }
    }

    /**
     * 处理所有接收到的请求
     *
     * @param receivedBean 收到的信令
     */
    public void receivedNewMessage(KurentoSignallingBean receivedBean) {
        // Every message arrives here. The id is compared with enum constant names, so it must
        // match a KurentoSignActionType name exactly.
        Lg.i(TAG, "---receivedNewMessage===" + receivedBean.getId());

        // Feeding the watchdog before dispatch counts any reply id, including ones with no branch
        // below.
        mDog.feedDog(receivedBean.getId());

        if (KurentoSignActionType.joinRoomAnswer.name().equals(receivedBean.getId())) {//加入房间，请求配置信息
            // An empty name means the join failed; if a result text came with it, the whole
            // session is shut down.
            if (TextUtils.isEmpty(receivedBean.getName())) {
                if (!TextUtils.isEmpty(receivedBean.getResult())) {
                    closeAllLiveVideo();
                    Lg.i(TAG, "---receivedNewMessage===" + receivedBean.getResult());
                }
            } else {
                // ICE servers are set before the peer manager is created, because the connections
                // it prepares read getIceServers.
                takeIceServer(receivedBean.getIceServers());

                mMyId = receivedBean.getName();
                createKurentoPeerManager(receivedBean.getData());
            }
        } else if (KurentoSignActionType.publishAnswer.name().equals(receivedBean.getId())) {//发布视频回复
            // A null name marks this as the answer for the local publishing connection, whereas
            // receiveVideoAnswer passes the sender's name. This and the other peer branches rely
            // on a joinRoomAnswer or createResponse having created mKurentoPeerManager.
            mKurentoPeerManager.setRemoteSdp(receivedBean.getSdpAnswer(), null);
        } else if (KurentoSignActionType.iceCandidate.name().equals(receivedBean.getId())) {//ICE候选
            // The last argument is true when the candidate names a player, so it is applied to the
            // playback connection rather than a room connection.
            mKurentoPeerManager.setRemoteIceCandidate(receivedBean.getCandidate().getSdpMid(),
                receivedBean.getCandidate().getSdpMLineIndex(),
                receivedBean.getCandidate().getCandidate(),
                receivedBean.getName(),
                !TextUtils.isEmpty(receivedBean.getPlayer()));
        } else if (KurentoSignActionType.newParticipantArrived.name().equals(receivedBean.getId())) {//有新用户进来
            KurentoSignallingBean.DataBean dataBean = mGson.fromJson(receivedBean.getData(),
                KurentoSignallingBean.DataBean.class);
            whetherReceiveNewPublisher(dataBean);

            // The room callback is told of every arrival, even when the newcomer is queued or not
            // received.
            mIKurentoGatewayCallback.arrivedRoom(receivedBean);
        } else if (KurentoSignActionType.receiveVideoAnswer.name().equals(receivedBean.getId())) {//观看回复
            mKurentoPeerManager.setRemoteSdp(receivedBean.getSdpAnswer(), receivedBean.getName());
        } else if (KurentoSignActionType.participantLeft.name().equals(receivedBean.getId())) {//有人离开房间
            // The leaver is dropped from both lists so it can neither be received nor picked from
            // the dialog.
            removeLeaverInPublisherList(receivedBean.getName());
            removeInWaitPublisherList(receivedBean.getName());
        } else if (KurentoSignActionType.createResponse.name().equals(receivedBean.getId())) {//远程视频播放地址回复
            // In playback mode the create reply plays the role of joinRoomAnswer: ICE servers,
            // then the player id, then the peer manager.
            takeIceServer(receivedBean.getIceServers());
            mPlayer = receivedBean.getPlayer();
            createKurentoPeerManager(null);
        } else if (KurentoSignActionType.startResponse.name().equals(receivedBean.getId())) {//远程视频状态
            mKurentoPeerManager.setPlayerRemoteSdpInfo(receivedBean.getSdpAnswer(), receivedBean.getPlayer());
        } else if (KurentoSignActionType.videoInfo.name().equals(receivedBean.getId())) {
            if (mIPlayRecordCallback != null) {
                mIPlayRecordCallback.setVideoInfo(receivedBean.isSeekable(), receivedBean.getInitSeekable(),
                    receivedBean.getEndSeekable(), receivedBean.getVideoDuration(), receivedBean.getPlayer());
            }
        } else if (KurentoSignActionType.playEnd.name().equals(receivedBean.getId())) {
            if (mIPlayRecordCallback != null) {
                mIPlayRecordCallback.videoIsOver();
            }
        } else if (KurentoSignActionType.listParticipantsAnswer.name().equals(receivedBean.getId())) {
            //发布者列表
            mPublisherList.clear();
            mWaitPublisherList.clear();
            getPublisherFromDataArray(receivedBean.getData());
            checkDoWithoutPublisher();
        } else if (KurentoSignActionType.enableVideoNotice.name().equals(receivedBean.getId())) {
            //还原视频位置
            mIKurentoGatewayCallback.getMediaHandleCallback().enableVideo(receivedBean.getName());
        } else if (KurentoSignActionType.disableVideoNotice.name().equals(receivedBean.getId())) {
            //隐藏视频位置
            mIKurentoGatewayCallback.getMediaHandleCallback().disableVideo(receivedBean.getName());
        } else if (KurentoSignActionType.paramError.name().equals(receivedBean.getId())) {
            mIKurentoGatewayCallback.signalingParamError(receivedBean.getResult());
        } else if (KurentoSignActionType.leaveRoom.name().equals(receivedBean.getId())) {
            //离开房间，不做处理
        } else if (KurentoSignActionType.newGroupMemberArrived.name().equals(receivedBean.getId())) {
            //视频组成员增加
            KurentoSignallingBean.DataBean dataBean = mGson.fromJson(receivedBean.getData(),
                KurentoSignallingBean.DataBean.class);
            // The local video group is changed before the participant list is requested again, so
            // the reconciliation after listParticipantsAnswer uses the new group. This needs extra
            // info in the message data.
            mMediaInfoBean.setVideoGroupId(dataBean.getExtraInfo().getVideoGroupId());

            //重新获取所有成员信息
            sendQueryAllPublisher();
        } else if (KurentoSignActionType.position.name().equals(receivedBean.getId())) {
            mIKurentoGatewayCallback.getVideoRoomListener().setVideoPosition(receivedBean.getPosition());
        }
    }

    /**
     * Playback sends a create request; every other mode joins the room.
     */
    public void onOpen() {
        Lg.i(TAG, "---onOpen===");

        if (mType == WEBRTC_TYPE_PLAY_RECORD) {
            playRecord();
        } else {
            joinRoom();
        }
    }

    public void disconnection() {
        Lg.i(TAG, "---disconnection===");
        // Only records the state and notifies the callback; no connection is closed here.
        mNetworkIsDisconnect = true;
        mIKurentoGatewayCallback.webSocketDisconnect();
    }

    private void joinRoom() {
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setId(KurentoSignActionType.joinRoom.name());
        checkInfSignalingJson.setPin(mMediaInfoBean.getPin());
        checkInfSignalingJson.setRoom(mMediaInfoBean.getId());
        // COMMAND joins as publisher and viewer, while COMMAND_LEADER and RECV join as viewers;
        // SEND and SENDRECV send no role. Only the two command modes send public level, video
        // group and publisher in extra info.
        if (mType == WEBRTC_TYPE_COMMAND) {
            checkInfSignalingJson.setRole(PUBLISHER_VIEWER);
            checkInfSignalingJson.setExtraInfo(new KurentoSignallingBean.ExtraInfoBean(mMediaInfoBean.getPublicLevel(),
                mMediaInfoBean.getVideoGroupId(), mMediaInfoBean.getPublisher()));
        } else if (mType == WEBRTC_TYPE_COMMAND_LEADER) {
            checkInfSignalingJson.setRole(VIEWER);
            checkInfSignalingJson.setExtraInfo(new KurentoSignallingBean.ExtraInfoBean(mMediaInfoBean.getPublicLevel(),
                mMediaInfoBean.getVideoGroupId(), mMediaInfoBean.getPublisher()));
        } else if (mType == WEBRTC_TYPE_RECV) {
            checkInfSignalingJson.setRole(VIEWER);
        }

        sendMessage(checkInfSignalingJson);
    }

    /**
     * A leader starts publishing only on this explicit call, and only once joinRoomAnswer has
     * created the peer manager; the call does nothing in any other mode.
     */
    public void commandLeaderJoinRoom() {
        if (mType == WEBRTC_TYPE_COMMAND_LEADER && mKurentoPeerManager != null) {
            mKurentoPeerManager.preparePublishVideo();
        }
    }

    public void setVideoFile(String videoFile) {
        mVideoFile = videoFile;
    }

    private void playRecord() {
        // Without a file from setVideoFile, the first record of the first participant is used.
        // With no participant or record, nothing is sent, so no createResponse arrives and
        // playback never starts.
        if (mVideoFile.isEmpty()) {
            if (mMediaInfoBean.getParticipants() == null || mMediaInfoBean.getParticipants().size() <= 0
                || mMediaInfoBean.getParticipants().get(0).getRecords() == null
                || mMediaInfoBean.getParticipants().get(0).getRecords().size() <= 0) {
                return;
            }

            mVideoFile = mMediaInfoBean.getParticipants().get(0).getRecords().get(0).getVideoFile();
        }
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setId(KurentoSignActionType.create.name());
        checkInfSignalingJson.setVideourl(mVideoFile);
        checkInfSignalingJson.setProtocol(WebRTC);
        checkInfSignalingJson.setRole(VIEWER);
        sendMessage(checkInfSignalingJson);
    }

    private void sendLeaveRoomMessage() {
        Lg.i(TAG, "---sendLeaveRoomMessage===");

        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setRoom(mMediaInfoBean.getId());
        checkInfSignalingJson.setId(KurentoSignActionType.leaveRoom.name());
        sendMessage(checkInfSignalingJson);
    }

    /**
     * 枚举所有在房间中的人
     */
    public void sendQueryAllPublisher() {
        // The reply, listParticipantsAnswer, rebuilds both publisher lists.
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setRoom(mMediaInfoBean.getId());
        checkInfSignalingJson.setId(KurentoSignActionType.listParticipants.name());
        sendMessage(checkInfSignalingJson);
    }

    /**
     * Refreshes the dialog list and closes the dialog once nothing is left to choose.
     */
    Runnable runnableUi = new Runnable() {

        @Override
        public void run() {
            mWaitPublisherAdapter.notifyDataSetChanged();

            if (mWaitPublisherList.size() == 0) {
                mWaitPublisherDialog.dismiss();
            }
        }

    };

    /**
     * Every outgoing message wakes the watchdog for its id, so a missing reply is reported through
     * onSignalingAnswerOutTime.
     */
    public void sendMessage(KurentoSignallingBean checkInfSignalingJson) {
        mDog.wakeUpDog(checkInfSignalingJson.getId());
        mIKurentoGatewayCallback.getVideoRoomListener().sendLocalSign(checkInfSignalingJson);

        // An SDP offer means a connection is being negotiated, so the one-second status and
        // heartbeat timer starts here. Each further offer posts the same runnable again.
        if (!TextUtils.isEmpty(checkInfSignalingJson.getSdpOffer())) {
            Lg.i(TAG, "---视频通了===");
            mHandler.postDelayed(mTimerRunnable, 1000);
        }
    }

    //每秒检查连接状态，每30秒发送一次心跳
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            mTimeCount++;
            // TIMER_INTERVAL / 1000 - 1 is 29, so a ping goes out on ticks 29, 59, 89 and so on:
            // once every 30 seconds, the first 29 seconds after the timer starts.
            if (mTimeCount % 30 == TIMER_INTERVAL / 1000 - 1) {
                sendRoomPingMessage();
            }

            if (mKurentoPeerManager != null) {
                mKurentoPeerManager.checkPeerConnectionStatus();
            }

            // Reposts itself, so the loop runs until the handler's queue is cleared in
            // closeAllLiveVideo.
            mHandler.postDelayed(mTimerRunnable, 1000);
        }
    };

    /**
     * Reconciles live receive connections with a freshly listed mPublisherList. A publisher not
     * yet received is checked against the limit first and queued if refused; one already received
     * skips that check. Public level is not consulted here, unlike in choosePublisher.
     */
    private void checkDoWithoutPublisher() {
        for (KurentoSignallingBean.DataBean dataBean : mPublisherList) {
            if (dataBean.getExtraInfo() == null) {
                continue;
            }

            if (!mKurentoPeerManager.getRecivePeerConnectionMap().containsKey(dataBean.getName())
                && !isMaxVideo(dataBean)) {
                continue;
            }

            // A publisher without extra info is skipped above, as in choosePublisher.
            if (dataBean.getExtraInfo().getOrder() == 0) {
                if (TextUtils.isEmpty(mMediaInfoBean.getVideoGroupId())) {
                    if (mKurentoPeerManager.getRecivePeerConnectionMap().containsKey(dataBean.getName())) {
                        mIKurentoGatewayCallback.leaveRoom(dataBean.getName());

                        mKurentoPeerManager.cancelReceivePublisher(dataBean.getName());
                    }
                } else if (mMediaInfoBean.getVideoGroupId().equals(dataBean.getExtraInfo().getVideoGroupId())) {
                    if (!mKurentoPeerManager.getRecivePeerConnectionMap().containsKey(dataBean.getName())) {
                        mKurentoPeerManager.prepareReceiveRemoteMedia(dataBean.getName());
                    }
                } else {
                    if (mKurentoPeerManager.getRecivePeerConnectionMap().containsKey(dataBean.getName())) {
                        mIKurentoGatewayCallback.leaveRoom(dataBean.getName());

                        mKurentoPeerManager.cancelReceivePublisher(dataBean.getName());
                    }
                }
            } else {
                // Any non-zero order, negative values included, is received if not already.
                if (!mKurentoPeerManager.getRecivePeerConnectionMap().containsKey(dataBean.getName())) {
                    mKurentoPeerManager.prepareReceiveRemoteMedia(dataBean.getName());
                }
            }
        }
    }

    /**
     * 手机sdk的逻辑在此处，如果sdk当前状态还能容纳其他视频接收，那么直接创建，其他不做处理
     */
    private void whetherReceiveNewPublisher(KurentoSignallingBean.DataBean dataBean) {
        // Command modes apply the limit and choosePublisher's filters, and add the publisher to
        // mPublisherList only when under the limit. SENDRECV accepts at most two receive
        // connections and RECV only one. These two do not record the newcomer in mPublisherList,
        // and the remaining modes ignore it.
        if (mType == WEBRTC_TYPE_COMMAND || mType == WEBRTC_TYPE_COMMAND_LEADER) {
            if (isMaxVideo(dataBean)) {
                mPublisherList.add(dataBean);

                choosePublisher(dataBean);
            }
        } else if (mType == WEBRTC_TYPE_SENDRECV) {
            if (mKurentoPeerManager != null && mKurentoPeerManager.getRecivePeerConnectionMap().size() < 2) {
                mKurentoPeerManager.prepareReceiveRemoteMedia(dataBean.getName());
            }
        } else if (mType == WEBRTC_TYPE_RECV) {
            if (mKurentoPeerManager != null && mKurentoPeerManager.getRecivePeerConnectionMap().size() == 0) {
                mKurentoPeerManager.prepareReceiveRemoteMedia(dataBean.getName());
            }
        } else {
            Lg.i(TAG, "---mType===" + mType);
        }
    }

    /**
     * The dialog is shown only when there is something to pick; otherwise a short toast explains
     * that there is nothing to choose.
     */
    public void showWaitPublisherListDialog() {
        if (mWaitPublisherList.size() == 0) {
            Toast.makeText(mContext, "没有可选择的视频", Toast.LENGTH_SHORT).show();
        } else {
            mWaitPublisherDialog.show();
        }

    }

    /**
     * 添加等待中的订阅者到订阅列表
     *
     * @param position 索引
     */
    public void addInPublisherList(int position) {
        if (showMaxVideoToast()) {
            mPublisherList.add(mWaitPublisherList.get(position));

            choosePublisher(mWaitPublisherList.get(position));

            mWaitPublisherList.remove(position);
            notifyWaitPublisherAdapter();
        }
    }

    /**
     * Uses the same limits as isMaxVideo but warns with a toast instead of queueing. It returns
     * false before any peer manager exists.
     */
    public boolean showMaxVideoToast() {
        if (mKurentoPeerManager != null) {
            if (mType == WEBRTC_TYPE_COMMAND_LEADER && !mIKurentoGatewayCallback.getVideoTrackEnable()) {
                if (mKurentoPeerManager.getRecivePeerConnectionMap().size() >= mMaxVideo) {
                    Toast.makeText(mContext, "最多显示" + (mMaxVideo) + "个视频，请先长按屏蔽视频窗口",
                        Toast.LENGTH_LONG).show();
                    return false;
                }
            } else if (mKurentoPeerManager.getRecivePeerConnectionMap().size() >= REMOTE_VIDEO_MAX) {
                Toast.makeText(mContext, "最多显示" + (mMaxVideo) + "个视频，请先长按屏蔽视频窗口",
                    Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Removes entries whose name matches; name must not be null. The adapter is refreshed only
     * when the list was non-empty.
     */
    public void removeInWaitPublisherList(String name) {
        if (mWaitPublisherList.size() != 0) {
            for (int n = 0; n < mWaitPublisherList.size(); n++) {
                if (name.equals(mWaitPublisherList.get(n).getName())) {
                    mWaitPublisherList.remove(n);
                }
            }

            notifyWaitPublisherAdapter();
        }
    }

    /**
     * Unlike removeLeaverInPublisherList, the publisher goes back to the wait list so the user can
     * pick it again. Receiving is cancelled even when the name is not in mPublisherList.
     */
    public void removeInPublisherList(String name) {
        int position = getLeaverInPublisherListPosition(name);
        if (position >= 0) {
            mWaitPublisherList.add(mPublisherList.get(position));

            mPublisherList.remove(position);
            notifyWaitPublisherAdapter();
        }

        if(mKurentoPeerManager != null){
            mKurentoPeerManager.cancelReceivePublisher(name);
        }

        Lg.i(TAG, "---removeInPublisherList===" + mPublisherList.size());
    }

    private void removeLeaverInPublisherList(String name) {
        // The callback hears of the leaver before the list and receive connection are cleaned up.
        mIKurentoGatewayCallback.leaveRoom(name);

        int position = getLeaverInPublisherListPosition(name);
        if (position >= 0) {
            mPublisherList.remove(position);
        }

        if(mKurentoPeerManager != null){
            mKurentoPeerManager.cancelReceivePublisher(name);
        }

        Lg.i(TAG, "---removeLeaverInPublisherList===" + mPublisherList.size());
    }

    /**
     * Asks the server to stop forwarding the named sender's stream; this only sends the message,
     * and local connections are left untouched.
     */
    public void sendCancelReceiveVideo(String name){
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setRoom(mMediaInfoBean.getId());
        checkInfSignalingJson.setId(KurentoSignActionType.stopReceiveVideoFrom.name());
        checkInfSignalingJson.setSender(name);
        sendMessage(checkInfSignalingJson);
    }

    /**
     * Returns the first index whose name equals the given one, or -1 when absent; name must not be
     * null.
     */
    private int getLeaverInPublisherListPosition(String name) {
        if (mPublisherList.size() == 0) {
            return -1;
        } else {
            for (int i = 0; i < mPublisherList.size(); i++) {
                if (name.equals(mPublisherList.get(i).getName())) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 关断视频
     *
     * @return 始终为true
     */
    public boolean closeAllLiveVideo() {
        Lg.i(TAG, "---closeAllLiveVideo===" + mNetworkIsDisconnect);

        // The watchdog is cleared first, so replies that will no longer arrive are not reported as
        // timeouts.
        mDog.clearDog();
        // Posted runnables carry what 0, so this also drops the pending heartbeat tick and adapter
        // refreshes on this handler.
        mHandler.removeMessages(0);
        // leaveRoom is sent through sendMessage before the connections are stopped, so the
        // signalling path must still be usable at this point.
        sendLeaveRoomMessage();

        if (mKurentoPeerManager != null) {
            mKurentoPeerManager.stopVideoConnection();
        }

        if(mAudioManager != null){
            mAudioManager.stop();
            mAudioManager = null;
        }

        // The context is dropped, so this must be the last call on the instance: toasts and
        // adapter views need mContext.
        mContext = null;

        return true;
    }

    /**
     * Maps a publisher name to the publisher value in its extra info; an unknown name gives an
     * empty string. A match needs non-null extra info.
     */
    public String getNameFromId(String id) {
        for (KurentoSignallingBean.DataBean dataBean : mPublisherList) {
            if (id.equals(dataBean.getName())) {
                return dataBean.getExtraInfo().getPublisher();
            }
        }

        return "";
    }

    /**
     * 发送心跳包
     */
    private void sendRoomPingMessage() {
        Lg.i(TAG, "---sendRoomPingMessage===" + new Date().toString());

        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        // Playback is not in a room, so its ping carries no room id.
        if (mType != WEBRTC_TYPE_PLAY_RECORD) {
            checkInfSignalingJson.setRoom(mMediaInfoBean.getId());
        }
        checkInfSignalingJson.setId(KurentoSignActionType.ping.name());
        sendMessage(checkInfSignalingJson);
    }

    /**
     * The playback controls below address the server-side player by id and go through sendMessage,
     * so each one waits for a reply under the watchdog.
     */
    public void seekToTime(long time, String player) {
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setId(KurentoSignActionType.doSeek.name());
        checkInfSignalingJson.setPlayer(player);
        checkInfSignalingJson.setPosition(time);
        sendMessage(checkInfSignalingJson);
    }

    public void pauseVideo(String player) {
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setId(KurentoSignActionType.pause.name());
        checkInfSignalingJson.setPlayer(player);
        sendMessage(checkInfSignalingJson);
    }

    public void resumeVideo(String player) {
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setId(KurentoSignActionType.resume.name());
        checkInfSignalingJson.setPlayer(player);
        sendMessage(checkInfSignalingJson);
    }

    public void getVideoPosition(String player) {
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setId(KurentoSignActionType.getPosition.name());
        checkInfSignalingJson.setPlayer(player);
        sendMessage(checkInfSignalingJson);
    }

    public void stopVideo(String player) {
        KurentoSignallingBean checkInfSignalingJson = new KurentoSignallingBean();
        checkInfSignalingJson.setId(KurentoSignActionType.stop.name());
        checkInfSignalingJson.setPlayer(player);
        sendMessage(checkInfSignalingJson);
    }

    public MediaInfoBean getMediaInfoBean() {
        return mMediaInfoBean;
    }

    public String getMyId() {
        return mMyId;
    }

    public boolean switchCamera() {
        // Reports false when no peer manager exists yet; otherwise the manager's own result is
        // returned.
        return mKurentoPeerManager == null ? false : mKurentoPeerManager.switchCameraInternal();
    }

    public void setPlayRecordCallback(IPlayRecordCallback iPlayRecordCallback) {
        mIPlayRecordCallback = iPlayRecordCallback;
    }

    public void publishConnectionInfo(String info){
        mIKurentoGatewayCallback.showConnectionInfo(info);
    }

    @Override
    public void onSignalingAnswerOutTime(String command) {
        mIKurentoGatewayCallback.signalingParamError("未收到信令:" + command);
    }

    /**
     * 等待适配器
     */
    class WaitPublisherAdapter extends ArrayAdapter<KurentoSignallingBean.DataBean> {

        public WaitPublisherAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            return mWaitPublisherList.size();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused; the label is
            // the publisher value from extra info, which must not be null.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wait_publisher,
                parent, false);
            TextView tv = convertView.findViewById(R.id.item_wait_publisher_tv);
            tv.setText(mWaitPublisherList.get(position).getExtraInfo().getPublisher());

            return convertView;
        }
    }
}
