/*
 * Two-button dialog with a text field, built on YesOrNoDialog with its own layout and click
 * handling. The message becomes the field's hint. The yes button passes the typed text to the
 * listener only when it is non-empty.
 */
package com.symetor.fintech.app.commons.base.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.commons.base.R;

/**
 * 描述：用于可输入的对话框
 */
public class TextEditDialog extends YesOrNoDialog {

    private EditText etInput;

    /**
     * Separate from any listener held by YesOrNoDialog; onClick calls only this one, so it must
     * not be null.
     */
    private OnYesOrNoClickListener onYesOrNoClickListener;

    protected TextEditDialog(Context context) {
        super(context);
    }

    public TextEditDialog(Context context, String title, String message, OnYesOrNoClickListener listener) {
        super(context, title, message);
        onYesOrNoClickListener = listener;
    }

    public TextEditDialog(Context context, String title, String message, int requestCode, OnYesOrNoClickListener listener) {
        this(context, title, message, listener);
        this.requestCode = requestCode;
    }

    @Override
    protected int getLayout() {
        return R.layout.component_dialog_edittext;
    }

    @Override
    public void initView() {
        super.initView();
        etInput = findViewById(R.id.et_input);
        etInput.setHint(message);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btn_yes){
            // Empty input shows a toast and returns without dismissing. The cast requires the
            // dialog's context to be a BaseActivity.
            if (TextUtils.isEmpty(etInput.getText().toString())) {
                ((BaseActivity)mContext).showToast("请填写密码");
                return;
            }
            // The yes button reports isNegative false along with the typed text.
            onYesOrNoClickListener.onDialogButtonClick(requestCode, false, etInput.getText().toString());
        } else{
            // Any other clicked view reports isNegative true with an empty string.
            onYesOrNoClickListener.onDialogButtonClick(requestCode, true, "");
        }
        dismiss();
    }


    public interface OnYesOrNoClickListener {
        void onDialogButtonClick(int requestCode, boolean isNegative, String input);
    }
}
