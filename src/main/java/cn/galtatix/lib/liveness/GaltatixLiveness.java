/*
 * Static hub for a liveness step. attach records an Activity class and a version string in public
 * static fields, and initService stores one IlivenessService. The shared SERVICE object forwards
 * notify, deliver and finish to whichever service is stored when each call is made. Because the
 * lookup happens on every call, initService can run before or after callers take SERVICE. With no
 * service stored, notify and deliver do nothing.
 */
package cn.galtatix.lib.liveness;

import android.app.Activity;


public class GaltatixLiveness {

    private static IlivenessService service;

    private GaltatixLiveness() {}

    public static final int REQUEST_IMAGE_CODE = 9527;


    public static final String DATA_IMAGE = GaltatixLiveness.class.getName();
    public static final String NO_RESULT_UI = GaltatixLiveness.class.getName() + "$1";

    public static Class<? extends Activity> activityClass;
    public static String Version;

    private static class LivenessServiceImpl implements IlivenessService {


        @Override
        public void notify(boolean inProgress, boolean hasResult, String message) {
            if (service != null) {
                service.notify(inProgress, hasResult, message);
            }
        }

        @Override
        public void deliver(byte[] imageBytes) {
            if (service != null) {
                service.deliver(imageBytes);
            }
        }

        @Override
        public void finish(Activity activity) {
            // With no service stored, finish still closes the given activity itself so the screen
            // is not left open; a null activity is skipped.
            if (service != null) {
                service.finish(activity);
            } else if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Created once at class initialization; it hands each call on to the service given to
     * initService.
     */
    public static final IlivenessService SERVICE = new LivenessServiceImpl();

    public static void initService(IlivenessService service) {
        GaltatixLiveness.service = service;
    }

    public static void attach(Class<? extends Activity> activityClass, String version) {
        GaltatixLiveness.activityClass = activityClass;
        GaltatixLiveness.Version = version;
    }
}
