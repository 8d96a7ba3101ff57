package cn.galtatix.lib_open.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtatix.lib_open.ui.base.BaseFragment2;
import cn.galtatix.lib_open.ui.callback.SessionCallback;
import cn.galtatix.lib_open.ui.widgets.ContentLoadingProgressBar;
import cn.galtatix.lib_open.ui.widgets.PromptDialog;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.ref.WeakReference;

/**
 * All lifecycle and helper methods are native. Only the fields and the countdown's starting values
 * are defined in Java.
 */
public class VerifyCodeFragment extends BaseFragment2 {
    private CountdownHandler countdownHandler;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView statusText;
    private TextView resendText;
    private PromptDialog dialog;
    private ContentLoadingProgressBar progressBar;

    private SessionCallback loginHelper;

    static {
        // The library must be loaded before the first native call. Nested classes repeat this
        // because each class is initialised on its own.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1057);
    }

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public native void onDestroyView();

    private native void a(String text);

    private native void b();

    private native void a(EditText editText);

    /**
     * The static accessors take the fragment as an explicit argument so that nested and sibling
     * classes can reach its private fields and methods.
     */
    static native CountdownHandler access$4600(VerifyCodeFragment fragment);

    static native void access$4900(VerifyCodeFragment fragment, String text);

    static native TextView access$6200(VerifyCodeFragment fragment);

    static native EditText access$6700(VerifyCodeFragment fragment);

    static native TextView access$6900(VerifyCodeFragment fragment);

    static native EditText access$7000(VerifyCodeFragment fragment);

    static native PromptDialog access$7100(VerifyCodeFragment fragment);

    static native void access$7200(VerifyCodeFragment fragment);

    static native ContentLoadingProgressBar access$7300(VerifyCodeFragment fragment);

    /**
     * Holds the fragment through a weak reference, so queued messages never keep a destroyed
     * fragment in memory. The referent may be null by the time a message is handled.
     */
    private static class CountdownHandler extends Handler {
        private WeakReference<VerifyCodeFragment> fragment;
        /**
         * The countdown starts at 60 seconds. The "running" flag starts false until a countdown is
         * begun.
         */
        int secondsLeft = 60;
        boolean running = false;
        String phoneNumber;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(349);
        }

        /**
         * This constructor does not pass a Looper, so the handler binds to the Looper of the
         * thread that creates it.
         */
        CountdownHandler(VerifyCodeFragment verifyCodeFragment) {
            this.fragment = new WeakReference<>(verifyCodeFragment);
        }

        @Override
        public native void handleMessage(Message msg);
    }

    /**
     * Both beforeTextChanged and onTextChanged are implemented here, so subclasses only need to
     * provide afterTextChanged.
     */
    abstract static class SimpleTextWatcher implements TextWatcher {
        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(350);
        }

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);

        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
