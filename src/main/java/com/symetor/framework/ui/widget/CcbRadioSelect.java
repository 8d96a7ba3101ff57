/*
 * Two-tab switch made of two labels, each with an underline. The selected side's underline is
 * painted in the skin color and the other is made transparent. A tap moves the underline first and
 * then calls the listener's left or right action. setDefaultSelect moves the underline without
 * calling the listener.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

/**
 * 左右切换widget
 */

public class CcbRadioSelect extends LinearLayout {
    private Context mContext;
    //当前选择的是左侧还是右侧，默认为左侧
    private int currentSelect = SELECT_LEFT;
    public static final int SELECT_LEFT = 0;
    public static final int SELECT_RIGHT = 1;

    private CcbTextView tv_left;
    private CcbTextView tv_right;
    private View line_left;
    private View line_right;

    private RadioSelectListener listener;

    public interface RadioSelectListener {
        void doLeftAction();

        void doRightAction();
    }

    public CcbRadioSelect(Context context) {
        super(context);
        initView(context);
    }

    public CcbRadioSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CcbRadioSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated without a parent, so the params given to addView below decide its size.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.ccb_radio_select, null);
        tv_left = (CcbTextView) contentView.findViewById(R.id.tv_left);
        tv_right = (CcbTextView) contentView.findViewById(R.id.tv_right);
        line_left = contentView.findViewById(R.id.line_left);
        line_right = contentView.findViewById(R.id.line_right);

        tv_left.setOnClickListener(clickListener);
        tv_right.setOnClickListener(clickListener);

        // Paints the left underline before the view is attached. The skin color is read at this
        // point, so a later skin change shows only after the next changeStatus.
        changeStatus(currentSelect);
        ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, VG_LP_MW);
    }

    /**
     * 设置切换文本，同时设置点击事件监听
     *
     * @param l_text
     * @param r_text
     * @param listener
     */
    public void setRadioTextAndListener(String l_text, String r_text,
                                        RadioSelectListener listener) {
        this.listener = listener;
        // A null text becomes an empty string.
        tv_left.setText(l_text == null ? "" : l_text);
        tv_right.setText(r_text == null ? "" : r_text);
    }

    public void setDefaultSelect(int index) {
        // Does not notify the listener, unlike a tap.
        changeStatus(index);
    }

    private void changeStatus(int index) {
        currentSelect = index;
        // Any index other than SELECT_LEFT, for example 5, paints the right underline.
        if (index == SELECT_LEFT) {
            line_left.setBackgroundColor(CcbSkinColorTool.getInstance().getSkinColor());
            line_right.setBackgroundColor(Color.TRANSPARENT);
        } else {
            line_left.setBackgroundColor(Color.TRANSPARENT);
            line_right.setBackgroundColor(CcbSkinColorTool.getInstance().getSkinColor());
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int clickId = v.getId();
            // Compares view ids so this one listener serves both labels.
            if (clickId == R.id.tv_left) {
                changeStatus(SELECT_LEFT);
                // The listener is only set by setRadioTextAndListener; until then a tap just moves
                // the underline.
                if (listener != null)
                    listener.doLeftAction();

            } else if (clickId == R.id.tv_right) {
                changeStatus(SELECT_RIGHT);
                if (listener != null)
                    listener.doRightAction();

            }
        }
    };

}
