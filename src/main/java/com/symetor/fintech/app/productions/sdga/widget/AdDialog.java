/*
 * Shows an ad image, loaded from a URL, in a dialog and reports which of its two image buttons was
 * tapped through a callback tagged with the caller's request code. BaseDialog takes the layout
 * from getLayout and calls initView to bind the views, and onClick then forwards each tap to the
 * listener.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.productions.sdga.R;

public class AdDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private int requestCode;
    private OnDialogADClickListener listener;
    private String picUrl;

    private ImageView iv_shebao;
    private ImageView iv_close_pop;

    public AdDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Keeps the request code, image URL and listener for initView and onClick to use. The dialog
     * theme comes from R.style.MyDialog.
     */
    public AdDialog(Context context, int requestCode, String picUrl, OnDialogADClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.requestCode = requestCode;
        this.listener = listener;
        this.picUrl = picUrl;
    }

    @Override
    protected int getLayout() {
        return R.layout.pop_ad_dialog;
    }

    @Override
    protected void initView() {
        iv_shebao = (ImageView) findViewById(R.id.imageButton_shebao);
        iv_close_pop = (ImageView) findViewById(R.id.imageButton_close_pop);

        // If the load fails, Glide shows the default icon in place of the ad image.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_icon);
        Glide.with(mContext).load(picUrl).apply(requestOptions).into(iv_shebao);

        iv_shebao.setOnClickListener(this);
        iv_close_pop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the image reports true and leaves the dialog open, so the listener decides
        // whether to close it. The close button reports false and then dismisses.
        if (v.getId() == R.id.imageButton_shebao) {
            listener.onDialogButtonClick(requestCode, true);
        } else if (v.getId() == R.id.imageButton_close_pop) {
            listener.onDialogButtonClick(requestCode, false);
            dismiss();
        }
    }

    public interface OnDialogADClickListener {
        void onDialogButtonClick(int requestCode, boolean isPositive);
    }
}
