/*
 * An ImageButton that can swap its image and background for suffixed variants found by
 * CcbSkinColorTool, recolour its image for the current skin, and route clicks through a
 * CcbOnClickListener wrapper. Construction reads the platform src and background resource ids by
 * reflection and registers them with CcbSkinColorTool. It then reads the generalSkin, generalIcon
 * and generalIconName attributes and runs the icon swap, and the two- and three-argument
 * constructors also recolour. Once the icon flag or a name is set, calls to setImageDrawable and
 * setBackgroundDrawable are deferred with post and sent through the suffix lookup.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralIcon;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;
import com.symetor.framework.ui.view.CcbOnClickListener;

import java.lang.reflect.Field;

/**
 * 描述: 对各种操作 封装 增加禁止多次点击 同意的操作
 */

public class CcbImageButton extends ImageButton implements ICcbGeneralIcon, ICcbGeneralSkin {
    /**
     * Skin flag, set from the generalSkin attribute or setGeneralSkin; only when true does
     * onSkinChange recolour the image.
     */
    private boolean isGeneralSkin = false;
    /**
     * Icon flag; when true, onIconChange swaps the image, or the background when there is no
     * image, for the suffix variant.
     */
    private boolean isGeneralIcon = false;
    /**
     * Name given to every suffix lookup; a non-empty value on its own also turns on the deferred
     * path in the setters. It becomes null when the generalIconName attribute is absent, which
     * TextUtils.isEmpty counts as empty.
     */
    private String mGeneralIconName = "";

    /**
     * With no attributes initAttrs does nothing and no recolour runs, so both flags stay false
     * until a setter is called.
     */
    public CcbImageButton(Context context) {
        super(context);
        this.initAttrs(context,null);
    }

    public CcbImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttrs(context,attrs);
        // Recolours after initAttrs so that isGeneralSkin already holds the XML value.
        this.onSkinChange();

    }

    public CcbImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttrs(context,attrs);
        this.onSkinChange();
    }

    /**
     * A null attrs skips everything. A reflection failure, such as a missing class or field or a
     * wrong type, is logged and only skips the id registration; the custom attributes below are
     * still read.
     */
    private void initAttrs(Context context,AttributeSet attrs){
        if (attrs != null){
            try {
                //android.iternal.R
                Class<?> clsAttr = Class.forName("com.android.internal.R$styleable");
                // The internal ImageView styleable lets the src attribute be read by index, which
                // yields the raw resource id rather than a loaded Drawable.
                Field field_ImageView = clsAttr.getDeclaredField("ImageView");
                field_ImageView.setAccessible(true);
                int[] int_imageView = (int[])field_ImageView.get(null);
                TypedArray typedArray_ImageView = context.obtainStyledAttributes(attrs,int_imageView);

                Field field_Src = clsAttr.getDeclaredField("ImageView_src");
                field_Src.setAccessible(true);
                // getResourceId returns 0 when src is absent or is not a resource reference, so 0
                // means there is nothing to register.
                int srcId = typedArray_ImageView.getResourceId((Integer)field_Src.get(null),0);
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

            // Runs after the try block so the custom flags load even when the reflection step
            // threw.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
            isGeneralSkin = typedArray.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
            isGeneralIcon = typedArray.getBoolean(R.styleable.Ccb_Custom_generalIcon, false);
            mGeneralIconName = typedArray.getString(R.styleable.Ccb_Custom_generalIconName);
            // Uses the image and background that the superclass constructor already applied from
            // XML as the inputs to the swap.
            this.onIconChange();
            typedArray.recycle();
        }

    }

    /**
     * Acts only when isGeneralSkin is true. changeDrawableColor gets the current image, which may
     * be null; a null result leaves the image unchanged. Setting null first makes ImageView drop
     * the old drawable, so the result is applied even when it is the same instance. Both calls go
     * through the override, so in icon mode they are posted and the suffix image replaces the
     * recoloured one when it exists.
     */
    @Override
    public void onSkinChange() {
        //修改Drawable的颜色
        if(isGeneralSkin){
            //修改Drawable的颜色
            Drawable drawable = CcbSkinColorTool.getInstance().changeDrawableColor(getDrawable());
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
    public void setGeneralIconName(String generalIconName) {
        this.mGeneralIconName = generalIconName;
    }

    /**
     * In icon mode, or with a name set, the background is applied later on the UI thread and
     * replaced by the suffix drawable when there is one, so getBackground still returns the old
     * value right after this call. Calls made from the superclass constructor run before the field
     * initializers, see false and null, and take the direct path.
     */
    @Override
    public void setBackgroundDrawable(final Drawable background) {
        if (isGeneralIcon || !TextUtils.isEmpty(mGeneralIconName)) {
            post(new Runnable() {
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
     * Follows the same deferral rule as setBackgroundDrawable: the image only changes once the
     * posted runnable runs.
     */
    @Override
    public void setImageDrawable(final Drawable drawable) {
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
     * Turning the flag on recolours at once; turning it off leaves the current, possibly
     * recoloured, image in place.
     */
    public void setGeneralSkin(boolean isGeneralSkin){
        this.isGeneralSkin = isGeneralSkin;
        if (this.isGeneralSkin){
            this.onSkinChange();
        }

    }

    //换肤
    @Override
    public void onIconChange() {
        // Runs synchronously, unlike the setters. The second getDrawable check can only be true
        // when the view had no image, because a swap from a non-null image always leaves a
        // non-null one; so the background is swapped only for image-less buttons.
        if (isGeneralIcon) {
            if (getDrawable() != null){
                setGeneralDrawable(getDrawable());
            }
            if (getDrawable() == null) {
                setGeneralBackground(getBackground());
            }
        }
    }

    /**
     * Uses the suffix drawable when the lookup returns one, otherwise the given background, which
     * may be null and then clears it. A non-zero id is registered as a background id whichever
     * drawable was applied. It calls super directly so it does not post again.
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

    /**
     * Uses the suffix src drawable when there is one, otherwise the given image, through super to
     * avoid posting again. The id recorded as src comes from getSuffixDrawableId, the same lookup
     * the background path uses.
     */
    private void setGeneralDrawable(Drawable drawable) {
        Drawable suffixSrcDrawable = CcbSkinColorTool.getInstance().getSuffixSrcDrawable(this, mGeneralIconName);
        int drawableId = CcbSkinColorTool.getInstance().getSuffixDrawableId(this, mGeneralIconName);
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
    public boolean isGeneralIcon() {
        return isGeneralIcon;
    }

    /**
     * Re-runs onIconChange whatever the value, but that only acts when true; turning the flag off
     * does not restore the earlier drawables.
     */
    public void setGeneralIcon(boolean isGeneralIcon){
        this.isGeneralIcon = isGeneralIcon;
        this.onIconChange();
    }

    // 原生OnClickListener
    private View.OnClickListener mOnClickListener;

    /**
     * Maps to the wrapping form with controlClickTime -1, which selects CcbOnClickListener's
     * no-argument constructor, so the collect value true never reaches it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        setOnClickListener(l, -1, true);
    }

    /**
     * 设置监听
     */
    public void setOnClickListener(View.OnClickListener l, long controlClickTime, boolean collect) {
        // 避免传入的界面是CcbOnClickListener就不进行二次封装
        if (l instanceof CcbOnClickListener) {
            // An existing CcbOnClickListener is installed as is. controlClickTime and collect are
            // ignored, and mOnClickListener keeps any earlier target, which the installed listener
            // no longer calls.
            super.setOnClickListener(l);
        } else {
            // Any other listener, null included, is stored and a fresh wrapper is installed; with
            // null the wrapper does nothing on a click.
            mOnClickListener = l;
            super.setOnClickListener(getDefaultCcbOnClickListener(controlClickTime, collect));
        }

    }

    /**
     * -1 is the sentinel for the default constructor; any other value, including 0 and other
     * negatives, goes to the two-argument constructor with collect. Each wrapper reads
     * mOnClickListener when a click arrives, not when it is built.
     */
    private CcbOnClickListener getDefaultCcbOnClickListener(long controlClickTime, boolean collect) {
        if (-1 == controlClickTime) {
            return new CcbOnClickListener() {
                @Override
                public void ccbOnClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            };
        } else {
            return new CcbOnClickListener(controlClickTime, collect) {
                @Override
                public void ccbOnClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            };
        }
    }

}
