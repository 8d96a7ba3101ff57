package cn.galtatix.lib.liveness;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Static entry point for liveness; not instantiable, state lives in static fields.
 */
public class GaltatixLiveness {

    private static IlivenessService service;

    private GaltatixLiveness() {}

    /**
     * Request code callers can match in onActivityResult.
     */
    public static final int REQUEST_IMAGE_CODE = 9527;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(120);
    }

    /**
     * Keys derived from the class name, so they change if the class is renamed or moved.
     */
    public static final String DATA_IMAGE = GaltatixLiveness.class.getName();
    public static final String NO_RESULT_UI = GaltatixLiveness.class.getName() + "$1";

    public static Class<? extends Activity> activityClass;
    public static String Version;

    private static class LivenessServiceImpl implements IlivenessService {

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(778);
        }

        @Override
        public native void notify(boolean inProgress, boolean hasResult, String message);

        @Override
        public native void deliver(byte[] imageBytes);

        @Override
        public native void finish(Activity activity);
    }

    /**
     * Created once at class initialization; the interface methods all run in native code.
     */
    public static final IlivenessService SERVICE = new LivenessServiceImpl();

    public static native void initService(IlivenessService service);

    public static native void attach(Class<? extends Activity> activityClass, String version);
}
