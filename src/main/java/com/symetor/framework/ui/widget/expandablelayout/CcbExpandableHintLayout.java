package com.symetor.framework.ui.widget.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbTextView;

/**
 * {@link CcbExpandableHintLayout} is an expandable hint layout which has a title and content, content separated by '\n' in each subview
 * <p>The layout will auto calculate the unexpand-height on every layout pass
 * <p>Unexpand height is the height from the top of the layout to the end of the second hint subview
 * <p>Attrs read in {@link #getFromAttributesAndPreInit(Context, AttributeSet)}, only called in initialization stage:
 * <p><dl>
 * <dt>expandhint_title: the hint title, kept as in the layout if empty
 * <dt>expandhint_isShowingTitle: whether the title is visible, default is true
 * <dt>expandhint_isNeedLeftPoint: whether each hint subview shows its left point, default is true
 * <dt>expandhint_content: the hint content text, split by '\n' into hint subviews
 * </dl>
 */
@Deprecated
public class CcbExpandableHintLayout extends CcbExpandableLinearLayout {
    /**
     * Inflated root of the hint layout; the title and the content container below are looked up
     * inside it.
     */
    private View mContent;
    private CcbTextView mTvHintTitle;
    private CcbLinearLayout mLayoutHintContent;
    /**
     * Hint lines from the last non-empty content; null until content is set or after it is
     * cleared. Kept so the subviews can be rebuilt when the left-point flag changes.
     */
    private String[] mContentStrGroup;
    private boolean mIsNeedLeftPoint;

    public CcbExpandableHintLayout(Context context) {
        this(context, null);
    }

    public CcbExpandableHintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters. The super constructor reads the expand attrs and registers the first-layout
     * listener. init() must inflate the views before the attrs below set their text and
     * visibility.
     */
    public CcbExpandableHintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        getFromAttributesAndPreInit(context, attrs);
        getUnexpandHeight();
    }

    /**
     * Empty; the unexpanded height is recalculated in onLayout instead.
     */
    private void getUnexpandHeight() {

    }

    /**
     * calculate the unExpandMinHeight as the distance from the top of this layout
     * to the bottom of the second hint subview
     * <p>please notice that: the children in content layout(not including layout itself) do not have the same height
     * because of some hint-text is too long while others etc
     */
    private void getUnExpandMinHeight() {
        // With fewer than two hint subviews the whole content container is taken instead of child
        // 1. Example: layout top at 200 on screen, child 1 top at 300 and height 50, gives 350
        // - 200 = 150 px. Screen coordinates are used because child 1 sits inside nested
        // containers, not directly in this layout.
        int[] location = {0, 0};
        getLocationOnScreen(location);
        float topY = location[1];

        View childAt1 = mLayoutHintContent.getChildCount() > 1 ? mLayoutHintContent.getChildAt(1) : mLayoutHintContent;
        int[] location2 = {0, 0};
        childAt1.getLocationOnScreen(location2);
        float childAt1Bottom = location2[1] + childAt1.getHeight();

        // Overwrites any expand_unexpand_height value set by the parent. The new value only takes
        // effect on the next expand-state switch.
        mUnExpandMinHeight = (int) (childAt1Bottom - topY);
    }

    private void getFromAttributesAndPreInit(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs
                , R.styleable.CcbExpandableHintLayout);

        // If reading any attr throws, the remaining attrs are skipped and only the message is
        // logged. The array is recycled either way.
        try {
            getFromAttributesAndPreInitNoCheck(typedArray);
        } catch (Exception e) {
            MbsLogManager.logE(e.getMessage());
        } finally {
            // recycle typedarray
            typedArray.recycle();
        }
    }

    private void getFromAttributesAndPreInitNoCheck(TypedArray typedArray) {
        String title = typedArray
                .getString(R.styleable.CcbExpandableHintLayout_expandhint_title);
        // An empty or missing title keeps the text from the inflated layout.
        if (!TextUtils.isEmpty(title)) {
            mTvHintTitle.setText(title);
        }

        boolean isShowingTitle = typedArray
                .getBoolean(R.styleable.CcbExpandableHintLayout_expandhint_isShowingTitle, true);
        mTvHintTitle.setVisibility(isShowingTitle ? VISIBLE : GONE);

        // Read before content so the subviews built below use this flag.
        mIsNeedLeftPoint = typedArray
                .getBoolean(R.styleable.CcbExpandableHintLayout_expandhint_isNeedLeftPoint, true);

        String content = typedArray
                .getString(R.styleable.CcbExpandableHintLayout_expandhint_content);
        if (!TextUtils.isEmpty(content)) {
            initHintContent(content);
        }
    }

    /**
     * An empty string clears both the stored lines and the subviews. A non-empty string rebuilds
     * every subview from scratch.
     */
    private void initHintContent(String content) {
        if (TextUtils.isEmpty(content)) {
            mContentStrGroup = null;
            mLayoutHintContent.removeAllViews();
        } else {
            // Regex split on newline. Trailing empty pieces are dropped, but an inner blank line
            // such as "a\n\nb" still yields an empty middle subview.
            mContentStrGroup = content.split("\\n");

            initSubHintViewFromContentGroup();
        }
    }

    private void initSubHintViewFromContentGroup() {
        // Old subviews are always removed first, so repeated calls never accumulate rows.
        mLayoutHintContent.removeAllViews();
        // no content set yet
        if (mContentStrGroup == null) {
            return;
        }

        // A single params instance is shared by every added subview. Each row gets the same top
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.ccb_framework_expandhint_margin_mid_vertical);

        for (String contentStr : mContentStrGroup) {
            // One subview per line, created in line order.
            CcbExpandableHintSubLayout hintSubLayout = new CcbExpandableHintSubLayout(getContext());
            hintSubLayout
                    .setTvLeftVisibility(mIsNeedLeftPoint)
                    .setTvContent(contentStr);
            mLayoutHintContent.addView(hintSubLayout, layoutParams);
        }
    }

    private void init() {
        findViews();
    }

    private void findViews() {
        // no need set parent = this in dynamic inflate layout
        mContent = LayoutInflater.from(getContext()).inflate(R.layout.ccb_expandable_hint_layout, null);
        mTvHintTitle = (CcbTextView) mContent.findViewById(R.id.tv_hint_title);
        mLayoutHintContent = (CcbLinearLayout) mContent.findViewById(R.id.layout_hint_content);

        ViewGroup.LayoutParams VG_LP_MW =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mContent, VG_LP_MW);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs after every layout pass, so the unexpanded height follows text and size changes. It
        // does not re-apply the height itself.
        getUnExpandMinHeight();
    }

    /**
     * 修改提示内容
     *
     * @param content 以\n分割
     */
    public void setHintContent(String content) {
        // Null or empty clears all hint rows.
        initHintContent(content);
    }

    /**
     * 修改是否需要点
     *
     * @param needLeftPoint 是否显示左侧的点
     */
    public void setNeedLeftPoint(boolean needLeftPoint) {
        // Rebuilds all subviews. With no content set, this only stores the flag for later content.
        mIsNeedLeftPoint = needLeftPoint;

        initSubHintViewFromContentGroup();
    }

    /**
     * 修改提示title的visibility
     *
     * @param isShowing
     */
    public void setTvHintTitleVisibility(boolean isShowing) {
        mTvHintTitle.setVisibility(isShowing ? VISIBLE : GONE);
    }

}
