/*
 * Manages the WebRTC side of a Kurento session: one publisher connection carrying the local camera
 * or screen plus microphone, one receive-only connection per remote name kept in a map, and one
 * player connection. preparePublishVideo builds the capturer, tracks and stream, then creates the
 * publisher and its offer. Each offer comes back through KurentoSdpObserver.onCreateSuccess, is
 * set as the local description and is sent as a signalling bean; the server's answer returns
 * through setRemoteSdp or setPlayerRemoteSdpInfo. Local ICE candidates leave through the
 * connection observer and sendIceCandidate, and remote ones arrive through setRemoteIceCandidate.
 * Every source, track and connection comes from one factory, and teardown disposes that factory
 * last.
 */
package com.ixtevo.webrtclibrary;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class KurentoPeerManager {
    private static final String TAG = "KurentoPeerManager";
    /**
     * Shared by every instance; its single thread runs queued camera switches and teardowns one at
     * a time, in the order they were submitted.
     */
    private final static ExecutorService executor = Executors.newSingleThreadExecutor();

    private PeerConnectionFactory mPeerConnectionFactory = null;
    private PeerConnection mPublisherPeerConnection = null;
    private PeerConnection mPlayerPeerConnection = null;
    /**
     * Keyed by remote participant name. prepareReceiveRemoteMedia adds an entry,
     * cancelReceivePublisher removes it, and teardown clears the map. An empty or null name is
     * never routed here because it stands for the publisher.
     */
    private Map<String, PeerConnection> mRecivePeerConnectionMap = new HashMap<>();
    private KurentoServer mKurentoServer = null;
    private Context mContext;
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    /**
     * Fixed id given to the local media stream created in preparePublishVideo.
     */
    private final String LOCAL_MEDIA_ID = "1198181";
    private MediaStream mLocalStream = null;
    /**
     * Holds the first publisher offer. Once it is set, later publisher offers are not applied and
     * the cached description is sent in their place.
     */
    private SessionDescription mMySdp = null;

    //camera
    private boolean isFrontCamera = false;
    /**
     * Either a camera or a screen capturer, chosen in preparePublishVideo. Only teardown stops and
     * disposes it.
     */
    private VideoCapturer mCapturer = null;
    private boolean isScreen;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    /**
     * Capture size and rate passed to startCapture; nothing shown changes them from 1920x1080 at
     * 30 fps.
     */
    private int videoWidth = 1920;
    private int videoHeight = 1080;
    private int videoFps =  30;
    private static final int HD_VIDEO_WIDTH = 1920;
    private static final int HD_VIDEO_HEIGHT = 1080;
    /**
     * Turns true the first time checkPeerConnectionStatus reads a nonzero outgoing video RTT, and
     * from then on it lets frame-size reports be published.
     */
    private boolean isVideoConnected = false;
    /**
     * The builder expects PeerConnectionFactory.initialize to have run earlier in the process.
     * Software codec factories are used for both encoding and decoding.
     */
    public KurentoPeerManager(KurentoServer kurentoServer, Context context) {
        mKurentoServer = kurentoServer;
        mContext = context;

        VideoEncoderFactory encoderFactory = new SoftwareVideoEncoderFactory();
        VideoDecoderFactory decoderFactory = new SoftwareVideoDecoderFactory();

        mPeerConnectionFactory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
    }

    //camera
    @Nullable
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        // Makes two passes over the same device list. The first pass takes the first non-front
        // camera whose capturer can be created, and the second takes the first front camera. For
        // example, with devices [front "1", back "0"] it picks "0" and sets isFrontCamera to
        // false, which switchCameraInternal later flips.
        final String[] deviceNames = enumerator.getDeviceNames();
        Lg.i(TAG, "Looking for other cameras.");
        CameraVideoCapturer videoCapturer = null;
        // First, try to find a camera that is not front facing
        for(String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Lg.i(TAG, "Creating other camera capturer." + deviceName);
                videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    isFrontCamera = false;
                    return videoCapturer;
                }
            }
        }

        // No other camera found, fall back to a front facing one
        for(String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Lg.i(TAG, "Creating front facing camera capturer." + deviceName);
                videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    isFrontCamera = true;
                    return videoCapturer;
                }
            }
        }

        // Reached only when no capturer could be created; it returns null and leaves isFrontCamera
        // at its previous value.
        return videoCapturer;
    }

    private VideoCapturer createScreenCapturer() {
        MediaProjection.Callback mediaProjectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
            }
        };
        // The screen intent from the media callbacks is handed to ScreenCapturerAndroid; the
        // callback's onStop only delegates to its parent.
        return new ScreenCapturerAndroid(mKurentoServer.getIKurentoGatewayCallbacks().getMediaHandleCallback().getScreenIntent(), mediaProjectionCallback);
    }

    @Nullable
    private AudioTrack createAudioTrack() {
        // These mandatory constraints turn on echo cancellation, gain control, high-pass filtering
        // and noise suppression. The source and track are stored in fields, and
        // preparePublishVideo reads those fields instead of the return value.
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        mLocalAudioSource = mPeerConnectionFactory.createAudioSource(constraints);
        mLocalAudioTrack = mPeerConnectionFactory.createAudioTrack("ARDAMSa0", mLocalAudioSource);
        mLocalAudioTrack.setEnabled(true);
        return mLocalAudioTrack;
    }

    @Nullable
    private VideoTrack createVideoTrack() {
        // The isScreen flag marks the source as a screencast when a screen capturer is in use.
        mLocalVideoSource = mPeerConnectionFactory.createVideoSource(isScreen);

        // The helper runs on its own thread named CaptureThread and shares the EGL context
        // supplied by the callbacks.
        mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread",
                mKurentoServer.getIKurentoGatewayCallbacks().getEglBase().getEglBaseContext());
        // initialize must run before startCapture, because it connects the capturer's frames to
        // the source's capturer observer.
        mCapturer.initialize(mSurfaceTextureHelper, mContext,  mLocalVideoSource.getCapturerObserver() );
        // Camera and screen both start at videoWidth x videoHeight and videoFps, which is
        // 1920x1080 at 30 by default.
        if (isScreen) {
            mCapturer.startCapture(videoWidth, videoHeight, videoFps);
        } else {
            mCapturer.startCapture(videoWidth, videoHeight, videoFps);
        }
        mLocalVideoTrack = mPeerConnectionFactory.createVideoTrack("ARDAMSv0", mLocalVideoSource);
        // The enable flag is a nullable Boolean; when it is null the track keeps its default
        // state.
        if (mKurentoServer.getIKurentoGatewayCallbacks().getVideoTrackEnable() != null) {
            mLocalVideoTrack.setEnabled(mKurentoServer.getIKurentoGatewayCallbacks().getVideoTrackEnable());
        }
        return mLocalVideoTrack;
    }
    //发布视频
    @Nullable
    private AudioTrack mLocalAudioTrack = null;
    @Nullable
    private VideoTrack mLocalVideoTrack = null;
    /**
     * Both sources are disposed and set to null by closeAndDisposePeerConnectioned.
     */
    @Nullable
    private AudioSource mLocalAudioSource = null;
    @Nullable
    private VideoSource mLocalVideoSource = null;
    /**
     * Runs only while no publisher exists, so repeat calls do nothing. A non-null screen intent
     * selects screen capture. The order matters: the capturer must exist before createVideoTrack
     * initializes it, the tracks before the stream, and the stream before localStreamsDone adds it
     * to the new connection.
     */
    public void preparePublishVideo() {
        if(mPublisherPeerConnection == null) {
            isScreen = mKurentoServer.getIKurentoGatewayCallbacks().getMediaHandleCallback().getScreenIntent() != null;
            if (!isScreen) {
                mCapturer = createCameraCapturer(new Camera2Enumerator(mKurentoServer.getContext()));
            } else {
                mCapturer = createScreenCapturer();
            }
            createAudioTrack();
            createVideoTrack();

            MediaStream myLocalStream = mPeerConnectionFactory.createLocalMediaStream(LOCAL_MEDIA_ID);
            if (mLocalAudioTrack != null) {
                myLocalStream.addTrack(mLocalAudioTrack);
            }
            if (mLocalVideoTrack != null) {
                myLocalStream.addTrack(mLocalVideoTrack);
            }

            mLocalStream = myLocalStream;
            // mLocalStream was just assigned from createLocalMediaStream, so the callback receives
            // the stream before the publisher connection is created.
            if (mLocalStream != null) {
                mKurentoServer.getIKurentoGatewayCallbacks().getMediaHandleCallback().onLocalStream(mLocalStream);
            }
            localStreamsDone();
        }
    }

    /**
     * Toggles only the first video track of the local stream; remote streams are not touched.
     */
    public void setLocalAndRemoteVideoTrackEnable(boolean isEnable){
        if (mLocalStream != null) {
            mLocalStream.videoTracks.get(0).setEnabled(isEnable);
        }
    }

    /**
     * For a screen capturer it returns the current facing unchanged. Otherwise the switch runs
     * later on the executor with no result handler while the flag flips at once, so the return
     * value is the expected facing, not a confirmed one; for example, false becomes true before
     * the switch finishes.
     */
    public boolean switchCameraInternal() {
        if (!(mCapturer instanceof CameraVideoCapturer)) {
            Lg.e(TAG, "Will not switch camera, video caputurer is not a camera");
            return isFrontCamera;
        }
        executor.execute(() -> ((CameraVideoCapturer) mCapturer).switchCamera(null));
        isFrontCamera = !isFrontCamera;
        return isFrontCamera;
    }

    private void localStreamsDone() {
        // The observer has no name, so this connection's candidates go out under the local id (see
        // sendIceCandidate).
        mPublisherPeerConnection = mPeerConnectionFactory.createPeerConnection(mKurentoServer.getIceServers(), new KurentoPeerConnectionObserver());

        if (mLocalStream != null) {
            mPublisherPeerConnection.addStream(mLocalStream);
        }
        // KurentoSdpObserver(null) sends the finished offer to the publisher branch of
        // sendLocalSdpInfo.
        mPublisherPeerConnection.createOffer(new KurentoSdpObserver(null), getMediaConstraints());
    }

    /**
     * Answers are routed by name. An empty or null name goes to the publisher; any other name goes
     * to its receive connection, and names not in the map are ignored.
     */
    public void setRemoteSdp(String sdp, String name) {
        SessionDescription remoteSdp = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
        if(TextUtils.isEmpty(name)) {
            Lg.i(TAG,"---setRemoteSdp===name===null");
            mPublisherPeerConnection.setRemoteDescription(new KurentoSdpObserver(null), remoteSdp);
        } else {
            Lg.i(TAG,"---setRemoteSdp===name===" + name);
            PeerConnection recivePeerConnection = mRecivePeerConnectionMap.get(name);
            if (recivePeerConnection != null) {
                recivePeerConnection.setRemoteDescription(new KurentoSdpObserver(name), remoteSdp);
            }
        }
    }

    /**
     * Player candidates carry only the player name. Other candidates carry the room id and a name,
     * where an empty name becomes the local id; a publisher candidate is therefore sent under
     * getMyId().
     */
    private void sendIceCandidate(IceCandidate iceCandidate, String name, boolean isPlayer) {
        Lg.i(TAG,"---sendIceCandidate===" + isPlayer + "===IceCandidate===" + iceCandidate);
        KurentoSignallingBean playerSdpBean = new KurentoSignallingBean();
        playerSdpBean.setId(KurentoSignActionType.onIceCandidate.name());
        playerSdpBean.setCandidate(new KurentoSignallingBean.Candidate(iceCandidate.sdp, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex));
        if(isPlayer) {
            playerSdpBean.setPlayer(name);
        } else {
            playerSdpBean.setRoom(mKurentoServer.getMediaInfoBean().getId());
            playerSdpBean.setName(TextUtils.isEmpty(name) ? mKurentoServer.getMyId() : name);
        }
        mKurentoServer.sendMessage(playerSdpBean);
    }

    /**
     * Incoming candidates are routed in this order: the player flag selects the player connection;
     * a name equal to the local id selects the publisher; any other name selects its receive
     * connection. A candidate matching none of these is dropped.
     */
    public void setRemoteIceCandidate(String sdpMid, int sdpMLineIndex, String candidate, String name, boolean isPlayer) {
        Lg.i(TAG,"---setRemoteIceCandidate===" + isPlayer);
        IceCandidate remoteIceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);
        if (isPlayer) {
            mPlayerPeerConnection.addIceCandidate(remoteIceCandidate);
        } else {
            if (mKurentoServer.getMyId().equals(name)) {
                if (mPublisherPeerConnection != null) {
                    mPublisherPeerConnection.addIceCandidate(remoteIceCandidate);
                }
            } else {
                if (mRecivePeerConnectionMap.containsKey(name)) {
                    Lg.i(TAG,"---setRemoteIceCandidate===mRecivePeerConnectionMap.containsKey(name)===" + name);
                    mRecivePeerConnectionMap.get(name).addIceCandidate(remoteIceCandidate);
                }
            }
        }
    }

    /**
     * A known name creates nothing new and reports a null stream for that name. Otherwise the new
     * connection is put in the map before createOffer, so the map already holds it when
     * sendLocalSdpInfo looks it up after the offer completes.
     */
    public void prepareReceiveRemoteMedia(String name) {
        Lg.i(TAG,"---prepareReceiveRemoteMedia===" + name);
        if (mRecivePeerConnectionMap.containsKey(name)) {
            mKurentoServer.getIKurentoGatewayCallbacks().getMediaHandleCallback().onRemoteStream(null, name);
        } else {
            PeerConnection recivePeerConnection = mPeerConnectionFactory.createPeerConnection(mKurentoServer.getIceServers(), new KurentoPeerConnectionObserver(name));
            mRecivePeerConnectionMap.put(name, recivePeerConnection);
            recivePeerConnection.createOffer(new KurentoSdpObserver(name), getMediaConstraints());
        }
    }

    /**
     * Reads the legacy stats for all tracks (the null second argument) of the publisher only. Of
     * these it checks ssrc reports whose id contains "_send" and whose mediaType is video.
     */
    public void checkPeerConnectionStatus(){
        Lg.i(TAG,"---stats=checkPeerConnectionStatus===");
        if(mPublisherPeerConnection!=null){
            mPublisherPeerConnection.getStats(new StatsObserver() {
                @Override
                public void onComplete(StatsReport[] statsReports) {
                    Lg.i(TAG,"---stats=publish==statsReports===" + statsReports);
                    for (StatsReport rep : statsReports) {
                        Lg.i(TAG,"---statsReports===" + rep.toString());
                        if(rep.type.equals("ssrc")){
                            if(rep.id.contains("_send")){
                                if(AppRTCUtils.getStateReportValue(rep.values, "mediaType").equals("video")){
                                    String time = AppRTCUtils.getStateReportValue(rep.values, "googRtt");
                                    // An empty RTT returns from the whole callback, so the
                                    // remaining reports in this batch are skipped.
                                    if(time.isEmpty()){
                                        return;
                                    }
                                    Lg.i(TAG,"---stats=time==" + time);
                                    Lg.i(TAG,"---stats=isVideoConnected==" + isVideoConnected);
                                    // After the first nonzero RTT, each call publishes the input
                                    // and sent frame sizes, for example
                                    // "videoStatus:1920,1080,1280,720". An RTT of "0" at that
                                    // point is only logged.
                                    if(isVideoConnected) {
                                        if ("0".equals(time)) {
                                            Lg.e(TAG, "---stats=视频断开了==");
                                        }

                                        if (mKurentoServer != null) {
                                            String info = "videoStatus:"+AppRTCUtils.getStateReportValue(rep.values, "googFrameWidthInput")+","+
                                                    AppRTCUtils.getStateReportValue(rep.values, "googFrameHeightInput")+","+
                                                    AppRTCUtils.getStateReportValue(rep.values, "googFrameWidthSent")+","+
                                                    AppRTCUtils.getStateReportValue(rep.values, "googFrameHeightSent");
                                            mKurentoServer.publishConnectionInfo(info);
                                        }
                                    } else {
                                        if(!"0".equals(time)) {
                                            isVideoConnected = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            },null);
        }
    }

    /**
     * The two branches are exclusive because one needs an empty name and the other a non-empty
     * one. Player offers never reach this method. The room id is set in both branches.
     */
    private void sendLocalSdpInfo(SessionDescription sessionDescription, String name) {
        Lg.i(TAG,"---sendLocalSdpInfo===");
        KurentoSignallingBean sdpOfferBean = new KurentoSignallingBean();
        sdpOfferBean.setRoom(mKurentoServer.getMediaInfoBean().getId());

        if (mPublisherPeerConnection != null && TextUtils.isEmpty(name)) {
            Lg.i(TAG,"---sendLocalSdpInfo===mPublisherPeerConnection != null && TextUtils.isEmpty(name)");
            // Only the first publisher offer is applied as the local description; every later call
            // resends that cached offer with the publish id.
            if(mMySdp == null) {
                mMySdp = sessionDescription;
                mPublisherPeerConnection.setLocalDescription(new KurentoSdpObserver(null), sessionDescription);
            }
            sdpOfferBean.setId(KurentoSignActionType.publish.name());
            sdpOfferBean.setSdpOffer(mMySdp.description);
            mKurentoServer.sendMessage(sdpOfferBean);
        }

        if (mRecivePeerConnectionMap.get(name) != null && !TextUtils.isEmpty(name)) {
            Lg.i(TAG,"---sendLocalSdpInfo===mRecivePeerConnectionMap.get(name) != null && !TextUtils.isEmpty(name)");
            // The receive offer is applied locally and sent as receiveVideoFrom, with the sender
            // set to the remote name.
            mRecivePeerConnectionMap.get(name).setLocalDescription(new KurentoSdpObserver(name), sessionDescription);
            sdpOfferBean.setId(KurentoSignActionType.receiveVideoFrom.name());
            sdpOfferBean.setSdpOffer(sessionDescription.description);
            sdpOfferBean.setSender(name);

            mKurentoServer.sendMessage(sdpOfferBean);
        }
    }

    /**
     * The server and the UI are notified even for unknown names; only a known connection is closed
     * and removed.
     */
    public void cancelReceivePublisher(String name) {
        mKurentoServer.sendCancelReceiveVideo(name);
        mKurentoServer.getIKurentoGatewayCallbacks().getMediaHandleCallback().onRemoveRemoteStream(name);
        if (mRecivePeerConnectionMap.containsKey(name)) {
            closePeerConnection(mRecivePeerConnectionMap.get(name));
            mRecivePeerConnectionMap.remove(name);
        }
    }

    public void removeRemoteIceCandidates(IceCandidate[] candidates) {
        // Removed candidates are applied to the publisher connection only.
        mPublisherPeerConnection.removeIceCandidates(candidates);
    }

    /**
     * Returns before teardown runs, and teardown is ordered with any queued camera switch.
     */
    public void stopVideoConnection() {
        executor.execute(() -> closeAndDisposePeerConnectioned());
    }

    /**
     * Publisher and local media go first, then the receive connections, then the player, and the
     * factory last, so it outlives everything created from it. stopCapture blocks until capture
     * ends; if it is interrupted, the exception is printed and disposal continues. Nothing here
     * recreates the factory afterwards.
     */
    public void closeAndDisposePeerConnectioned() {
        Lg.i(TAG,"---closeAndDisposePeerConnection===");
        if(mPublisherPeerConnection != null) {
            closePeerConnection(mPublisherPeerConnection);
            mPublisherPeerConnection = null;
            if(mLocalAudioSource != null) {
                mLocalAudioSource.dispose();
                mLocalAudioSource = null;
            }
            if(mCapturer != null) {
                try {
                    mCapturer.stopCapture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mCapturer.dispose();
                mCapturer = null;
            }
            if(mLocalVideoSource != null) {
                mLocalVideoSource.dispose();
                mLocalVideoSource = null;
            }
            mLocalStream = null;
        }

        if(mRecivePeerConnectionMap != null) {
            // Each connection is closed while iterating, and the map is cleared once after the
            // loop rather than through iterator.remove.
            Iterator<Map.Entry<String, PeerConnection>> iterator = mRecivePeerConnectionMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PeerConnection> next = iterator.next();
                closePeerConnection(next.getValue());
            }
            mRecivePeerConnectionMap.clear();
        }

        if (mPlayerPeerConnection != null) {
            closePeerConnection(mPlayerPeerConnection);
            mPlayerPeerConnection = null;
        }

        if(mPeerConnectionFactory != null) {
            mPeerConnectionFactory.dispose();
            mPeerConnectionFactory = null;
        }

        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        mContext = null;
    }

    /**
     * dispose frees the native object, so callers drop or replace their reference afterwards.
     */
    private void closePeerConnection(PeerConnection peerConnection) {
        peerConnection.close();
        peerConnection.dispose();
    }

    /**
     * Returns the live map, so changes made by a caller affect candidate and answer routing.
     */
    public Map<String, PeerConnection> getRecivePeerConnectionMap() {
        return mRecivePeerConnectionMap;
    }

    /**
     * Any previous player connection is closed first. Both observers get isPlayer set to true, so
     * this connection's candidates and offer take the player paths.
     */
    public void startPlayRecord(String name) {
        Lg.i(TAG,"---startPlayRecord===");
        if (mPlayerPeerConnection != null) {
            closePeerConnection(mPlayerPeerConnection);
        }
        mPlayerPeerConnection = mPeerConnectionFactory.createPeerConnection(mKurentoServer.getIceServers(), new KurentoPeerConnectionObserver(name, true));
        mPlayerPeerConnection.createOffer(new KurentoSdpObserver(name, true), getMediaConstraints());
    }

    private void sendPlayerLocalSdpInfo(SessionDescription sessionDescription, String name) {
        Lg.i(TAG,"---sendPlayerLocalSdpInfo===" + name);
        // The offer is applied locally before the start message sends it with the player name.
        mPlayerPeerConnection.setLocalDescription(new KurentoSdpObserver(name, true), sessionDescription);
        KurentoSignallingBean playerSdpBean = new KurentoSignallingBean();
        playerSdpBean.setId(KurentoSignActionType.start.name());
        playerSdpBean.setPlayer(name);
        playerSdpBean.setSdpOffer(sessionDescription.description);
        mKurentoServer.sendMessage(playerSdpBean);
    }

    public void setPlayerRemoteSdpInfo(String sdp, String name) {
        Lg.i(TAG,"---setPlayerRemoteSdpInfo===" + sdp);
        SessionDescription remoteSdp = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
        // Assumes startPlayRecord has already created the player connection.
        mPlayerPeerConnection.setRemoteDescription(new KurentoSdpObserver(name, true), remoteSdp);
    }

    /**
     * Used for every offer. DTLS-SRTP is optional, receiving audio and video is mandatory, and the
     * resolution is bounded from 1920x1080 up to twice that, 3840x2160.
     */
    private MediaConstraints getMediaConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", TRUE));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", TRUE));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", TRUE));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("minWidth", String.valueOf(HD_VIDEO_WIDTH)));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("maxWidth", String.valueOf(HD_VIDEO_WIDTH * 2)));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("minHeight", String.valueOf(HD_VIDEO_HEIGHT)));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("maxHeight", String.valueOf(HD_VIDEO_HEIGHT * 2)));
        return constraints;
    }

    /**
     * Each connection gets its own instance. The name and isPlayer fields identify the connection
     * and drive candidate routing; the no-argument form (null name, not a player) is the
     * publisher.
     */
    private class KurentoPeerConnectionObserver implements PeerConnection.Observer {
        private String name = null;
        private boolean isPlayer = false;

        KurentoPeerConnectionObserver() {

        }

        KurentoPeerConnectionObserver(String name) {
            this.name = name;
        }

        KurentoPeerConnectionObserver(String name, boolean isPlayer) {
            Lg.i(TAG,"---KurentoPeerConnectionObserver===" + name);
            this.name = name;
            this.isPlayer = isPlayer;
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Lg.i(TAG,"---onSignalingChange===" + signalingState.toString());
            // Signaling and ICE state changes are forwarded as "onSignalingChange:STATE" or
            // "onIceConnectionChange:STATE" strings while a server is present.
            if (mKurentoServer != null) {
                mKurentoServer.publishConnectionInfo("onSignalingChange:"+signalingState.toString());
            }
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Lg.i(TAG,"---onIceConnectionChange===" + iceConnectionState.toString());
            if (mKurentoServer != null) {
                mKurentoServer.publishConnectionInfo("onIceConnectionChange:"+iceConnectionState.toString());
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Lg.i(TAG,"---onIceConnectionReceivingChange===" + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Lg.i(TAG,"---onIceGatheringChange===" + iceGatheringState.toString());
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Lg.i(TAG,"---onIceCandidate===" + iceCandidate.toString());
            // Each gathered candidate is sent as soon as it is found, not collected first.
            sendIceCandidate(iceCandidate, name, isPlayer);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            Lg.i(TAG,"---onIceCandidatesRemoved===");
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Lg.i(TAG,"---onAddStream===" + mediaStream);
            // Reports the remote stream under the observer's name, which is null for the
            // publisher.
            mKurentoServer.getIKurentoGatewayCallbacks().getMediaHandleCallback().onRemoteStream(mediaStream, name);
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Lg.i(TAG,"---onRemoveStream===" + mediaStream);
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Lg.i(TAG,"---onDataChannel===");
        }

        @Override
        public void onRenegotiationNeeded() {
            Lg.i(TAG,"---onRenegotiationNeeded===");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            Lg.i(TAG,"---onAddTrack===" + rtpReceiver.toString());
        }
    }

    /**
     * The same class serves offer creation and description setting; only onCreateSuccess acts,
     * choosing the player path or the publish/receive path from isPlayer.
     */
    private class KurentoSdpObserver implements SdpObserver {

        private String name = null;
        private boolean isPlayer = false;

        KurentoSdpObserver(String name) {
            this.name = name;
        }

        KurentoSdpObserver(String name, boolean isPlayer) {
            this.name = name;
            this.isPlayer = isPlayer;
        }
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Lg.i(TAG,"---onCreateSuccess===isPlayer===" + isPlayer);

            if (isPlayer) {
                sendPlayerLocalSdpInfo(sessionDescription, this.name);
            } else {
                sendLocalSdpInfo(sessionDescription, this.name);
            }
        }

        @Override
        public void onSetSuccess() {
            Lg.i(TAG,"---onSetSuccess===");
        }

        @Override
        public void onCreateFailure(String s) {
            // Failures are only logged, so a failed offer leaves the connection without a local
            // description and nothing is sent.
            Lg.i(TAG,"---onCreateFailure===" + s);
        }

        @Override
        public void onSetFailure(String s) {
            Lg.i(TAG,"---onSetFailure===" + s);
        }
    }
}
