/*
 * Draws a row of equal-width tabs, one per page of a ViewPager, with vertical divider lines
 * between tabs and an underline that slides under the selected tab. setViewPager must be called
 * first: it hooks a page-change listener and calls notifyDataSetChange, which builds one TextView
 * per adapter page. Scroll callbacks store the page position and offset, and onDraw reads them to
 * place the underline. Page selection makes the matching tab's text bold. onMeasure, onLayout and
 * onDraw share one width formula, so the dividers fall exactly in the gaps between tabs.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

public class SimpleViewPagerIndicator extends ViewGroup implements ICcbGeneralSkin {
    private static final String TAG = SimpleViewPagerIndicator.class.getSimpleName();
    private static final boolean DEBUG = false;

    // 数据相关
    private int mTabNums = 0;

    // UI相关
    private int mWidth;
    private int mHeight;
    private int mDefaultHeight;

    /**
     * Both paints are created once. The divider paint is set to light gray and the underline paint
     * to mUnderlineColor on every draw, so a skin change is picked up on the next redraw.
     */
    private Paint mUnderlinePaint;
    private Paint mDividerPaint;

    /**
     * Position and offset come from onPageScrolled and only move the underline; mSelectedPosition
     * decides which tab text is bold.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    private int mSelectedPosition;

    private ViewPager mViewPager;

    // 从属性获取的数据参数
    private int mTextSize;
    private int mTextColor;
    /**
     * Fraction of the view height kept for the underline strip, 0.1 by default. It must stay below
     * 1, because the default height divides by (1 - ratio).
     */
    private float mUnderlineHeightRatio;
    private int mUnderlineTop;
    private int mChildPaddingHorizontal;
    private int mChildPaddingVertical;
    /**
     * Width of the gaps between tabs in pixels. It is also the thickness of the gray rule along
     * the bottom edge.
     */
    private int mDividerWidth;
    private int mUnderlineColor;

    /**
     * When true, the underline colour comes from CcbSkinColorTool instead of the XML attribute.
     */
    protected boolean isGeneralSkin = false;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before init, because init builds the tabs with the text size, colour
     * and padding it loads.
     */
    public SimpleViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getFromAttributeSet(context, attrs);
        init();
    }

    private void getFromAttributeSet(Context context, AttributeSet attrs) {
        // Defaults are converted to pixels first, so each attribute lookup can fall back to a
        // pixel value.
        initSizeParams();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleViewPagerIndicator);
        try {
            // 读取tab文字、内边距、下划线及分隔线的布局参数
            mTextSize = typedArray.getDimensionPixelSize(R.styleable.SimpleViewPagerIndicator_text_size, mTextSize);
            mTextColor = typedArray.getColor(R.styleable.SimpleViewPagerIndicator_text_color, Color.BLACK);
            mUnderlineHeightRatio = typedArray.getFloat(R.styleable.SimpleViewPagerIndicator_underline_height_ratio, mUnderlineHeightRatio);
            mChildPaddingHorizontal = typedArray.getDimensionPixelSize(R.styleable.SimpleViewPagerIndicator_text_padding_horizontal, mChildPaddingHorizontal);
            mChildPaddingVertical = typedArray.getDimensionPixelSize(R.styleable.SimpleViewPagerIndicator_text_padding_veritical, mChildPaddingVertical);
            mUnderlineColor = typedArray.getColor(R.styleable.SimpleViewPagerIndicator_underline_color, getResources().getColor(R.color.colorbuttonnornal));
            mDividerWidth = typedArray.getDimensionPixelSize(R.styleable.SimpleViewPagerIndicator_divider_width, mDividerWidth);
        } finally {
            // After the array is recycled, the default height is computed so the text area fills
            // (1 - ratio) of it. For example, 15sp text and 12dp padding at density 3 give (45 *
            // 1.1 + 72) / 0.9 = 135 px.
            typedArray.recycle();
            // 默认高度需为下划线预留所占比例的高度
            mDefaultHeight = (int) ((mTextSize * 1.1f + mChildPaddingVertical * 2) /  (1.0f - mUnderlineHeightRatio));
        }

        // Skinning is read from a separate styleable, and only when XML attributes exist.
        if (attrs != null) {
            TypedArray typedArray2 = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
            isGeneralSkin = typedArray2.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
            typedArray2.recycle();
        }
    }

    private void init() {
        // A ViewGroup skips onDraw by default, and the dividers and underline are drawn there.
        setWillNotDraw(false);// 需要draw方法

        initPaint();

        // mTabNums is still 0 during construction, so this returns at once. Tabs are only built
        // later by notifyDataSetChange.
        addTextViews();
    }

    private void initPaint() {
        mUnderlinePaint = new Paint();
        mDividerPaint = new Paint();
    }

    private void initSizeParams() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mTextSize = 15;
        // 15sp becomes pixels using the current font scale, e.g. 45 px at a scaled density of 3.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, displayMetrics);

        mChildPaddingVertical = 12;
        mChildPaddingHorizontal = 12;
        mChildPaddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mChildPaddingHorizontal, displayMetrics);
        mChildPaddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mChildPaddingVertical, displayMetrics);
        mUnderlineHeightRatio = 0.1f;

        mDividerWidth = 1;
        // 1dp is truncated to an int, so at densities below 1 the divider can be 0 px wide.
        mDividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mDividerWidth, displayMetrics);
    }

    private void addTextViews() {
        if (mTabNums == 0) {
            return;
        }

        for (int i = 0; i < mTabNums; i++) {
            addTextView(i);
        }

        // Applies bold to mSelectedPosition right away, so rebuilt tabs show the current
        // selection.
        updateTabTextStyle();
    }

    private void addTextView(int i) {
        TextView textView = new TextView(getContext());
        final int ii = i;

        // Page titles come from the adapter, so mViewPager must already be set.
        textView.setText(mViewPager.getAdapter().getPageTitle(i));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(mTextColor);
        textView.setPadding(mChildPaddingHorizontal, mChildPaddingVertical, mChildPaddingHorizontal, mChildPaddingVertical);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();

        // A click only records the index and asks the pager to move. The bold style follows later
        // through onPageSelected.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPosition = ii;
                mViewPager.setCurrentItem(ii, true);
            }
        });

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);// 作用不大，子view尺寸由onMeasure中的测量规格决定

        addView(textView, layoutParams);
    }

    // （核心方法）
    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;

        // The field is assigned before this check, so a pager without an adapter still stays
        // stored after the exception.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("view pager doesnt have a adapter");
        }

        initPageChangeListener();

        // 和mViewPager绑定好了，直接就notify就好了
        notifyDataSetChange();
    }

    private void initPageChangeListener() {
        logD("initPageChangeListener()");

        // setOnPageChangeListener keeps a single listener, so any listener set on this pager
        // earlier is replaced.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 滚动过程中不断回调，通过重绘底部区域让下划线跟随移动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                logD("onPageScrolled()  position = " + position + ", positionOffset = " + positionOffset + ", positionOffsetPixels = " + positionOffsetPixels + ".");
                mCurrentPosition = position;
                mCurrentPositionOffset = positionOffset;

                invalidate(0, mUnderlineTop, mWidth, mHeight);// 只重绘底部，这样提高了效率
            }

            @Override
            public void onPageSelected(int position) {// 切换后的回调方法
                logD("onPageSelected()  position = " + position + ".");
                // Restyles all tabs so only the newly selected one is bold.
                mSelectedPosition = position;
                updateTabTextStyle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                logD("onPageScrollStateChanged()  state = " + state + ".");
            }
        });
    }

    private void updateTabTextStyle() {
        for (int i = 0; i < mTabNums; i++) {
            View childView = getChildAt(i);
            if (childView instanceof TextView) {
                ((TextView) childView).setTypeface(i == mSelectedPosition ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Reads the page count and titles from the adapter again. It requires setViewPager to have run
     * first.
     */
    public void notifyDataSetChange() {
        // Removes the existing tabs first, so each call leaves one TextView per page.
        mTabNums = mViewPager.getAdapter().getCount();
        removeAllViews();
        addTextViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        logD("onMeasure()");

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        logD(" widthMode = " + getMeasureSpecName(widthMode) + ", widthSize = " + widthSize + ".");

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        logD(" heightMode = " + getMeasureSpecName(heightMode) + ", heightSize = " + heightSize + ".");

        int selfWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        // The view's height is the smaller of the offered size and mDefaultHeight. Its width is
        // always the full offered width, whatever the spec mode.
        int selfHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, mDefaultHeight), MeasureSpec.EXACTLY);

        if (mTabNums == 0) {// 没有tab时不测量子view
            setMeasuredDimension(selfWidthMeasureSpec, selfHeightMeasureSpec);
            return;
        }

        int childWidthMeasureSpec;
        int childHeightMeasureSpec;

        // 宽度扣除分隔线后平分，高度扣除下划线所占比例
        int childWidthSize = (widthSize - mDividerWidth * (mTabNums - 1)) / mTabNums;
        // For example, a width of 300 with 3 tabs and a 1px divider gives (300 - 2) / 3 = 99 px
        // per tab. The 1 px left over from the division stays empty at the right end.
        childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // Children fill only the top part. With a height of 135 and ratio 0.1 they get 121 px,
        // leaving the bottom strip for the underline.
        int childHeightSize = (int) (Math.min(heightSize, mDefaultHeight) * (1.0f - mUnderlineHeightRatio));
        childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);

        measureChildren(childWidthMeasureSpec, childHeightMeasureSpec);
        // 结束测量孩子，下面测量自己
        setMeasuredDimension(selfWidthMeasureSpec, selfHeightMeasureSpec);
    }

    private String getMeasureSpecName(int specMode) {
        String specName;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                specName = "AT_MOST";
                break;
            case MeasureSpec.EXACTLY:
                specName = "EXACTLY";
                break;
            default:
                specName = "UNSPECIFIED";
                break;
        }
        return specName;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // These cached sizes feed onDraw and the partial invalidate in onPageScrolled.
        // mUnderlineTop matches the child height from onMeasure, e.g. 121 for a height of 135.
        mWidth = w;
        mHeight = h;
        mUnderlineTop = (int) (mHeight * (1.0f - mUnderlineHeightRatio));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        logD("onLayout()");
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // 布局每个按钮的位置
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // Each child starts at the top and is followed by a gap of mDividerWidth. With 99 px
            // tabs and a 1 px gap, tabs sit at 0-99, 100-199 and 200-299.
            childView.layout(left, 0, left + childWidth, childHeight);
            left += childWidth + mDividerWidth;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        logD("onDraw()");

        // With no tabs, nothing is drawn, and the division by mTabNums below is never reached.
        if (mTabNums == 0) {
            return;
        }

        // 画各个tab之间的分隔线
        mDividerPaint.setColor(Color.LTGRAY);
        int childWidthSize = (mWidth - mDividerWidth * (mTabNums - 1)) / mTabNums;
        for (int i = 1; i < mTabNums; i++) {
            // Each divider fills the gap after tab i - 1, e.g. at x = 99 for i = 1 and x = 199 for
            // i = 2.
            float left = childWidthSize * i + mDividerWidth * (i - 1);
            canvas.drawRect(left, 0, left + mDividerWidth, mHeight, mDividerPaint);
        }

        // 底部线条
        canvas.drawRect(0, mHeight - mDividerWidth, mWidth, mHeight, mDividerPaint);

        // 画选中tab的指示器
        int underlineWidth = childWidthSize + mDividerWidth;// 底部选中条的长度
        // The underline is one tab plus one divider wide, and starts half a divider before the
        // tab. With 99 px tabs and a 1 px divider, position 1 with offset 0 spans 99.5 to 199.5.
        // At offset 0.5 it has moved 50 px toward the next tab.
        float underlineLeft = (childWidthSize * mCurrentPosition) + ((1.0f * mCurrentPosition) - 0.5f) * mDividerWidth  + (mCurrentPositionOffset * underlineWidth);// 底部选中条的开始位置

        mUnderlinePaint.setColor(mUnderlineColor);
        canvas.drawRect(underlineLeft, mUnderlineTop, underlineLeft + underlineWidth, mHeight, mUnderlinePaint);
    }

    /**
     * Writes nothing while DEBUG stays false.
     */
    public void logD(String log) {
        if (DEBUG) {
            Log.d(TAG, log);
        }
    }

    //刷色相关
    public void setGeneralSkin(boolean isGeneralSkin) {
        // Turning skinning on applies the skin colour at once. Turning it off keeps the colour
        // already in use.
        this.isGeneralSkin = isGeneralSkin;
        if (isGeneralSkin) {
            onSkinChange();
        }
    }

    @Override
    public void onSkinChange() {
        // Only skinned instances take the shared skin colour. invalidate redraws the whole view
        // with it.
        if(isGeneralSkin){
            mUnderlineColor = CcbSkinColorTool.getInstance().getSkinColor();
            invalidate();
        }
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }
}
