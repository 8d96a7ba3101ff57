package com.symetor.fintech.app.commons.base.widget.topbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 描述：通用标题栏。左侧返回键（网页模式下另有关闭键），居中标题，右侧菜单（文字在前，图标在后）。
 * 返回键未设监听时关闭所在的 Activity。
 */
public class CommonToolBar extends RelativeLayout implements View.OnClickListener {

    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private final ImageView mBackIcon;
    private final ImageView mLeftIcon;
    private final TextView mTitleText;
    private final LinearLayout mRightMenu;
    private final TextView mRightText;
    private final ImageView mRightOneIcon;

    private boolean isWebView;
    private OnBackIconClickListener onBackIconClickListener;
    private OnLeftIconClickListener onLeftIconClickListener;
    private OnRightTextClickListener onRightTextClickListener;
    private OnRightOneIconClickListener onRightOneIconClickListener;

    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Icons are 44 dp squares with 12 dp padding on every side, leaving 20 dp for the drawn
        // line icon.
        int iconSize = dp(44);
        int padding = dp(12);
        setMinimumHeight(dp(48));
        // The super constructor has already applied XML attributes, so a background given in the
        // layout is kept and white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        LinearLayout leftMenu = new LinearLayout(context);
        leftMenu.setOrientation(LinearLayout.HORIZONTAL);
        leftMenu.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftMenu, leftParams);

        mBackIcon = new ImageView(context);
        mBackIcon.setImageDrawable(new LineIconDrawable(LineIconDrawable.BACK, TEXT_COLOR));
        mBackIcon.setPadding(padding, padding, padding, padding);
        mBackIcon.setOnClickListener(this);
        // Back and close sit side by side in leftMenu. Close stays hidden until web mode is turned
        // on.
        leftMenu.addView(mBackIcon, new LinearLayout.LayoutParams(iconSize, iconSize));

        mLeftIcon = new ImageView(context);
        mLeftIcon.setImageDrawable(new LineIconDrawable(LineIconDrawable.CLOSE, TEXT_COLOR));
        mLeftIcon.setPadding(padding, padding, padding, padding);
        mLeftIcon.setOnClickListener(this);
        mLeftIcon.setVisibility(GONE);
        leftMenu.addView(mLeftIcon, new LinearLayout.LayoutParams(iconSize, iconSize));

        mRightMenu = new LinearLayout(context);
        mRightMenu.setOrientation(LinearLayout.HORIZONTAL);
        mRightMenu.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightMenu, rightParams);

        mRightText = new TextView(context);
        mRightText.setTextColor(TEXT_COLOR);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setPadding(padding, 0, padding, 0);
        mRightText.setOnClickListener(this);
        mRightText.setVisibility(GONE);
        // The text is added before the icon, so in getRightMenuView index 0 is the text and index
        // 1 is the icon; reordering these adds changes those indices.
        mRightMenu.addView(mRightText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        mRightOneIcon = new ImageView(context);
        mRightOneIcon.setImageDrawable(new LineIconDrawable(LineIconDrawable.MORE, TEXT_COLOR));
        mRightOneIcon.setPadding(padding, padding, padding, padding);
        mRightOneIcon.setOnClickListener(this);
        mRightOneIcon.setVisibility(GONE);
        mRightMenu.addView(mRightOneIcon, new LinearLayout.LayoutParams(iconSize, iconSize));

        mTitleText = new TextView(context);
        mTitleText.setTextColor(TEXT_COLOR);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The title is centered on the whole bar and keeps two icon widths clear on each side, so
        // it ellipsizes before reaching the left or right menus.
        titleParams.leftMargin = iconSize * 2;
        titleParams.rightMargin = iconSize * 2;
        addView(mTitleText, titleParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A bar not given an exact height is one row high: its full-height menus would otherwise
        // stretch it over the whole screen.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5 + 0.5, which gives 32 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    public void setTitleText(int resId) {
        mTitleText.setText(resId);
    }

    public void setTitleText(String title, int textSizeSp, int color) {
        mTitleText.setText(title);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        mTitleText.setTextColor(color);
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    public void setRightMenuText(String text) {
        mRightText.setText(text);
        // Null or empty text hides the right text, so its slot takes no space.
        mRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 右侧菜单中第 index 个控件：0 为文字，1 为图标
     */
    public View getRightMenuView(int index) {
        return mRightMenu.getChildAt(index);
    }

    /**
     * 网页模式：返回键后退网页，另显示关闭键
     */
    public void setIsWebView(boolean isWebView) {
        // Stored because a click on the close icon only falls back to finishing the screen while
        // this is true.
        this.isWebView = isWebView;
        mLeftIcon.setVisibility(isWebView ? VISIBLE : GONE);
    }

    public void setOnBackIconClickListener(OnBackIconClickListener listener) {
        this.onBackIconClickListener = listener;
    }

    public void setOnLeftIconClickListener(OnLeftIconClickListener listener) {
        this.onLeftIconClickListener = listener;
    }

    public void setOnRightTextClickListener(OnRightTextClickListener listener) {
        this.onRightTextClickListener = listener;
    }

    public void setOnRightOneIconClickListener(OnRightOneIconClickListener listener) {
        this.onRightOneIconClickListener = listener;
        // The "more" icon is shown only while it has a listener; passing null hides it again.
        mRightOneIcon.setVisibility(listener == null ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == mBackIcon) {
            if (onBackIconClickListener != null) {
                // Without a listener the back icon finishes the screen. If the context is not
                // itself an Activity, such as a wrapper, the click does nothing.
                onBackIconClickListener.onItemClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v == mLeftIcon) {
            // The close icon finishes the screen by default only in web mode.
            if (onLeftIconClickListener != null) {
                onLeftIconClickListener.onItemClick(v);
            } else if (isWebView && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v == mRightText) {
            if (onRightTextClickListener != null) {
                onRightTextClickListener.onItemClick(v);
            }
        } else if (v == mRightOneIcon) {
            if (onRightOneIconClickListener != null) {
                onRightOneIconClickListener.onItemClick(v);
            }
        }
    }

    public interface OnBackIconClickListener {
        void onItemClick(View view);
    }

    public interface OnLeftIconClickListener {
        void onItemClick(View view);
    }

    public interface OnRightTextClickListener {
        void onItemClick(View view);
    }

    public interface OnRightOneIconClickListener {
        void onItemClick(View view);
    }

    /**
     * 线条图标：返回箭头、关闭叉、更多（三点）
     */
    private static class LineIconDrawable extends Drawable {
        static final int BACK = 0;
        static final int CLOSE = 1;
        static final int MORE = 2;

        private final int kind;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineIconDrawable(int kind, int color) {
            this.kind = kind;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            // Stroke is a tenth of the shorter bound, never under 2 px: a 60 px icon gets a 6 px
            // line.
            paint.setStrokeWidth(Math.max(2f, Math.min(w, h) / 10f));
            if (kind == BACK) {
                Path path = new Path();
                path.moveTo(left + w * 0.65f, top + h * 0.15f);
                path.lineTo(left + w * 0.3f, top + h * 0.5f);
                path.lineTo(left + w * 0.65f, top + h * 0.85f);
                canvas.drawPath(path, paint);
            } else if (kind == CLOSE) {
                canvas.drawLine(left + w * 0.2f, top + h * 0.2f, left + w * 0.8f, top + h * 0.8f, paint);
                canvas.drawLine(left + w * 0.8f, top + h * 0.2f, left + w * 0.2f, top + h * 0.8f, paint);
            } else {
                // The dots are filled circles, with radius 1/12 of the shorter side, centered at
                // 25%, 50% and 75% of the width.
                paint.setStyle(Paint.Style.FILL);
                float r = Math.min(w, h) / 12f;
                for (int i = 0; i < 3; i++) {
                    canvas.drawCircle(left + w * (0.25f + 0.25f * i), top + h / 2f, r, paint);
                }
                // Restores stroke style so the paint goes back to the state it had when
                // constructed.
                paint.setStyle(Paint.Style.STROKE);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only lines and dots are drawn over transparent pixels, so the drawable is never
            // opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
