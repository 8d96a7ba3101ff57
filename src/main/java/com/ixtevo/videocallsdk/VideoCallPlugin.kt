/*
 * Drives an alarm for the host app as a chain of steps: permission check, a login that fetches the
 * token and config, a check whether alarming is available here, an optional confirm dialog, then
 * the alarm request that opens AlarmActivity. Each step starts the next one from its network
 * callback. Failures, and also check results, reach the host VideoCallback as errorInfo with a
 * type code. Location, the silent flag, the support text and the context are kept on the one
 * shared instance between steps, so starting a new call overwrites the previous call's values.
 */
package com.ixtevo.videocallsdk

import android.Manifest
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import com.ixtevo.webrtclibrary.MediaInfoBean
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 视频通话
 */
class VideoCallPlugin {

  companion object {
    private var instance: VideoCallPlugin? = null

    private var TAG = "VideoCallPlugin"

    private fun setInstance(videoCallPlugin: VideoCallPlugin) {
      instance = videoCallPlugin
    }

    /**
     * Creates the shared instance on first use, which is why get can assert non-null.
     */
    private fun getInstance(): VideoCallPlugin? {
      if (instance == null) {
        instance = VideoCallPlugin()
      }
      return instance
    }

    fun get(): VideoCallPlugin {
      return getInstance()!!
    }

    private var PERMISSION_CAMERA_TIP = "请授予摄像头权限"
    private var PERMISSION_RECORD_TIP = "请授予麦克风权限"

    /**
     * Type codes given to errorInfo: 10 for permissions, 11 for login, 12 for the check result,
     * and 13 for the alarm request and the alarm end.
     */
    private var ERROR_TYPE_PERMISSION = 10
    private var ERROR_TYPE_VERIFY = 11
    private var ERROR_TYPE_CHECK = 12
    private var ERROR_TYPE_VIDEO = 13

  }

  /**
   * Selects the API set in login and is also sent inside DeviceInfo.
   */
  var isDev = false
  /**
   * 0 means a normal alarm and 1 a silent one; it is reset to 0 when startCall begins, set to 1 by
   * startSilenceCall, and reset to 0 after the alarm activity opens or the confirm dialog is cancelled.
   */
  private var silence = 0
  private var callback: VideoCallback? = null
  private var progressDialog: ProgressDialog? = null
  private var mUserSig = ""
  /**
   * Set by startCall and updataLoc, and sent as decimal strings in the login, check and alarm
   * parameters; for example 31.5 becomes "31.5".
   */
  internal var mLat = 0.0
  internal var mLng = 0.0
  private var technicalSupport = ""
  /**
   * Set by startCall. login and showProgress read it, so they cannot run before a call has
   * started.
   */
  private lateinit var context: WeakReference<Context>
  // 报警结束
  internal fun onAlarmEnd() {
    callback?.errorInfo(ERROR_TYPE_VIDEO,"报警结束")
    callback?.onVideoStop()
  }

  fun startCall(
    context: Context,
    userSig: String,
    lat: Double,
    lng: Double,
    isDev: Boolean,
    callback: VideoCallback?
  ) {
    this.context = WeakReference(context)
    val app = this.context.get()?.applicationContext as Application?
    // 初始化，AppId为注册到 Android 平台时系统分配的注册 ID
    CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false)
    CrashReport.postCatchedException(Throwable("onAlarmClick"))

    mUserSig = userSig
    mLat = lat
    mLng = lng
    this.isDev = isDev
    // Reset so that a previous silent call does not carry over; startSilenceCall sets the flag
    // again after this call returns.
    silence = 0

    this.callback = callback

    // Runtime permissions are checked only on API 23 and above. The microphone is checked first;
    // the first missing permission stops the flow with type 10 and no login happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(context, PERMISSION_RECORD_TIP, Toast.LENGTH_SHORT).show()
        this.callback?.errorInfo(ERROR_TYPE_PERMISSION, PERMISSION_RECORD_TIP)
        return
      }

      if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(context, PERMISSION_CAMERA_TIP, Toast.LENGTH_SHORT).show()
        this.callback?.errorInfo(ERROR_TYPE_PERMISSION, PERMISSION_CAMERA_TIP)
        return
      }
    }

    login()
  }

  /**
   * Runs the same flow as startCall, then marks the call as silent before any request answers.
   */
  fun startSilenceCall(
    context: Context,
    userSig: String,
    lat: Double,
    lng: Double,
    isDev: Boolean,
    callback: VideoCallback?
  ) {
    startCall(context, userSig, lat, lng, isDev, callback)
    // If startCall returned early because of a missing permission, the flag still stays 1 until
    // the next startCall resets it.
    silence = 1 //无声报警
  }

  fun chooseAlarmType(
    context: Context,
    userSig: String,
    lat: Double,
    lng: Double,
    isDev: Boolean,
    callback: VideoCallback?
  ) {
    // which 0 starts a normal alarm and 1 a silent one; any other value does nothing, and the
    // dialog is dismissed in every case.
    val dialog = ChooseDialog(context, DialogInterface.OnClickListener { dialog, which ->
      when (which) {
        0 -> {
          // 正常报警
          startCall(context, userSig, lat, lng, isDev, callback)
        }
        1 -> {
          // 无声报警
          startSilenceCall(context, userSig, lat, lng, isDev, callback)
        }
        else -> {

        }
      }
      dialog.dismiss()
    })
    dialog.show()
  }

  /**
   * Affects only requests sent after this call; a request already in flight keeps its old values.
   */
  fun updataLoc(lat: Double, lng: Double) {
    mLat = lat
    mLng = lng
  }

  private fun login() {
    showProgress()
    val deviceInfo = DeviceInfo(AppUtil.getAndroidId(context.get()), mLat.toString(), mLng.toString(), isDev, mUserSig)
    NetWork.getHubApiList(isDev, context.get()).fetchToken(deviceInfo).enqueue(object : Callback<BaseJson> {
      override fun onResponse(call: Call<BaseJson>, response: Response<BaseJson>) {
        // A null body, such as an HTTP error, dismisses the progress dialog and reports a verify
        // error to the callback.
        response.body()?.let {
          if (it.code == 0) {
            // Stored in NetWork.config before checkAlarm runs, because the later requests are made
            // through NetWork.
            val callConfig = Gson().fromJson(it.obj, CallConfig::class.java)

            NetWork.config = callConfig

            // Base64-decodes the token payload and takes the text between the last "aud":" and the
            // next quote. A payload of {"aud":"abc"} gives abc, which becomes the crash-report
            // user id.
            val bytes = Base64.decode(AppUtil.jwtPayload(callConfig.token), Base64.DEFAULT)
            val aud = AppUtil.substringAfterLast(String(bytes), "\"aud\":\"").substringBefore("\"")
            // 技术支持
            technicalSupport = callConfig.technicalSupport

            CrashReport.setUserId(aud)
            // 开始检测警情
            checkAlarm()
          } else {
            CrashReport.postCatchedException(Throwable("onErrorLogin:${it.code},${it.error},1.0.6"))
            dismissProgress()
            callback?.errorInfo(ERROR_TYPE_VERIFY, it.error)
          }
        } ?: run {
          dismissProgress()
          callback?.errorInfo(ERROR_TYPE_VERIFY, response.message())
        }
      }

      override fun onFailure(call: Call<BaseJson>, t: Throwable) {
        dismissProgress()
        callback?.errorInfo(ERROR_TYPE_VERIFY, t.message ?: t.toString())
      }
    })
  }

  private fun checkAlarm() {
    val params: MutableMap<String, String> = LinkedHashMap()
    params["latitude"] = mLat.toString()
    params["longitude"] = mLng.toString()
    params["moduleId"] = "901"
    // When NetWork gives no alarm API, the check request is not sent.
    val alarmApiList = NetWork.getAlarmApiList() ?: return
    alarmApiList.checkModuleSwitch(params)?.enqueue(object : Callback<BaseJson> {
      override fun onResponse(call: Call<BaseJson>, response: Response<BaseJson>) {
        dismissProgress()
        if (response.body() == null) callback?.errorInfo(ERROR_TYPE_CHECK, response.message())
        response.body()?.let {
          // Code 0 is a formal alarm, 900 a trial, and 901 to 931 (for example 915) unsupported,
          // shown with a null type. Each of these still shows the dialog and also reports type 12
          // with a status text. Any other code reports only the server error.
          if (it.code == 0) {
            // 正式报警
            showConfirmDialog(it, "报警")
            callback?.errorInfo(ERROR_TYPE_CHECK, "正式报警")
          } else if (it.code == 900) {
            // 试用报警
            showConfirmDialog(it, "试用")
            callback?.errorInfo(ERROR_TYPE_CHECK, "试用报警")
          } else if (it.code in 901..931) {
            // 不支持
            showConfirmDialog(it, null)
            callback?.errorInfo(ERROR_TYPE_CHECK, "暂不支持")
          } else {
            // 错误
            CrashReport.postCatchedException(Throwable("onErrorCheck:${it.code},${it.error},1.0.6"))
            callback?.errorInfo(ERROR_TYPE_CHECK, it.error)
          }
        }
      }

      override fun onFailure(call: Call<BaseJson>, t: Throwable) {
        dismissProgress()
        callback?.errorInfo(ERROR_TYPE_CHECK, t.message ?: t.toString())
      }
    })
  }

  private fun showConfirmDialog(baseJson: BaseJson, type: String?) {
    // The default text is replaced only by a non-empty confirmTip from the check answer.
    var hintText = "是否确认报警？"
    baseJson.obj?.let {
      if(it.isJsonObject){
        Lg.i(TAG,"==")
        val asJsonObject = it.asJsonObject
        asJsonObject["confirmTip"]?.asString?.let { v->
          if(v.isNotEmpty()){
            hintText = v
          }
        }
        // A missing isConfirm key keeps the dialog; false skips the dialog and sends the alarm at
        // once.
        if(asJsonObject["isConfirm"]?.asBoolean == false){//不需要报警提示
          performAlarm()
          return
        }
      }
    }
    // which 0 sends the alarm, -1 resets the silent flag to 0, and any other value does nothing.
    TipDialog(context.get(), DialogInterface.OnClickListener { dialog, which ->
      when (which) {
        0 -> performAlarm()
        -1 -> {
          silence = 0
        }
        else -> {

        }
      }
    }, hintText, type).show()
  }

  private fun performAlarm() {
    CrashReport.postCatchedException(Throwable("onAlarmPerformClick"))
    showProgress()
    val alarmApiList = NetWork.getAlarmApiList() ?: return
    alarmApiList.sendAlarm(buildParams()).enqueue(object : Callback<BaseJson> {
      override fun onResponse(call: Call<BaseJson>, response: Response<BaseJson>) {
        dismissProgress()
        if (response.body() == null) callback?.errorInfo(ERROR_TYPE_VIDEO, response.message())
        response.body()?.let { baseJson ->
          if (baseJson.code == 0) {
            // The obj field becomes the call info and the first list element becomes the hint; an
            // empty list gives a null hint.
            val alarmInfo: MediaInfoBean = Gson().fromJson<MediaInfoBean>(baseJson.obj, MediaInfoBean::class.java)
            val alarmHint: MediaInfoBean.AlarmHintInfo? = if (baseJson.list.isEmpty()) {
              null
            } else {
              Gson().fromJson<MediaInfoBean.AlarmHintInfo>(
                baseJson.list[0],
                MediaInfoBean.AlarmHintInfo::class.java
              )
            }
            // The activity opens only while the context is still held; keys d1 to d4 are the ones
            // AlarmActivity.onCreate reads.
            context.get()?.also {
              val bundle = Bundle()
              bundle.putSerializable("d1", alarmInfo)
              bundle.putSerializable("d2", alarmHint)
              bundle.putSerializable("d3", silence)
              bundle.putSerializable("d4", technicalSupport)
              AlarmActivity.startAlarm(it, bundle)
              // Reset only after the flag is copied into the bundle, so the next alarm starts as
              // normal.
              silence = 0
              callback?.onVideoStart()
            }
          } else {
            CrashReport.postCatchedException(Throwable("onErrorAlarm:${baseJson.code},${baseJson.error},1.0.6"))
            callback?.errorInfo(ERROR_TYPE_VIDEO, baseJson.error)
          }
        }
      }

      override fun onFailure(call: Call<BaseJson>, t: Throwable) {
        dismissProgress()
        callback?.errorInfo(ERROR_TYPE_VIDEO, t.message ?: t.toString())
      }
    })
  }

  private fun buildParams(): Map<String, String> {
    val paramsMap: MutableMap<String, String> = LinkedHashMap()
    paramsMap["latitude"] = mLat.toString()
    paramsMap["longitude"] = mLng.toString()
    // Type "100" is a normal alarm and "101" a silent one; for example silence 1 sends "101".
    val type = if (silence == 0) {
      "100"
    } else {
      "101"
    }
    paramsMap["type"] = type
    paramsMap["PackageName"] = NetWork.sPackageName
    paramsMap["show"] = "false"
    return paramsMap
  }

  private fun showProgress() {
    // Each call creates a new dialog and replaces the reference, so dismissProgress closes only
    // the latest one. The flow dismisses the old dialog before performAlarm shows another.
    progressDialog = ProgressDialog(context.get())
    progressDialog?.setMessage("请等待...")
    progressDialog?.show()
  }

  private fun dismissProgress() {
    progressDialog?.dismiss()
  }
}
