/*
 * Receives media events: a KurentoPeerManager on success, local and remote MediaStreams, removal
 * of a remote stream by peer id, per-name video enable and disable, and detachment. It also
 * supplies an Intent on request.
 */
package com.ixtevo.webrtclibrary;

import android.content.Intent;

import org.webrtc.MediaStream;

public interface IKurentoMediaCallbacks {
    void success(KurentoPeerManager kurentoPeerManager);

    void onLocalStream(MediaStream localStream);

    void onRemoteStream(MediaStream remoteStream, String nickName);

    void onRemoveRemoteStream(String peerId);

    void disableVideo(String nameId);

    void enableVideo(String nameId);

    void onDetached();

    Intent getScreenIntent();

}
