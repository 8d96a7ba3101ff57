/*
 * Connects an Android screen to a Kurento-backed WebRTC room and routes the local camera and one
 * remote peer onto two SurfaceViewRenderers. Construction sets the track and sound flags from the
 * live type, sets up both renderers on a shared EGL context and starts KurentoServer.
 * KurentoServer then calls back through KurentoGatewayCallback for configuration and through
 * KurentoMediaCallback as streams arrive and leave. Local video always feeds the full proxy sink
 * and remote video the small proxy sink, so swapping views only means swapping the two proxies'
 * targets. The listener's context is cast to Activity, so it must be an Activity.
 */
package com.ixtevo.webrtclibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class LiveVideoRoom {
    private static final String TAG = "LiveVideoRoom";
    private MediaInfoBean mMediaInfoBean;
    private IVideoRoomListener mIVideoRoomListener;
    private Context mContext;
    private EglBase mEglBase;
    private SurfaceViewRenderer mSmallRenderer;
    private SurfaceViewRenderer mFullRenderer;
    /**
     * Feeds the remote stream; its target is swapped with the full sink's target when the frames
     * are switched.
     */
    private ProxyVideoSink mSmallProxyVideoSink = new ProxyVideoSink();
    /**
     * Feeds the local camera track, which onLocalStream attaches here.
     */
    private ProxyVideoSink mFullProxyVideoSink = new ProxyVideoSink();
    /**
     * Starts true because the local track is added to the full sink first; switchFrames and
     * disableVideo keep it in step with the two sink targets.
     */
    private boolean isLocalFrameInFullScreen = true;
    private boolean isRemoteEnable = false;
    private KurentoServer mKurentoServer;
    /**
     * The primary remote stream, whose tracks the voice and video switches act on.
     */
    private MediaStream mRemoteMediaStream = null;
    /**
     * A second remote stream that has taken over the small view from the primary;
     * onRemoveRemoteStream decides which one survives.
     */
    private MediaStream mTempRemoteMediaStream = null;
    /**
     * Holds the opposite of the value to apply next by setVideoShowInRemote, since that method
     * flips it before returning.
     */
    private boolean mLocalVideoTrackEnable = true;
    private Activity mActivity;
    private int mRemoteDefaultHight;
    private int mRemoteDefaultWidth;
    private Intent mScreenIntent;
    private boolean mRemoteVideoTrackEnable;
    private boolean mNeedSound;
    private KurentoMediaCallback mKurentoMediaCallback;
    /**
     * Id of the user owning the temporary stream, compared in onRemoveRemoteStream and cleared to
     * "" afterwards.
     */
    private String mTempRomoteId;
    /* Live video type */
    public static final int LIVE_VIDEO_TYPE_NORMAL = 0;
    public static final int LIVE_VIDEO_TYPE_SILENCE = 1;
    public static final int LIVE_VIDEO_TYPE_VOICE = 2;
    public static final int LIVE_VIDEO_TYPE_CALL = 3;


    /**
     * Live video.
     *
     * @param mediaInfo        the media info bean.
     * @param fullVideoView    is a full screen view.
     * @param privateVideoView is a small screen view.
     * @param liveVideoType    the type value, one of the LIVE_VIDEO_TYPE constants.
     * @param iVideoRoomListen is the video callback.
     */
    public LiveVideoRoom(MediaInfoBean mediaInfo, SurfaceViewRenderer fullVideoView,
                         SurfaceViewRenderer privateVideoView,
                         Integer liveVideoType, IVideoRoomListener iVideoRoomListen
    ) {
        this(mediaInfo, fullVideoView, privateVideoView, liveVideoType, iVideoRoomListen, null);
    }

    public LiveVideoRoom(MediaInfoBean mediaInfo, SurfaceViewRenderer fullVideoView,
                         SurfaceViewRenderer privateVideoView,
                         Integer liveVideoType, IVideoRoomListener iVideoRoomListen,
                         Intent screenIntent
    ) {
        mMediaInfoBean = mediaInfo;
        mIVideoRoomListener = iVideoRoomListen;
        mContext = mIVideoRoomListener.getContext();
        mEglBase = EglBase.create();
        mFullRenderer = fullVideoView;
        mSmallRenderer = privateVideoView;
        // The cast throws ClassCastException unless the listener returns an Activity, which is
        // needed later for runOnUiThread.
        mActivity = (Activity) mContext;
        mScreenIntent = screenIntent;
        /* 初始化 WebRTC 组件 */
        initRoom(liveVideoType);
    }

    /**
     * An unlisted type matches no case and keeps the field defaults: no sound, remote video off,
     * local video on.
     */
    private void initRoom(int liveVideoType) {
        switch (liveVideoType) {
            case LIVE_VIDEO_TYPE_NORMAL:
                mNeedSound = true;
                mRemoteVideoTrackEnable = true;
                mLocalVideoTrackEnable = true;
                break;
            case LIVE_VIDEO_TYPE_SILENCE:
                mNeedSound = false;
                mRemoteVideoTrackEnable = true;
                mLocalVideoTrackEnable = true;
                break;
            case LIVE_VIDEO_TYPE_VOICE:
                mNeedSound = true;
                mRemoteVideoTrackEnable = false;
                mLocalVideoTrackEnable = false;
                break;
            case LIVE_VIDEO_TYPE_CALL:
                mNeedSound = true;
                mRemoteVideoTrackEnable = true;
                mLocalVideoTrackEnable = false;
                break;
        }
        // Both renderers must share the EGL context that is also handed to KurentoServer through
        // getEglBase, so they are initialised before any stream can reach their sinks.
        mSmallRenderer.init(mEglBase.getEglBaseContext(), null);
        mSmallRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        mSmallRenderer.setEnableHardwareScaler(true);
        mFullRenderer.init(mEglBase.getEglBaseContext(), null);
        mFullRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        mFullRenderer.setEnableHardwareScaler(true);
        mSmallProxyVideoSink.setTarget(mSmallRenderer);
        mFullProxyVideoSink.setTarget(mFullRenderer);
        // Runs only after the proxy targets are set, so frames that arrive early already have a
        // renderer.
        startVideo();
        mSmallRenderer.setOnClickListener((view) -> {
            switchFrames();
        });
        // Records the small view's size from the layout, so showRemoteView can restore it after
        // hideRemoteView shrinks it to 1x1.
        ViewGroup.LayoutParams layoutParams = mSmallRenderer.getLayoutParams();
        mRemoteDefaultHight = layoutParams.height;
        mRemoteDefaultWidth = layoutParams.width;
    }

    private void startVideo() {
        mKurentoServer = new KurentoServer(mContext, 4, new KurentoGatewayCallback());
        /* Create peerConnectionFactory */
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        mKurentoServer.initializeMediaContext(options);
    }

    /**
     * Detaches the proxies before releasing the renderers so no frame is delivered to a released
     * view. After this the sinks and renderers are null and the object should not be reused; the
     * result is whatever closeAllLiveVideo reports.
     */
    public boolean stopVideo() {
        if (mFullProxyVideoSink != null) {
            mFullProxyVideoSink.setTarget(null);
        }
        if (mSmallProxyVideoSink != null) {
            mSmallProxyVideoSink.setTarget(null);
        }
        if (mFullRenderer != null) {
            mFullRenderer.release();
            mFullRenderer = null;
        }
        if (mSmallRenderer != null) {
            mSmallRenderer.release();
            mSmallRenderer = null;
        }
        mFullProxyVideoSink = null;
        mSmallProxyVideoSink = null;
        mEglBase.release();
        return mKurentoServer.closeAllLiveVideo();
    }

    /**
     * 切换前置摄像头或者后置摄像头
     */
    public boolean switchCamera() {
        return mKurentoServer.switchCamera();
    }

    /**
     * 切换屏幕、与显示远程影像
     */
    public boolean switchFrames() {
        /* 如果Local和remote有一个为空，不允许切换 */
        if (mFullProxyVideoSink.getTarget() == null && mSmallProxyVideoSink.getTarget() != null) {
            return isLocalFrameInFullScreen;
        } else if (mFullProxyVideoSink.getTarget() != null && mSmallProxyVideoSink.getTarget() == null) {
            return isLocalFrameInFullScreen;
        }
        /* 如果远程视频已经断开或者关闭了视频上传就不应该做画面切换操作 */
        if (!isRemoteEnable) {
            return isLocalFrameInFullScreen;
        } else {
            // Example: starting from true, the flag becomes false, the full proxy (local) now
            // draws into the small renderer and the small proxy (remote) into the full one; a
            // second call restores the original layout.
            isLocalFrameInFullScreen = !isLocalFrameInFullScreen;
            mFullProxyVideoSink.setTarget(isLocalFrameInFullScreen ? mFullRenderer : mSmallRenderer);
            mSmallProxyVideoSink.setTarget(isLocalFrameInFullScreen ? mSmallRenderer : mFullRenderer);
            Lg.i(TAG, "---isLocalFrameInFullScreen===" + isLocalFrameInFullScreen);
            return isLocalFrameInFullScreen;
        }
    }

    private void showRemoteView() {
        // The params object is changed off the UI thread, but setLayoutParams is posted to the UI
        // thread so that the view is re-laid out.
        ViewGroup.LayoutParams layoutParams = mSmallRenderer.getLayoutParams();
        layoutParams.height = mRemoteDefaultHight;
        layoutParams.width = mRemoteDefaultWidth;
        mActivity.runOnUiThread(()->{
            mSmallRenderer.setLayoutParams(layoutParams);
        });
    }

    private void hideRemoteView() {
        ViewGroup.LayoutParams layoutParams = mSmallRenderer.getLayoutParams();
        // Shrinks the view to 1x1 instead of removing it, so the renderer stays attached and keeps
        // its EGL surface.
        layoutParams.height = 1;
        layoutParams.width = 1;
        mActivity.runOnUiThread(()->{
            mSmallRenderer.setLayoutParams(layoutParams);
        });
    }

    /**
     * 根据传入的布尔值判断是关闭远程声音还是打开远程声音
     */
    public void setRemoteVoiceSwitch(boolean remoteVoiceSwitch) {
        if (mRemoteMediaStream != null) {
            // Assumes the primary remote stream has at least one audio track; only that first
            // track is toggled.
            mRemoteMediaStream.audioTracks.get(0).setEnabled(remoteVoiceSwitch);
        }
    }

    public boolean setVideoTrackSwitch(boolean value) {
        /* 关闭/打开远程视频轨道 */
        mRemoteVideoTrackEnable = value;
        if (mRemoteMediaStream != null) {
            mRemoteMediaStream.videoTracks.get(0).setEnabled(value);
        }
        /* 同步本地视频轨道状态，再切换本地视频上传 */
        mLocalVideoTrackEnable = !value;
        setVideoShowInRemote();
        return mRemoteVideoTrackEnable;
    }

    /**
     * A toggle: each call flips local video upload and returns the new state, which KurentoServer
     * also reads through getVideoTrackEnable.
     */
    public boolean setVideoShowInRemote() {
        if (mLocalVideoTrackEnable) {
            mKurentoServer.setVideoTrackEnable(false);
            mLocalVideoTrackEnable = false;
        } else {
            mKurentoServer.setVideoTrackEnable(true);
            mLocalVideoTrackEnable = true;
        }
        return mLocalVideoTrackEnable;
    }

    public void receivedNewSign(KurentoSignallingBean signallingBean) {
        /* 交给KurentoServer去处理 */
        if (mKurentoServer != null) {
            mKurentoServer.receivedNewMessage(signallingBean);
        }
    }

    private class KurentoGatewayCallback implements IKurentoGatewayCallback {
        @Override
        public MediaInfoBean getMediaInfo() {
            return mMediaInfoBean;
        }

        @Override
        public IKurentoMediaCallbacks getMediaHandleCallback() {
            // Created lazily and cached in the outer field, so every call hands KurentoServer the
            // same callback object.
            if(mKurentoMediaCallback == null){
                mKurentoMediaCallback = new KurentoMediaCallback();
            }
            return mKurentoMediaCallback;
        }

        @Override
        public EglBase getEglBase() {
            return mEglBase;
        }

        @Override
        public void webSocketDisconnect() {
            Lg.i(TAG, "---webSocketDisconnect===");
            if (mIVideoRoomListener != null) {
                /* 通知外部，WebSocket断开连接 */
                mIVideoRoomListener.videoRoomDisconnect();
            }
        }

        @Override
        public void signalingParamError(String paramName) {
            if (mIVideoRoomListener != null) {
                mIVideoRoomListener.videoError(paramName);
            }
        }

        @Override
        public void arrivedRoom(KurentoSignallingBean msgBean) {
            if (mIVideoRoomListener != null) {
                /* External people are notified of new members entering the room. */
                mIVideoRoomListener.newArrivedRoom(msgBean);
            }
        }

        @Override
        public void leaveRoom(String msg) {
            if(mIVideoRoomListener != null){
                mIVideoRoomListener.leaveRoom();
            }
        }

        @Override
        public void showConnectionInfo(String msg) {
            Lg.i(TAG, "---showConnectionInfo===" + msg);
            if (mIVideoRoomListener != null) {
                // Expects a message of the form "label:state" and passes on only the text after
                // the first colon; a message without a colon makes index 1 out of range.
                String[] splitConn = msg.split(":");
                mIVideoRoomListener.videoConnectionState(splitConn[1]);
            }
        }

        @Override
        public Boolean getVideoTrackEnable() {
            return mLocalVideoTrackEnable;
        }

        @Override
        public IVideoRoomListener getVideoRoomListener() {
            return mIVideoRoomListener;
        }
    }

    public class KurentoMediaCallback implements IKurentoMediaCallbacks {
        @Override
        public void success(KurentoPeerManager peerConnectionHandle) {

        }

        @Override
        public void onLocalStream(MediaStream localStream) {
            Lg.i(TAG, "---onLocalStream===" + localStream.audioTracks.size());
            if (mIVideoRoomListener != null) {
                mIVideoRoomListener.videoOnStart();
            }
            if (localStream.videoTracks.size() > 0) {
                // Only the first video track is shown; an audio-only local stream is started
                // without a view.
                localStream.videoTracks.get(0).addSink(mFullProxyVideoSink);
            }
        }

        @Override
        public void onRemoteStream(MediaStream remoteStream, String remoteUserId) {
            Lg.i(TAG, "---onRemoteStream===" + remoteUserId);
            // Streams with an empty user id notify nobody and are not attached to any view.
            if (mIVideoRoomListener != null && !TextUtils.isEmpty(remoteUserId)) {
                /* Notify external remote video to start displaying. */
                mIVideoRoomListener.remoteVideoIsEnable(remoteUserId);
            }
            if (!TextUtils.isEmpty(remoteUserId)) {
                isRemoteEnable = true;
                // The first remote stream becomes primary. A later one detaches the primary and
                // any earlier temporary stream from the small sink, so only the newest arrival is
                // drawn.
                if (mRemoteMediaStream == null) {
                    mRemoteMediaStream = remoteStream;
                } else {
                    if (mTempRemoteMediaStream != null) {
                        mTempRemoteMediaStream.videoTracks.get(0).removeSink(mSmallProxyVideoSink);
                    }
                    mTempRemoteMediaStream = remoteStream;
                    mRemoteMediaStream.videoTracks.get(0).removeSink(mSmallProxyVideoSink);
                    mTempRomoteId = remoteUserId;
                }
                if (!mNeedSound) {
                    // Silent mode mutes each new remote stream by setting its first audio track's
                    // volume to 0, and assumes that track exists.
                    remoteStream.audioTracks.get(0).setVolume(0);
                }
                // Applies the current remote video flag, so a stream that arrives after
                // setVideoTrackSwitch(false) starts disabled.
                remoteStream.videoTracks.get(0).setEnabled(mRemoteVideoTrackEnable);
                remoteStream.videoTracks.get(0).addSink(mSmallProxyVideoSink);
            }
        }

        /**
         * 流下线回调接口
         *
         * @param userId 流下线的用户
         */
        @Override
        public void onRemoveRemoteStream(String userId) {
            Lg.i(TAG, "---onRemoveRemoteStream===" + userId);
            // If the temporary peer left, the primary stream is reattached to the small view.
            // Otherwise the primary peer left and the temporary stream is promoted; it is already
            // drawing to the small sink.
            if (userId.equals(mTempRomoteId)) {
                mRemoteMediaStream.videoTracks.get(0).addSink(mSmallProxyVideoSink);
            } else {
                mRemoteMediaStream = mTempRemoteMediaStream;
            }
            mTempRemoteMediaStream = null;
            mTempRomoteId = "";
        }

        @Override
        public void onDetached() {

        }

        @Override
        public Intent getScreenIntent() {
            return mScreenIntent;
        }

        @Override
        public void enableVideo(String userId) {
            Lg.i(TAG, "---enableVideo===" + userId);
            isRemoteEnable = true;
            showRemoteView();
        }

        @Override
        public void disableVideo(String userId) {
            Lg.i(TAG, "---disableVideo===" + userId);
            // Switches back first so that the local video is full screen before the remote view is
            // hidden; switchFrames must run while isRemoteEnable is still true, otherwise it would
            // refuse.
            if (!isLocalFrameInFullScreen) {
                switchFrames();
            }
            isRemoteEnable = false;
            hideRemoteView();
        }
    }

}
