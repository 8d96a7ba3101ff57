/*
 * Abstract fragment for entering a code. It inflates a fixed layout and binds title, hint, edit
 * field and buttons in onViewCreated. Updates go through FragmentHandler, which holds the fragment
 * weakly. Confirm, from the button or the edit view, checks the length and posts MSG_CODE to that
 * handler, which stores the code and forwards it to the subclass's getHandler(). Hints reach the
 * screen the same way as MSG_HINT. Cancel hides the keyboard and triggers back; resend clears the
 * field and shows the hint again.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.lang.ref.WeakReference;
import cn.galtatix.lib_open.R;
import cn.galtatix.lib_open.ui.controller.AppState;

/**
 * 用于用户输入验证码、手机号的 Fragment。
 */
public abstract class BaseAuthCodeView extends Fragment {
    /**
     * Read in onViewCreated and again on every MSG_CODE; a null return leaves the code stored but
     * not sent.
     */
    public abstract Handler getHandler();
    /**
     * Shown in the title view once, in onViewCreated.
     */
    public abstract String getTitle();

    /**
     * Message code for FragmentHandler; its obj becomes the hint text.
     */
    static final int MSG_HINT = 0;
    /** The flow handler reads it as AppState.MSG_AUTH_CODE. */
    static final int MSG_CODE = AppState.MSG_AUTH_CODE;
    /**
     * Cached in onViewCreated, though FragmentHandler calls getHandler() afresh for each code.
     */
    private Handler handler;

    /**
     * Package-visible so it can be preset before onViewCreated, which substitutes the default when
     * it is null; resend and a wrong-length confirm show it again.
     */
    String hint;

    // 用于更新 UI 的处理器
    private FragmentHandler uiHandler;

    // 标题显示
    private TextView titleText;

    // 提示信息
    private TextView hintText;

    // 验证码或者手机号输入框
    private MyEditView editView;

    // 取消按钮和确认按钮
    private View cancelView, confirmView;

    // 用户输入的验证码
    private String authCode;

    // 用户输入的手机号
    private String phone;

    private View.OnClickListener clickListener;

    /**
     * Static accessors let the listener classes in this package reach the fragment's private views
     * and state.
     */
    static View getConfirmView(BaseAuthCodeView fragment) {
        return fragment.confirmView;
    }

    static void setHint(BaseAuthCodeView fragment, String text) {
        fragment.setHint(text);
    }

    static MyEditView getEditView(BaseAuthCodeView fragment) {
        return fragment.editView;
    }

    static String getAuthCode(BaseAuthCodeView fragment) {
        return fragment.authCode;
    }

    static String getPhone(BaseAuthCodeView fragment) {
        return fragment.phone;
    }

    static View.OnClickListener getClickListener(BaseAuthCodeView fragment) {
        return fragment.clickListener;
    }

    static FragmentHandler getUiHandler(BaseAuthCodeView fragment) {
        return fragment.uiHandler;
    }

    // 静态内部类的 Handler ，通过弱引用持有 Fragment 实例，避免内存泄漏
    static class FragmentHandler extends Handler {
        // 弱引用引用当前的 Fragment 实例，防止 Fragment 引起内存泄漏
        private WeakReference<BaseAuthCodeView> fragmentRef;
        // 构造函数，初始化弱引用
        FragmentHandler(BaseAuthCodeView fragment) {
            super();
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // A cleared reference means the fragment is gone, so pending messages are dropped
            // instead of touching its views.
            BaseAuthCodeView fragment = fragmentRef.get();
            if (fragment == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            if (msg.what == MSG_HINT) {
                // String.valueOf shows a null obj as the text "null".
                fragment.hintText.setText(String.valueOf(msg.obj));
            } else if (msg.what == MSG_CODE) {
                // the code goes to whoever drives the flow, through the subclass's handler
                fragment.authCode = String.valueOf(msg.obj);
                Handler target = fragment.getHandler();
                if (target != null) {
                    target.obtainMessage(MSG_CODE, fragment.authCode).sendToTarget();
                }
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // final so subclasses cannot swap the layout whose ids onViewCreated expects; attachToRoot
        // is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.ctid_open_fragment_auth_code, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has bound editView, so the keyboard opens once the activity
        // exists.
        editView.showKeyboard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.title);
        hintText = view.findViewById(R.id.hint);
        editView = view.findViewById(R.id.edit);
        cancelView = view.findViewById(R.id.cancel);
        confirmView = view.findViewById(R.id.confirm);
        // Created before setHint below, so the initial hint has a handler to be posted to.
        uiHandler = new FragmentHandler(this);
        handler = getHandler();
        titleText.setText(getTitle());
        // One SendCodeClickListener serves both the confirm button and the edit view's confirm
        // action.
        clickListener = new SendCodeClickListener(this);
        confirmView.setOnClickListener(clickListener);
        editView.setOnConfirmListener(clickListener);
        cancelView.setOnClickListener(new DismissClickListener(this));
        View resend = view.findViewById(R.id.resend);
        if (resend != null) {
            resend.setOnClickListener(new ResendClickListener(this));
        }
        // The default applies only when no hint was preset, and becomes the text shown on every
        // re-show.
        if (hint == null) {
            hint = "请输入8位网证口令";
        }
        setHint(hint);
    }
    private void setHint(String hint) {
        this.hint = hint;
        // Before onViewCreated, uiHandler is null, so the hint is only stored and onViewCreated
        // posts it later.
        if (uiHandler != null) {
            uiHandler.obtainMessage(MSG_HINT, hint).sendToTarget();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops queued hint or code messages so none reach views after they are destroyed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        editView.hideKeyboard();
        super.onDestroyView();
    }

}
