/*
 * Shows a dialog with two actions, using the face-failure layout and sized to 80 percent of the
 * screen width. The try-again action asks the hosting activity to request a fixed set of runtime
 * permissions, then dismisses the dialog. The submit action calls onSubmitInfo on the supplied
 * view interface, then dismisses the dialog.
 */
package com.symetor.fintech.app.commons.ga.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.ScreenUtils;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRealNameAuthView;
import com.symetor.fintech.app.commons.ga.ui.R;

public class RealNameAuthDialog extends Dialog {
    private Context mContext;
    private IRealNameAuthView iRealNameAuthView;
    private TextView try_again;
    private TextView dialog_submit;

    /**
     * The context is later cast to BaseActivity, so it must be one.
     */
    public RealNameAuthDialog(Context context, IRealNameAuthView iRealNameAuthView) {
        super(context, R.style.Dialog);
        mContext = context;
        this.iRealNameAuthView  = iRealNameAuthView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_brush_face_fail);
        initView();
        setDialogStyle();
    }

    /**
     * Same sizing as the filter dialog: for example, a 1080-pixel screen gives an 864-pixel width.
     */
    private void setDialogStyle(){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int)(ScreenUtils.getScreenWidth(mContext)*0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    private void initView(){
        try_again = (TextView) findViewById(R.id.dialog_try_again);
        dialog_submit = (TextView) findViewById(R.id.dialog_submit);
        // Delegates to accessPermissions on the host activity with request code 1. The
        // ClassCastException from the cast is the only check that the context is a BaseActivity.
        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).accessPermissions(
                        "", 1, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                                "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.RECORD_AUDIO"});
                dismiss();
            }
        });
        // The view interface is invoked before dismiss, so its handler runs while the dialog is
        // still showing.
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRealNameAuthView.onSubmitInfo();
                dismiss();
            }
        });
    }
}
