/*
 * Receives JSON messages from H5 pages over the JS bridge and routes each one either to a native
 * feature or to a network request. handler parses the payload, records the page's callback in a
 * shared map, and then branches on "action": WebView open and close, face verification, device
 * state, photo, contacts, toast, status bar and third-party SDK calls. A payload with no action is
 * sent through RequestManager, and RequestHandler later answers the stored callback on the main
 * Handler. openWebView and CloseCallbackImpl together treat BaseWebViewActivity.resultCache as a
 * stack indexed by instanceCount. The context is cast to BaseWebViewActivity in several branches,
 * so it must be one.
 */
package com.ralmetra.ui.h5.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ralmetra.api.ResponseThirdSDKListener;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.business.domain.ParamsCheckResult;
import com.ralmetra.contact.SDKConfig;
import com.ralmetra.contact.ProductWebHelper;
import com.ralmetra.contact.VerifyAction;
import com.ralmetra.g.NetworkUtil;
import com.ralmetra.g.StringUtil;
import com.ralmetra.g.ToastUtil;
import com.ralmetra.log.LogUtil;
import com.ralmetra.net.request.RequestManager;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import com.ralmetra.ui.views.CloudWebView;
import com.ralmetra.web.bridge.core.BridgeCallback;
import com.ralmetra.web.bridge.core.BridgeHandler;
import com.ralmetra.web.bridge.core.BridgeWebView;
import com.ralmetra.web.callback.CloseCallback;
import com.ralmetra.web.callback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import b.a.a.Json;
import b.a.a.JsonObject;

public class CloudObject implements BridgeHandler {

    private final String TAG = CloudObject.class.getSimpleName();
    private Context context;
    private BridgeWebView webView;
    /**
     * Static and shared by all instances, so each action that sets it replaces the previous
     * callback; the face verification ResultCallback reads it when the result arrives rather than
     * capturing the local callBack.
     */
    public static BridgeCallback callBackFunction;
    /**
     * Incremented before each network request, so the first request gets id 1; together with the
     * absolute URL it forms the key under which that request's callback is stored.
     */
    private int uniqId;
    /**
     * Callbacks are keyed by action name, by "function" (always the most recent callback), or by
     * absolute URL plus request id; a later call with the same key replaces the earlier callback.
     */
    private Map<String, BridgeCallback> map;
    /**
     * Starts as "1" and is set to "0" by the isCaptureContent action; nothing in this class sets
     * it back.
     */
    public static String isCopy = "1";
    /**
     * Target size for takePhoto, kept between 1 and 10239 or defaulted to 2048.
     */
    public static int mImgSize;
    private RequestHandler reqHandler; //网络请求 回调
    private ThirdSdkListener responseListener; //第三方sdk接口
    private CloseCallback closeWvListener; //关闭H5页面接口

    /**
     * init casts the context to Activity, so construction fails with a ClassCastException unless
     * an Activity is passed.
     */
    public CloudObject(Context context, CloudWebView webView) {
        this.context = context;
        this.webView = webView;
        map = new HashMap<>();
        init();
    }

    /**
     * Registers this object as the default bridge handler and as the handler for "invoke" and
     * "send", so all three routes land in handler(); the listeners created here are inner classes
     * that reach back into map and context.
     */
    private void init() {
        reqHandler = new RequestHandler((Activity) context);
        webView.setDefaultHandler(this);
        webView.registerHandler("invoke", this);
        webView.registerHandler("send", this);
        responseListener = new ThirdSdkListener();
        closeWvListener = new CloseCallbackImpl();
    }

    /*
     * 组织发送到H5的报文格式：Head + Data
     * */
    public JsonObject getRepackMsg(JsonObject json) {
        // The given object goes under Head and a fresh Object under Data; the network failure path
        // uses this to wrap its error fields.
        JsonObject j = new JsonObject();
        j.put("Head", json);
        j.put("Data", new Object());
        return j;
    }

    /**
     * H5-SDK 交互入口
     */
    @Override
    public void handler(String jsonData, BridgeCallback callBack) {
        LogUtil.log(TAG, ": receive H5 content：" + jsonData);
        // A null payload is reported back to the page, but a payload that parses to null returns
        // silently, so the page's callback is never invoked in that case.
        if (jsonData == null) {
            callBack.respond("JSON业务报文不能为空");
            return;
        } else {
            JsonObject json = null;
            try {
                // A payload that parses to something other than an object, such as an array, fails
                // the cast and is reported as a format error.
                json = (JsonObject) Json.parseObject(jsonData);
                if (json == null) return;
            } catch (Exception e) {
                callBack.respond("JSON业务报文格式错误");
                return;
            }
            // This is stored before dispatch, so every action overwrites the "function" entry;
            // openWebView files this map in resultCache so that entry can be answered when a
            // WebView is closed.
            map.put("function", callBack);
            String url = json.getString("action");
            if (url != null) {
                // When param is null, onClose receives an empty string; a param that is not a JSON
                // object only shows a toast, and nothing is closed.
                if (url.equals("closeWebView")) { //关闭WebView页面
                    Json jsonObject = null;
                    try {
                        jsonObject = ((JsonObject) json.get("param"));
                    } catch (Exception e) {
                        ToastUtil.show(context, "param对应的值非Json格式");
                        return;
                    }
                    if (jsonObject != null) {
                        closeWvListener.onClose(jsonObject.toJsonString());
                    } else {
                        closeWvListener.onClose("");
                    }
                } else if (url.equals("openWebView")) {//开启WebView页面
                    // The map is filed under the current count and the count is then incremented,
                    // so entries are indexed 0, 1, 2 and so on; for example, the first open stores
                    // at 0 and the count becomes 1, and a later close reads size 1 - 1 = 0.
                    BaseWebViewActivity.resultCache.put(BaseWebViewActivity.instanceCount, map);
                    BaseWebViewActivity.instanceCount++;
                    String businessCode = json.getString("");
                    String hexColorColot = json.getString("");
                    String hexColor = json.getString("hexColorStr");
                    Map mJsonObject = null;
                    SDKInitListener sdkInitListener = ProductWebHelper.getListener();
                    try {
                        // param is turned into a JSON string and parsed back into a Map for the
                        // listener; a missing or non-object param throws and only a toast is
                        // shown.
                        mJsonObject = (Map) Json.parseObject(((JsonObject) json.get("param")).toJsonString());
                        if (sdkInitListener == null) return;
                    } catch (Exception e) {
                        ToastUtil.show(context, "param对应的值非Json格式");
                        return;
                    }
                    sdkInitListener.invokeOtherSDKWithHandle(businessCode, hexColorColot, hexColor, mJsonObject);
                } else if (url.equals("faceIdentify") || url.equals("faceIdentifyWithCstId")) { //人脸识别
                    map.put(url, callBack);
                    try {
                        Class.forName("com.symetor.identityverify.controller.IdentityVerifyController");
                    } catch (ClassNotFoundException e1) {
                        ToastUtil.show(context, "若想使用人脸识别功能,请在工程添加人脸识别SDK包");
                        return;
                    }
                    String param;
                    try {
                        param = ((JsonObject) json.get("param")).toJsonString();
                    } catch (Exception e) {
                        ToastUtil.show(context, "param对应的值非Json格式");
                        return;
                    }

                    // Kept in the static field, so the anonymous ResultCallback below answers
                    // whichever callback is current when the result arrives.
                    callBackFunction = map.get(url);
                    // Verification starts here only when requestPermissionsIfNeeded returns true;
                    // the action, request code 300 and param are passed to that method as well.
                    if (((BaseWebViewActivity) context).requestPermissionsIfNeeded(context, url, 300,param, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                        VerifyAction.startFaceVerify(context, url, param, new ResultCallback() {
                            @Override
                            public void onResult(String result) {
                                callBackFunction.respond(result);
                            }
                        });
                    }
                } else if (url.equals("ccbFaceRecognition")) {//智星人脸识别

                    // Unlike the branch above, no ResultCallback is passed to VerifyAction; the
                    // callback is only parked in map and callBackFunction, and the permission
                    // request uses code 600 without READ_PHONE_STATE.
                    map.put(url, callBack);
                    try {
                        Class.forName("com.symetor.facelib.impl.FaceInterface");
                    } catch (ClassNotFoundException e1) {
                        ToastUtil.show(context, "若想使用人脸识别功能,请在工程添加人脸识别SDK包");
                        return;
                    }
                    String param;
                    try {
                        param = ((JsonObject) json.get("param")).toJsonString();
                    } catch (Exception e) {
                        ToastUtil.show(context, "param对应的值非Json格式");
                        return;
                    }
                    callBackFunction = map.get(url);
                    if (((BaseWebViewActivity) context).requestPermissionsIfNeeded(context, url, 600,param, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        VerifyAction.executeZXBankFaceIndetify((BaseWebViewActivity) context, param);
                    }

                } else if (url.equals("getDeviceSecureState")) {//获取设备安全状态（是否越狱，是否root，是否模拟器）
                    map.put(url, callBack);
                    callBackFunction = map.get(url);
                    b.a.a.JsonObject rootedJson = new b.a.a.JsonObject();
                    // isJailbreaked is fixed at "0", while the root and emulator flags are each
                    // taken from a separate getDeviceInfo call; buildH5Result wraps the three
                    // flags before the page is answered synchronously.
                    rootedJson.put("isRooted", JsCloudUtils.toRootFlag(JsCloudUtils.getDeviceInfo(context)));
                    rootedJson.put("isJailbreaked", "0");
                    rootedJson.put("isEmulator", JsCloudUtils.toEmulatorFlag(JsCloudUtils.getDeviceInfo(context)));
                    String h5Msg = JsCloudUtils.buildH5Result("","",rootedJson);
                    callBackFunction.respond(h5Msg);
                } else if (url.equals("userData")) {//获取用户信息
                    map.put(url, callBack);
                    // Finds this WebView's page key by its page id and then the stored user data
                    // under that key; an empty or missing value only shows a toast, and the page
                    // is not answered.
                    String adr = (String) ProductWebHelper.pageIds.get(webView.getPageId());
                    String userData = (String) ProductWebHelper.pageMap.get(adr);
                    if (!TextUtils.isEmpty(userData)) {
                        map.get(url).respond(userData);
                    } else {
                        ToastUtil.show(context, "");
                    }
                } else if (url.equals("NotifyFront")) {
                    // Uses the same param handling as closeWebView, but onNotify pops nothing from
                    // resultCache and does not finish the activity callback.
                    Json jsonObject = null;
                    try {
                        jsonObject = ((JsonObject) json.get("param"));
                    } catch (Exception e) {
                        ToastUtil.show(context, "param对应的值非Json格式");
                        return;
                    }

                    if (jsonObject != null) {
                        closeWvListener.onNotify(jsonObject.toJsonString());
                    } else {
                        closeWvListener.onNotify("");
                    }
                } else if (url.equals("showToast")) {
                    String msg = json.getString("msg");
                    // The trim check also skips messages made only of spaces.
                    if (!TextUtils.isEmpty(msg) && !msg.trim().equals("")) {
                        ToastUtil.show(context, msg);
                    }
                } else if (url.equals("setStatusBarColor")) {
                    int colorStatus;
                    String HexColors = json.getString("hexColor");
                    try {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a null
                        // or malformed value throws, and the branch stops after a toast.
                        colorStatus = Color.parseColor(HexColors);
                    } catch (Exception e) {
                        ToastUtil.show(context, "");
                        return;
                    }
                    // Window.setStatusBarColor exists from API 21, the first level above
                    // KITKAT_WATCH (20), so on older devices the request is ignored.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                        ((BaseWebViewActivity) context).getWindow().setStatusBarColor(colorStatus);
                    }
                } else if (url.equals("takePhoto")) {    // 拍照
                    map.put(url, callBack);
                    callBackFunction = map.get(url);
                    // compressedSize must be a decimal from 1 to 10239, and any blank, non-numeric
                    // or out-of-range value falls back to 2048; for example "500" keeps 500, while
                    // "0" and "10240" both become 2048.
                    String imgNeedSize = json.getString("compressedSize");
                    if (!TextUtils.isEmpty(imgNeedSize)) {
                        try {
                            mImgSize = Integer.parseInt(imgNeedSize);
                            if (mImgSize <= 0 || mImgSize >= 10240) {

                                mImgSize = 2048;
                            }
                        } catch (NumberFormatException e) {
                            mImgSize = 2048;
                        }
                    } else {
                        mImgSize = 2048;
                    }
                    // The photo is picked only when requestPermissionsIfNeeded returns true for
                    // request code 200 with the camera and storage permissions.
                    if (((BaseWebViewActivity) context).requestPermissionsIfNeeded(context, "takePhoto", 200, "",Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        JsCloudUtils.pickPhoto(context, callBackFunction);
                    }

                    //返回h5 sdk版本信息
                } else if (url.equals("getSDKVersion")) {
                    map.put(url, callBack);
                    // Answers at once with a fixed SDK version string.
                    map.get(url).respond("Android-SDK-1.6.0");
                } else if (url.equals("isCaptureContent")) {
                    // Only flips the static flag; the page gets no response.
                    isCopy = "0";
                } else if (url.equals("readContacts")) {    // 联系人
                    map.put(url, callBack);
                    callBackFunction = map.get(url);
                    // Same permission gating as takePhoto, using request code 500 and the contact
                    // permissions.
                    if (((BaseWebViewActivity) context).requestPermissionsIfNeeded(context, "readContacts", 500, "",Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)) {
                        JsCloudUtils.pickContact(context, callBackFunction);
                    }
                    //第三方sdk接口
                } else if (url.equals("useOtherSDK")) {
                    // The answer arrives later through ThirdSdkListener, which uses the callback
                    // stored here; a param object is re-serialised, and if the cast fails the raw
                    // param string is sent instead.
                    map.put(url, callBack);
                    String eventID = json.getString("eventID");
                    SDKInitListener sdkInitListener = ProductWebHelper.getListener();
                    try {
                        JsonObject paramJson = ((JsonObject) json.get("param"));
                        if (sdkInitListener != null)
                            sdkInitListener.invokeOtherSDKWithHandle(eventID, Json.toJsonString(paramJson), responseListener);
                    } catch (Exception e) {
                        if (sdkInitListener != null)
                            sdkInitListener.invokeOtherSDKWithHandle(eventID, json.getString("param"), responseListener);
                    }
                }
            } else {// 无action，请求网络业务
                // The payload is parsed a second time here; its Url field is removed so that only
                // the remaining fields become the request body.
                JsonObject obj = (JsonObject) Json.parseObject(jsonData);
                String uri = obj.getString("Url");
                if (TextUtils.isEmpty(uri)) {
                    ToastUtil.show(context, "");
                } else {
                    obj.remove("Url");
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        String absUrl;
                        //子业务URL最后可能多了斜杠，做兼容
                        if (SDKConfig.baseUrl.endsWith("/") && uri.startsWith("/")) {
                            absUrl = SDKConfig.baseUrl.concat(uri.substring(1));
                        } else if (!SDKConfig.baseUrl.endsWith("/") && !uri.startsWith("/")){
                            absUrl = SDKConfig.baseUrl.concat("/").concat(uri);
                        }else {
                            absUrl = SDKConfig.baseUrl.concat(uri);
                        }

                        // The callback is stored under the absolute URL followed by the id, for
                        // example "base/x3" for the third request; RequestHandler looks callbacks
                        // up by the "function" value carried in the message bundle.
                        uniqId++;
                        map.put(absUrl + uniqId, callBack);
                        RequestManager.getInstance().send(uniqId, absUrl, obj, reqHandler);
                    } else {
                        ToastUtil.show(context, "当前网络不可用");
                    }
                }
            }
        }
    }

    /**
     * RequestHandler calls this twice for each success, once to respond and once to log, so the
     * bundle is parsed both times; a response without a Head object makes the put calls throw a
     * NullPointerException.
     */
    private String buildNormalMsg(Map map) {
        JsonObject json = (JsonObject) Json.parseObject(String.valueOf(map.get("")));
        JsonObject jsonO = (JsonObject) json.get("Head");
        jsonO.put("", jsonO.getString("SYS_RESP_DESC"));
        jsonO.put("", jsonO.getString("SYS_RESP_CODE"));
        jsonO.remove(jsonO.getString("SYS_RESP_DESC"));
        jsonO.remove(jsonO.getString("SYS_RESP_CODE"));

        return json.toJsonString();
    }

    /**
     * Answers the callback stored under "useOtherSDK"; if that action never ran, map.get returns
     * null and respond throws.
     */
    class ThirdSdkListener implements ResponseThirdSDKListener {

        @Override
        public void onRespSDKWithHandle(String result) {
            map.get("useOtherSDK").respond(result);
        }
    }

    //处理SDK内的网络请求
    class RequestHandler extends Handler {
        /**
         * Held weakly so that a pending message does not keep the activity alive; messages that
         * arrive after the activity is collected are dropped.
         */
        WeakReference<Activity> activityRef;

        public RequestHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            final Activity act = activityRef.get();
            if (act != null) {
                @SuppressWarnings("unchecked")
                Map bundle = (Map) msg.obj;
                String function = (String) bundle.get("function");
                // arg2 carries the outcome: 1 means success and 0 means failure, and any other
                // value is ignored, so the page gets no answer.
                int success = msg.arg2;
                if (success == 1) {
                    map.get(function).respond(buildNormalMsg(bundle));
                    LogUtil.log(TAG, "send h5 success msg:" + buildNormalMsg(bundle));
                } else if (success == 0) {
                    String inputParams = (String) bundle.get("");
                    String respMsg = (String) bundle.get("");
                    String respCode = (String) bundle.get("");
                    String httpCode = (String) bundle.get("");
                    String inputXML = (String) bundle.get("");
                    String url = (String) bundle.get("");
                    String finalMsg = "";
                    finalMsg += StringUtil.isEmpty(respMsg) ? "" : respMsg;
                    // The failure fields are packed into a ParamsCheckResult, whose toString
                    // output is parsed as JSON, stripped of its success field and wrapped under
                    // Head by getRepackMsg.
                    ParamsCheckResult checkFailure = new ParamsCheckResult(finalMsg, inputParams, respCode, httpCode, inputXML, url);
                    JsonObject json = (JsonObject) Json.parseObject(checkFailure.toString());
                    json.remove("success");
                    String failMsg = getRepackMsg(json).toJsonString();
                    map.get(function).respond(failMsg);
                    LogUtil.log(TAG, "send to h5 failed msg: " + failMsg);
                }
            }
        }
    }

    //SDK内H5页面自己处理回调和处理后返回第三方sdk
    class CloseCallbackImpl implements CloseCallback {
        @Override
        public void onNotify(String tobeNotifiedMsg) {
            // If any entry exists, a non-empty message goes to the newest entry's "function"
            // callback without removing it; if none exists, it goes to the SDK listener. An empty
            // message is dropped in both cases.
            int size = BaseWebViewActivity.resultCache.size() - 1;
            if (size > -1) {
                if (!TextUtils.isEmpty(tobeNotifiedMsg))
                    BaseWebViewActivity.resultCache.get(size).get("function").respond(tobeNotifiedMsg);
            } else if (size == -1) {
                SDKInitListener sdkInitListener = ProductWebHelper.getListener();
                if (sdkInitListener != null && !TextUtils.isEmpty(tobeNotifiedMsg))
                    sdkInitListener.onReceiveH5Result(tobeNotifiedMsg);
            }
        }

        @Override
        public void onClose(String jsonMsg) {
            // Pops the newest entry by answering its callback, even with an empty message,
            // removing key size and decrementing instanceCount so the next openWebView reuses that
            // index; with two entries, entry 1 is answered and removed and the count drops from 2
            // to 1. onCallbackDone runs in both cases.
            int size = BaseWebViewActivity.resultCache.size() - 1;
            if (size > -1) {
                BaseWebViewActivity.resultCache.get(size).get("function").respond(jsonMsg);
                BaseWebViewActivity.resultCache.remove(Integer.valueOf(size));
                BaseWebViewActivity.instanceCount--;
                ((BaseWebViewActivity) context).onCallbackDone();
            } else if (size == -1) {
                SDKInitListener sdkInitListener = ProductWebHelper.getListener();
                if (sdkInitListener != null && !TextUtils.isEmpty(jsonMsg))
                    sdkInitListener.onReceiveH5Result(jsonMsg);
                ((BaseWebViewActivity) context).onCallbackDone();
            }
        }
    }
}
