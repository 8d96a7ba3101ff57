package cn.galtatix.lib_open.ui.lib_liveness.com.sensetime.liveness.silent;

import android.app.Activity;
import android.os.Bundle;

import cn.galtatix.lib.liveness.IlivenessService;
import cn.galtatix.lib_open.ui.controller.AppState;

/**
 * Plain stand-in for the silent liveness screen of the face liveness engine, which (with its
 * camera pipeline and models) cannot be had here. It checks nothing: it hands on the face image
 * it was started with (extra {@link #EXTRA_IMAGE}, as a caller or a test supplies it) to the
 * liveness service, or reports that no liveness check can be made, and closes.
 */
public class SilentLivenessActivity extends Activity {
    public static final String EXTRA_IMAGE = "liveness_image";
    private static boolean prepared;

    /**
     * Called before the screen is first started; the real engine loaded its models here.
     */
    public static void prepare() {
        prepared = true;
    }

    public static boolean isPrepared() {
        return prepared;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IlivenessService service = AppState.getInstance().livenessService;
        byte[] image = getIntent().getByteArrayExtra(EXTRA_IMAGE);
        if (service == null) {
            finish();
            return;
        }
        if (image != null) {
            service.notify(true, true, null);
            service.deliver(image);
        } else {
            service.notify(true, false, "活体检测不可用");
        }
        service.finish(this);
    }
}
