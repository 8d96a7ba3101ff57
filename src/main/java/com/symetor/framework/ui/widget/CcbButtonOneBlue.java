/*
 * Button subclass that applies a fixed main-button background, text colour and size right after
 * whichever superclass constructor ran.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.symetor.cloudauthentication.R;

/**
 * 单个主按钮，宽度562，高度86
 */
@Deprecated
public class CcbButtonOneBlue extends CcbButton{

    public CcbButtonOneBlue(Context context) {
        super(context);
        initViewStyle();
    }

    public CcbButtonOneBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewStyle();
    }

    public CcbButtonOneBlue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewStyle();
    }

    /**
     * 初始化样式
     */
    protected void initViewStyle(){
        // Runs after the superclass constructor, so it replaces any background set from XML
        // attributes.
        setBackgroundResource(R.drawable.ccbmainbutton_click);
        setTextColor(getResources().getColor(R.color.ccbmainbutton_textcolor));
        // setWidth and setHeight take raw pixels, so the button is 562 by 86 pixels whatever the
        // screen density.
        setWidth(562);
        setHeight(86);
    }
}
