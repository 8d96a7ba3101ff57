/*
 * Builds a settings-style row by inflating a fixed layout that holds a left icon, a text label, a
 * switch and an underline image, then adds that layout as a full-width child. The constructor
 * finds the inner views first and only then applies the XML attributes to them, because the
 * attribute step writes into those views. Checked state, checked-change listeners and click
 * listeners are all passed on to the inner switch, so the row acts as a wrapper around it.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

public class CcbSwitchLinearLayout extends CcbLinearLayout {

    private CcbImageView mIvLeft;
    private CcbTextView mTvContent;
    private CcbSwitch mSwitch;
    private View mContent;
    private CcbImageView mIvUnderline;


    public CcbSwitchLinearLayout(Context context) {
        this(context, null);
    }

    public CcbSwitchLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbSwitchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // This must run after init(), because it writes into the views that findViews() looks up.
        getFromAttributesAndPreInit(context, attrs);
    }

    private void getFromAttributesAndPreInit(Context context, AttributeSet attrs) {
        // If any attribute step throws, the error is logged and the rest of the attributes are
        // skipped. The TypedArray is recycled in finally, so this happens whether or not reading
        // fails.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbSwitchLinearLayout);
        try {
            getFromAttributesAndPreInitNoCheck(typedArray);
        } catch (Exception e) {
            MbsLogManager.logE(e.getMessage());
            return;
        } finally {
            typedArray.recycle();
        }
    }

    private void getFromAttributesAndPreInitNoCheck(TypedArray typedArray) throws Exception {
        Drawable drawableLeft = typedArray.getDrawable(R.styleable.CcbSwitchLinearLayout_drawableLeft);
        // With no drawableLeft attribute, the icon is hidden with GONE, so it takes up no space in
        // the row.
        if (drawableLeft != null) {
            mIvLeft.setImageDrawable(drawableLeft);
        } else {
            mIvLeft.setVisibility(GONE);
        }
        String tvMiddle = typedArray.getString(R.styleable.CcbSwitchLinearLayout_textMiddle);
        // A missing or empty textMiddle leaves the text from the inflated layout unchanged.
        if (!TextUtils.isEmpty(tvMiddle)) {
            mTvContent.setText(tvMiddle);
        }
        boolean isChecked = typedArray.getBoolean(R.styleable.CcbSwitchLinearLayout_isSwitchChecked, false);
        // Only a true value is applied; when false, the switch keeps its initial state from the
        // layout.
        if (isChecked) {
            mSwitch.setChecked(true, false);
        }
        // The underline is shown unless isShowingUnderLine is set to false.
        boolean isShowingUnderline = typedArray.getBoolean(R.styleable.CcbSwitchLinearLayout_isShowingUnderLine, true);
        mIvUnderline.setVisibility(isShowingUnderline ? VISIBLE : GONE);
    }

    private void init() {
        findViews();
    }

    private void findViews() {
        // The layout is inflated with a null parent, so its root layout params are not used.
        // addView below gives the root MATCH_PARENT width and WRAP_CONTENT height.
        mContent = LayoutInflater.from(getContext()).inflate(com.symetor.cloudauthentication.R.layout.ccb_switch_linear_layout, null);
        mIvLeft = (CcbImageView) mContent.findViewById(R.id.iv_left);

        mTvContent = (CcbTextView) mContent.findViewById(R.id.tv_content);
        mSwitch = (CcbSwitch) mContent.findViewById(R.id.btn_switch);
        mIvUnderline = (CcbImageView) mContent.findViewById(R.id.iv_underline);

        ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mContent, VG_LP_MW);
    }

    public void setOnSwitchCheckedListener(CcbSwitch.OnSwitchCheckedChangeListener pListener) {
        mSwitch.setOnSwitchCheckedListener(pListener);
    }

    public void setChecked(boolean pIsChecked) {
        mSwitch.setChecked(pIsChecked);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks registered on the row are attached to the inner switch, not to this layout.
        mSwitch.setOnClickListener(l);
    }

    public void setOnClickListenerWithoutChecked(CcbSwitch.OnClickListenerWithoutChecked pListenerWithoutChecked) {
        mSwitch.setOnClickListenerWithoutChecked(pListenerWithoutChecked);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public CcbSwitch getSwitch() {
        return mSwitch;
    }

    public CcbImageView getIvLeft() {
        return mIvLeft;
    }

    /**
     * This only replaces the field. The icon that was inflated stays in the view tree, and later
     * calls such as getIvLeft return the new object.
     */
    public void setIvLeft(CcbImageView pIvLeft) {
        this.mIvLeft = pIvLeft;
    }
}
