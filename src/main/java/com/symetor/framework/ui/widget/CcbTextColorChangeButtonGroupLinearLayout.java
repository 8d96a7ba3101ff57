/*
 * Variant of the button group layout that inflates its own four-button layout and uses white
 * background drawables with 40 and 30 radius. The construction order is fixed: init() first calls
 * the inherited init, then sets the background resource ids, and only after that are the XML
 * attributes read. findViews is overridden to fill the inherited button fields and group array
 * from this layout.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.symetor.cloudauthentication.R;

public class CcbTextColorChangeButtonGroupLinearLayout extends CcbButtonGroupLinearLayout {

    public CcbTextColorChangeButtonGroupLinearLayout(Context context) {
        this(context, null);
    }

    public CcbTextColorChangeButtonGroupLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbTextColorChangeButtonGroupLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        getFromAttributesAndPreInit(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        // This runs after super.init(), so any values that super.init() gave these fields are
        // replaced here.
        initBgConstants();
    }

    private void initBgConstants() {
        RESID_BIG_BLUE_BG = R.drawable.ccb_textcolor_change_button_white_bg_40radius;

        RESID_SMALL_BLUE_BG = R.drawable.ccb_textcolor_change_button_white_bg_30radius;
    }

    @Override
    protected void findViews() {
        // The layout is inflated with a null parent, so its root params are ignored and the params
        // passed to addView below apply.
        mContent = LayoutInflater.from(getContext()).inflate(R.layout.ccb_text_change_button_group_linear_layout, null);

        btnRight1 = mContent.findViewById(R.id.btn_right1);
        btnRight2 = mContent.findViewById(R.id.btn_right2);
        btnRight3 = mContent.findViewById(R.id.btn_right3);
        btnRight4 = mContent.findViewById(R.id.btn_right4);

        // Array slots follow the button ids, from btn_right1 at index 0 to btn_right4 at index 3.
        mBtnGroups[0] = btnRight1;
        mBtnGroups[1] = btnRight2;
        mBtnGroups[2] = btnRight3;
        mBtnGroups[3] = btnRight4;

        ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mContent, VG_LP_MW);
    }
}
