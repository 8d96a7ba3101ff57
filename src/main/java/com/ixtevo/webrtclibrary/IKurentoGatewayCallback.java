/*
 * Callback contract implemented by a host. Through it a caller fetches the media callbacks, media
 * info, the EglBase, the room listener and a video-track flag. It also reports leaving, socket
 * disconnect, room arrival, connection info and signalling parameter errors.
 */
package com.ixtevo.webrtclibrary;

import org.webrtc.EglBase;

public interface IKurentoGatewayCallback {

    IKurentoMediaCallbacks getMediaHandleCallback();

    MediaInfoBean getMediaInfo();

    EglBase getEglBase();

    IVideoRoomListener getVideoRoomListener();

    Boolean getVideoTrackEnable();
    void leaveRoom(String confirmLeaveRoom);

    void webSocketDisconnect();

    void arrivedRoom(KurentoSignallingBean kurentoSignallingBean);

    void showConnectionInfo(String Info);

    void signalingParamError(String paramInfo);
}
