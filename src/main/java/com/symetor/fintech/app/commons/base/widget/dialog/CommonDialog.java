/*
 * Configurable message dialog assembled through its Builder, which writes straight into the fields
 * of a single CommonDialog. Nothing touches the views until show: super.show triggers onCreate,
 * which inflates the layout and binds the views, and then the private show copies the stored
 * settings into them. Either a caller's custom view replaces the default title, message and button
 * area, or the default area is filled from the fields, where -1 and empty strings mean keep what
 * the layout has. A button click reports the request code and which button was pressed, then
 * dismisses.
 */
package com.symetor.fintech.app.commons.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.commons.base.R;

/**
 * 描述：用于对话框
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * 请求码
     */
    private int requestCode;

    /**
     * 根布局布局
     */
    private LinearLayout llRoot;
    /**
     * 默认布局
     */
    private LinearLayout llDefault;
    /**
     * 用户自定义的布局
     */
    private FrameLayout flCustomer;
    /**
     * 标题icon
     */
    private ImageView ivTitleIcon;
    /**
     * -1 means no icon; the icon shows only when this is set and showTitleIcon is true.
     */
    private int titleIconResId = -1;
    /**
     * 是否显示标题icon
     */
    private boolean showTitleIcon;
    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * Empty leaves the layout's own title text in place.
     */
    private String title = "";
    /**
     * Holds a color resource id that is resolved in show, and -1 keeps the layout's color. The
     * other color fields work the same way, and -1 on any size field keeps the layout's size.
     */
    private int titleColor = -1;
    private float titleSize = -1;
    /**
     * 提示信息
     */
    private TextView tvMessage;
    private String message = "";
    /**
     * Applied only when a non-empty message is set.
     */
    private int messageAlign = View.TEXT_ALIGNMENT_TEXT_START;
    private int messageColor = -1;
    private float messageSize = -1;
    /**
     * 确定按钮
     */
    private TextView tvPositive;
    private String positive = "";
    private int positiveColor = -1;
    private float positiveSize = -1;
    /**
     * 否定按钮
     */
    private TextView tvNegative;
    private String negative = "";
    private int negativeColor = -1;
    private float negativeSize = -1;
    /**
     * 用户自定义的结果回调处理
     */
    private OnCommonDialogClickListener onCommonDialogClickListener;


    /**
     * Drawable resource for the root layout; -1 keeps the layout's background.
     */
    private int backgroundResId = -1;
    /**
     * 用户自定义的视图
     */
    private View customerView;
    /**
     * 是否显示单个按钮
     */
    private boolean isSingleButton = false;

    /**
     * 自定取消按钮监听者
     */
    private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cancel();
        }
    };


    /**
     * requestCode is handed back unchanged to the listener, so one listener can tell several
     * dialogs apart.
     */
    public CommonDialog(Context context, int requestCode) {
        super(context, R.style.CommonDialog);
        this.requestCode = requestCode;
    }

    /**
     * The listener is optional. With none set, or for a view other than the two buttons, the click
     * still dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (onCommonDialogClickListener != null)
            if (id == R.id.tvPositive)
                onCommonDialogClickListener.onDialogButtonClick(requestCode, true);
            else if (id == R.id.tvNegative)
                onCommonDialogClickListener.onDialogButtonClick(requestCode, false);
        dismiss();
    }

    /**
     * Views are bound only here, so the settings stored by the Builder cannot be applied before
     * the first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        initView();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        llRoot = findViewById(R.id.llRoot);
        llDefault = findViewById(R.id.llDefault);
        flCustomer = findViewById(R.id.flCustomer);
        ivTitleIcon = findViewById(R.id.iv_title_icon);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tvMessage);
        tvNegative = findViewById(R.id.tvNegative);
        tvPositive = findViewById(R.id.tvPositive);
    }


    @Override
    public void show() {
        // super.show must come first, because on the first show it runs onCreate, which binds the
        // views that show(this) then fills.
        super.show();
        show(this);
    }

    private void show(CommonDialog dialog) {
        if (dialog.backgroundResId != -1) {
            dialog.llRoot.setBackgroundResource(dialog.backgroundResId);
        }

        if (dialog.customerView != null) {
            // The custom view must have no parent when shown. Any earlier copy is removed first so
            // showing the same dialog again does not add it twice.
            dialog.flCustomer.removeAllViews();
            dialog.flCustomer.addView(dialog.customerView);
            dialog.flCustomer.setVisibility(View.VISIBLE);
            dialog.llDefault.setVisibility(View.GONE);
        } else {
            dialog.flCustomer.setVisibility(View.GONE);
            dialog.llDefault.setVisibility(View.VISIBLE);
            // Both the flag and a resource id are needed; otherwise the icon keeps the layout's
            // visibility.
            if (dialog.showTitleIcon && dialog.titleIconResId != -1) {
                dialog.ivTitleIcon.setVisibility(View.VISIBLE);
                dialog.ivTitleIcon.setImageResource(dialog.titleIconResId);
            }
            if (!TextUtils.isEmpty(dialog.title)) {
                dialog.tvTitle.setText(dialog.title);
            }
            if (dialog.titleColor != -1) {
                // Colors are stored as resource ids and resolved against the dialog's context only
                // at this point.
                dialog.tvTitle.setTextColor(getContext().getResources().getColor(dialog.titleColor));
            }
            if (dialog.titleSize != -1) {
                dialog.tvTitle.setTextSize(dialog.titleSize);
            }
            if (!TextUtils.isEmpty(dialog.message)) {
                dialog.tvMessage.setText(dialog.message);
                dialog.tvMessage.setTextAlignment(dialog.messageAlign);
            }
            if (dialog.messageColor != -1) {
                dialog.tvMessage.setTextColor(getContext().getResources().getColor(dialog.messageColor));
            }
            if (dialog.messageSize != -1) {
                dialog.tvMessage.setTextSize(dialog.messageSize);
            }
            if (!TextUtils.isEmpty(dialog.negative)) {
                dialog.tvNegative.setText(dialog.negative);
            }else {
                // An empty negative label falls back to this fixed text, and the positive label
                // below has its own fallback.
                dialog.tvNegative.setText("回到首页");
            }
            if (dialog.negativeColor != -1) {
                dialog.tvNegative.setTextColor(getContext().getResources().getColor(dialog.negativeColor));
            }
            if (dialog.negativeSize != -1) {
                dialog.tvNegative.setTextSize(dialog.negativeSize);
            }
            if (!TextUtils.isEmpty(dialog.positive)) {
                dialog.tvPositive.setText(dialog.positive);
            }else {
                dialog.tvPositive.setText("继续添加");
            }
            if (dialog.positiveColor != -1) {
                dialog.tvPositive.setTextColor(getContext().getResources().getColor(dialog.positiveColor));
            }
            if (dialog.positiveSize != -1) {
                dialog.tvPositive.setTextSize(dialog.positiveSize);
            }

            // In single-button mode the negative button is hidden and gets no click listener.
            // Click listeners are attached only in the default layout branch, so a custom view
            // must handle its own clicks.
            if (dialog.isSingleButton) {
                tvPositive.setOnClickListener(this);
                tvNegative.setVisibility(View.GONE);
            } else {
                tvNegative.setOnClickListener(this);
                tvPositive.setOnClickListener(this);
                tvNegative.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every setter writes into the one dialog created in the constructor and returns the Builder
     * for chaining.
     */
    public static class Builder {

        private CommonDialog commonDialog;

        public Builder(Context context, int requestCode) {
            this.commonDialog = new CommonDialog(context, requestCode);
        }

        public Builder showTitleIcon(boolean showTitleIcon) {
            commonDialog.showTitleIcon = showTitleIcon;
            return this;
        }

        public Builder setTitleIconResId(int iconResId) {
            commonDialog.titleIconResId = iconResId;
            return this;
        }

        public Builder setTitle(String title) {
            commonDialog.title = title;
            return this;
        }

        public Builder setTitleColor(@ColorRes int titleColor) {
            commonDialog.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(float titleSize) {
            commonDialog.titleSize = titleSize;
            return this;
        }

        public Builder setMessage(String message) {
            commonDialog.message = message;
            return this;
        }

        public Builder setMessageAlign(int messageAlign) {
            commonDialog.messageAlign = messageAlign;
            return this;
        }

        public Builder setMessageColor(@ColorRes int messageColor) {
            commonDialog.messageColor = messageColor;
            return this;
        }

        public Builder setMessageSize(float messageSize) {
            commonDialog.messageSize = messageSize;
            return this;
        }

        public Builder setOnCommonDialogClickListener(OnCommonDialogClickListener listener) {
            commonDialog.onCommonDialogClickListener = listener;
            return this;
        }

        public Builder setNegative(String negative) {
            return this;
        }

        public Builder setNegativeColor(@ColorRes int negativeColor) {
            commonDialog.negativeColor = negativeColor;
            return this;
        }

        public Builder setNegativeSize(float negativeSize) {
            commonDialog.negativeSize = negativeSize;
            return this;
        }

        public Builder setPositive(String positive) {
            commonDialog.positive = positive;
            return this;
        }

        public Builder setPostiveColor(@ColorRes int postiveColor) {
            commonDialog.positiveColor = postiveColor;
            return this;
        }

        public Builder setPostiveSize(float postiveSize) {
            commonDialog.positiveSize = postiveSize;
            return this;
        }
        public Builder setCustomerView(View customerView){
            commonDialog.customerView = customerView;
            return this;
        }
        /**
         * Replaces any listener set earlier through setOnCommonDialogClickListener, since both
         * write the same field.
         */
        public Builder setSingleButton(boolean isSingleButton, OnCommonDialogClickListener listener){
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.onCommonDialogClickListener = listener;
            return this;
        }
        /**
         * Also overwrites any label given through setPositive, so whichever call comes last wins.
         */
        public Builder setSingleButton(boolean isSingleButton,String positive, OnCommonDialogClickListener listener){
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.positive = positive;
            commonDialog.onCommonDialogClickListener = listener;
            return this;
        }

        public Builder setBackgroundDrawable(@DrawableRes int backgroundResId){
            commonDialog.backgroundResId = backgroundResId;
            return this;
        }

        /**
         * Unlike most setters, this acts on the dialog at once rather than being stored until
         * show.
         */
        public Builder setCancelable(boolean cancelable){
            commonDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
            commonDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }


        /**
         * Returns the same dialog on every call, so repeated create calls do not make new dialogs.
         */
        public CommonDialog create() {
            return commonDialog;
        }

    }

    /**
     * 描述：用于实现对话框里面控件的回调
     */
    public interface OnCommonDialogClickListener {
        /**
         * 描述：处理用于响应对话框里面控件的事件
         * @param requestCode   请求码
         * @param isPositive    是否点击肯定按钮
         */
        void onDialogButtonClick(int requestCode, boolean isPositive);
    }
}
