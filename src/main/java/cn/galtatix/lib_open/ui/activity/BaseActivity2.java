package cn.galtatix.lib_open.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.galtatix.lib_open.ui.nfc.NfcLifecycle;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Base for the SDK screens; subclasses provide their controller through createController().
 */
public abstract class BaseActivity2 extends Activity {
    private TipDialog loadingView;
    private TipDialog tipView;
    /**
     * Host controller returned by createController(); the handler and NFC lifecycle fields sit
     * beside it.
     */
    private ActivityResultView host;
    private Handler handler;
    private NfcLifecycle nfcLifecycle;

    static native ActivityResultView access$4600(BaseActivity2 activity);

    static native TipDialog access$4900(BaseActivity2 activity, TipDialog dialog);

    protected native int b();

    /**
     * Called by the base class to obtain the ActivityResultView that drives this screen.
     */
    public abstract ActivityResultView createController();

    public native void c();

    /**
     * Lifecycle overrides are native, so a subclass that overrides them must call super to keep
     * the base behaviour.
     */
    @Override
    public native void finish();

    @Override
    public native void onBackPressed();

    public native TipDialog d();

    public native void a(int resultCode);

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    @Override
    protected native void onDestroy();

    public native void a(String msg);


    public native ObjectAnimator a(View v);

    public native ObjectAnimator a(View v, float endY);

    static {
        // Required before any native method here runs, including onCreate; without it the activity
        // fails on first use.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(201);
    }
}
