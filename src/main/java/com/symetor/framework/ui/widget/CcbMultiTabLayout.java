/*
 * Arranges added tabs into rows of three, stacked vertically, with one bottom-aligned indicator
 * bar per row, and slides the visible indicator under whichever tab is clicked. Callers add every
 * TabView with addTab and then call init once. setLayout builds one RelativeLayout per row,
 * holding a horizontal LinearLayout of tabs and that row's hidden indicator. A click on a TabView
 * updates the shared fields current_position, pre_position and selectItem, shows only the clicked
 * row's indicator and animates its left margin from the old spot to the new column. It then
 * reports the index to the registered OnTabSelectedListener.
 */
package com.symetor.framework.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;
import com.symetor.framework.util.SizeFormatControl;

import java.util.ArrayList;

/**
 * 两行或者多行tab的布局 存在逻辑处理，有不合理的地方
 */
public class CcbMultiTabLayout extends CcbLinearLayout {
    private static final String TAG = "MutiTabLayout";
    private ArrayList<TabView> tabs;
    /**
     * One horizontal LinearLayout per row, in row order; entry i holds tabs 3i to 3i+2.
     */
    private ArrayList<LinearLayout> children;
    /**
     * One indicator per row, parallel to children; displayIndicator keeps only the one at
     * current_position visible.
     */
    private ArrayList<TabIndicator> indicators;
    // 记录每个item的选中情况
    private ArrayList<Boolean> statusList;

    /**
     * Kept for TabView's no-argument constructor, which has no context of its own.
     */
    private Context context;
    // 当前显示指示器的行
    private int current_position = 0;
    // 点击动画前的位置
    private int selectItem;
    // 指示器
    private CcbMultiTabLayout.TabIndicator mTabIndicator;
    // 点击前所在的行，保证多行tab能动起来
    private int pre_position;
    /**
     * Text size of each TabView, from dimension x42 passed through SizeFormatControl.getsp.
     */
    private float DEFAULT_TEXT_SIZE;
    /**
     * Row height in pixels, used for both the row container and its tab strip.
     */
    private int DEFAULT_TEXT_HEIGHT;
    /**
     * Width in pixels of each tab and of each indicator, and also the step of the indicator's left
     * margin, so column c sits at c times this value.
     */
    private int DEFAULT_TEXT_WIDTH;
    private int DEFAULT_INDICATOR_HEIGHT;
    private static final int DURATION = 200;
    private boolean isGeneralSkin = false;
    private OnTabSelectedListener mTabSelectedListener;
    /**
     * Animator of the latest slide; each click that moves the indicator replaces it with a new
     * one.
     */
    private ValueAnimator mMoveAnimator;

    public CcbMultiTabLayout(Context context) {
        this(context, null);
    }

    public CcbMultiTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbMultiTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.tabs = new ArrayList<>();
        this.children = new ArrayList<>();
        this.indicators = new ArrayList<>();
        this.statusList = new ArrayList<>();
        // Full parent width and wrapped height, so the layout grows with the number of rows.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // Vertical, so each row container stacks below the previous one.
        setOrientation(VERTICAL);
        DEFAULT_TEXT_SIZE = SizeFormatControl.getsp(context, (int) getResources().getDimension(R.dimen.x42));
        DEFAULT_TEXT_HEIGHT = (int) getResources().getDimension(R.dimen.y144);
        DEFAULT_TEXT_WIDTH = (int) getResources().getDimension(R.dimen.x360);
        DEFAULT_INDICATOR_HEIGHT = (int) getResources().getDimension(R.dimen.y9);

    }

    /**
     * 添加item
     *
     * @param tabView item
     */
    public void addTab(TabView tabView) {
        tabs.add(tabView);
        tabView.setTextColor(getResources().getColor(R.color.spec_font_3));
        // The position is the index in tabs; onClick compares it with the loop index, and it gives
        // the row (position / 3) and the column (position % 3).
        tabView.setPosition(tabs.size() - 1);
        // Only the first call stores a true entry, marking tab 0 as selected, which matches
        // selectItem and current_position starting at 0 so the indicator begins under tab 0.
        if (tabs.size() == 1) {
            statusList.add(true);
        }
        statusList.add(false);
    }

    /**
     * 初始化布局，需要在add结束后调用
     */
    public void init() {
        // setLayout appends rows without clearing old ones, so this runs once, after every addTab
        // call.
        setLayout();
    }

    /**
     * 添加item
     */
    @Deprecated
    public void addTabs(ArrayList<TabView> tabs) {
        if (tabs == null) {
            // A null list fails at once, before any row is touched.
            throw new RuntimeException("tabs need to init");
        }
        for (TabView tab : tabs) {
            addTab(tab);
        }
        // Existing rows are removed and children and indicators are cleared, so row indices
        // match the views after a second layout.
        for (LinearLayout child : children) {
            // Detaching the tabs from their old rows matters because Android throws when setLayout
            // adds a view that still has a parent.
            child.removeAllViews();
        }
        children.clear();
        indicators.clear();
        removeAllViews();
        setLayout();
    }

    @Override
    public void setGeneralSkin(boolean generalSkin) {
        // Only a change of value acts: switching to true reapplies the skin through onSkinChange,
        // and switching to false changes nothing visible.
        if (isGeneralSkin != generalSkin) {
            isGeneralSkin = generalSkin;
            if (isGeneralSkin) {
                onSkinChange();
            }
        }

    }


    /**
     * 布局item，每行三个
     */
    public void setLayout() {
        int total;
        // Row count is the tab count divided by three, rounded up: 7 tabs gives 7 / 3 + 1 = 3 rows
        // holding tabs 0-2, 3-5 and 6, while 6 tabs gives exactly 2. With no tabs there are no
        // rows and no indicator.
        if (tabs.size() % 3 == 0) {
            total = tabs.size() / 3;
        } else {
            total = tabs.size() / 3 + 1;
        }
        // 每一行一个布局和一个指示器
        for (int i = 0; i < total; i++) {
            // A RelativeLayout lets the indicator overlay the bottom of the tab strip instead of
            // taking its own row.
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DEFAULT_TEXT_HEIGHT);
            relativeLayout.setLayoutParams(parentParams);

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DEFAULT_TEXT_HEIGHT);
            linearLayout.setLayoutParams(params);
            children.add(linearLayout);
            relativeLayout.addView(linearLayout);
            TabIndicator indicator = new TabIndicator(getContext());
            indicator.setVisibility(GONE);
            indicators.add(indicator);
            relativeLayout.addView(indicator);
            addView(relativeLayout);
            // The upper bound is clamped to tabs.size(), so the last row may hold one or two tabs;
            // for row 2 of 7 tabs, j takes only the value 6.
            for (int j = i * 3; j < ((i + 1) * 3 > tabs.size() ? tabs.size() : (i + 1) * 3); j++) {
                children.get(i).addView(tabs.get(j));
            }
        }
        // On a first layout current_position is 0, so row 0's indicator is shown.
        displayIndicator();
    }

    /**
     * 显示指示器
     */
    private void displayIndicator() {
        int n = indicators.size();
        for (int i = 0; i < n; i++) {
            if (current_position == i) {
                // mTabIndicator is repointed to the shown row, and onClick then animates that
                // indicator; with no rows it stays null.
                mTabIndicator = indicators.get(i);
                mTabIndicator.setVisibility(VISIBLE);
            } else {
                indicators.get(i).setVisibility(GONE);
            }
        }
        invalidate();
    }

    private int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().density));
    }

    /**
     * this is item view
     */
    public class TabView extends TextView implements OnClickListener {
        private int position;

        public TabView() {
            this(context, null);
        }

        public TabView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setTextSize(DEFAULT_TEXT_SIZE);
            // A fixed width and full row height put three tabs side by side, so each column starts
            // at a multiple of DEFAULT_TEXT_WIDTH, which the indicator's margin relies on.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DEFAULT_TEXT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
            setLayoutParams(params);
            setGravity(Gravity.CENTER);
            setOnClickListener(this);
            setBackgroundResource(R.drawable.simple_text_shape);
        }

        @NonNull
        public TabView setMutiText(CharSequence text) {
            setText(text);
            return this;
        }

        /**
         * Private, so only addTab assigns the index.
         */
        private void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            //设置选中状态
            for (int i = 0; i < statusList.size(); i++) {
                if (position == i) {
                    // The old row must be saved before current_position changes, because
                    // doAnimation compares the two to choose between sliding within a row and
                    // entering from the left.
                    pre_position = current_position;
                    // Integer division gives the row: tab 4 is in row 1.
                    current_position = (int) Math.floor(i / 3);
                    // Switches the visible indicator and mTabIndicator to the new row before that
                    // indicator is animated.
                    displayIndicator();
                    // Clicking the already selected tab skips the animation; selectItem still
                    // holds the previous tab here, which doAnimation uses as its start.
                    if (selectItem != i) {
                        mTabIndicator.doAnimation(i);
                    }
                    statusList.set(i, true);
                    selectItem = i;
                    pre_position = current_position;
                    if (mTabSelectedListener != null) {
                        // From this path isClick is always true.
                        mTabSelectedListener.onTabSelect(position, true);
                    }
                } else {
                    // Every other entry is cleared, so only the clicked index stays true.
                    statusList.set(i, false);
                }
            }


        }
    }

    /**
     * 指示器
     */
    private class TabIndicator extends CcbView implements ICcbGeneralSkin {
        private boolean isGeneralSkin = true;

        public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DEFAULT_TEXT_WIDTH, DEFAULT_INDICATOR_HEIGHT);
            // Bottom alignment makes it overlap the lower edge of the row's tab strip.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(params);
            // Each new indicator starts in the current skin colour.
            int skinColor = CcbSkinColorTool.getInstance().getSkinColor();
            setBackgroundColor(skinColor);
        }

        public TabIndicator(Context context) {
            this(context, null);
        }

        public TabIndicator(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        @Override
        public void onSkinChange() {
            // Skipped in the layout editor preview; isGeneralSkin is always true here, so
            // otherwise the colour is always refreshed.
            if (!isInEditMode() && isGeneralSkin) {
                int skinColor = CcbSkinColorTool.getInstance().getSkinColor();
                setBackgroundColor(skinColor);
            }
        }

        @Override
        public boolean isGeneralSkin() {
            return isGeneralSkin;
        }

        /**
         * 动画
         *
         * @param position
         */
        private void doAnimation(int position) {
            // Same row: slide from the old tab's column to the new one; in row 1, going from tab 3
            // to tab 5 moves the margin from 0 to 2 * DEFAULT_TEXT_WIDTH. New row: this indicator
            // was hidden, so it enters from one tab width left of the row's edge; going from tab 1
            // to tab 4 moves it from -W to W.
            if (pre_position == current_position) {

                mMoveAnimator = ValueAnimator.ofFloat((selectItem - current_position * 3) * DEFAULT_TEXT_WIDTH,
                        (position - current_position * 3) * DEFAULT_TEXT_WIDTH);
            } else {
                mMoveAnimator = ValueAnimator.ofFloat(-1 * DEFAULT_TEXT_WIDTH, (position - current_position * 3) * DEFAULT_TEXT_WIDTH);
            }

            mMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // move the indicator by its left margin
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                    // The animated value is a pixel offset; it is truncated to int and applied as
                    // leftMargin, and setLayoutParams triggers the relayout that moves the bar.
                    float fraction = (Float) animation.getAnimatedValue();
                    params.leftMargin = (int) fraction;
                    setLayoutParams(params);
                    invalidate();
                }
            });
            mMoveAnimator.setDuration(DURATION).start();
        }
    }

    public interface OnTabSelectedListener {
        /**
         * @param position the number of channels tab index
         * @param isClick  clicked or not
         */
        void onTabSelect(int position, boolean isClick);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared here.
        if (listener != null) {
            mTabSelectedListener = listener;
        }
    }
}
