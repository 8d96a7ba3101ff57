/*
 * Wraps a Binder authentication service, looked up by name, so that an app can check support,
 * enabled state, hardware, templates and device keys, and run one fingerprint identification at a
 * time. A static open() builds an instance that registers a client callback with the service. The
 * callback forwards each event into an EventHandler on the main looper, which turns it into status
 * and result calls on the registered IdentifyListener. startIdentify stores the listener and user
 * data, and can post a local timeout message. A match, a no-match, abort() or release() removes
 * that timeout, and a service death is also reported to the listener.
 */
package com.huawei.securitymgr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class HwFingerprintAuth {

    public abstract interface IdentifyListener {
        /**
         * Called on the main looper thread with one of the STATUS_ values and the userData given
         * to startIdentify; arg1 is always -1 here.
         */
        public abstract void onStatus(int status, int userData, int arg1);

        /**
         * Called with a RESULT_ value. arg1 carries the event's arg1 only for RESULT_SUCCESS and
         * is -1 otherwise; arg2 is always -1.
         */
        public abstract void onResult(int result, int arg1, int userData,
            int arg2);
    };

    /**
     * Event codes dispatched by EventHandler as msg.what; the service's cmdId becomes what. The
     * handler has no case for 4 and 5, so those events are dropped.
     */
    public final static int MSG_WAITING_FINGER=1;
    public final static int MSG_FINGER_PRESENT=2;
    public final static int MSG_FINGER_UP=3;
    public final static int MSG_ENROL_PROGRESS=4;
    public final static int MSG_ENROLMENT_DONE=5;
    public final static int MSG_IDENTIFY_MATCH=6;
    public final static int MSG_IDENTIFY_NO_MATCH=7;
    public final static int MSG_IDENTIFY_TIMEOUT=8;

    /**
     * Result codes handed to IdentifyListener.onResult. Their numbers share a range with
     * EventHandler's service codes, but with different meanings.
     */
    public final static int RESULT_UNKNOWN = 2020;
    public final static int RESULT_SUCCESS = 0;
    public final static int RESULT_TIMEOUT = 2001;
    public final static int RESULT_NO_MATCH = 2002;
    public final static int RESULT_NOT_ENROLLED = 2003;
    public final static int RESULT_NOT_ENABLED = 2004;
    public final static int RESULT_SENSOR_ERROR = 2005;
    public final static int RESULT_ISIDENTIFYING = 2006;
    public final static int RESULT_USER_CANCEL = 2000;
    public final static int RESULT_SERVICE_CRASHED = 2101;

    public final static int VERSION_TYPE_SERVICE = 0;
    public final static int VERSION_TYPE_MANAGER = 1;

    public final static int STATUS_WAITING_FOR_INPUT = 1;
    public final static int STATUS_INPUTTING = 2;
    public final static int STATUS_INPUT_COMPLETED = 3;

    public final static int STATE_TYPE_ENABLED = 0;
    public final static int STATE_TYPE_HARDWARE = 1;
    public final static int STATE_TYPE_TEMPLATE = 2;
    public final static int STATE_TYPE_DEVICE_KEY = 3;

    public final static int STATE_AUTH_DISABLED = 0;
    public final static int STATE_AUTH_ENABLED = 1;
    public final static int STATE_DEVICE_KEY_ERROR = 0;
    public final static int STATE_DEVICE_KEY_READY = 1;
    public final static int STATE_HARDWARE_ERROR = 0;
    public final static int STATE_HARDWARE_OK = 1;
    public final static int STATE_TEMPLATE_NOT_EXIST = 0;
    public final static int STATE_TEMPLATE_READY = 1;

    /**
     * startIdentify posts a timeout only when the timeout is strictly greater than this, so 0 or a
     * negative value means no time limit.
     */
    private final static int FINGERPRINT_NO_MATCH_MIN_TIMEOUT = 0;

    public final static int AU_TYPE_FINGERPRINT = 1;
    public final static int AU_TYPE_VOICEPRINT = 2;
    public final static int AU_TYPE_IRIS = 3;

    public final static int AUTH_OK = 0;
    public final static int AUTH_ERR_FAIL = -1;
    public final static int AUTH_ERR_NOT_ENABLED = -2;
    public final static int AUTH_ERR_NOT_ENROLLED = -3;
    public final static int AUTH_ERR_HARDWARE = -4;
    public final static int AUTH_ERR_ID_NOT_EXIST = -5;

    /**
     * Returned by getVersion for VERSION_TYPE_MANAGER without asking the service.
     */
    private static final String MANAGER_VERSION_NAME = "6.1.102";

    private static final String TAG = "HwFingerprintAuth";

    private static final String FINGERRINT_SETTING_ACTION =
            "com.android.settings.fingerprint.FingerprintSettings";

    private IAuthenticationService mService;
    private IAuthenticationClient mClient;
    private EventHandler mEventhHandler;
    private IdentifyListener mIdentifyListener;
    private int mAuthenticationType;
    /**
     * Passed back in every listener callback; it stays -1 until startIdentify sets it.
     */
    private int mUserData = -1;

    /**
     * Reports the service's death as RESULT_SERVICE_CRASHED to the current listener, if any, with
     * the last userData. Nothing is reported when no identification was ever started.
     */
    private IBinder.DeathRecipient mAuServiceDeathRecipient = new IBinder.DeathRecipient(){
        public void binderDied() {
            Log.e(TAG,"xFinger--authentication service binderDied");

            if (mIdentifyListener != null) {
                mIdentifyListener.onResult(HwFingerprintAuth.RESULT_SERVICE_CRASHED,
                        -1, mUserData, -1);
                Log.d(TAG, "xFinger--RESULT_SERVICE_CRASHED");
            }
        }
    };

    private HwFingerprintAuth(IAuthenticationService service, Looper looper,
            int authenticationType) throws RemoteException {
        mService = service;

        // Built on the given looper, so every listener callback runs on that looper's thread and
        // not on a Binder thread.
        EventHandler handler = new EventHandler(looper);
        mAuthenticationType = authenticationType;

        mClient = new IAuthenticationClient.Stub() {
            public void onMessage(int cmdId, int msg, int result, byte[] buffer)
                    throws RemoteException {
                // obtainMessage(what, arg1, arg2, obj) maps cmdId to what, msg to arg1, result to
                // arg2 and buffer to obj. The handler reads only what and arg1.
                mEventhHandler.sendMessage(mEventhHandler.obtainMessage(cmdId,
                        msg, result, buffer));
            }
        };

        // A refused open throws. The static open() catches this and returns null.
        if (!mService.open(mClient, authenticationType)) {
            Log.e(TAG, "!mService.open(mClient, authenticationType)");
            throw new RuntimeException();
        }

        // The handler field is set only after the service has accepted the client.
        mEventhHandler = handler;

        // Registers the death recipient with flags 0. release() removes it again.
        service.asBinder().linkToDeath(mAuServiceDeathRecipient, 0);
    }

    public static HwFingerprintAuth open() {
        // Shorthand for open(AU_TYPE_FINGERPRINT).
        return open(AU_TYPE_FINGERPRINT); // USE fingerprint DEFAULT
    };

    /**
     * Starts the activity registered for the settings action. FLAG_ACTIVITY_NEW_TASK is required
     * when the context is not an Activity. A null context does nothing.
     */
    public static void startRigesterFinger(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(FINGERRINT_SETTING_ACTION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static String getVersion(Context context) {
        return getVersion(context, VERSION_TYPE_SERVICE);
    }

    /**
     * Returns the versionName of the installed package named in the call for VERSION_TYPE_SERVICE,
     * or the fixed manager string for VERSION_TYPE_MANAGER. It returns null when the package is
     * not found or the type is neither.
     */
    public static String getVersion(Context context, int type) {
        String mVersionName = null;

        if (VERSION_TYPE_SERVICE == type) {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo;
            try {
                pkgInfo = pm.getPackageInfo("com.huawei.securitymgr", PackageManager.GET_ACTIVITIES);
                if (pkgInfo != null) {
                    mVersionName = pkgInfo.versionName;
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "getVersion, service versionName = " + mVersionName);
        } else if (VERSION_TYPE_MANAGER == type) {
            mVersionName = MANAGER_VERSION_NAME;
        } else {
            Log.e(TAG, "invalid version type");
        }
        return mVersionName;
    }

    /**
     * Returns null when the service is not registered or construction throws, so callers must
     * check the result before using it.
     */
    public static HwFingerprintAuth open(int authenticationType) {
        HwFingerprintAuth auth = null;
        IAuthenticationService service = getAuthenticationService();

        if (service == null) {
            Log.e(TAG, "HwFingerprintAuth open failed: the AuthenticationService is null");
        } else {
            // The main looper is used whatever thread calls open, so callbacks always arrive on
            // the main thread.
            Looper looper = Looper.getMainLooper();

            if (looper == null) {
                Log.e(TAG, "HwFingerprintAuth open failed: looper is null!");
            }
            try {
                auth = new HwFingerprintAuth(service, looper,
                        authenticationType);
            } catch (Exception e) {
                Log.e(TAG, "HwFingerprintAuth open exception");
                e.printStackTrace();
            }
        }
        return auth;
    }

    /**
     * Cancels any pending local timeout before releasing the client, so no RESULT_TIMEOUT can fire
     * after release.
     */
    public void release() {
        if (mEventhHandler != null) {
            Log.d(TAG, "release before MSG_IDENTIFY_TIMEOUT");
            mEventhHandler.removeMessages(MSG_IDENTIFY_TIMEOUT);
        }

        try {
            mService.release(mClient);
            mService.asBinder().unlinkToDeath(mAuServiceDeathRecipient, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty array, not null, when the remote call fails.
     */
    public int[] getIds() {
        int[] ids;
        try {
            ids = mService.getIds(mClient);
        } catch (RemoteException e) {
            e.printStackTrace();
            ids = new int[0];
        }
        return ids;
    };

    /**
     * Same as getIds() but filtered by the given privacy mode on the service side, and also empty
     * on failure.
     */
    public int[] getIds(int mode) {
        int[] ids;
        try {
            ids = mService.getIdsByPrivacyMode(mClient, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            ids = new int[0];
        }
        return ids;
    };

    /**
     * Returns 0 when the remote call fails, so a failure cannot be told apart from mode 0.
     */
    public int getPrivacyMode(int id) {
        int mode;
        try {
            mode = mService.getPrivacyMode(mClient, id);
        } catch (RemoteException e) {
            e.printStackTrace();
            mode = 0;
        }
        return mode;
    }

    /**
     * Returns -1 without touching state when ids or the listener is null, and -1 when the remote
     * call throws; otherwise it returns what the service returns.
     */
    public int startIdentify(IdentifyListener identifyListener, int timeout,
            int[] ids, int userData) {
        int ret = -1;
        if (ids == null || identifyListener == null)
            return ret;
        // For example, timeout 5000 posts MSG_IDENTIFY_TIMEOUT 5000 ms later. It is removed by a
        // match, a no-match, abort() or release(), and otherwise it reports RESULT_TIMEOUT and
        // aborts.
        if (timeout > FINGERPRINT_NO_MATCH_MIN_TIMEOUT) {
            Log.d(TAG, "startIdentify send message timeout after " + timeout + " ms");
            Message msg = mEventhHandler.obtainMessage(MSG_IDENTIFY_TIMEOUT);
            mEventhHandler.sendMessageDelayed(msg, timeout);
        }
        // These replace any earlier listener and user data, so callbacks for an earlier
        // identification still in flight reach the new listener.
        mIdentifyListener = identifyListener;
        mUserData = userData;
        try {
            // The last argument is passed as null.
            ret = mService.startIdentify(mClient, ids, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Removing the timeout first keeps a later RESULT_TIMEOUT from arriving for an identification
     * that was already stopped.
     */
    public void abort() {
        if (mEventhHandler != null) {
            mEventhHandler.removeMessages(MSG_IDENTIFY_TIMEOUT);
        }
        try {
            mService.abort(mClient);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static boolean isSupported() {
        return isSupported(AU_TYPE_FINGERPRINT);
    }

    /**
     * Linear scan of the supported types. It is false when the service is missing or the call
     * fails, since the list is then empty.
     */
    public static boolean isSupported(int authenticationType) {
        boolean result = false;
        int[] type = getSupportedTypes();
        if (type != null) {
            for (int i = 0; i < type.length; i++) {
                if (authenticationType == type[i]) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Looks the service up again on each call instead of using an instance, so it works before
     * open().
     */
    public static int[] getSupportedTypes() {
        int[] types;
        IAuthenticationService service = getAuthenticationService();

        if (service == null) {
            types = new int[0];
        } else {
            try {
                types = service.getAuthenticateSupportTypes();
            } catch (RemoteException e) {
                e.printStackTrace();
                types = new int[0];
            }
        }
        return types;
    }

    public static boolean getEnabled() {
        return getEnabled(AU_TYPE_FINGERPRINT);
    }

    /**
     * Returns false both when the type is disabled and when the service is missing or the call
     * fails.
     */
    public static boolean getEnabled(int authenticationType) {
        boolean enabled = false;
        IAuthenticationService service = getAuthenticationService();

        if (service != null) {
            try {
                enabled = service.getEnable(authenticationType);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return enabled;
    }

    /**
     * The method to get the authentication state: enabled (state 0),
     * hardware (state 1), templates (state 2) and device key (state 3).
     *
     * @param [in]state
     *            specifies Authentication state.
     * @return [out] If @state == 0: return 1 (state enabled), 0 (state
     *         disabled), if @state == 1: return 1 (hardware ready) ,0
     *         (hardware error) ,-1 (error), if @state == 2: return 1 (some
     *         templates are ready), 0 (no template ), if @state == 3: return 1
     *         (device key ready) ,0 (device key error) ,-1 (error)
     */
    public int getAuthenticationState(int state) {
        // -1 stays the result for an unknown state and for a failed remote call in the hardware
        // and device-key cases.
        int ret = -1;
        int[] ids;

        switch (state) {
        case STATE_TYPE_ENABLED:
            // Uses the type given to open(), not always fingerprint.
            ret = getEnabled(mAuthenticationType) ? STATE_AUTH_ENABLED : STATE_AUTH_DISABLED;
            break;
        case STATE_TYPE_HARDWARE:
            try {
                // The service reports 0 for ready, which is turned into STATE_HARDWARE_OK (1); any
                // other value gives STATE_HARDWARE_ERROR (0).
                ret = mService.getAuthenticationState(state)==0 ? STATE_HARDWARE_OK : STATE_HARDWARE_ERROR;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            break;
        case STATE_TYPE_TEMPLATE:
            // getIds() returns an empty array on a remote failure, so a failure here reads as
            // STATE_TEMPLATE_NOT_EXIST, not -1.
            ids = getIds();
            if ((ids != null) && (ids.length > 0)) {
                ret = STATE_TEMPLATE_READY;
            } else {
                ret = STATE_TEMPLATE_NOT_EXIST;
            }
            break;
        case STATE_TYPE_DEVICE_KEY:
            try {
                // Same inversion as the hardware case: 0 from the service gives
                // STATE_DEVICE_KEY_READY (1).
                ret = mService.getAuthenticationState(state) == 0 ? STATE_DEVICE_KEY_READY
                        : STATE_DEVICE_KEY_ERROR;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            break;
        default:
            break;
        }
        return ret;
    };

    /**
     * According package name of APP to judge whether the APP has association.
     *
     * @param [in]String
     *            specifies the package name of APP.
     * @return [out] If return true have association or if return false have not
     *         association .
     */
    public boolean getAssociation(String packageName) {
        // A remote failure also yields false.
        boolean ret = false;
        try {
            ret = mService.getAssociation(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getDescription(int id) {
        // Stays null when the remote call fails.
        String descrption = null;
        try {
            descrption = mService.getDescription(mClient, id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return descrption;
    }

    /**
     * Returns null when no service is registered under that name, because asInterface returns null
     * for a null binder; every caller checks for this.
     */
    private static IAuthenticationService getAuthenticationService() {
        IBinder binder = ServiceManager.getService("authentication_service");

        IAuthenticationService service = IAuthenticationService.Stub
                .asInterface(binder);

        return service;
    }

    /**
     * Turns service events, and the local timeout, into listener callbacks, and clears the timeout
     * once a final result arrives.
     */
    private class EventHandler extends Handler {

        /**
         * Raw no-match reasons the service puts in arg1 of MSG_IDENTIFY_NO_MATCH; resultAdapter
         * maps them to RESULT_ values.
         */
        private final int IDENTIFY_NOMATCH = 2001;
        private final int IDENTIFY_NOMATCH_TEMPLATEISNULL = 2002;
        private final int IDENTIFY_NOMATCH_IOEXCEPTION = 2003;
        private final int IDENTIFY_NOMATCH_INTERRUPTEXCEPTION = 2004;
        private final int EIDENTIFY_FAILED_ISIDENTIFYING = 2005;
        private final int EIDENTIFY_FAILED_CAPTURE_IMAGE_ERROR = 2006;

        public EventHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            Log.d(TAG, "what = " + msg.what);

            switch (msg.what) {

            // The three status events only notify and leave any pending timeout in place.
            case MSG_WAITING_FINGER:
                if (mIdentifyListener != null) {
                    mIdentifyListener.onStatus(
                            HwFingerprintAuth.STATUS_WAITING_FOR_INPUT,
                            mUserData, -1);
                }
                break;

            case MSG_FINGER_PRESENT:
                Log.d(TAG, "xFinger--onInput :MSG_FINGER_PRESENT in AuthenticationManager");
                if (mIdentifyListener != null) {
                    mIdentifyListener.onStatus(
                            HwFingerprintAuth.STATUS_INPUTTING, mUserData, -1);
                }
                break;

            case MSG_FINGER_UP:
                Log.d(TAG, "xFinger--onCaptureCompleted :MSG_FINGER_UP in AuthenticationManager");
                if (mIdentifyListener != null) {
                    mIdentifyListener
                            .onStatus(
                                    HwFingerprintAuth.STATUS_INPUT_COMPLETED,
                                    mUserData, -1);
                }
                break;
            // A match passes msg.arg1 through to the listener and cancels the timeout.
            case MSG_IDENTIFY_MATCH:
                if (mIdentifyListener != null) {
                    mIdentifyListener.onResult(
                            HwFingerprintAuth.RESULT_SUCCESS, msg.arg1,
                            mUserData, -1);
                }
                removeMessages(MSG_IDENTIFY_TIMEOUT);
                break;
            case MSG_IDENTIFY_NO_MATCH:
                if (mIdentifyListener != null) {
                    // For example, arg1 2002 from the service becomes RESULT_NOT_ENROLLED (2003).
                    int result = resultAdapter(msg.arg1);
                    mIdentifyListener.onResult(result, -1,
                            mUserData, -1);
                }
                removeMessages(MSG_IDENTIFY_TIMEOUT);
                break;
            // Reached either from the delayed message posted by startIdentify or from a service
            // event with the same code. Both report RESULT_TIMEOUT and then stop the
            // identification on the service.
            case MSG_IDENTIFY_TIMEOUT:
                if (mIdentifyListener != null) {
                    mIdentifyListener.onResult(
                            HwFingerprintAuth.RESULT_TIMEOUT, -1, mUserData,
                            -1);
                }
                removeMessages(MSG_IDENTIFY_TIMEOUT);
                // abort() also removes timeout messages again and asks the service to stop.
                abort();
                break;
            }
        }

        /**
         * Maps the service's no-match codes to public RESULT_ values. Both the I/O and
         * capture-image codes map to RESULT_SENSOR_ERROR, and any code not listed maps to
         * RESULT_UNKNOWN.
         */
        private int resultAdapter(int result) {
            int adaptedRes = HwFingerprintAuth.RESULT_UNKNOWN;

            switch (result) {
            case IDENTIFY_NOMATCH:
                adaptedRes = RESULT_NO_MATCH;
                break;
            case IDENTIFY_NOMATCH_TEMPLATEISNULL:
                adaptedRes = RESULT_NOT_ENROLLED;
                break;
            case IDENTIFY_NOMATCH_IOEXCEPTION:
                adaptedRes = RESULT_SENSOR_ERROR;
                break;
            case IDENTIFY_NOMATCH_INTERRUPTEXCEPTION:
                adaptedRes = RESULT_USER_CANCEL;
                break;
            case EIDENTIFY_FAILED_ISIDENTIFYING:
                adaptedRes = RESULT_ISIDENTIFYING;
                break;
            case EIDENTIFY_FAILED_CAPTURE_IMAGE_ERROR:
                adaptedRes = RESULT_SENSOR_ERROR;
                break;
            default:
                adaptedRes = RESULT_UNKNOWN;
                break;
            }

            return adaptedRes;
        }

    };

};
