/*
 * Input comes from the layout's phone and code fields; the listener classes route typing, keyboard
 * actions and button taps into verifyCode or the resend path. verifyCode builds an ApplySmsCode
 * request and checks it through AppState.submit, and the outcome returns to the UI as an
 * MSG_CHECKED message on CountdownHandler. The same handler drives the resend countdown with one
 * MSG_TICK per second. The phone number is shared through the session's inPara.tel, which prefills
 * the field and is kept current by PhoneTextWatcher.
 */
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


import java.lang.ref.WeakReference;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import cn.galtatix.lib_open.R;
import cn.galtatix.lib_open.session.SessionRequester;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.miletro.openctid_lib.beans.ApplySmsCode;

/**
 * SMS check of the phone number: sends the code, counts down to a resend, and checks the code
 * entered before the CTID code is set.
 */
public class VerifyCodeFragment extends BaseFragment2 {
    /**
     * Length of an SMS code: CodeTextWatcher submits automatically at exactly this length and
     * verifyCode rejects any other length.
     */
    static final int SMS_CODE_LENGTH = 6;
    /**
     * MSG_TICK advances the countdown; MSG_CHECKED carries the check result, where a null obj
     * means success and a string is the error to show.
     */
    private static final int MSG_TICK = 0;
    private static final int MSG_CHECKED = 1;
    private CountdownHandler countdownHandler;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView statusText;
    private TextView resendText;
    private PromptDialog dialog;
    private ContentLoadingProgressBar progressBar;

    private SessionCallback loginHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ctid_open_fragment_verify_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneInput = view.findViewById(R.id.et_phone);
        codeInput = view.findViewById(R.id.et_code);
        statusText = view.findViewById(R.id.tv_status);
        resendText = view.findViewById(R.id.tv_resend);
        progressBar = view.findViewById(R.id.progress);
        dialog = new PromptDialog(getActivity());
        // Created with no explicit looper while onViewCreated runs on the main thread, so its
        // messages touch views there.
        countdownHandler = new CountdownHandler(this);
        loginHelper = new SessionRequester();
        // The prefill happens before PhoneTextWatcher is added, so setting the saved number does
        // not write it back into the session.
        String tel = AppState.getInstance().getSessionState().inPara.tel;
        if (tel != null) {
            phoneInput.setText(tel);
        }
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        codeInput.addTextChangedListener(new CodeTextWatcher(this));
        codeInput.setOnEditorActionListener(new EditorActionListener(this));
        resendText.setOnClickListener(new ResendClickListener(this));
        view.findViewById(R.id.btn_verify).setOnClickListener(new VerifyClickListener(this));
        showSoftInput(codeInput);
    }

    @Override
    public void onDestroyView() {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        dialog.dismiss();
        super.onDestroyView();
    }

    private void showStatus(String text) {
        statusText.setText(text);
    }

    private void verifyCode() {
        final String code = codeInput.getText().toString().trim();
        // Example: "12345" (5 characters) shows the enter-6-digit message and stops; "123456" goes
        // on to the check.
        if (code.length() != SMS_CODE_LENGTH) {
            showStatus("请输入" + SMS_CODE_LENGTH + "位短信验证码");
            return;
        }
        loginHelper.setInput(code);
        progressBar.setVisibility(View.VISIBLE);
        final AppState state = AppState.getInstance();
        final ApplySmsCode request = new ApplySmsCode.Builder().tel(phoneInput.getText().toString().trim())
                .idNumber(state.idNumber).smsCode(code).build();
        state.submit(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    // A missing smsService is treated like a null answer, so the check fails with
                    // the generic SMS code failure text.
                    ApplySmsCode answer = state.smsService == null ? null : state.smsService.check(request);
                    if (answer == null || !answer.isSuccessful()) {
                        // The server's msg is preferred; the generic failure text is used only
                        // when there is no answer or its msg is null.
                        error = answer == null || answer.msg == null ? "短信验证码校验失败" : answer.msg;
                    }
                } catch (java.io.IOException e) {
                    // Network failures map to a connection error message instead of any server
                    // text.
                    error = "网络连接错误";
                }
                // The result goes back through the handler, so the spinner, dialog and navigation
                // run on the main thread rather than on the thread running this task.
                countdownHandler.obtainMessage(MSG_CHECKED, error).sendToTarget();
            }
        });
    }

    private void showSoftInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Static accessors below let the listener classes and CountdownHandler reach the private
     * fields and methods.
     */
    static CountdownHandler getCountdownHandler(VerifyCodeFragment fragment) {
        return fragment.countdownHandler;
    }

    static void showStatus(VerifyCodeFragment fragment, String text) {
        fragment.showStatus(text);
    }

    static TextView getStatusText(VerifyCodeFragment fragment) {
        return fragment.statusText;
    }

    static EditText getPhoneInput(VerifyCodeFragment fragment) {
        return fragment.phoneInput;
    }

    static TextView getResendText(VerifyCodeFragment fragment) {
        return fragment.resendText;
    }

    static EditText getCodeInput(VerifyCodeFragment fragment) {
        return fragment.codeInput;
    }

    static PromptDialog getDialog(VerifyCodeFragment fragment) {
        return fragment.dialog;
    }

    static void verifyCode(VerifyCodeFragment fragment) {
        fragment.verifyCode();
    }

    static ContentLoadingProgressBar getProgressBar(VerifyCodeFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * Each tick shows the remaining seconds and reschedules itself one second later until
     * secondsLeft reaches 0, then re-enables resend and resets the count to 60.
     */
    static class CountdownHandler extends Handler {
        private WeakReference<VerifyCodeFragment> fragment;
        int secondsLeft = 60;
        boolean running = false;
        String phoneNumber;


        CountdownHandler(VerifyCodeFragment verifyCodeFragment) {
            this.fragment = new WeakReference<>(verifyCodeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            VerifyCodeFragment owner = fragment.get();
            // No fragment or no activity means the screen is gone, so pending ticks and results
            // are dropped.
            if (owner == null || owner.getActivity() == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            if (msg.what == MSG_CHECKED) {
                getProgressBar(owner).setVisibility(View.GONE);
                if (msg.obj != null) {
                    // On failure the user stays on this screen and sees the error in a dialog.
                    getDialog(owner).show(String.valueOf(msg.obj));
                } else {
                    // the SMS code is right: the CTID code is set next
                    ShowActivity.startFragment(owner.getActivity(), AuthCodeView.class);
                    // Finishing the activity after starting AuthCodeView takes this screen off the
                    // back stack.
                    owner.getActivity().finish();
                }
                return;
            }
            TextView resend = getResendText(owner);
            // Example: starting at 60, the first tick shows 60 seconds and sets 59; the tick that
            // shows 1 sets 0, and the next message, 60 s after the first, resets the button.
            if (secondsLeft > 0) {
                running = true;
                resend.setEnabled(false);
                resend.setText(secondsLeft + "秒后重新发送");
                secondsLeft--;
                sendEmptyMessageDelayed(MSG_TICK, 1000L);
            } else {
                running = false;
                secondsLeft = 60;
                resend.setEnabled(true);
                resend.setText("重新发送");
            }
        }
    }

    /**
     * Empty before and during callbacks, so subclasses only override afterTextChanged.
     */
    abstract static class SimpleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
