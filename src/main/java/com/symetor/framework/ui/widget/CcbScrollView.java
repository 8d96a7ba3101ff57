package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

/**
 * 框架的ScrollView：支持换肤；可设置滚动监听，滚动时回调onScrollChanged，手指抬起且滚动停下后回调onScrollCancel。
 */
public class CcbScrollView extends ScrollView implements ICcbGeneralSkin {

    /** 滚动监听 */
    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrollCancel();
    }

    /**
     * Poll interval in ms for detecting that scrolling has stopped after the finger lifts.
     */
    private static final long STOP_CHECK_DELAY = 50;

    protected boolean isGeneralSkin = false;
    private OnScrollChangeListener mScrollChangeListener;
    /**
     * scrollY seen at the previous poll. The stop checker compares against it.
     */
    private int lastCheckedScrollY = -1;

    private final Runnable stopChecker = new Runnable() {
        @Override
        public void run() {
            // Two polls at the same scrollY count as stopped. While a fling is still moving, it
            // records the new position and polls again.
            if (getScrollY() == lastCheckedScrollY) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onScrollCancel();
                }
            } else {
                lastCheckedScrollY = getScrollY();
                postDelayed(this, STOP_CHECK_DELAY);
            }
        }
    };

    public CcbScrollView(Context context) {
        super(context);
    }

    public CcbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CcbScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * A null listener turns the callbacks off. The stop polling still runs after each lift.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Starting from the scrollY at lift means that without a fling, onScrollCancel fires
            // at the first poll, 50 ms later.
            lastCheckedScrollY = getScrollY();
            // Drops any pending poll, so repeated lifts keep a single polling chain.
            removeCallbacks(stopChecker);
            postDelayed(stopChecker, STOP_CHECK_DELAY);
        }
        // The superclass still handles every event. This method only observes UP and CANCEL.
        return super.onTouchEvent(ev);
    }

    /** ScrollView内部的OverScroller（取不到时为null） */
    public OverScroller getOverScroller() {
        // Reads the private mScroller field by reflection. Any exception, such as a missing field
        // or blocked access, returns null.
        try {
            java.lang.reflect.Field field = ScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            return (OverScroller) field.get(this);
        } catch (Exception e) {
            return null;
        }
    }

    /** 读取布局中的generalSkin属性 */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Views built in code never read generalSkin and start untinted.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
        isGeneralSkin = a.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
        a.recycle();
        onSkinChange();
    }

    public void setGeneralSkin(boolean generalSkin) {
        // false leaves the current tint. true recolors right away.
        this.isGeneralSkin = generalSkin;
        if (generalSkin) {
            onSkinChange();
        }
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    @Override
    public void onSkinChange() {
        // Needs the flag, a non-editor context and a background. Otherwise nothing changes.
        if (isGeneralSkin && !isInEditMode() && getBackground() != null) {
            setBackgroundDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(getBackground()));
        }
    }
}
