/*
 * A two-button dialog whose button labels and click handlers are chosen through a chain of
 * constructors, each adding one argument and delegating to the shorter one. BaseDialog inflates
 * the layout from getLayout and calls initView, which applies the labels. A click on either button
 * runs that button's optional listener and then closes the dialog.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.productions.sdga.R;

public class ChallengeDialog extends BaseDialog implements View.OnClickListener {


    private String left, right;
    protected TextView btn_left, btn_right;
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;


    /**
     * Protected, so outside code picks one of the labelled constructors. Here left and right stay
     * null and fall back to the default labels in initView.
     */
    protected ChallengeDialog(@NonNull Context context) {
        super(context);
    }

    public ChallengeDialog(@NonNull Context context, String left) {
        this(context);
        this.left = left;
    }

    public ChallengeDialog(@NonNull Context context, String left, String right) {
        this(context, left);
        this.right = right;
    }

    public ChallengeDialog(@NonNull Context context, String left, String right, OnRightClickListener onRightClickListener) {
        this(context, left, right);
        this.onRightClickListener = onRightClickListener;
    }

    public ChallengeDialog(@NonNull Context context, String left, String right, OnRightClickListener onRightClickListener, OnLeftClickListener onLeftClickListener) {
        this(context, left, right, onRightClickListener);
        this.onLeftClickListener = onLeftClickListener;
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_common;
    }

    @Override
    protected void initView() {

        btn_right = (TextView) findViewById(R.id.txt_input_dialog_yl_right);
        btn_left = (TextView) findViewById(R.id.txt_input_dialog_yl_left);

        // A null or empty label falls back to a fixed default. For example, new
        // ChallengeDialog(ctx, "", "OK") shows the default left text and "OK" on the right.
        btn_left.setText(TextUtils.isEmpty(left) ? "否" : left);
        btn_right.setText(TextUtils.isEmpty(right) ? "是" : right);

        // Forces the left button visible only when a left listener exists. Otherwise the button
        // keeps the visibility the layout gives it.
        if (onLeftClickListener != null) {
            btn_left.setVisibility(View.VISIBLE);
        }

        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch(v.getId()) {
            case R.id.txt_input_dialog_yl_left:
                if (onLeftClickListener != null) {
                    onLeftClickListener.onDialogLeftButtonClick(this);
                }
                break;

            case R.id.txt_input_dialog_yl_right:
                if (onRightClickListener != null) {
                    onRightClickListener.onDialogRightButtonClick(this);
                }
                break;
            default:
                break;
        }

        // Runs after the listener for every click, so a tap closes the dialog even when no
        // listener is set. Listeners get this dialog as their argument, and it is dismissed as
        // soon as the callback returns.
        dismiss();

    }

    public interface OnLeftClickListener {
        void onDialogLeftButtonClick(Dialog dialog);
    }

    public interface OnRightClickListener {
        void onDialogRightButtonClick(Dialog dialog);
    }
}
