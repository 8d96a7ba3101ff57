/*
 * Callback contract through which StompController reports the signalling line opening or closing,
 * incoming chat, event and remote signalling messages, and a successful chat send. Every call
 * comes on the Android main thread.
 */
package com.ixtevo.videocallsdk.StompController

import com.ixtevo.videocallsdk.ChatMsgBean
import com.ixtevo.webrtclibrary.KurentoSignallingBean

interface StompListener {
    /**
     * 信令连接开启
     */
    fun signLineIsOpened(isReconnection:Boolean)

    /**
     * 信令连接断开
     */
    fun signLineIsClosed()

    /**
     * 有新的聊天信息
     */
    fun hasNewChatMessage(chatMsg: ChatMsgBean)

    /**
     * 发送聊天信息成功
     */
    fun sendMessageSuccess()

    /**
     * 有新的事件消息
     */
    fun hasNewEventMessage(message: StompMessageEntity)

    /**
     * 有新的对方信令信息
     */
    fun hasRemoteSignInfo(remoteSign: KurentoSignallingBean)
}
