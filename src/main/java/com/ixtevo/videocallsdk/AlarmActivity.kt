/*
 * Runs one alarm call screen, using the call info, hint, silent flag and support text that
 * VideoCallPlugin.performAlarm puts into the bundle. onCreate opens the signalling line through
 * StompController. The first time the line reports open, the video room is created. After that,
 * the room's local signals go out through the controller, and remote signals from the controller
 * go into the room. Chat and tip events from the line update the list and the tip text. The room
 * must not be created before the line is open. onDestroy tears down in order: room, line, hang-up
 * request, audio, then the plugin's end notice.
 */
package com.ixtevo.videocallsdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import cn.galtatix.lib_open.ui.base.BaseActivity2
import com.ixtevo.videocallsdk.StompController.StompController
import com.ixtevo.videocallsdk.StompController.StompListener
import com.ixtevo.videocallsdk.StompController.StompMessageEntity
import com.ixtevo.webrtclibrary.IVideoRoomListener
import com.ixtevo.webrtclibrary.KurentoSignallingBean
import com.ixtevo.webrtclibrary.LiveVideoRoom
import com.ixtevo.webrtclibrary.MediaInfoBean
import org.webrtc.SurfaceViewRenderer

/**
 * The alarm call: the signalling line to the alarm centre and, once it is open, the video room;
 * the room's signalling goes out on the line and the centre's comes back into the room. Chat with
 * the centre shows beside the video.
 */
class AlarmActivity : BaseActivity2(), StompListener, IVideoRoomListener {
  companion object {
    /**
     * Starts the screen with the bundle built by performAlarm; onCreate reads its keys d1 to d4.
     */
    fun startAlarm(context: Context, bundle: Bundle?) {
      context.startActivity(Intent(context, AlarmActivity::class.java).putExtras(bundle))
    }
  }

  private val TAG = javaClass.simpleName
  private var mMediaInfoBean: MediaInfoBean? = null
  /**
   * Set to 1 for a silent alarm. It picks the tip text, and it mutes audio in onCreate and unmutes
   * it in onDestroy.
   */
  private var mSilence = 0
  private var mStompController: StompController? = null
  /**
   * Null until the signalling line first opens; later reopenings reuse the same room.
   */
  private var mLiveVideoRoom: LiveVideoRoom? = null
  /**
   * The adapter reads this list directly, so each add must be followed by a notify.
   */
  private val mChatList = ArrayList<ChatMsgBean>()
  private lateinit var mChatAdapter: ChatListAdapter
  private lateinit var mTipTv: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.vs_activity_alarm)
    // These keys match the ones performAlarm puts in the bundle. A missing extra reads as null,
    // and a missing d3 counts as 0, a normal alarm.
    mMediaInfoBean = intent.getSerializableExtra("d1") as MediaInfoBean?
    val alarmHint = intent.getSerializableExtra("d2") as MediaInfoBean.AlarmHintInfo?
    mSilence = intent.getSerializableExtra("d3") as Int? ?: 0
    val technicalSupport = intent.getSerializableExtra("d4") as String?

    mTipTv = findViewById(R.id.alarm_tip_tv)
    // A silent alarm shows silenceAlarmTips and any other alarm shows waitTips; with no hint the
    // text is empty.
    mTipTv.text = (if (mSilence == 1) alarmHint?.silenceAlarmTips else alarmHint?.waitTips) ?: ""
    findViewById<TextView>(R.id.alarm_support_tv).text = "技术支持：${technicalSupport ?: ""}"
    mChatAdapter = ChatListAdapter(this, mChatList)
    findViewById<ListView>(R.id.alarm_chat_lv).adapter = mChatAdapter
    val chatEt = findViewById<EditText>(R.id.alarm_chat_et)
    // Empty input sends nothing. The field is cleared right after sending, and success is reported
    // separately through sendMessageSuccess.
    findViewById<Button>(R.id.alarm_chat_send_btn).setOnClickListener {
      if (chatEt.text.isNotEmpty()) {
        mStompController?.sendChatMessage(chatEt.text.toString())
        chatEt.setText("")
      }
    }
    // This only finishes the activity; the whole teardown runs in onDestroy.
    findViewById<Button>(R.id.alarm_hangup_btn).setOnClickListener { finish() }

    // 无声报警：the phone stays quiet until the call ends
    if (mSilence == 1) {
      AudioUtil.setAudioMuteEnable(this)
    }
    // The controller gets this activity as its listener, and its callbacks touch the views found
    // above, so it is created last.
    mStompController = StompController(this, this, mMediaInfoBean)
    mStompController?.signLineStartWork()
  }

  override fun onDestroy() {
    // The room says goodbye on the line before the line is closed.
    mLiveVideoRoom?.stopVideo()
    mStompController?.disconnectionSignLine()
    // HangUpCallback ignores the result, so a failed hang-up is not reported anywhere.
    NetWork.getAlarmApiList()?.hangUp(mMediaInfoBean?.caseId)?.enqueue(HangUpCallback())
    if (mSilence == 1) {
      AudioUtil.setAudioMuteDisable(this)
    }
    // The plugin reports the end to the host as error type 13, then calls onVideoStop.
    VideoCallPlugin.get().onAlarmEnd()
    super.onDestroy()
  }

  override fun signLineIsOpened(isReconnection: Boolean) {
    // The room is entered once; it sends its join message on the line that is now open.
    if (mLiveVideoRoom == null) {
      mLiveVideoRoom = LiveVideoRoom(mMediaInfoBean, findViewById<SurfaceViewRenderer>(R.id.alarm_full_renderer),
        findViewById<SurfaceViewRenderer>(R.id.alarm_small_renderer), mSilence, this)
    }
  }

  override fun signLineIsClosed() {
    Lg.i(TAG, "---signLineIsClosed===")
  }

  override fun hasNewChatMessage(chatMsg: ChatMsgBean) {
    mChatList.add(chatMsg)
    mChatAdapter.notifyDataSetChanged()
  }

  override fun sendMessageSuccess() {
    Lg.i(TAG, "---sendMessageSuccess===")
  }

  override fun hasNewEventMessage(message: StompMessageEntity) {
    // Only a non-empty tip replaces the current text; other event messages leave it as it is.
    message.body?.tip?.let {
      if (it.isNotEmpty()) {
        mTipTv.text = it
      }
    }
  }

  override fun hasRemoteSignInfo(remoteSign: KurentoSignallingBean) {
    // Before the line first opens there is no room, so a remote signal arriving then is ignored.
    mLiveVideoRoom?.receivedNewSign(remoteSign)
  }

  override fun getContext(): Context = this

  override fun sendLocalSign(kurentoSignallingBean: KurentoSignallingBean) {
    mStompController?.hasLocalSignMessagge(kurentoSignallingBean)
  }

  override fun videoError(message: String) {
    // Wrapped so the view is changed on the UI thread, whichever thread the room calls from.
    runOnUiThread { mTipTv.text = message }
  }

  override fun videoRoomDisconnect() {
    // Finishing here runs the same onDestroy teardown as the hang-up button.
    runOnUiThread { finish() }
  }

  override fun newArrivedRoom(kurentoSignallingBean: KurentoSignallingBean) {
    Lg.i(TAG, "---newArrivedRoom===${kurentoSignallingBean.name}")
  }

  override fun remoteVideoIsEnable(nameId: String) {
    Lg.i(TAG, "---remoteVideoIsEnable===$nameId")
  }

  override fun videoConnectionState(state: String) {
    Lg.i(TAG, "---videoConnectionState===$state")
  }

  override fun videoOnStart() {
    Lg.i(TAG, "---videoOnStart===")
  }

  override fun leaveRoom() {
    Lg.i(TAG, "---leaveRoom===")
  }

  // A live call plays no recording.
  override fun playIsOver() {
  }

  /**
   * Playback duration and position have no meaning in a live call either.
   */
  override fun setVideoDuration(duration: Long, name: String, isLoop: Boolean) {
  }

  override fun setVideoPosition(seekValue: Long) {
  }
}
