/*
 * Shows a message dialog with confirm and cancel buttons and hands the user's choice to an
 * OnDialogResultListener. Constructors set the context, theme, message and listener, and the
 * chained setters store button and label text. initViews applies that text once, when the dialog
 * is first created, so the setters must be called before the dialog is shown. Clicks only report
 * to the listener, so closing the dialog is left to it.
 */
package com.ralmetra.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetra.R;

/**
 * 自定义dialog
 */

public class CommonDialog extends Dialog implements
        View.OnClickListener {
    private Context context;

    private String cancelText, confirmText, labelText;
    private String message;

    /**
     * Stays null with every constructor except the four-argument one; clicks are then ignored.
     */
    private OnDialogResultListener callback;

    public interface OnDialogResultListener {
        /**
         * @param isYes true 确认，false 取消
         */
        void onResult(Dialog dialog, boolean isYes);
    }

    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CommonDialog(Context context, String message) {
        super(context, R.style._cobp_dialog);
        this.context = context;
        this.message = message;
    }

    public CommonDialog(Context context, int themeResId, String meg) {
        super(context, themeResId);
        this.context = context;
        this.message = meg;
    }

    public CommonDialog(Context context, int themeResId, String meg, OnDialogResultListener callback) {
        super(context, themeResId);
        this.context = context;
        this.message = meg;
        this.callback = callback;
    }

    protected CommonDialog(Context context, boolean cancelable,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cobp_kfpt_dialog_commom);
        // Touches outside the dialog do not close it, so it is normally closed by code such as the
        // listener; back-key cancelling still follows the dialog's cancelable setting.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Returns this so calls can be chained; the value takes effect only if set before onCreate
     * runs, because initViews reads it once.
     */
    public CommonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonDialog setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public CommonDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        LinearLayout notice_layout = (LinearLayout) findViewById(R.id.cobp_layout_notice);
        TextView tv_content = (TextView) findViewById(R.id._cobp_dlg_tv_content);
        TextView tv_label = (TextView) findViewById(R.id._cobp_dlg_tv_lable);
        Button btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        tv_content.setText(message);
        // Messages that mention permissions get a go-to-settings confirm label and a cancel label;
        // a non-empty confirmText or cancelText applied later in this method still replaces them.
        if (message != null && message.contains("权限"))
        {
            btn_confirm.setText("去设置");
            btn_cancel.setText("取消");
        }
        // Each view's current params are copied into new LinearLayout params, so width and height
        // are kept while the margins, given in pixels, are replaced.
        LinearLayout.LayoutParams layoutParams_message = new LinearLayout.LayoutParams(tv_content.getLayoutParams());
        layoutParams_message.setMargins(0, 30, 0, 55);
        tv_content.setLayoutParams(layoutParams_message);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(notice_layout.getLayoutParams());
        layoutParams.setMargins(0, 40, 0, 0);
        notice_layout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams btn_layoutParams = new LinearLayout.LayoutParams(btn_confirm.getLayoutParams());
        btn_layoutParams.setMargins(0, 30, 0, 30);
        // Weight 1 on both buttons shares the free space between them equally when they sit in the
        // same LinearLayout row.
        btn_layoutParams.weight = 1;
        btn_confirm.setLayoutParams(btn_layoutParams);

        btn_layoutParams = new LinearLayout.LayoutParams(btn_cancel.getLayoutParams());
        btn_layoutParams.setMargins(0, 30, 0, 30);
        btn_layoutParams.weight = 1;
        btn_cancel.setLayoutParams(btn_layoutParams);

        // Null or empty custom text keeps whatever the layout or the permission check already set.
        if (!TextUtils.isEmpty(confirmText))
            btn_confirm.setText(confirmText);

        if (!TextUtils.isEmpty(cancelText))
            btn_cancel.setText(cancelText);

        if (!TextUtils.isEmpty(labelText))
            tv_label.setText(labelText);
    }

    /**
     * 按键监听
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // isYes is false for cancel and true for confirm; the dialog itself is passed so the
        // listener can dismiss it.
        if (id == R.id.btn_cancel) {
            if (null != callback)
                callback.onResult(this, false);
        } else if (id == R.id.btn_confirm) {
            if (null != callback)
                callback.onResult(this, true);
        }
    }
}
