/*
 * A one-button dialog built on BaseDialog. The overloaded constructors chain into one another, and
 * each adds one of message, title, button label, listener, request code or layout flag. The
 * BaseDialog hooks getLayout and initView then choose the layout and fill the views from those
 * fields. Pressing the button reports the stored request code to the optional listener and
 * dismisses the dialog.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.productions.sdga.R;

public class YesDialog extends BaseDialog implements View.OnClickListener {

    protected TextView tvTitle;
    protected TextView tvMessage;
    protected Button btnYes;

    protected String message;
    private String title;
    private String yes;

    /**
     * Passed back unchanged to the listener so one handler can tell several dialogs apart; stays 0
     * when a constructor without it is used.
     */
    protected int requestCode;
    /**
     * Only the last constructor sets this; while it is false, getLayout picks the no_or_res
     * layout.
     */
    private boolean isDoneFirst=false;

    protected YesDialog(@NonNull Context context) {
        super(context);
    }

    public YesDialog(@NonNull Context context, String message) {
        this(context);
        this.message = message;
    }

    public YesDialog(@NonNull Context context, String title, String message) {
        this(context, message);
        this.title = title;
    }

    public YesDialog(@NonNull Context context, String title, String message, String yes) {
        this(context, title, message);
        this.yes = yes;
    }

    public YesDialog(@NonNull Context context, String message, OnYesClickListener onYesClickListener) {
        this(context, message);
        this.onYesClickListener = onYesClickListener;
    }

    public YesDialog(@NonNull Context context, String title, String message, OnYesClickListener onYesClickListener) {
        this(context, title, message);
        this.onYesClickListener = onYesClickListener;
    }

    public YesDialog(@NonNull Context context, String title, String message, String yes, OnYesClickListener onYesClickListener) {
        this(context, title, message, yes);
        this.onYesClickListener = onYesClickListener;
    }

    public YesDialog(@NonNull Context context, String message, int requestCode, OnYesClickListener onYesClickListener) {
        this(context, message, onYesClickListener);
        this.requestCode = requestCode;
    }

    public YesDialog(@NonNull Context context, String title, String message, int requestCode, OnYesClickListener onYesClickListener) {
        this(context, title, message, onYesClickListener);
        this.requestCode = requestCode;
    }

    public YesDialog(@NonNull Context context, String title, String message, String yes, int requestCode, OnYesClickListener onYesClickListener) {
        this(context, title, message, yes, onYesClickListener);
        this.requestCode = requestCode;
    }
    /**
     * Chains through the label-and-listener constructor, then sets the request code and the layout
     * flag, which no other constructor sets.
     */
    public YesDialog(@NonNull Context context, String title, String message, String yes, int requestCode, OnYesClickListener onYesClickListener,boolean isDoneFirst) {
        this(context, title, message, yes, onYesClickListener);
        this.requestCode = requestCode;
        this.isDoneFirst=isDoneFirst;
    }
    @Override
    protected int getLayout() {
        // Both layouts must provide tv_title, tv_message1 and btn_yes, because initView looks them
        // up by id and casts them without null checks.
        return isDoneFirst?R.layout.component_dialog_yes_or_no:R.layout.component_dialog_no_or_res;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message1);
        btnYes = (Button) findViewById(R.id.btn_yes);

        // A null or empty title hides the title view rather than leaving an empty gap; the message
        // is shown as given.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvMessage.setText(message);

        btnYes.setVisibility(View.VISIBLE);
        // A null or empty label falls back to a fixed default text.
        btnYes.setText(TextUtils.isEmpty(yes) ? "确定" : yes);
        btnYes.setOnClickListener(this);
    }

    /**
     * Assigned only by the constructors that take a listener; null when the dialog was created
     * without one.
     */
    private OnYesClickListener onYesClickListener;

    public interface OnYesClickListener {
        void onDialogButtonClick(int requestCode);
    }

    @Override
    public void onClick(View v) {
        // The listener is optional, but every click dismisses the dialog either way.
        if (null != onYesClickListener) {
            onYesClickListener.onDialogButtonClick(requestCode);
        }
        dismiss();
    }
}
