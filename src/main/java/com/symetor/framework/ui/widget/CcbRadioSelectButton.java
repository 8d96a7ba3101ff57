/*
 * Two-segment selector with a left and a right text view. The selected side gets a white
 * background and the other gray, and mSelectedStatus holds LEFT or RIGHT. Taps arrive through
 * CcbOnClickListener's ccbOnClick, repaint both sides, store the status and notify
 * OnAccountSelectListener. initDefaultFocus sets the status and colors without notifying.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.view.CcbOnClickListener;

/**
 * 选择 父容器为LinearLayout
 */
public class CcbRadioSelectButton extends LinearLayout {

    public static final String LEFT = "left";
    public static final String RIGHT = "right";

    private CcbTextView leftTextView;
    private CcbTextView rightTextView;
    private OnAccountSelectListener listener;//帐户切换监听
    /**
     * Starts as LEFT, but no background is applied until a tap or initDefaultFocus, so the first
     * colors come from the layout file.
     */
    private String mSelectedStatus = LEFT;

    public CcbRadioSelectButton(Context context) {
        super(context);
        initView(context);
    }

    public CcbRadioSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CcbRadioSelectButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.ccb_radio_select_button, null);
        leftTextView = (CcbTextView) contentView.findViewById(R.id.leftbtn);
        rightTextView = (CcbTextView) contentView.findViewById(R.id.rightbtn);
        //左按钮对应事件处理
        leftTextView.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                // Same colors as the LEFT branch of initDefaultFocus; keep the two in step.
                leftTextView.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                rightTextView.setBackgroundColor(getResources().getColor(R.color.colorgray));
                mSelectedStatus=LEFT;
                if (listener!=null){
                    // Fires even when the tapped side was already selected.
                    listener.onSelect(mSelectedStatus);
                }
            }
        });
        //右按钮对应事件处理
        rightTextView.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                leftTextView.setBackgroundColor(getResources().getColor(R.color.colorgray));
                rightTextView.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                mSelectedStatus=RIGHT;
                if (listener!=null){
                    listener.onSelect(mSelectedStatus);
                }
            }
        });
        ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, VG_LP_MW);
    }

    /**
     * 设置按钮文字
     *
     * @param leftTitle
     * @param rightTitle
     */
    public void setRadioButtonTitle(String leftTitle, String rightTitle) {
        if (leftTextView != null && rightTextView != null) {
            leftTextView.setText(leftTitle);
            rightTextView.setText(rightTitle);
        }
    }

    public String getSelectedStatus() {
        return mSelectedStatus;
    }
    /**
     * 初始化选中状态
     * @param selectedStatus 在LEFT和RIGHT两种中选择一种
     */
    public void initDefaultFocus(String selectedStatus) {
        // The status is stored even when it is neither constant. For example, "middle" is then
        // returned by getSelectedStatus, while neither color branch runs and the backgrounds stay
        // as they were.
        if (leftTextView != null && rightTextView != null && !TextUtils.isEmpty(selectedStatus)) {
            mSelectedStatus = selectedStatus;
            if (RIGHT.equals(selectedStatus)) {
                leftTextView.setBackgroundColor(getResources().getColor(R.color.colorgray));
                rightTextView.setBackgroundColor(getResources().getColor(R.color.colorwhite));
            } else if (LEFT.equals(selectedStatus)) {
                leftTextView.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                rightTextView.setBackgroundColor(getResources().getColor(R.color.colorgray));
            }
        }
    }

    public void setOnAccountSelectListener(OnAccountSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAccountSelectListener {
        /**
         * Receives the LEFT or RIGHT constant from a tap.
         */
        void onSelect(String selectedStatus);
    }

}
