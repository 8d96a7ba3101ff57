package cn.galtatix.lib_open.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import cn.galtatix.common.lib.fragment.base.BaseFragment2;
import cn.galtatix.common.lib.util.FragmentController;
import cn.galtatix.lib_open.TitleBar;
import cn.galtatix.lib_open.ui.base.BaseActivity2;
import cn.galtatix.lib_open.ui.callback.ActivityCallback;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Hosts a fragment under a title bar. The static a and b helpers start it for BaseFragment2 or
 * plain Fragment classes.
 */
public class ShowActivity extends BaseActivity2 implements ActivityCallback {

    private FragmentController fragmentController;

    private FrameLayout frameLayout;

    private TitleBar titleBar;

    private Fragment currentFragment;

    private String title;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(820);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public native void a();

    @Override
    public native void a(CharSequence title);

    public native void b();

    @Override
    public native void finish();

    @Override
    public native void onBackPressed();

    /**
     * The overloads without requestCode start the activity without expecting a result. The ones
     * with requestCode expect a result.
     */
    public static native void a(Context context, Class<? extends BaseFragment2> clazz);

    public static native void b(Context context, Class<? extends Fragment> clazz);

    public static native void a(Context context, Class<? extends BaseFragment2> clazz, int requestCode);

    public static native void b(Context context, Class<? extends Fragment> clazz, int requestCode);

    /**
     * Builds the launch Intent from a title, the fragment class name and the request code.
     */
    private static native Intent a(Context context, String title, String fragmentClz, int requestCode);

    @Override
    protected native void onDestroy();

    /**
     * Exists only to construct a FragmentController with a container id and a FragmentManager.
     */
    private static class FragmentHolder extends FragmentController {
        FragmentHolder(int container, FragmentManager fragmentManager) {
            super(container, fragmentManager);
        }
    }
}
