/*
 * Shows a fingerprint prompt that ignores back presses and outside touches, so the cancel text
 * view wired in initView is the user's way to close it.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;

/**
 * 操作提示模态框
 */
public class FingerPrintDialog extends Dialog {
    private int requestCode;
    private Context context;

    public FingerPrintDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fingerprint_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {

        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
