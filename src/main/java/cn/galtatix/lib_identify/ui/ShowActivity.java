package cn.galtatix.lib_identify.ui;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import cn.bribedex.BaseFragment2;
import cn.bribedex.FragmentSwitcher;
import cn.bribedex.HiddenActionBarActivity;
import cn.bribedex.TitleBarController;
import cn.bribedex.TitleBarHost;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Hosts fragments under a title bar; lifecycle and launching run in native code.
 */
public class ShowActivity extends HiddenActionBarActivity implements TitleBarHost {

    private FrameLayout container;

    private FragmentSwitcher keyboard;

    private TitleBarController presenter;

    private static class KeyboardPopup extends FragmentSwitcher {

        KeyboardPopup(int containerViewId, FragmentManager fragmentManager) {
            super(containerViewId, fragmentManager);
        }
    }

    static {
        // Must run before the native start overloads or lifecycle methods are reached.
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(70);
    }

    /**
     * Three start overloads: with extra arguments in a Bundle, with none, or with a request code
     * for a result.
     */
    public static native void start(Context context, Class<? extends BaseFragment2> targetClass, Bundle b);

    public static native void start(Context context, Class<? extends BaseFragment2> targetClass);

    public static native void start(Context context, Class<? extends BaseFragment2> targetClass, int requestCode);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void render();

    @Override
    public native void setStatusBarColor();

    @Override
    protected native void onDestroy();

    @Override
    public native void onBackPressed();

    private static native Intent createIntent(Context context, String org, String app, int type);
}
