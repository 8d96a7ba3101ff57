/*
 * Base activity that sets a layout and wires the back and close views. It also wires a layout
 * listener that slides the container away from the soft keyboard. It then asks the subclass for a
 * controller through createController and keeps that controller's handler and NFC lifecycle. The
 * NFC lifecycle is attached in onCreate and then receives the resume, pause, new-intent and
 * destroy events. The handler's pending messages are cleared in both finish and onDestroy. Tips
 * and the loading message are shown through TipDialog toasts that are built on first use and then
 * reused.
 */
package cn.galtatix.lib_open.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.galtatix.lib_open.ui.nfc.NfcLifecycle;
import android.view.Gravity;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.Toast;
import cn.galtatix.lib_open.R;


public abstract class BaseActivity2 extends Activity {
    private TipDialog loadingView;
    private TipDialog tipView;
    private ActivityResultView host;
    private Handler handler;
    private NfcLifecycle nfcLifecycle;

    /**
     * Package-level accessor for the controller set in onCreate; it is null before onCreate or
     * when createController returned null.
     */
    static ActivityResultView getHost(BaseActivity2 activity) {
        return activity.host;
    }

    /**
     * Replaces the cached tip dialog so the next getTipView() returns it instead of building one,
     * and returns the same dialog for chaining.
     */
    static TipDialog setTipView(BaseActivity2 activity, TipDialog dialog) {
        activity.tipView = dialog;
        return dialog;
    }

    /**
     * Subclasses may override this to supply another layout; onCreate looks up back, close and
     * container in it and skips any that are absent.
     */
    protected int getLayoutId() {
        return R.layout.ctid_open_activity_base;
    }

    /**
     * Called once in onCreate after the layout is set; returning null leaves handler and NFC
     * lifecycle unset, so later lifecycle forwarding does nothing.
     */
    public abstract ActivityResultView createController();

    public void showLoading() {
        // Built once, with a long duration, on the first call and reused afterwards.
        if (loadingView == null) {
            loadingView = new TipDialog.TipBuilder().setLongDuration().setMessage("加载中").build(this);
        }
        loadingView.show();
    }

    /**
     * The lifecycle overrides drive the NFC lifecycle, so a subclass that overrides them must call super to keep
     * the base behaviour.
     */
    @Override
    public void finish() {
        // Removes everything still queued on the controller's handler before the activity
        // finishes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public TipDialog getTipView() {
        // Built lazily as a short, top-gravity tip unless setTipView installed one first.
        if (tipView == null) {
            tipView = new TipDialog.TipBuilder().setDuration(Toast.LENGTH_SHORT).setGravity(Gravity.TOP).build(this);
        }
        return tipView;
    }

    public void finishWithResult(int resultCode) {
        // setResult must come before finish() for the code to reach the calling activity.
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (nfcLifecycle != null) {
            nfcLifecycle.onNewIntent(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denied permission shows one tip and stops the loop; an empty grantResults
        // array shows nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showTip("请授予所需权限");
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in first so the findViewById lookups below can find its views.
        setContentView(getLayoutId());
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new BackClickListener(this));
        }
        View close = findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(new CloseClickListener(this));
        }
        FrameLayout container = findViewById(R.id.container);
        View root = getWindow().getDecorView();
        // The keyboard listener is registered only when the layout has a container to shift.
        if (container != null) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, root, container));
        }
        // Created only after the content view is set; its handler and NFC lifecycle are read once
        // here and kept for the activity's life.
        host = createController();
        if (host != null) {
            host.attachActivity(this);
            handler = host.getHandler();
            nfcLifecycle = host.getNfcLifecycle();
            if (nfcLifecycle != null) {
                nfcLifecycle.attach(this);
            }
            // Checked once per onCreate; the tip appears when the controller reports NFC off.
            if (!host.isNfcEnabled()) {
                showTip("请打开手机NFC功能");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super.onResume, while onPause forwards before super.onPause, so NFC
        // dispatch is active only while the activity is resumed.
        if (nfcLifecycle != null) {
            nfcLifecycle.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (nfcLifecycle != null) {
            nfcLifecycle.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The NFC lifecycle is told first, then pending handler messages are removed, both before
        // super.onDestroy.
        if (nfcLifecycle != null) {
            nfcLifecycle.onDestroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void showTip(String msg) {
        getTipView().show(msg);
    }


    /**
     * Returns an unstarted 300 ms animation of alpha from fully transparent to opaque; the caller
     * starts it.
     */
    public ObjectAnimator fadeInAnimator(View v) {
        return ObjectAnimator.ofFloat(v, "alpha", 0f, 1f).setDuration(300);
    }

    /**
     * Animates translationY from the view's current offset to endY in 300 ms; GlobalLayoutListener
     * uses it to shift the container.
     */
    public ObjectAnimator translateYAnimator(View v, float endY) {
        return ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY(), endY).setDuration(300);
    }

}
