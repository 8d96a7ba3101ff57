/*
 * Builds a dialog-style popup whose content is a fixed layout with a title bar, a content area and
 * a cancel/confirm button row, into which a subclass adds its own view. The base class constructor
 * calls getContentView, which inflates the layout, looks up every part and then asks the subclass
 * for its content through getSubContentView. Both buttons start out dismissing the popup. The
 * chainable setters change texts, listeners and which parts show, and the getters expose each part
 * for further changes.
 */
package com.symetor.framework.ui.widget.popwindow;

import android.content.Context;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.widget.CcbImageButton;
import com.symetor.framework.ui.widget.CcbImageView;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbRelativeLayout;
import com.symetor.framework.ui.widget.CcbTextView;
import com.symetor.framework.ui.widget.CcbView;

/**
 * 带有标题和上下button的弹窗
 */

public abstract class CcbAbsDialogStyleWithTitleAndButtonsPopWindow extends CcbAbsDialogStylePopWindow{
    /**
     * 标题的布局
     */
    private CcbRelativeLayout mLayoutTitle;

    /**
     * 关闭按钮
     */
    private CcbImageButton mIvClose;

    /**
     * 标题
     */
    private CcbTextView mTvTitle;

    /**
     * 内容布局
     */
    private CcbLinearLayout mLayoutContent;

    /**
     * 内容与按钮之间的分隔线
     */
    private CcbImageView mIvDividerAboveButtons;

    /**
     * 取消按钮
     */
    private CcbTextView mBtnCancel;

    /**
     * 两个按钮之间的分隔线
     */
    private CcbView mDividerBetweenButtons;

    /**
     * 确定按钮
     */
    private CcbTextView mBtnSure;


    public CcbAbsDialogStyleWithTitleAndButtonsPopWindow(Context context) {
        super(context);
    }

    /**
     * Final, so every subclass gets this layout. It runs from the superclass constructor and only
     * when the context is a live Activity; otherwise the view fields stay null and the setters
     * below cannot be used.
     */
    @Override
    protected final View getContentView(Context context) {
        View contentView = View.inflate(context, R.layout.ccb_abs_dialogstyle_with_title_and_buttons_popwindow, null);
        findViews(context, contentView);
        return contentView;
    }

    private void findViews(Context context, View contentView) {
        mLayoutTitle = (CcbRelativeLayout)contentView.findViewById(R.id.layout_title);
        mIvClose = (CcbImageButton) contentView.findViewById(R.id.iv_close);
        mTvTitle = (CcbTextView) contentView.findViewById(R.id.tv_title);
        mLayoutContent = (CcbLinearLayout) contentView.findViewById(R.id.layout_content);
        mIvDividerAboveButtons = (CcbImageView) contentView.findViewById(R.id.iv_divider);
        mBtnCancel = (CcbTextView) contentView.findViewById(R.id.btn_cancel);
        mDividerBetweenButtons = (CcbView) contentView.findViewById(R.id.divider_between_buttons);
        mBtnSure = (CcbTextView) contentView.findViewById(R.id.btn_sure);

        // 父类构造时本类字段尚未初始化
        if (mDefaultOnClickListener == null) {
            // After super() returns, the field initializer runs and stores a second listener in
            // the field, but the buttons keep this one; both only call dismiss.
            mDefaultOnClickListener = createDefaultOnClickListener();
        }
        mBtnCancel.setOnClickListener(mDefaultOnClickListener);
        mBtnSure.setOnClickListener(mDefaultOnClickListener);

        // getSubContentView also runs inside the superclass constructor, so a subclass override
        // sees its own fields still at their defaults; returning null leaves the content area
        // empty.
        View subContentView = getSubContentView(context);
        if(subContentView != null) {
            mLayoutContent.addView(subContentView);
        }
    }

    /**
     * 由子类去addView
     * @param context
     * @return
     */
    protected abstract View getSubContentView(Context context);

    /**
     * 默认的listener
     */
    View.OnClickListener mDefaultOnClickListener = createDefaultOnClickListener();

    /**
     * Used by both buttons until setBtnConfirmOnClick or setBtnCancelOnClick replaces it; a
     * replacement listener no longer dismisses the popup by itself.
     */
    private View.OnClickListener createDefaultOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    /**
     * 设置标题
     * @param title
     * @return
     */
    public CcbAbsDialogStyleWithTitleAndButtonsPopWindow setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * 设置确认按钮字样
     * @param btnConfirmText
     * @return
     */
    public CcbAbsDialogStyleWithTitleAndButtonsPopWindow setBtnConfirmText(String btnConfirmText) {
        mBtnSure.setText(btnConfirmText);
        return this;
    }

    /**
     * 设置取消按钮字样
     * @param btnCancelText
     * @return
     */
    public CcbAbsDialogStyleWithTitleAndButtonsPopWindow setBtnCancelText(String btnCancelText) {
        mBtnCancel.setText(btnCancelText);
        return this;
    }

    /**
     * 设置无标题样式
     * @return
     */
    public CcbAbsDialogStyleWithTitleAndButtonsPopWindow setNoTitleStyle() {
        // GONE takes the title bar out of layout, so it takes no space rather than only being
        // hidden.
        mLayoutTitle.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置只有一个按钮的样式
     */
    public CcbAbsDialogStyleWithTitleAndButtonsPopWindow setOneButtonStyle() {
        // The cancel button and its divider are hidden together, so no divider is left next to the
        // remaining confirm button.
        mBtnCancel.setVisibility(View.GONE);
        mDividerBetweenButtons.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置确认按钮点击的监听事件
     * @param confirmOnClick
     */
    public CcbAbsDialogStyleWithTitleAndButtonsPopWindow setBtnConfirmOnClick(View.OnClickListener confirmOnClick) {
        // Replaces the default dismissing listener, so confirmOnClick must call dismiss() itself
        // if the popup should close.
        mBtnSure.setOnClickListener(confirmOnClick);
        return this;
    }

    /**
     * 设置取消按钮点击的监听事件
     * @param cancelOnClick
     */
    public CcbAbsDialogStyleWithTitleAndButtonsPopWindow setBtnCancelOnClick(View.OnClickListener cancelOnClick) {
        mBtnCancel.setOnClickListener(cancelOnClick);
        return this;
    }

    /**
     * These getters return the views found in findViews, or null if the popup was never built.
     */
    public CcbRelativeLayout getLayoutTitle() {
        return mLayoutTitle;
    }

    public CcbImageButton getIvClose() {
        return mIvClose;
    }

    public CcbTextView getTvTitle() {
        return mTvTitle;
    }

    public CcbLinearLayout getLayoutContent() {
        return mLayoutContent;
    }

    public CcbImageView getIvDividerAboveButtons() {
        return mIvDividerAboveButtons;
    }

    public CcbTextView getBtnCancel() {
        return mBtnCancel;
    }

    public CcbView getDividerBetweenButtons() {
        return mDividerBetweenButtons;
    }

    public CcbTextView getBtnSure() {
        return mBtnSure;
    }
}
