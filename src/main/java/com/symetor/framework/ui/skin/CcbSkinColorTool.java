package com.symetor.framework.ui.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 换肤工具：保存当前主题（名称、主色、大字号、英文），按主色给控件和图片着色，
 * 按主题后缀查找图片资源（名称_主题名，找不到时用原名）。
 */
public class CcbSkinColorTool {

    public static final String DEFAULT_THEME = "default";
    public static final int DEFAULT_SKIN_COLOR = Color.parseColor("#0066B3");
    /** 大字号主题的字号放大倍数 */
    private static final float BIG_SIZE_SCALE = 1.2f;

    private static volatile CcbSkinColorTool instance;

    private int skinColor = DEFAULT_SKIN_COLOR;
    private String themeName = DEFAULT_THEME;
    private boolean bigSizeTheme = false;
    private boolean englishTheme = false;

    private final Map<View, Integer> backgroundIds = new WeakHashMap<View, Integer>();
    private final Map<View, Integer> srcIds = new WeakHashMap<View, Integer>();
    private final Map<TextView, Float> originalTextSizes = new WeakHashMap<TextView, Float>();

    private CcbSkinColorTool() {
    }

    public static CcbSkinColorTool getInstance() {
        if (instance == null) {
            synchronized (CcbSkinColorTool.class) {
                if (instance == null) {
                    instance = new CcbSkinColorTool();
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------- theme

    public int getSkinColor() {
        return skinColor;
    }

    public void setSkinColor(int skinColor) {
        this.skinColor = skinColor;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = TextUtils.isEmpty(themeName) ? DEFAULT_THEME : themeName;
    }

    public boolean isBigSizeTheme() {
        return bigSizeTheme;
    }

    public void setBigSizeTheme(boolean bigSizeTheme) {
        this.bigSizeTheme = bigSizeTheme;
    }

    public boolean isEnlishTheme() {
        return englishTheme;
    }

    public void setEnlishTheme(boolean englishTheme) {
        this.englishTheme = englishTheme;
    }

    /** 按下态颜色：主色加深 */
    public int getPressedColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(skinColor, hsv);
        hsv[2] = hsv[2] * 0.8f;
        return Color.HSVToColor(Color.alpha(skinColor), hsv);
    }

    /** 不可用态颜色：主色半透明 */
    public int getEnableColor() {
        return Color.argb(0x66, Color.red(skinColor), Color.green(skinColor), Color.blue(skinColor));
    }

    public ColorStateList getDefaultColorStateList() {
        return new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        }, new int[]{getEnableColor(), getPressedColor(), skinColor});
    }

    public ColorStateList getCustomSelectorColor(int normalColor, int pressedColor) {
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        }, new int[]{pressedColor, pressedColor, normalColor});
    }

    public Drawable getCustomSelectorDrawable(int normalColor, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        drawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(pressedColor));
        drawable.addState(new int[]{}, new ColorDrawable(normalColor));
        return drawable;
    }

    // ---------------------------------------------------------------- tint

    public Drawable changeDrawableColor(Drawable drawable) {
        return changeDrawableColor(drawable, skinColor);
    }

    public Drawable changeDrawableColor(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable target = drawable.mutate();
        target.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return target;
    }

    /** 对view及其子view中支持换肤/换图标的控件通知主题变化 */
    public void changeSkin(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ICcbGeneralSkin && ((ICcbGeneralSkin) view).isGeneralSkin()) {
            ((ICcbGeneralSkin) view).onSkinChange();
        }
        if (view instanceof ICcbGeneralIcon && ((ICcbGeneralIcon) view).isGeneralIcon()) {
            ((ICcbGeneralIcon) view).onIconChange();
        }
        Integer bg = backgroundIds.get(view);
        if (bg != null) {
            int id = getSuffixDrawableId(view.getContext(), resourceName(view.getContext(), bg));
            if (id != 0) {
                view.setBackgroundResource(id);
            }
        }
        Integer src = srcIds.get(view);
        if (src != null && view instanceof ImageView) {
            int id = getSuffixDrawableId(view.getContext(), resourceName(view.getContext(), src));
            if (id != 0) {
                ((ImageView) view).setImageResource(id);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                changeSkin(group.getChildAt(i));
            }
        }
    }

    /** 对整个页面换肤 */
    public void changeSkin(android.app.Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            changeSkin(activity.getWindow().getDecorView());
        }
    }

    /** 对整个页面按主题调整字号 */
    public void changeTextSize(android.app.Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            changeTextSize(activity.getWindow().getDecorView());
        }
    }

    /** 大字号主题下放大文字，普通主题恢复原字号 */
    public void changeTextSize(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            Float original = originalTextSizes.get(tv);
            if (original == null) {
                original = tv.getTextSize();
                originalTextSizes.put(tv, original);
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigSizeTheme ? original * BIG_SIZE_SCALE : original);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                changeTextSize(group.getChildAt(i));
            }
        }
    }

    // ---------------------------------------------------------------- suffix resources

    public void setBackgroundResourceId(View view, int resId) {
        if (view != null && resId != 0) {
            backgroundIds.put(view, resId);
        }
    }

    public void setSrcResourceId(View view, int resId) {
        if (view != null && resId != 0) {
            srcIds.put(view, resId);
        }
    }

    private String resourceName(Context context, int resId) {
        try {
            String name = context.getResources().getResourceEntryName(resId);
            // 去掉已有的主题后缀，取回基础名
            int idx = name.lastIndexOf('_');
            if (idx > 0 && !DEFAULT_THEME.equals(themeName) && name.endsWith("_" + themeName)) {
                return name.substring(0, idx);
            }
            return name;
        } catch (Exception e) {
            return null;
        }
    }

    private int identifier(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }

    private int getSuffixDrawableId(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = 0;
        if (!DEFAULT_THEME.equals(themeName)) {
            id = identifier(context, name + "_" + themeName);
        }
        if (id == 0) {
            id = identifier(context, name);
        }
        return id;
    }

    /** 当前主题下名称对应的背景图片资源id，找不到时为0 */
    public int getSuffixDrawableId(View view, String name) {
        return view == null ? 0 : getSuffixDrawableId(view.getContext(), name);
    }

    /** 当前主题下名称对应的前景图片资源id，找不到时为0 */
    public int getSuffixDrawableSrcId(View view, String name) {
        return getSuffixDrawableId(view, name);
    }

    public Drawable getSuffixDrawable(View view, String name) {
        int id = getSuffixDrawableId(view, name);
        return id == 0 ? null : view.getResources().getDrawable(id);
    }

    public Drawable getSuffixSrcDrawable(View view, String name) {
        int id = getSuffixDrawableSrcId(view, name);
        return id == 0 ? null : view.getResources().getDrawable(id);
    }
}
