/*
 * Runs a code entry screen. onViewCreated binds the views and wires the confirm, back and resend
 * buttons, and a weakly held Handler posts hint text to the tip view. onConfirm accepts only input
 * of exactly MyEditView.MAX_LENGTH characters, sends its bytes to the shared session handler and
 * closes the activity. Hints go through the handler, so showHint has no effect until onViewCreated
 * has created it.
 */
package cn.galtatix.lib_identify.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtatix.lib_identify.ui.widgets.MyEditView;
import cn.bribedex.BaseFragment2;


import java.lang.ref.WeakReference;
import cn.bribedex.CtidSession;
import com.miletro.teeidentify_lib.R;

/**
 * Code entry screen for the 8-digit CTID code; the code goes to the waiting task through the
 * session handler (message 10004).
 */
public class InputFragment extends BaseFragment2 {

    private TextView tipView;

    private MyEditView editView;

    private TextView titleView;

    private View loadingView;

    private View emptyView;

    /**
     * Default hint, shown again when the code entered is not 8 digits.
     */
    private String hintText = "请输入8位网证口令";

    private View.OnClickListener clickListener;


    /**
     * Holds the fragment weakly so a queued message cannot keep a destroyed fragment alive; once
     * the fragment is collected, the handler drops its whole queue.
     */
    private static class FragmentHandler extends Handler {

        private WeakReference<InputFragment> fragmentRef;


        FragmentHandler(InputFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            InputFragment fragment = fragmentRef.get();
            if (fragment == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            // Only what 0 is handled, which is the code showHint sends; msg.obj becomes the tip
            // text through String.valueOf.
            if (msg.what == 0 && fragment.tipView != null) {
                fragment.tipView.setText(String.valueOf(msg.obj));
            }
        }
    }

    private FragmentHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ctid_identify_fragment_input, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.input_title);
        tipView = view.findViewById(R.id.input_tip);
        editView = view.findViewById(R.id.input_edit);
        loadingView = view.findViewById(R.id.input_loading);
        emptyView = view.findViewById(R.id.input_empty);
        // The loading view starts hidden and is shown by onConfirm only after a code of the right
        // length is sent.
        loadingView.setVisibility(View.GONE);
        clickListener = new InputConfirmListener(this);
        view.findViewById(R.id.input_confirm).setOnClickListener(clickListener);
        view.findViewById(R.id.input_back).setOnClickListener(new InputBackListener(this));
        view.findViewById(R.id.input_resend).setOnClickListener(new InputResendListener(this));
        // The handler is created after the listeners are wired but before showHint, because
        // showHint does nothing while handler is null.
        handler = new FragmentHandler(this);
        emptyView.setVisibility(View.GONE);
        showHint(hintText);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        editView.showKeyboard();
    }

    @Override
    public void onDestroyView() {
        // Pending hint messages are dropped before the view goes away, so none reaches a tip view
        // from a layout that is being torn down.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        editView.hideKeyboard();
        super.onDestroyView();
    }

    private void showHint(final String hint) {
        if (handler != null) {
            handler.obtainMessage(0, hint).sendToTarget();
        }
    }

    void onConfirm() {
        String code = editView.getInput();
        // Any length other than MAX_LENGTH, including empty input, only shows the default hint
        // again and keeps the keyboard up; nothing is sent.
        if (code.length() != MyEditView.MAX_LENGTH) {
            showHint(hintText);
            return;
        }
        editView.hideKeyboard();
        loadingView.setVisibility(View.VISIBLE);
        Handler sessionHandler = CtidSession.getInstance().handler;
        if (sessionHandler != null) {
            // The code is sent as its bytes in the platform default charset under message 10004.
            // With no session handler nothing is sent, yet the activity still closes.
            sessionHandler.obtainMessage(10004, code.getBytes()).sendToTarget();
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Leaves without sending a code: hides the keyboard, calls sendRefreshMessage, then finishes
     * the host activity if it is still attached.
     */
    void onBack() {
        editView.hideKeyboard();
        sendRefreshMessage();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Clears the entry, restores the default hint and reopens the keyboard for a fresh try; it
     * sends nothing.
     */
    void onResend() {
        editView.clear();
        showHint(hintText);
        editView.showKeyboard();
    }
}
