/*
 * Creates a dialog that wipes the app cache as soon as it is constructed, before it is shown.
 * BaseDialog gets its layout from getLayout and its view wiring from initView. There the close
 * icon takes this dialog as its listener, so a tap on it dismisses the dialog.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.dialog;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.CleanCacheUtil;
import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.productions.sdga.R;

public class ClearCacheDialog extends BaseDialog implements View.OnClickListener {


    private ImageView img;
    private TextView txt;
    private ProgressBar bar;
    private Handler handler = null;

    public ClearCacheDialog(@NonNull Context context) {
        super(context);
        // The cache is cleared here, in the constructor, so creating the object is enough to clear
        // it even if show is never called.
        CleanCacheUtil.clearAllCache(context);
        // A no-argument Handler binds to the Looper of the thread that builds the dialog.
        handler = new Handler();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_clear_cache;
    }

    @Override
    protected void initView() {
        img = findViewById(R.id.img_close_clear_cache);
        img.setOnClickListener(this);
        txt = findViewById(R.id.txt_progress_clear_cache);
        bar = findViewById(R.id.progress_clear_cache);

    }


}
