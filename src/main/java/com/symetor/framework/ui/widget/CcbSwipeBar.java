/*
 * Implements a slide-to-confirm bar: a handle view is dragged along a track while a shadow view
 * grows behind it to the handle's x position. A touch listener on the handle moves it on
 * ACTION_MOVE, clamps it between the border width and the maximum travel, and reports progress. On
 * ACTION_UP it animates either to the far end or back to the start, depending on a threshold.
 * Progress is the handle's x divided by the maximum travel, rounded to two decimals, and the swipe
 * listener is told on each move and at the end of each animation. Disabling the bar stops drag
 * handling and widens the shadow to the container.
 */
package com.symetor.framework.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.util.SizeFormatControl;

import java.math.BigDecimal;

public class CcbSwipeBar extends CcbLinearLayout {
    private TextView mSwipeHandler;
    private TextView mSwipeText;
    private TextView mSwipeShadow;
    private View parent;
    /**
     * Border width in pixels; initViews replaces the initial 1 with 1dp converted to pixels.
     */
    private int boundOffset = 1; //边框宽度


    /**
     * Checked first by the touch listener; when false, every touch on the handle is ignored.
     */
    private boolean isEnable = true; //Swipe  Bar是否可以被滑动，默认为true

    //松手时手柄位于该位置及其右侧则滑到最右端，否则回到初始位置。
    // -1表示取最大滑动宽度的2/3，最大滑动宽度为swipe的宽度-边框宽度-手柄的宽度
    private float mAutoSlideWidth = -1;

    private SwipeListener mSwipeListener;


    /**
     * This constructor builds the child views through initViews, like the other constructors.
     */
    public CcbSwipeBar(Context context) {
        super(context);
        initViews();
    }

    public CcbSwipeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CcbSwipeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View contentView = View.inflate(getContext(), R.layout.ccb_layout_swipebar, null);
        mSwipeHandler = (TextView) contentView.findViewById(R.id.swipe_handler);
        mSwipeText = (TextView) contentView.findViewById(R.id.swipe_text);
        mSwipeShadow = (TextView) contentView.findViewById(R.id.swipe_shadow);
        parent = contentView.findViewById(R.id.parent_container);
        // The touch listener goes on the handle, not on the bar, so only events delivered to the
        // handle move it.
        mSwipeHandler.setOnTouchListener(mTouchListener);
        addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Converted after inflation; every maxWidth computation below subtracts this value.
        boundOffset = SizeFormatControl.getdiptopx(getContext(), 1);
    }

    public void setSwipeText(String s) {
        mSwipeText.setText(s);
    }

    public void setSwipeListener(SwipeListener mSwipeListener) {
        this.mSwipeListener = mSwipeListener;
    }

    @Override
    public boolean isEnabled() {
        return isEnable;
    }

    @Override
    public void setEnabled(boolean enabled) {
        isEnable = enabled;
        if (enabled) {
            updateShadowWidth((int) mSwipeHandler.getX());
        } else {
            //parent的width需要布局之后才能获取到正确的值。
            if (parent.getWidth() > 0) {
                updateShadowWidth(parent.getWidth());
            } else {
                mSwipeShadow.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 生成模拟的滑动事件
     *
     * @param endWidth 滑动到的位置
     * @return 模拟事件
     */
    private static MotionEvent createSwipeSimulationEvent(float endWidth) {
        long downTime = SystemClock.uptimeMillis();
        long eventTime = downTime + 100;
        float x = endWidth;
        float y = 0;
        return MotionEvent.obtain(downTime, eventTime,
                MotionEvent.ACTION_MOVE, x, y, 0);
    }


    private void updateShadowWidth(int width) {
        mSwipeShadow.setVisibility(VISIBLE);
        ViewGroup.LayoutParams widthLayoutParams = mSwipeShadow.getLayoutParams();
        // The shadow is always 5dp wider than the given width, so with the handle at x 0 a 5dp
        // strip still shows.
        widthLayoutParams.width = SizeFormatControl.getdiptopx(getContext(), 5) + width;
        mSwipeShadow.setLayoutParams(widthLayoutParams);
    }

    /**
     * 获取当前的进度，即手柄的x坐标与最大滑动宽度之比
     *
     * @return 进度 精确到0.01
     */
    private float getCurrentProgress() {

        // Example: a bar width of 1000px, a border of 3px and a handle of 100px give maxWidth 897;
        // a handle x of 510 gives 0.5686, which rounds half-up to 0.57.
        int maxWidth = getWidth() - boundOffset - mSwipeHandler.getWidth();
        return new BigDecimal(mSwipeHandler.getX() / maxWidth).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 滑动到指定位置
     *
     * @param duration 动画持续时间
     * @param x        滑动到的x轴位置。通过translationX设置，所以只是关于x轴的偏移。
     */
    private void setProgress(int duration, int x) {

        // Animates only while the handle's right edge is left of this bar's right edge; otherwise
        // nothing moves and onSwipeFinish is not called.
        if (mSwipeHandler.getRight() < getRight()) {
            // The target is a translationX, an offset from the handle's laid-out left edge,
            // whereas dragging sets the absolute x.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSwipeHandler, "TranslationX", x)
                    .setDuration(duration);
            objectAnimator.start();
            // Each frame resizes the shadow so it follows the animated handle.
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    updateShadowWidth((int) mSwipeHandler.getX());
                }
            });
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Progress is read after the handle has stopped, so the listener gets its
                    // resting position.
                    float progress = getCurrentProgress();
                    MbsLogManager.logD("===========================onCancel progress===================" + progress);

                    if (mSwipeListener != null) {
                        mSwipeListener.onSwipeFinish(progress);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * 重置进度。
     * 250ms
     */
    public void resetProgress() {
        // Animates back to translation 0 over a fixed 250 ms.
        setProgress(250, 0);
    }

    /**
     * 重置进度。
     *
     * @param duration 动画持续时间
     */
    public void resetProgress(int duration) {
        setProgress(duration, 0);
    }

    /**
     * 外部监听
     */
    public static abstract class SwipeListener {
        /**
         * 滑动改变时被调用
         *
         * @param progress 进度
         */
        public void onSwiping(float progress) {

        }

        /**
         * 滑动结束时被调用
         *
         * @param progress 进度
         */
        public abstract void onSwipeFinish(float progress);
    }

    private OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event returns false below, so the handle's own touch handling still runs after
            // this listener.
            if (isEnable) {
                //滑动的最大宽度
                int maxWidth = getWidth() - boundOffset - mSwipeHandler.getWidth();
                Rect frame = new Rect();
                getWindowVisibleDisplayFrame(frame);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Puts the handle's centre under the finger, taking the bar to be
                        // horizontally centred in the visible frame. Example: a frame of 1080px, a
                        // bar of 1000px, a handle of 100px and rawX 600 give 600 - 40 - 50 = 510.
                        float offset = event.getRawX() - ((frame.width() - getWidth()) / 2) - mSwipeHandler.getWidth() / 2;
                        // Clamped to the range boundOffset to maxWidth so the handle stays inside
                        // the border.
                        if (offset <= boundOffset)
                            offset = boundOffset;
                        if (offset >= maxWidth)
                            offset = maxWidth;

                        ViewCompat.setX(mSwipeHandler, offset);
                        updateShadowWidth((int) mSwipeHandler.getX());
                        MbsLogManager.logD("===========================right===================" + mSwipeHandler.getX());
                        if (mSwipeListener != null) {
                            float progress = getCurrentProgress();
                            MbsLogManager.logD("===========================onSwiping progress===================" + progress);
                            mSwipeListener.onSwiping(progress);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The threshold is computed on the first release while it is still -1,
                        // using integer division: maxWidth 897 gives 1794 / 3 = 598. After that it
                        // keeps this value for later releases.
                        mAutoSlideWidth = -1 == mAutoSlideWidth ? (maxWidth * 2 / 3) : mAutoSlideWidth;
                        //手柄距离最右端的剩余宽度
                        float widthOffset = maxWidth - mSwipeHandler.getX();
                        // At or past the threshold the handle slides to maxWidth - boundOffset in
                        // 150 ms; below it, it animates back to the start. With a threshold of
                        // 598, x 600 slides to the end and x 500 resets.
                        if ((mSwipeHandler.getX() >= mAutoSlideWidth) && widthOffset >= 0) {
                            setProgress(150, maxWidth - boundOffset);
                        }
                        if (mSwipeHandler.getX() < mAutoSlideWidth) {
                            resetProgress();
                        }
                        break;
                }
            }
            return false;
        }
    };
}
