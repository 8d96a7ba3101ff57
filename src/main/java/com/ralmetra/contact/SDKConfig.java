/*
 * Holds the string keys and action names used by the web page bridge, along with mutable static
 * slots for the last message, error, pending result and cached session values. A single eagerly
 * created instance carries the secret and public keys.
 */
package com.ralmetra.contact;

public class SDKConfig {
    public static final String PLATFORM_ANDROID = "android";
    public static final String ACTION = "action";
    public static final String SDK_VERSION = "Android-SDK-1.6.0";
    public static final String READ_CONTACTS = "readContacts";
    public static final String SHOW_TOAST = "showToast";
    public static final String PD_ID = "PdId";
    public static final String SCN_ID = "ScnId";
    /**
     * These three start as empty strings, while the cached fields below default to null, so
     * readers of the cached values need a null check.
     */
    public static String lastMessage = "";
    public static String lastError = "";
    public static String pendingResult = "";
    public static String cachedSessionId;
    public static String cachedToken;
    public static String cachedChannel;
    public static String cachedAppId;
    public static String cachedCustomerId;
    public static String cachedPhone;
    public static String cachedScene;
    public static final String NOTIFY_FRONT = "NotifyFront";
    public static final String NETWORK_UNAVAILABLE = "当前网络不可用";

    public static final String INVOKE = "invoke";

    public static final String IS_CAPTURE_CONTENT = "isCaptureContent";

    /**
     *人脸识别方法
     */
    public static final String FACE_IDENTIFY = "faceIdentify";
    /**
     * FACE_IDENTIFY and this constant are the two faceType values that startFaceVerify branches
     * on; any other value makes no recognition call. initFaceKey probes FACE_CLASS first and tries
     * ZXBANK_FACE only when the first class is absent.
     */
    public static final String FACE_IDENTIFY_WITH_CST_ID = "faceIdentifyWithCstId";

    public static final String FACE_RECOGNITION_JS = "ccbFaceRecognition";
    /**
     *执行人脸识别类名
     */
    public static final String FACE_CLASS = "com.symetor.identityverify.controller.IdentityVerifyController";

    /**
     *执行智行银人脸识别类名
     */
    public static final String ZXBANK_FACE = "com.symetor.facelib.impl.FaceInterface";

    public static final String GET_DEVICE_SECURE_STATE = "getDeviceSecureState";
    public static final String GET_SDK_VERSION = "getSDKVersion";
    public static final String EVENT_ID = "eventID";
    public static final String FUNCTION = "function";
    public static final String PARAM = "param";
    public static final String USER_DATA = "userData";
    public static final String USE_OTHER_SDK = "useOtherSDK";
    public static final String SET_STATUS_BAR_COLOR = "setStatusBarColor";
    public static final String OPEN_WEB_VIEW = "openWebView";
    public static final String CLOSE_WEB_VIEW = "closeWebView";
    public static final String TAKE_PHOTO = "takePhoto";
    public static final String BACK_GROUND_COLOR = "back_groundColor";
    public static final String SEND = "send";

    /**
     * Settings of one SDK start (RALMETRA.initSDK): the app key, the token the developer approval
     * gave, the approval address, the business address H5 requests go to, the keys, and the mark
     * of the addresses that get the app's own signed headers instead of the SDK ones.
     */
    public static String appKey = "";
    public static String appToken = "";
    public static String approveUrl = "";
    public static String baseUrl = "";
    /**
     * Unlike the other settings above, this one starts non-empty; it can be overwritten like them
     * at any time.
     */
    public static String customUrlMark = "/custom/";

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final SDKConfig INSTANCE = new SDKConfig();
    /**
     * Marked volatile so a key set on one thread is seen by reads on other threads; both keys stay
     * null until their setters run.
     */
    private volatile String secretKey;
    private volatile String publicKey;

    public static SDKConfig getInstance() {
        return INSTANCE;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}
