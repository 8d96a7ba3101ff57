package com.ixtevo.webrtclibrary;

import android.content.Context;

/**
 * Listener implemented by the upper layer; getContext supplies the Android Context.
 */
public interface IVideoRoomListener {
    Context getContext();

    //1.将会议邀请信息传递给上层  // 双人通话使用
    void newArrivedRoom(KurentoSignallingBean kurentoSignallingBean);

    void videoRoomDisconnect();//视频直播结束或异常结束 1.1

    void playIsOver();//视频直播播放完毕

    void setVideoDuration(long duration, String name, boolean isLoop);//视频直播加载成功，反馈时长和视频名称

    void setVideoPosition(long seekValue);    // 视频直播拉动进度条

    void remoteVideoIsEnable(String nameId);  // 远程终端的视频文件是否可用

    //1.视频连接信息反馈
    void videoConnectionState(String state);

    //1.向上层发送本地的信令 sendLocalSign(String sign) 2.保存服务器发来的信令
    void sendLocalSign(KurentoSignallingBean kurentoSignallingBean);

    /**
     * 1.基本信息 2.连接地址3.视频流信息错误4.本地流信息错误5.下行流信息错误
     */
    void videoError(String message);

    //视频开始（1. 上层进入视频聊天界面时，通知基类/接口开始工作 videoOnStart()）
    void videoOnStart();

    /**
     * Unlike the gateway's leaveRoom, this one takes no confirmation string.
     */
    void leaveRoom();
}
