/*
 * A LinearLayout that takes part in app-wide skinning. It reads the platform background and custom
 * skin flags from XML, recolors its background through the shared CcbSkinColorTool singleton, and
 * can swap the background for a named icon drawable. Background changes go through the overridden
 * setBackgroundDrawable, which in icon mode defers the work with post so that setGeneralBackground
 * runs on a later message-queue pass. Click listeners are wrapped in CcbOnClickListener, and the
 * caller's listener is kept in a field that the wrapper reads at click time.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralIcon;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;
import com.symetor.framework.ui.view.CcbOnClickListener;

import java.lang.reflect.Field;

public class CcbLinearLayout extends LinearLayout implements ICcbGeneralIcon, ICcbGeneralSkin {

    /**
     * The caller's plain listener. The installed wrapper reads this field on each click, so
     * replacing it changes behavior without reinstalling the wrapper.
     */
    private OnClickListener mOnClickListener;

    public CcbLinearLayout(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public CcbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        onSkinChange();
    }

    public CcbLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        onSkinChange();
    }

    /**
     * With null attrs nothing is read, and both flags keep their default of false.
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        if (attrs != null) {

            /**
             * 获取android原生属性
             * */
            try {
                // The platform View styleable array and its background index are looked up by
                // reflection. Any failure is logged, and the custom attributes below are still
                // read.
                Class<?> androidStyleableClass = Class
                        .forName("com.android.internal.R$styleable");
                
                Field androidViewField = androidStyleableClass
                        .getDeclaredField("View");
                androidViewField.setAccessible(true);
                int[] androidViewAttrs = (int[]) androidViewField
                        .get(null);
                
                TypedArray androidTypedArray_View = context
                        .obtainStyledAttributes(attrs, androidViewAttrs);

                Field backgroundField = androidStyleableClass
                        .getDeclaredField("View_background");
                backgroundField.setAccessible(true);
                int backgroundId = androidTypedArray_View.getResourceId(
                        (Integer) backgroundField.get(null), 0);
                // A zero id means there is no background resource, so only a real id is registered
                // with the skin tool.
                if (backgroundId != 0) {
                    CcbSkinColorTool.getInstance().setBackgroundResourceId(this, backgroundId);
                }
                
                androidTypedArray_View.recycle();
            } catch (Exception e) {
                MbsLogManager.logE(e.toString());
            }

            /**
             * 获取自定义属性
             * */
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.Ccb_Custom);
            isGeneralSkin = a.getBoolean(R.styleable.Ccb_Custom_generalSkin,
                    false);
            isGeneralIcon = a.getBoolean(R.styleable.Ccb_Custom_generalIcon,
                    false);
            mGeneralIconName = a.getString(R.styleable.Ccb_Custom_generalIconName);

            // Runs after the flags and the name are read, so icon mode can replace the background
            // that the superclass constructor already set.
            onIconChange();
            a.recycle();
        }
    }

    protected boolean isGeneralSkin = false;

    public void setGeneralSkin(boolean isGeneralSkin) {
        this.isGeneralSkin = isGeneralSkin;
        if (this.isGeneralSkin) {
            onSkinChange();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {

        if (isGeneralSkin) {
            // Returning on an unchanged state keeps the background from being tinted twice.
            if (enabled == isEnabled()) {
                return;
            }
            // When enabled, the background takes the default skin tint. When disabled, it is
            // tinted with the tool's enable color.
            Drawable drawable = enabled ? CcbSkinColorTool.getInstance()
                    .changeDrawableColor(getBackground()) : CcbSkinColorTool
                    .getInstance().changeDrawableColor(getBackground(),
                            CcbSkinColorTool.getInstance().getEnableColor());
            // Clearing first makes the view apply the new drawable even if the tool returns the
            // instance that is already the background.
            setBackgroundDrawable(null);
            setBackgroundDrawable(drawable);
        }
        super.setEnabled(enabled);
    }

    @Override
    public void onSkinChange() {
        if (!isInEditMode() && isGeneralSkin) {
            Drawable drawable = CcbSkinColorTool.getInstance()
                    .changeDrawableColor(getBackground());
            if (drawable == null) {
                return;
            }
            setBackgroundDrawable(null);
            setBackgroundDrawable(drawable);
        }
    }

    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    private boolean isGeneralIcon = false;
    private String mGeneralIconName = "";

    public void setGeneralIcon(boolean generalIcon) {
        this.isGeneralIcon = generalIcon;
        onIconChange();
    }

    /**
     * The name is only stored here. It takes effect on the next background set or the next
     * onIconChange.
     */
    public void setGeneralIconName(String mGeneralIconName) {
        this.mGeneralIconName = mGeneralIconName;
    }

    @Override
    public void onIconChange() {
        if (isGeneralIcon) {
            setGeneralBackground(getBackground());
        }
    }

    public boolean isGeneralIcon() {
        return isGeneralIcon;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {

        // A non-empty icon name on its own also defers the change. While the superclass
        // constructor runs, this class's field initializers have not run yet, so both checks see
        // defaults and the background is set directly.
        if (isGeneralIcon || !TextUtils.isEmpty(mGeneralIconName)) {

            final Drawable drawable = background;

            post(new Runnable() {

                @Override
                public void run() {
                    setGeneralBackground(drawable);
                }
            });
        } else {

            super.setBackgroundDrawable(background);
        }
    }

    private void setGeneralBackground(Drawable background) {

        // Uses the superclass setter so the chosen drawable is not posted again. If no suffix
        // drawable matches the name, the passed background is kept.
        Drawable drawable = CcbSkinColorTool.getInstance().getSuffixDrawable(
                CcbLinearLayout.this, mGeneralIconName);

        int res = CcbSkinColorTool.getInstance().getSuffixDrawableId(
                CcbLinearLayout.this, mGeneralIconName);
        
        if (drawable == null) {
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(drawable);
        }
        
        // A nonzero id is recorded with the skin tool, the same way initAttrs records the XML
        // background id.
        if(res != 0){
            CcbSkinColorTool.getInstance().setBackgroundResourceId(CcbLinearLayout.this, res);            
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        
        // -1 selects the wrapper built with CcbOnClickListener's no-argument constructor.
        setOnClickListener(l, -1, true);
    }

    public void setOnClickListener(OnClickListener l, long controlClickTime,
            boolean collect) {

        // A CcbOnClickListener is installed as it is and leaves mOnClickListener unchanged. Any
        // other value, null included, is stored in mOnClickListener and a fresh wrapper is
        // installed.
        if (l instanceof CcbOnClickListener) {
            super.setOnClickListener(l);
        } else {
            mOnClickListener = l;
            super.setOnClickListener(getDefaultCcbOnClickListener(controlClickTime, collect));
        }
    }

    private CcbOnClickListener getDefaultCcbOnClickListener(long controlClickTime,
            boolean collect) {

        if (-1 == controlClickTime) {
            return new CcbOnClickListener() {

                @Override
                public void ccbOnClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            };
        }
        // Any other time value is passed, together with collect, to the CcbOnClickListener
        // constructor.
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
