/*
 * One hint row: it inflates a layout holding a left text view and a content text view, and adds it
 * as a full-width, wrap-content child. CcbExpandableHintLayout builds one row per '\n'-separated
 * hint line and chains setTvLeftVisibility and setTvContent on it.
 */
package com.symetor.framework.ui.widget.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbTextView;

/**
 * 专为{@link CcbExpandableHintLayout}所用的自定义布局，不可单独用
 */
public class CcbExpandableHintSubLayout extends CcbLinearLayout {
    private View mContent;
    private CcbTextView mTvLeft;
    private CcbTextView mTvContent;

    public CcbExpandableHintSubLayout(Context context) {
        this(context, null);
    }

    public CcbExpandableHintSubLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbExpandableHintSubLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so every construction path inflates the
        // children before the setters can be used.
        init();
    }

    private void init() {
        findViews();
    }

    private void findViews() {
        // no need set parent = this in dynamic inflate layout
        mContent = LayoutInflater.from(getContext()).inflate(R.layout.ccb_expandable_hint_sub_layout, null);
        mTvLeft = (CcbTextView) mContent.findViewById(R.id.tv_left);
        mTvContent = (CcbTextView) mContent.findViewById(R.id.tv_content);

        // The layout was inflated with a null parent, so its root layout params are dropped; these
        // give match_parent width and wrap_content height instead.
        ViewGroup.LayoutParams VG_LP_MW =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mContent, VG_LP_MW);
    }

    public CcbExpandableHintSubLayout setTvContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public CcbExpandableHintSubLayout setTvLeftVisibility(boolean isShowing) {
        // GONE, not INVISIBLE, so a hidden left view takes no space in the row.
        mTvLeft.setVisibility(isShowing ? VISIBLE : GONE);
        return this;
    }

    public CcbTextView getTvLeft() {
        return mTvLeft;
    }

    public CcbTextView getTvContent() {
        return mTvContent;
    }
}
