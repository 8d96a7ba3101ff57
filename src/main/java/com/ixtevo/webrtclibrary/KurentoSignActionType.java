package com.ixtevo.webrtclibrary;

/**
 * Signalling actions; most requests pair with a reply, such as joinRoom with joinRoomAnswer and
 * create with createResponse.
 */
public enum KurentoSignActionType {
    joinRoom,//入会（建立连接）
    joinRoomAnswer,//入会成功返回信息
    publish,//发布自己视频、音频流
    publishAnswer,//发布视频、音频流成功返回
    onIceCandidate,//发送ICE
    iceCandidate,//接收ICE
    newParticipantArrived,//有人加入房间消息
    receiveVideoFrom,//拉去下行流
    receiveVideoAnswer,//拉去下行流成功
    participantLeft,//有人要离开了某群组
    leaveRoom,//离开房间
    leaveRoomAnswer,//离开房间成功
    create,//建立连接
    createResponse,//建立连接成功
    start,//开始播放流媒体文件
    startResponse,//开始播放流媒体文件成功、失败
    videoInfo,//文件时长信息
    pause,//暂停
    resume,//继续
    doSeek,//拖进进度条（修改播放点）
    getPosition,//当前播放点
    position,//获取播放位置返回
    stop,//停止
    playEnd,//播放完毕或者发生异常
    listParticipants,//查询Room中所有成员
    listParticipantsAnswer,//查询Room中所有成员成功返回
    enableVideoNotice,//收发端  启用视频
    disableVideoNotice,//收发端  禁用视频
    paramError,//收到信令错误
    newGroupMemberArrived,//弹出有新成员加入的通知
    stopReceiveVideoFrom,//移除当前peer（不在系列会议中）
    ping,//ping信令
    pong,               //pong信令


//会话后台转发相关
    forwardCall,//会话被转发
    forwardAnswer,//会话被接听
    cancelForwardCall//取消会话转发


}
