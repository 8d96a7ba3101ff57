/*
 * A RelativeLayout-based row that inflates a fixed layout holding a left label, a middle text and
 * a right button, adds it as its only content, and fills them from the labelBtnLayout attributes.
 * Views are inflated before the attributes are read, because attribute handling writes straight
 * into them. Getters expose the three children, and the setters update their text after
 * construction.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * 左中右样式的组合控件
 * 右侧控件事实上是个Button
 */

public class CcbLabelButtonLayout extends CcbRelativeLayout {

    private CcbTextView mTvLeftLabel; // 最左的标签
    private CcbTextView mTvMiddleContent; // 中间的内容
    /**
     * The inflated row, added to this layout with full width and content height.
     */
    private View mContent; // 当前布局
    private CcbButton mBtnRight; // 最右侧的按钮

    /**
     * All constructors funnel into the three-argument one, so inflation and attribute handling
     * always run, with attrs possibly null.
     */
    public CcbLabelButtonLayout(Context context) {
        this(context, null);
    }

    public CcbLabelButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbLabelButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before attribute handling, which dereferences the child fields.
        init();
        getFromAttributesAndPreInit(context, attrs); // 获取并设置预处理
    }

    private void getFromAttributesAndPreInit(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        // An exception in the attribute step is logged rather than thrown, and the settings
        // applied before it stay in effect; the finally block recycles the array either way.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbLabelButtonLayout);
        try {
            getFromAttributesAndPreInitNoCheck(typedArray);
        } catch (Exception e) {
            MbsLogManager.logE(e.getMessage());
        } finally {
            typedArray.recycle();
        }
    }

    private void getFromAttributesAndPreInitNoCheck(TypedArray typedArray) {
        // Defaults to true. false hides the button as INVISIBLE, so it still takes up its space.
        boolean isNeedBtn = typedArray.getBoolean(R.styleable.CcbLabelButtonLayout_labelBtnLayout_isNeedBtn, true);
        mBtnRight.setVisibility(isNeedBtn ? View.VISIBLE : View.INVISIBLE);

        String labelText = typedArray.getString(R.styleable.CcbLabelButtonLayout_labelBtnLayout_label);
        mTvLeftLabel.setText(labelText);
        String content = typedArray.getString(R.styleable.CcbLabelButtonLayout_labelBtnLayout_content);
        mTvMiddleContent.setText(content);
        String btnText = typedArray.getString(R.styleable.CcbLabelButtonLayout_labelBtnLayout_btnText);
        mBtnRight.setText(btnText);

        // Checked after isNeedBtn so its GONE overrides that visibility. The middle text and the
        // button are removed from the layout and the label spans the full width.
        boolean isLabelMatchParent = typedArray.getBoolean(R.styleable.CcbLabelButtonLayout_labelBtnLayout_isLabelMatchParent, false);
        if (isLabelMatchParent) {
            mTvMiddleContent.setVisibility(GONE);
            mBtnRight.setVisibility(GONE);

            // Casts to RelativeLayout.LayoutParams, which holds only when the label's parent in
            // the inflated layout is a RelativeLayout; otherwise the cast fails and is logged.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvLeftLabel.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mTvLeftLabel.setLayoutParams(layoutParams);
        }

    }

    private void init() {
        findViews();
    }

    /**
     * Inflates with a null parent, so the root's XML layout params are dropped; the explicit
     * MATCH_PARENT by WRAP_CONTENT params passed to addView replace them.
     */
    private void findViews() {
        // 绑定布局
        mContent = LayoutInflater.from(getContext()).inflate(R.layout.ccb_label_button_layout, null);

        // 获取控件实例
        mTvLeftLabel = (CcbTextView) mContent.findViewById(R.id.tv_left_label);
        // The casts require these ids to be CcbTextView and CcbButton in the layout, or
        // construction throws.
        mTvMiddleContent = (CcbTextView) mContent.findViewById(R.id.tv_middle_content);
        mBtnRight = (CcbButton) mContent.findViewById(R.id.btn_right);

        // 绑定布局
        ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mContent, VG_LP_MW);
    }

    /**
     * Returns the live child views, so callers can change them directly.
     */
    public CcbTextView getLeftTextView() {
        return mTvLeftLabel;
    }

    public CcbTextView getMiddleTextView() {
        return mTvMiddleContent;
    }

    public CcbButton getRightButton() {
        return mBtnRight;
    }

    public void setTvLeftLabelText(String text) {
        mTvLeftLabel.setText(text);
    }

    public void setTvMiddleContentText(String text) {
        mTvMiddleContent.setText(text);
    }

    public void setBtnRightText(String text) {
        mBtnRight.setText(text);
    }

}
