/*
 * Runs one STOMP connection for a video call. It subscribes to a per-user signalling queue, a chat
 * topic keyed by the media id and a person queue, and hands each parsed message to the
 * StompListener on the Android main thread. Remote signalling frames are forwarded only after a
 * joinRoomAnswer has arrived. Once the socket opens, the device location is uploaded every three
 * seconds until the line is disconnected. Outgoing signalling sends are cached, so that
 * disconnecting can wait, for at most three seconds, until the last one finishes before the socket
 * closes.
 */
package com.ixtevo.videocallsdk.StompController

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import com.ixtevo.videocallsdk.ChatMsgBean
import com.ixtevo.videocallsdk.Lg
import com.ixtevo.videocallsdk.NetWork
import com.ixtevo.videocallsdk.VideoCallPlugin
import com.ixtevo.videocallsdk.stompNew.Stomp
import com.ixtevo.videocallsdk.stompNew.StompClient
import com.ixtevo.videocallsdk.stompNew.dto.LifecycleEvent
import com.ixtevo.videocallsdk.stompNew.dto.StompMessage
import com.ixtevo.webrtclibrary.KurentoSignActionType
import com.ixtevo.webrtclibrary.KurentoSignallingBean
import com.ixtevo.webrtclibrary.MediaInfoBean
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import org.json.JSONObject

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class StompController(context: Context, stompListener: StompListener, mediaInfoBean: MediaInfoBean?) {
    private val TAG = javaClass.simpleName
    private val SIGNALING = "SIGNALING"
    private val ROOM = "room"
    private val CHAT_TOPIC = "/topic/chat.message."
    private val STOMP_QUEUE_PERSON = "/queue/PERSON"
    private val LOCATION_INFO_WS_API = "/app/USER/LOC"
    private val DESTINATION_KEY = "destination"


    private val mGson = Gson()
    private var mStompClient: StompClient? = null
    private var mContext: Context? = null
    private var mStompListener: StompListener? = null
    private var mMediaInfoBean: MediaInfoBean? = null
    /**
     * Set by the first joinRoomAnswer frame and never cleared in this class, so it gates every
     * later remote frame for the lifetime of the instance.
     */
    private var isJoinRoom = false
    /**
     * Handle of the location-upload interval, captured in its onSubscribe; disconnectionSignLine
     * disposes it to stop the uploads.
     */
    private var mCheckNetworkTask:Disposable? = null
    // The last signalling frame sent (the room's leave message when the call ends); the line closes after it.
    private var mLastSignSend: Completable = Completable.complete()

    init {
        mContext = context
        mStompListener = stompListener
        mMediaInfoBean = mediaInfoBean
        Lg.e(TAG,"---init===${mediaInfoBean?.id}")
    }


    /**
     * Each call builds a new client and replaces mStompClient, so it is meant to run once per
     * connect, after construction or after a disconnect.
     */
    fun signLineStartWork() {
        Lg.i(TAG,"---signLineStartWork===")
        createStompConnection()
    }


    @SuppressLint("CheckResult")
    fun disconnectionSignLine() {
        // Clearing the client makes later sends no-ops until signLineStartWork runs again; the
        // line itself closes once the last signalling frame has gone out (or could not go).
        val client = mStompClient
        mStompClient = null
        mCheckNetworkTask?.dispose()
        // If no signalling frame was ever sent, mLastSignSend is already complete and the
        // disconnect happens at once; a send that hangs or fails still leads to a disconnect,
        // after at most three seconds.
        mLastSignSend.timeout(3, TimeUnit.SECONDS).onErrorComplete().subscribe { client?.disconnect() }
    }


    @SuppressLint("CheckResult")
    private fun createStompConnection() {
        Lg.i(TAG,"---createStompConnection===$mMediaInfoBean")
        // Every connection authenticates with the APP_TOKEN header taken from NetWork.config at
        // the moment of connecting.
        val header = mapOf("APP_TOKEN" to NetWork.config.token)
        // Heartbeats are requested at 2000 ms in both directions; a missed server beat shows up as
        // FAILED_SERVER_HEARTBEAT in the lifecycle stream below.
        mStompClient = Stomp.over(mMediaInfoBean?.signalingBean?.stompHost, header)
                .withClientHeartbeat(2000)
                .withServerHeartbeat(2000)
        mStompClient?.connect()
        // The queue name is built from the user id: for user id 42 it is "/queue/SIGNALING_42".
        mStompClient?.topic("/queue/${SIGNALING}_${NetWork.config.userId}")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :Consumer<StompMessage>{
                override fun accept(topicMessage: StompMessage?) {
                    Lg.i(TAG, "---Received=SIGNALING==${topicMessage}")
                    val payload = topicMessage!!.payload
                    val jsonObject = JSONObject(payload)
                    // The frame's "body" field holds the Kurento signalling object; calling
                    // toString on it turns it back into JSON text, which Gson then parses in
                    // hasRemoteSignMessage.
                    val body = jsonObject["body"].toString()
                    hasRemoteSignMessage(body)
                }
            })

        // This is the same topic that sendChatMessage posts to, because both take their suffix
        // from mMediaInfoBean.id.
        mStompClient?.topic("${CHAT_TOPIC}${mMediaInfoBean?.id}")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :Consumer<StompMessage>{
                override fun accept(topicMessage: StompMessage?) {
                    Lg.i(TAG, "---Received=CHAT==${topicMessage}")
                    hasNewChatMessage(topicMessage!!)
                }
            })
        mStompClient?.topic(STOMP_QUEUE_PERSON)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :Consumer<StompMessage>{
                override fun accept(topicMessage: StompMessage?) {
                    Lg.i(TAG, "---Received=PERSON==${topicMessage}")
                    hasNewEventMessage(topicMessage!!)
                }
            })
        // OPENED always reports isReconnection=false and starts the location timer. CLOSED
        // notifies the listener. ERROR and a failed server heartbeat are only logged, and any
        // other event type throws.
        mStompClient?.lifecycle()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Consumer<LifecycleEvent> {
                override fun accept(lifecycle: LifecycleEvent?) {
                    when (lifecycle!!.type) {
                        LifecycleEvent.Type.OPENED -> {
                                Lg.i(TAG, "--lifecycle-OPENED===")
                                mStompListener?.signLineIsOpened(false)
                                startCheckNetworkRunnable()
                            }

                        LifecycleEvent.Type.ERROR -> {
                                Lg.i(TAG, "--lifecycle-ERROR===")
                            }

                        LifecycleEvent.Type.CLOSED -> {
                                Lg.i(TAG, "--lifecycle-CLOSED===")
                                mStompListener?.signLineIsClosed()

                            }

                        LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT -> {
                                Lg.i(TAG, "--lifecycle-FAILED_SERVER_HEARTBEAT===")
                            }

                        else -> throw NoWhenBranchMatchedException()
                        }
                    }
                })
    }

    private fun hasNewChatMessage(msg: StompMessage) {
        val chatMsg = mGson.fromJson(msg.payload, ChatMsgBean::class.java)
        // The let skips the listener when Gson yields null, for example when the payload is empty.
        chatMsg?.let {
            mStompListener?.hasNewChatMessage(chatMsg)
        }
    }

    private fun hasNewEventMessage(msg: StompMessage) {
        val stompMessageEntity = mGson.fromJson(msg.payload, StompMessageEntity::class.java)
        // Unlike the chat path, the parsed entity is passed on without a null check.
        mStompListener?.hasNewEventMessage(stompMessageEntity)
    }

    /**
     * The flag is set before it is checked, so the joinRoomAnswer frame itself is forwarded. An
     * offer that arrives before the answer is dropped without notice.
     */
    private fun hasRemoteSignMessage(remoteSign: String?) {
        Lg.i(TAG,"---hasRemoteSignMessage=remoteSign==$remoteSign")
        val receiveMsg = mGson.fromJson(remoteSign, KurentoSignallingBean::class.java)
        Lg.i(TAG,"---receiveMsg.room===${receiveMsg.room}---mMediaInfoBean?.id===${mMediaInfoBean?.id}")
        if(receiveMsg.id == KurentoSignActionType.joinRoomAnswer.name){
            isJoinRoom = true
        }
        if(isJoinRoom){
            mStompListener?.hasRemoteSignInfo(receiveMsg)
        }

    }


    @SuppressLint("SimpleDateFormat", "CheckResult")
    fun sendChatMessage(msg: String) {
        val chatMsgBean = ChatMsgBean().apply {
            // caseId goes through Kotlin's nullable toString, so a missing media info or case id
            // is sent as the text "null".
            this@apply.caseId = mMediaInfoBean?.caseId.toString()
            this@apply.event = "CHAT_MESSAGE"
            this@apply.from = NetWork.config.userId
            // The timestamp uses the device's local time as HH:mm:ss, for example 14:05:09.
            this@apply.body = com.ixtevo.videocallsdk.Body("", NetWork.config.userId, msg, SimpleDateFormat("HH:mm:ss").format(System.currentTimeMillis()))
            }
            val chatJsonStr = mGson.toJson(chatMsgBean)

        // While mStompClient is null (before connecting or after a disconnect), the message is
        // silently not sent and no callback fires.
        mStompClient?.send("$CHAT_TOPIC${mMediaInfoBean?.id}",chatJsonStr)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :Action {
                override fun run() {
                    // Called only on success; a failed send is logged by the error consumer.
                    mStompListener?.sendMessageSuccess()
                }
            }, Consumer<Throwable> { e -> Lg.e(TAG, "---sendChatMessage=error==${e.message}") })
    }

    /**
     * Sends to "/app/signaling.room.<stompDestination>". If there is no client, the method returns
     * early and mLastSignSend keeps the previous send.
     */
    @SuppressLint("CheckResult")
    fun hasLocalSignMessagge(sign: KurentoSignallingBean) {

        Lg.i(TAG,"---hasLocalSignMessagge===$sign")

        // cache() makes the send run only once, even though both the subscription below and
        // disconnectionSignLine subscribe to it.
        mLastSignSend = mStompClient?.send("/app/signaling.$ROOM.${mMediaInfoBean?.signalingBean?.stompDestination}", mGson.toJson(sign))
            ?.subscribeOn(Schedulers.io())?.cache() ?: return
        // This subscription is what starts the send right away; the cached result is then replayed
        // to the subscriber in disconnectionSignLine.
        mLastSignSend
            .observeOn(Schedulers.io())
            .subscribe(object :Action{
                override fun run() {
                    Lg.i(TAG,"---发送成功===")
                }
            }, Consumer<Throwable> { e -> Lg.e(TAG, "---hasLocalSignMessagge=error==${e.message}") })
    }

    @SuppressLint("CheckResult")
    fun sendLoc() {
        val body = com.ixtevo.videocallsdk.Body()
        // Coordinates are read from the VideoCallPlugin singleton at each tick, so every upload
        // carries the latest stored position.
        body.lat = VideoCallPlugin.get().mLat.toString()
        body.lng = VideoCallPlugin.get().mLng.toString()
        val message = ChatMsgBean()
        message.body = body
        message.event = "S_UPLOAD_USER_COORDINATE"
        message.from = NetWork.config.userId
        mStompClient?.send(LOCATION_INFO_WS_API, mGson.toJson(message))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :Action{
                override fun run() {
                    Lg.i(TAG,"---sendToServiceMessage===")
                }
            }, Consumer<Throwable> { e -> Lg.e(TAG, "---sendLoc=error==${e.message}") })
    }



    /**
     * Ticks 0, 1, 2, … are emitted every 3000 ms, the first one after 3000 ms rather than at once,
     * and each tick calls sendLoc. The timer runs until mCheckNetworkTask is disposed.
     */
    fun startCheckNetworkRunnable(){
        Lg.i(TAG,"---startCheckNetworkRunnable===")
        Observable.interval(3000,TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(object :Observer<Long>{
                override fun onComplete() {
                    Lg.i(TAG,"---onComplete===")
                }
                override fun onSubscribe(d: Disposable) {
                    Lg.i(TAG,"---onSubscribe===")
                    mCheckNetworkTask = d
                }
                override fun onNext(t: Long) {
                    Lg.i(TAG,"---onNext==$t=${Thread.currentThread().name}")
                    sendLoc()
                }
                override fun onError(e: Throwable) {
                    Lg.i(TAG,"---onError===")
                }
            })
    }


}
