/*
 * Two playback callbacks: one reports loop flag, duration, size and name, the other signals the
 * end.
 */
package com.ixtevo.webrtclibrary;

public interface IPlayRecordCallback {

    void setVideoInfo(boolean isLoop,long duration, long height,long width,String name);

    void videoIsOver();
}
