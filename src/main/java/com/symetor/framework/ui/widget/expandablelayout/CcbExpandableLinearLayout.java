package com.symetor.framework.ui.widget.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.widget.CcbLinearLayout;

/**
 * {@link CcbExpandableLinearLayout} is an expandable linearlayout
 * <p>Clicking the layout switches between the expanded and the unexpanded height
 * <p>简单说明:这是一个可伸缩高度的{@link android.widget.LinearLayout}
 * <br>需要添加xml属性:expand_unexpand_height、expand_isExpanded
 * <pre>{@code
 * <declare-styleable name="CcbExpandableLinearLayout">
 * 	   <attr name="expand_unexpand_height" format="dimension"></attr>
 *     <attr name="expand_isExpanded" format="boolean"></attr>
 * </declare-styleable>
 * }
 * </pre>
 */
public class CcbExpandableLinearLayout extends CcbLinearLayout {
    private static final String TAG = CcbExpandableLinearLayout.class.getSimpleName();

    /**
     * return the unexpand min height: which is the height when layout not expanded
     */
    protected int mUnExpandMinHeight;
    /**
     * return the current this layout have expanded if <code>true</code>
     */
    private boolean mIsExpand;

    /**
     * 展开状态变化监听
     */
    private OnExpandChangeListener mOnExpandChangeListener;
    private OnNoNeedExpandListener mOnNoNeedExpandListener;

    /**
     * wrap content height
     */
    private int mWrapContentHeight = -1;

    public CcbExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CcbExpandableLinearLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public CcbExpandableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * default unexpand height, used when expand_unexpand_height is not set
     */
    protected final int DEFAULT_UNEXPAND_HEIGHT = getContext().getResources()
            .getDimensionPixelOffset(R.dimen.ccb_framework_expandable_unexpand_height);

    private void getAttrsAndInitContent(Context context, AttributeSet attrs) {
        TypedArray typeArray = context.obtainStyledAttributes(attrs
                , R.styleable.CcbExpandableLinearLayout);

        try {
            getAttrsAndInitContentNoCheck(typeArray);
        } catch (Exception e) {
            MbsLogManager.logE(e.getMessage());
        } finally {
            // recycle typedarray
            typeArray.recycle();
        }
    }

    private void getAttrsAndInitContentNoCheck(TypedArray typeArray) {
        mUnExpandMinHeight = typeArray
                .getDimensionPixelOffset(R.styleable.CcbExpandableLinearLayout_expand_unexpand_height
                        , DEFAULT_UNEXPAND_HEIGHT);

        // onfirst layout go unexpand unless expanded is required
        final boolean expandRequired = typeArray
                .getBoolean(R.styleable.CcbExpandableLinearLayout_expand_isExpanded, false);

        // The height cannot be applied yet because there are no layout params until the view is
        // attached and laid out. Switching is deferred to the first global layout.
        setOnGloabalLayoutListenterWhenCreate(expandRequired);
    }

    /**
     * init attrs and contentview
     */
    private void init(Context context, AttributeSet attrs) {
        getAttrsAndInitContent(context, attrs);

        // Set after the attrs are read, so the layout starts as expanded until the first-layout
        // listener switches it to the requested state.
        mIsExpand = true;
        setOnClickListener(mExpandOnClickListener);
    }

    /**
     * on first layout, switch the expand state to {@code expandRequired}
     *
     * @param expandRequired is <code>true</code> if expandable layout want to be expand;or <code>false</code> if expandable layout want to be unexpand
     */
    protected void setOnGloabalLayoutListenterWhenCreate(final boolean expandRequired) {
        ViewTreeObserver.OnGlobalLayoutListener onFirstLayoutFinishForUnExpand = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Applies the state even if it equals the current one, so an expanded start still
                // sets its height and notifies listeners.
                switchExpandState(expandRequired);

                // remove globallayout listener immediately after the first layout
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(onFirstLayoutFinishForUnExpand);
    }

    /**
     * set the unexpand min height: which is the height when layout not expanded
     *
     * @param unExpandMinHeight int: the height when {@link CcbExpandableLinearLayout} is unexpand，in px
     */
    public void setUnExpandMinHeight(int unExpandMinHeight) {
        mUnExpandMinHeight = unExpandMinHeight;

        // reassign mExpand to update expand state if needed
        if (getLayoutParams() != null) {
            switchExpandState(mIsExpand);
        }
    }

    /**
     * 由子类在view的内容发生变化时调用，<br>
     * 清空缓存高度并重新calculate高度<br>
     * 请在UI线程中调用！
     */
    public void notifyViewContentChange() {
        // Drops the cached height so the next measure reflects the new content.
        mWrapContentHeight = -1;
        if (getLayoutParams() == null) {
            return;
        }
        getWrapContentHeight();

        // reassign mExpand to update expand state if needed
        switchExpandState(mIsExpand);
    }

    /**
     * expand this layout
     */
    protected void expand() {
        mIsExpand = true;

        // The height is the cached wrap-content height, not WRAP_CONTENT. It stays stale until
        // notifyViewContentChange().
        int wrapContentHeight = getWrapContentHeight();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = wrapContentHeight;
        // Notified before the new params are applied. True when the content is no taller than the
        // unexpanded height.
        notifyNoNeedExpand(mUnExpandMinHeight >= wrapContentHeight);
        setLayoutParams(layoutParams);

    }

    /**
     * get the wrap content height, cached until {@link #notifyViewContentChange()} is called
     * <p><b>watch out: make sure in UI thread
     *
     * @return
     */
    private int getWrapContentHeight() {
        if (-1 == mWrapContentHeight) {
            // The width is the current laid-out width when known, and the height is UNSPECIFIED so
            // the children report their full natural height.
            // This overwrites this view's measured size until the next real measure pass.
            int widthSpec = getWidth() > 0
                    ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(widthSpec, heightSpec);
            mWrapContentHeight = getMeasuredHeight();
        }
        return mWrapContentHeight;
    }

    /**
     * unexpand this layout
     */
    protected void unExpand() {
        mIsExpand = false;

        // if min height is bigger than wrap content height
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int wrapContentHeight = getWrapContentHeight();
        // Never grows the view past its content. Example: min 120, content 80 gives height 80 and
        // "no need to expand"; min 120, content 300 gives height 120.
        if (mUnExpandMinHeight >= wrapContentHeight) {
            layoutParams.height = wrapContentHeight;
            notifyNoNeedExpand(true);
        } else {
            layoutParams.height = mUnExpandMinHeight;
            notifyNoNeedExpand(false);
        }

        setLayoutParams(layoutParams);
    }

    /**
     * return the current this layout have expanded
     *
     * @see #mIsExpand
     */
    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * set the expand state of this layout
     *
     * @param expand expand this layout if <code>true</code>
     */
    public void setExpand(boolean expand) {
        // Only acts and notifies when the state actually changes. Clicks and the first layout
        // always switch and notify.
        if (expand != mIsExpand) {
            mIsExpand = expand;
            switchExpandState(mIsExpand);
        }
    }

    protected void switchExpandState(boolean isExpand) {
        if (isExpand) {
            expand();
        } else {// 反之没展开
            unExpand();
        }
        // Called after the height change for both directions, including re-applies of the same
        // state.
        notifyExpandChange();
    }


    /**
     * 通知展开状态变化
     */
    private void notifyExpandChange() {
        if (mOnExpandChangeListener != null) {
            mOnExpandChangeListener.onExpandChanged(mIsExpand);
        }
    }

    /**
     * 点击当前自定义view的切换事件，改变展开大小
     */
    private OnClickListener mExpandOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles on every click, registered on this whole layout in init().
            switchExpandState(!isExpand());
        }
    };

    /**
     * get the expand on click listener which can switch expand state
     * <p>usually you call this method from inherit classes
     *
     * @return
     */
    protected OnClickListener getExpandOnClickListener() {
        // Lets subclasses attach the same toggle to an inner view.
        return mExpandOnClickListener;
    }

    /**
     * only called while changing the expand state
     *
     * @param listener
     */
    public void setOnExpandChangeListener(OnExpandChangeListener listener) {
        mOnExpandChangeListener = listener;
    }

    public interface OnExpandChangeListener {
        /**
         * only called while changing the expand state
         *
         * @param isExpand
         */
        void onExpandChanged(boolean isExpand);
    }

    /**
     * <p>
     * only called while need expand or not while changed height
     *
     */
    public interface OnNoNeedExpandListener {
        /**
         * only called while changed height
         *
         * @param isNoNeedExpand true means the `wrap_content` height is not bigger than the unexpand height
         */
        void onNoNeedExpand(boolean isNoNeedExpand);
    }

    /**
     * only called while changed height
     *
     * @param onNoNeedExpandListener
     */
    public void setOnNoNeedExpandListener(OnNoNeedExpandListener onNoNeedExpandListener) {
        mOnNoNeedExpandListener = onNoNeedExpandListener;
    }

    /**
     * only called while need expand or not while changed height
     *
     * @param isNoNeedExpand
     */
    private void notifyNoNeedExpand(boolean isNoNeedExpand) {
        if (mOnNoNeedExpandListener != null) {
            mOnNoNeedExpandListener.onNoNeedExpand(isNoNeedExpand);
        }
    }

}
