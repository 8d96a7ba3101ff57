/*
 * Builds a standard menu row by inflating ccb_new_menu_item into this layout and keeping
 * references to its left icon, right arrow, two text lines and split line. XML attributes from the
 * CcbNewMenu styleable are applied once at construction. The public setters change the same views
 * afterwards.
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

/**
 * 此View 是一个菜单的统一规格
 */

public class CcbNewMenuLayout extends CcbLinearLayout {
    /** 用于左边的图标*/
    private CcbImageView menuLeftIcon;
    /** 右边为固定的箭头 注意确认*/
    private CcbImageView new_menu_right_arrow;
    /** 用于第一个内容 粗文本*/
    private CcbTextView menuTopContent;
    /** 用于第二个内容 细文本*/
    private CcbTextView menuBottomContent;
    /** 用于特殊处理和切分内容*/
    private CcbView menuSpecSplitLine;

    public CcbNewMenuLayout(Context context) {
        this(context, null);
    }

    public CcbNewMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbNewMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run first, because initAttrs writes into the views that init looks up.
        init(context);
        initAttrs(context,attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Without attributes, as when built from code, the views keep what the inflated layout
        // gives them, including the split line's visibility.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbNewMenu);
            int leftIconResId = typedArray.getResourceId(R.styleable.CcbNewMenu_menu_left_icon, 0);
            String mTopContent = typedArray.getString(R.styleable.CcbNewMenu_menu_top_content);
            String mBottomContent = typedArray.getString(R.styleable.CcbNewMenu_menu_bottom_content);
            boolean isVisibilitySplitLine = typedArray.getBoolean(R.styleable.CcbNewMenu_menu_bottom_split, false);
            // A missing icon (id 0) or an empty string leaves the inflated default in place
            // instead of clearing it.
            if (leftIconResId!=0) {
                menuLeftIcon.setImageResource(leftIconResId);
            }
            if (!TextUtils.isEmpty(mTopContent)){
                menuTopContent.setText(mTopContent);
            }
            if (!TextUtils.isEmpty(mBottomContent)) {
                menuBottomContent.setText(mBottomContent);
            }
            // Unlike the other attributes this one is always applied, so an absent
            // menu_bottom_split hides the line.
            menuSpecSplitLine.setVisibility(isVisibilitySplitLine?VISIBLE:GONE);
            // Recycled only after every attribute has been read.
            typedArray.recycle();
        }
    }

    private void init(Context context) {
        // Inflated without a root, so the item's own root layout params are not applied; addView
        // below gives it full width and wrapped height instead.
        View contentView = View.inflate(context, R.layout.ccb_new_menu_item, null);
        menuLeftIcon = (CcbImageView) contentView.findViewById(R.id.img_menu);
        new_menu_right_arrow = (CcbImageView) contentView.findViewById(R.id.new_menu_right_arrow);
        menuTopContent = (CcbTextView) contentView.findViewById(R.id.menu_top_content);
        menuBottomContent = (CcbTextView) contentView.findViewById(R.id.menu_bottom_content);
        menuSpecSplitLine = (CcbView) contentView.findViewById(R.id.menu_spec_split_line);
        LinearLayout.LayoutParams LL_LP_WM = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, LL_LP_WM);
    }

    /**
     * 设置左侧图标
     * @param drawable
     */
    @Deprecated
    public void setMenuLeftIcon(Drawable drawable){
        menuLeftIcon.setImageDrawable(drawable);
    }

    /**
     * 设置左侧图标
     * @param resid
     */
    public void setMenuLeftIcon(int resid){
        menuLeftIcon.setImageResource(resid);
    }

    /**
     * 设置第一个内容 粗文本
     * @param topContent
     */
    public void setMenuTopContent(String topContent){
        // The text is set as given, so null or empty clears it, unlike the XML attribute path.
        menuTopContent.setText(topContent);
    }

    /**
     * 设置第二个内容 细文本
     * @param bottomContent
     */
    public void setMenuBottomContent(String bottomContent){
        menuBottomContent.setText(bottomContent);
    }

    /**
     * 設置是否特殊切割線
     * @param isShow
     */
    public void setMenuSpecSplitLine(boolean isShow){
        menuSpecSplitLine.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * 获取菜单图标
     * @return
     */
    public CcbImageView getImageView(){
        // Returns the live view, so changes made through it show in the menu.
        return menuLeftIcon;
    }


    /**
     * if isShow false,cannot visible
     * @param isShow
     */
    public void isShowRightArrow(boolean isShow){
        // false uses GONE, so the arrow also gives up its space in the row.
        new_menu_right_arrow.setVisibility(isShow?VISIBLE:GONE);
    }
}
