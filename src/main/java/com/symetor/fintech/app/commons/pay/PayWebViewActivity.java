/*
 * Extends the payment library's web view screen. For two specific application package names, it
 * hides the library's floating drag button and puts a draggable circular close image in its place.
 * The swap runs after super.onCreate has set up the layout, in a runnable posted to the button's
 * parent, and reuses the hidden button's layout parameters. A static setter wraps a caller's
 * result listener in the library's callback type.
 */
package com.symetor.fintech.app.commons.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import renvevex.ccb.llbt.ccbpaylibrary.SDKWebViewActivity;
import renvevex.ccb.llbt.ccbpaylibrary.utils.DragFloatActionButton;
import renvevex.ccb.llbt.ccbpaylibrary.utils.PayResultCallback;

import com.symetor.fintech.app.commons.base.utils.ScreenUtils;
import com.symetor.fintech.app.commons.base.widget.imagview.DragCircleImageView;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.framework.bluenet.util.AppUtils;

/**
 * 支付H5显示界面
 * 将原有关闭按钮替换为自定义的圆形按钮
 */
public class PayWebViewActivity extends SDKWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run after super.onCreate so that findViewById can find the library's button.
        replaceCloseBtn();
    }

    private void replaceCloseBtn() {
        // Any other package name returns early and keeps the library's own button.
        String packageName = AppUtils.getPackageName(this);
        //仅适用于指定包名的应用
        if (!"llbt.ccb.xaga".equals(packageName)
                && !"com.symetor.fintech.app.productions.hnga".equals(packageName))
            return;

        DragFloatActionButton mDragIconImage = findViewById(R.id.btn);
        mDragIconImage.setVisibility(View.GONE);

        ViewGroup rootView = (ViewGroup) mDragIconImage.getParent();
        if (rootView != null) {
            // Posting moves the swap onto a later pass of the UI thread, after onCreate has
            // returned.
            rootView.post(() -> {
                DragCircleImageView mCircleImageView = new DragCircleImageView(PayWebViewActivity.this, null);
                // The same params object is set on the new view below, so these edits also change
                // the hidden button's params; the cast requires a RelativeLayout parent.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDragIconImage.getLayoutParams();
                if (layoutParams == null)
                    LogUtils.i("The params of DragCircleImageView 's parent is null");
                else {
                    // Sets a fixed 56 dp square, converted to pixels by ScreenUtils for this
                    // screen.
                    layoutParams.width = ScreenUtils.dip2px(PayWebViewActivity.this, 56);
                    layoutParams.height = ScreenUtils.dip2px(PayWebViewActivity.this, 56);
                    // Pins the image to the parent's end edge and centres it vertically.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    mCircleImageView.setLayoutParams(layoutParams);

                    // One package name gets its own close icon, and the other gets the default
                    // close icon.
                    mCircleImageView.setImageDrawable("com.symetor.fintech.app.productions.hnga".equals(packageName) ?
                            getResources().getDrawable(R.mipmap.hn_web_close) : getResources().getDrawable(R.mipmap.govpay_close));
                    mCircleImageView.setBorderColor(Color.TRANSPARENT);
                    mCircleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Tapping the image calls close(), which finishes the page.
                    mCircleImageView.setOnClickListener(view -> close());

                    rootView.addView(mCircleImageView);
                    LogUtils.i("RelativityLayout 's children count:" + rootView.getChildCount());
                }
            });
        }
    }

    public void close() {
        finish();
    }

    /**
     * Hands the pay page's result string to the given listener (through the SDK's result callback).
     */
    public static void setListener(final OnPayWebViewResult onPayWebViewResult) {
        // A null listener clears the library callback; otherwise each result string from the
        // library is forwarded unchanged.
        SDKWebViewActivity.setListener(onPayWebViewResult == null ? null : new PayResultCallback() {
            @Override
            public void getSDKResult(String result) {
                onPayWebViewResult.onPayWebViewResult(result);
            }
        });
    }

    public interface OnPayWebViewResult {
        void onPayWebViewResult(String result);
    }
}
