/*
 * Base for dialogs that supply a layout and view setup, with onCreate fixing the order of the
 * steps. Subclasses return a layout id, bind their views in initView and may override setParameter
 * to change the gravity before the window is configured. initWindowParams sizes the window to wrap
 * its content and applies the gravity. When the shared color mode is "01" it renders the whole
 * dialog in greyscale. Results go back through OnDialogItemClickListener, which
 * setDialogClickInterface stores for subclasses.
 */
package com.symetor.fintech.app.commons.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.symetor.fintech.app.commons.base.BaseModuleInitializer;
import com.symetor.fintech.commons.base.R;

public abstract class BaseDialog extends Dialog{

    protected Context mContext;
    protected OnDialogItemClickListener mOnDialogItemClickListener;

    protected double widthScale;
    protected int gravity;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Kept final so every subclass gets the same order. Content is set before initView so
     * findViewById works, and setParameter runs before initWindowParams so its gravity is used.
     * Outside-touch cancelling is turned off first, so initView can turn it back on.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        setCanceledOnTouchOutside(false);
        setParameter();
        initWindowParams();
        initView();
        init();
    }

    protected void setParameter(){
        widthScale = 0.8;
        gravity = Gravity.CENTER;
    }

    protected void initWindowParams() {
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度设置为wrap_content
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度设置为wrap_content
        dialogWindow.setGravity(gravity);
        dialogWindow.setAttributes(p);

        // 解析出需要变成的颜色
        boolean blackNWhite = false;
        // Only "01" selects greyscale; "00", null or any other value keeps full color. Calling
        // equals on the literal avoids a null check.
        if ("00".equals(BaseModuleInitializer.baseColorMode)){
            /**
             * 00-彩色
             */
            blackNWhite = false;
        } else if ("01".equals(BaseModuleInitializer.baseColorMode)){
            /**
             * 01-黑白
             */
            blackNWhite = true;
        }
        Paint mPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        if (blackNWhite){
            // Saturation 0 maps every pixel to grey, while 1 leaves colors unchanged.
            cm.setSaturation(0f);
        } else {
            cm.setSaturation(1f);
        }
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        // Putting the filter on the decor view's hardware layer applies it to everything drawn
        // inside the dialog window.
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected void init(){}

    /**
     * Does nothing by default; subclasses that accept data override it.
     */
    public void setData(Object o){}

    public void setDialogClickInterface(OnDialogItemClickListener listener){
        this.mOnDialogItemClickListener = listener;
    }

    public interface OnDialogItemClickListener{
        void onDialogItemClick(int requestCode, Object data);
    }
}
