/*
 * Extends the one-button dialog with a second button. Its constructors chain like the parent's and
 * add a negative label and a two-argument listener. initView runs the parent's setup before
 * binding btn_no, and one onClick serves both buttons. getLayout is inherited and no constructor
 * here sets the parent's layout flag, so this dialog always uses the no_or_res layout, which must
 * contain btn_no.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.symetor.fintech.app.productions.sdga.R;

public class YesOrNoDialog extends YesDialog {

    protected Button btnNo;

    /**
     * Label for the negative button; null or empty falls back to a fixed default text in initView.
     */
    private String no;

    protected YesOrNoDialog(@NonNull Context context) {
        super(context);
    }

    protected YesOrNoDialog(@NonNull Context context, String message) {
        super(context, message);
    }

    public YesOrNoDialog(@NonNull Context context, String title, String message) {
        super(context, title, message);
    }

    public YesOrNoDialog(@NonNull Context context, String title, String message, String yes, String no) {
        super(context, title, message, yes);
        this.no = no;
    }

    public YesOrNoDialog(@NonNull Context context, String message, OnYesOrNoClickListener onYesOrNoClickListener) {
        super(context, message);
        this.onYesOrNoClickListener = onYesOrNoClickListener;
    }

    public YesOrNoDialog(@NonNull Context context, String title, String message, OnYesOrNoClickListener onYesOrNoClickListener) {
        this(context, title, message);

        this.onYesOrNoClickListener = onYesOrNoClickListener;
    }

    public YesOrNoDialog(@NonNull Context context, String title, String message, String yes, String no, OnYesOrNoClickListener onYesOrNoClickListener) {
        this(context, title, message, yes, no);

        this.onYesOrNoClickListener = onYesOrNoClickListener;
    }

    public YesOrNoDialog(@NonNull Context context, String message, int requestCode, OnYesOrNoClickListener onYesOrNoClickListener) {
        this(context, message, onYesOrNoClickListener);
        this.requestCode = requestCode;
    }

    public YesOrNoDialog(@NonNull Context context, String title, String message, int requestCode, OnYesOrNoClickListener onYesOrNoClickListener) {
        this(context, title, message, onYesOrNoClickListener);
        this.requestCode = requestCode;
    }

    public YesOrNoDialog(@NonNull Context context, String title, String message, String yes, String no, int requestCode, OnYesOrNoClickListener onYesOrNoClickListener) {
        this(context, title, message, yes, no, onYesOrNoClickListener);
        this.requestCode = requestCode;
    }

    @Override
    protected void initView() {
        // Must run first: it binds the title, message and yes button and registers this dialog as
        // the yes button's click handler, which routes to the override below.
        super.initView();

        btnNo = (Button) findViewById(R.id.btn_no);

        btnNo.setVisibility(View.VISIBLE);
        btnNo.setText(TextUtils.isEmpty(no) ? "取消" : no);
        btnNo.setOnClickListener(this);
    }

    /**
     * Separate from the parent's OnYesClickListener, which no constructor here sets, so only this
     * listener is notified.
     */
    private OnYesOrNoClickListener onYesOrNoClickListener;

    public interface OnYesOrNoClickListener {
        void onDialogButtonClick(int requestCode, boolean isPositive);
    }

    @Override
    public void onClick(View v) {
        if (null != onYesOrNoClickListener) {
            // Only btn_yes and btn_no register this handler, so any other id is the negative
            // button; for example, tapping btn_no with requestCode 3 calls onDialogButtonClick(3,
            // false).
            if (v.getId() == R.id.btn_yes) {
                onYesOrNoClickListener.onDialogButtonClick(requestCode, true);
            } else {
                onYesOrNoClickListener.onDialogButtonClick(requestCode, false);
            }
        }

        // Either button dismisses the dialog, even when no listener was supplied.
        dismiss();
    }
}
