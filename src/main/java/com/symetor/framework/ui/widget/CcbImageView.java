/*
 * An ImageView with the same suffix-icon swap, skin recolouring and click wrapping as
 * CcbImageButton, with four differences. Posted backgrounds go through a main-looper Handler,
 * while images use the view's own post. onIconChange swaps the image and the background each on
 * its own whenever they are present. The src id comes from getSuffixDrawableSrcId, and recolouring
 * is skipped in layout-editor preview. Construction registers the XML src and background ids by
 * reflection, loads the three custom attributes, then runs the icon swap and, for the attribute
 * constructors, the recolour.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralIcon;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;
import com.symetor.framework.ui.view.CcbOnClickListener;

import java.lang.reflect.Field;

public class CcbImageView extends ImageView implements ICcbGeneralIcon,ICcbGeneralSkin {
    /**
     * Skin flag; only when true does onSkinChange recolour the current image.
     */
    private boolean isGeneralSkin = false;
    /**
     * Icon flag; when true, onIconChange replaces the image and the background with their suffix
     * variants.
     */
    private boolean isGeneralIcon = false;
    /**
     * Lookup name for CcbSkinColorTool; null after initAttrs when the attribute is missing, which
     * the TextUtils.isEmpty checks handle.
     */
    private String mGeneralIconName = "";


    /**
     * Without attributes nothing is registered and no recolour runs.
     */
    public CcbImageView(Context context) {
        super(context);
        this.initAttrs(context,null);
    }

    public CcbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttrs(context,attrs);
        // Recolours after initAttrs has loaded isGeneralSkin from XML.
        this.onSkinChange();

    }

    public CcbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttrs(context,attrs);
        this.onSkinChange();
    }

    /**
     * A null attrs skips everything. A failed reflection step is logged and skips only the id
     * registration, not the custom attributes read after the try block.
     */
    private void initAttrs(Context context, AttributeSet attrs){
        if (attrs != null){
            try{
                //android.internel.R
                Class<?> clsAttr = Class.forName("com.android.internal.R$styleable");
                // Reads the private ImageView styleable so that src can be taken as a resource id
                // instead of a Drawable.
                Field field_ImageView = clsAttr.getDeclaredField("ImageView");
                field_ImageView.setAccessible(true);
                int[] int_imageView = (int[])field_ImageView.get(null);
                TypedArray typedArray_ImageView = context.obtainStyledAttributes(attrs,int_imageView);

                Field field_Src = clsAttr.getDeclaredField("ImageView_src");
                field_Src.setAccessible(true);
                // Returns 0 when src is absent or not a resource reference, which skips
                // registration.
                int srcId = typedArray_ImageView.getResourceId((Integer) field_Src.get(null),0);
                if (srcId != 0){
                    //用src标记 声明这个Drawable文件ID就是src类型
                    CcbSkinColorTool.getInstance().setSrcResourceId(this,srcId);
                }

                Field field_View = clsAttr.getDeclaredField("View");
                field_View.setAccessible(true);
                int[] int_View = (int[])field_View.get(null);
                TypedArray typedArray_View = context.obtainStyledAttributes(attrs,int_View);

                Field field_BG = clsAttr.getDeclaredField("View_background");
                field_BG.setAccessible(true);
                // Same rule for background: a colour literal or a missing attribute gives 0 and
                // nothing is recorded.
                int backgroundId = typedArray_View.getResourceId((Integer)field_BG.get(null),0);
                if (backgroundId != 0){
                    //用background标记 声明这个Drawable文件ID就是background类型
                    CcbSkinColorTool.getInstance().setBackgroundResourceId(this,backgroundId);
                }

                typedArray_View.recycle();
                typedArray_ImageView.recycle();
            }catch (Exception e){
                MbsLogManager.logE(e.toString());

            }
            // Runs whether or not the reflection block succeeded.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
            isGeneralSkin = typedArray.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
            isGeneralIcon = typedArray.getBoolean(R.styleable.Ccb_Custom_generalIcon, false);
            mGeneralIconName = typedArray.getString(R.styleable.Ccb_Custom_generalIconName);
            // The swap uses the drawables the superclass constructor applied from XML.
            this.onIconChange();
            typedArray.recycle();
        }
    }

    /**
     * Recolours only when switched on; switching off keeps whatever image is showing.
     */
    public void setGeneralSkin(boolean isGeneralSkin){
        this.isGeneralSkin = isGeneralSkin;
        if (this.isGeneralSkin){
            this.onSkinChange();
        }
    }

    @Override
    public void onIconChange() {
        // Both branches run independently, so a view with both an image and a background gets both
        // swapped. A null image or background is left alone rather than passed to the lookup.
        if (isGeneralIcon) {
            if (getDrawable() != null){
                setGeneralDrawable(getDrawable());
            }
            if (getBackground() != null) {
                setGeneralBackground(getBackground());
            }
        }
    }
    @Override
    public boolean isGeneralIcon() {
        return isGeneralIcon;
    }

    /**
     * onIconChange is called for both values but changes nothing when the flag is false.
     */
    public void setGeneralIcon(boolean isGeneralIcon){
        this.isGeneralIcon = isGeneralIcon;
        this.onIconChange();
    }

    public void setGeneralIconName(String generalIconName) {
        this.mGeneralIconName = generalIconName;
    }

    @Override
    public void setBackgroundDrawable(final Drawable background) {
        // The runnable goes to a Handler on the main looper, not the view's own queue, so it runs
        // on the main thread whether or not the view is attached. Calls from the superclass
        // constructor happen before the fields are initialised and take the direct branch.
        if (isGeneralIcon || !TextUtils.isEmpty(mGeneralIconName)) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setGeneralBackground(background);
                }
            });
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    /**
     * Picks the suffix drawable over the given one when the lookup finds it, and registers any
     * non-zero id as a background id. Calls super to avoid posting again.
     */
    private void setGeneralBackground(Drawable background) {
        Drawable drawable = CcbSkinColorTool.getInstance().getSuffixDrawable(this, mGeneralIconName);
        int drawableId = CcbSkinColorTool.getInstance().getSuffixDrawableId(this, mGeneralIconName);
        if (drawable == null) {
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(drawable);
        }

        //用background标记 声明这个Drawable文件ID就是background类型
        if (drawableId != 0) {
            CcbSkinColorTool.getInstance().setBackgroundResourceId(this, drawableId);
        }
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        // Deferred with the view's own post, so getDrawable keeps the old image until the runnable
        // runs.
        if (isGeneralIcon || !TextUtils.isEmpty(mGeneralIconName)) {
            post(new Runnable() {
                @Override
                public void run() {
                    setGeneralDrawable(drawable);
                }
            });
        } else {
            super.setImageDrawable(drawable);
        }
    }

    /**
     * The src id comes from getSuffixDrawableSrcId, separate from the id lookup used for
     * backgrounds. The suffix image wins over the given one, and a non-zero id is registered as
     * src.
     */
    private void setGeneralDrawable(Drawable drawable) {
        Drawable suffixSrcDrawable = CcbSkinColorTool.getInstance().getSuffixSrcDrawable(this, mGeneralIconName);
        int drawableId = CcbSkinColorTool.getInstance().getSuffixDrawableSrcId(this, mGeneralIconName);
        if (suffixSrcDrawable == null) {
            super.setImageDrawable(drawable);
        } else {
            super.setImageDrawable(suffixSrcDrawable);
        }

        //用src标记 声明这个Drawable文件ID就是src类型
        if (drawableId != 0) {
            CcbSkinColorTool.getInstance().setSrcResourceId(this, drawableId);
        }
    }

    @Override
    public void onSkinChange() {
        // isInEditMode is true in the layout editor preview, where CcbSkinColorTool is not
        // consulted.
        if(isInEditMode()){//如果是可视化编辑，不做改变
            return;
        }
        //修改Drawable的颜色
        if(isGeneralSkin){
            //修改Drawable的颜色
            Drawable drawable = CcbSkinColorTool.getInstance().changeDrawableColor(getDrawable());
            // A null result from changeDrawableColor leaves the image as is. Setting null first
            // forces ImageView to apply the result even when it is the same instance; both sets
            // pass through the posting override when icon mode is on.
            if(drawable!=null){
                this.setImageDrawable(null);
                this.setImageDrawable(drawable);
            }
        }
    }
    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    // 原生OnClickListener
    private View.OnClickListener mOnClickListener;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // -1 picks the no-argument CcbOnClickListener constructor, so the collect value true is
        // not used.
        setOnClickListener(l, -1, true);
    }

    /**
     * 设置监听
     */
    public void setOnClickListener(View.OnClickListener l, long controlClickTime, boolean collect) {
        // 避免传入的界面是CcbOnClickListener就不进行二次封装
        if (l instanceof CcbOnClickListener) {
            // A CcbOnClickListener is installed unwrapped; the timing arguments are ignored and
            // the old mOnClickListener is left untouched.
            super.setOnClickListener(l);
        } else {
            // Stores the target, which may be null, and installs a wrapper that forwards to it.
            mOnClickListener = l;
            super.setOnClickListener(getDefaultCcbOnClickListener(controlClickTime, collect));
        }

    }

    /**
     * -1 selects the default constructor; every other value is passed with collect to the
     * two-argument one. The wrapper reads mOnClickListener at click time, so storing a new target
     * retargets an already installed wrapper.
     */
    private CcbOnClickListener getDefaultCcbOnClickListener(long controlClickTime, boolean collect) {
        CcbOnClickListener ccbOnClickListener;
        if (-1 == controlClickTime) {
            ccbOnClickListener = new CcbOnClickListener() {
                @Override
                public void ccbOnClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            };
        } else {
            ccbOnClickListener = new CcbOnClickListener(controlClickTime, collect) {
                @Override
                public void ccbOnClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            };
        }
        return ccbOnClickListener;
    }

}
