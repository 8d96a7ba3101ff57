/*
 * Builds a collapsible hint panel with a title, a list of paragraph rows and an indicator made of
 * text and an icon. The content string is split on newlines, and each piece becomes a
 * CcbExpandableHintSubLayout row. Clicking the panel switches between two states: expanded, where
 * every row is shown in full, and collapsed, where rows share a budget of mUnExpandLines lines. In
 * the collapsed state, the row that crosses the budget is ellipsized and later rows are hidden.
 * Both the collapse and the indicator check rely on TextView line counts, which exist only after
 * layout, so they run in posted runnables. mIsExpand is the shared state read by the click handler
 * and the public setters.
 */
package com.symetor.framework.ui.widget.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.view.CcbOnClickListener;
import com.symetor.framework.ui.widget.CcbClickableSpan;
import com.symetor.framework.ui.widget.CcbImageView;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbRelativeLayout;
import com.symetor.framework.ui.widget.CcbTextView;

public class CcbExpandableTextLayout extends CcbRelativeLayout {
    private static final String TAG = CcbExpandableTextLayout.class.getSimpleName();
    /**
     * Fallback line budget used when the unExpandLines attribute is absent.
     */
    private static final int DEFAULT_UNEXPAND_LINES = 2;
    private View mContent;
    private CcbTextView mTvHintTitle;
    private CcbLinearLayout mLayoutHintContent;
    private CcbTextView mTvIndicator;
    private CcbImageView mIvIndicator;
    /**
     * Total lines kept visible when collapsed, counted across all rows together rather than per
     * row.
     */
    private int mUnExpandLines;
    /**
     * Set to true by expand(). Set to false by the posted collapse, and also set directly by
     * setExpand before it switches state.
     */
    private boolean mIsExpand;
    /**
     * Paragraphs of the content, or null after empty content is set.
     */
    private String[] mContentStrGroup;
    /**
     * Replaced by "more than one paragraph" each time rows are rebuilt from a non-null group.
     */
    private boolean mIsNeedLeftPoint;

    public CcbExpandableTextLayout(Context context) {
        this(context, null);
    }

    public CcbExpandableTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: init() inflates and looks up the child views before the attribute code writes
     * into them. The panel is then marked expanded, and the click listener is attached last.
     */
    public CcbExpandableTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        getFromAttributesAndPreInit(context, attrs);
        setInitExpand();
        setOnClickExpandListener();
    }

    /**
     * Matches freshly built rows, which have no line limit. The state the attributes ask for is
     * applied later, on the first layout pass.
     */
    private void setInitExpand() {
        mIsExpand = true;
        setIndicatorExpand();
    }

    /**
     * Any exception while applying attributes is logged and swallowed, so construction still
     * completes. The TypedArray is recycled on both paths.
     */
    private void getFromAttributesAndPreInit(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbExpandableTextLayout);
        try {
            getFromAttributesAndPreInitNoCheck(typedArray);
        } catch (Exception e) {
            MbsLogManager.logE(e.getMessage());
        } finally {
            typedArray.recycle();
        }
    }

    private void getFromAttributesAndPreInitNoCheck(TypedArray typedArray) {
        // set title
        String title = typedArray.getString(R.styleable.CcbExpandableTextLayout_expandtext_title);
        if (!TextUtils.isEmpty(title)) {
            mTvHintTitle.setText(title);
        }

        boolean isShowingTitle = typedArray.getBoolean(R.styleable.CcbExpandableTextLayout_expandtext_isShowingTitle, true);
        mTvHintTitle.setVisibility(isShowingTitle ? VISIBLE : GONE);

        // set left point
        mIsNeedLeftPoint = typedArray.getBoolean(R.styleable.CcbExpandableTextLayout_expandtext_isNeedLeftPoint, true);

        // set content strs[]
        String content = typedArray.getString(R.styleable.CcbExpandableTextLayout_expandtext_content);

        if (!TextUtils.isEmpty(content)) {
            initHintContent(content);
        }

        // Not applied immediately, because collapsing needs line counts that exist only after the
        // first layout.
        boolean expandRequired = typedArray.getBoolean(R.styleable.CcbExpandableTextLayout_expandtext_isExpand, false);
        setOnGloabalLayoutListenterWhenCreate(expandRequired);

        // Read after the layout listener is registered. This works because that listener fires
        // only after the first layout pass, by which point this field is set.
        mUnExpandLines = typedArray.getInt(R.styleable.CcbExpandableTextLayout_unExpandLines, DEFAULT_UNEXPAND_LINES);


        boolean isNonInnerPadding = typedArray.getBoolean(R.styleable.CcbExpandableTextLayout_expandtext_isNonInnerPadding, false);
        if (isNonInnerPadding) {
            setNonInnerPadding();
        }
    }

    /**
     * One-shot listener: it applies the requested state once, then unregisters itself so later
     * layouts do not toggle the panel again.
     */
    private void setOnGloabalLayoutListenterWhenCreate(final boolean expandRequired) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                switchExpandState(expandRequired);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    // Same removal under the method name used before API 16.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Null or empty content clears every row. Otherwise, with String.split, "a\n\nb" yields three
     * rows, the middle one empty, while "a\nb\n" yields two, because trailing empty strings are
     * dropped.
     */
    private void initHintContent(String content) {
        if (TextUtils.isEmpty(content)) {
            mContentStrGroup = null;
            mLayoutHintContent.removeAllViews();
        } else {
            // 以换行符作为段落分隔符
            mContentStrGroup = content.split("\\n");
            initSubHintViewFromContentGroup();
        }
    }

    /**
     * 需要每次都重新计算分割
     */
    private void initSubHintViewFromContentGroup() {
        // 首先移除所有子View
        mLayoutHintContent.removeAllViews();

        // 创建布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same LayoutParams object is passed to every addView, so each row gets this top
        // margin.
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.ccb_framework_expandhint_margin_mid_vertical);

        if (mContentStrGroup != null) {
            // 大于1段才会渲染左指示器
            mIsNeedLeftPoint = mContentStrGroup.length > 1;
            // New rows have no line limit. Callers must reapply the collapsed state afterwards, as
            // setHintContent does.
            for (String s : mContentStrGroup) {
                CcbExpandableHintSubLayout subLayout = new CcbExpandableHintSubLayout(getContext());
                subLayout.setTvLeftVisibility(mIsNeedLeftPoint).setTvContent(s);
                mLayoutHintContent.addView(subLayout, layoutParams);
            }
        }
    }

    private void init() {
        findViews();
    }

    /**
     * The layout is inflated without a parent, so the root's XML layout params are not applied.
     * The explicit MATCH_PARENT/WRAP_CONTENT params used in addView take their place.
     */
    private void findViews() {
        // inflate view
        mContent = LayoutInflater.from(getContext()).inflate(R.layout.ccb_expandable_text_layout, null);

        // find views
        mTvHintTitle = (CcbTextView) mContent.findViewById(R.id.tv_hint_title);
        mLayoutHintContent = (CcbLinearLayout) mContent.findViewById(R.id.layout_hint_content);
        mTvIndicator = (CcbTextView) mContent.findViewById(R.id.tv_indicator);
        mIvIndicator = (CcbImageView) mContent.findViewById(R.id.iv_indicator);

        ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mContent,VG_LP_MW);
    }


    /**
     * Toggles on every click of the panel itself, based on the current value of mIsExpand.
     */
    private void setOnClickExpandListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MbsLogManager.logI("onClick() v = " + v + ",");
                MbsLogManager.logI("current isExpand() = " + isExpand() + ",");
                if (isExpand()) {
                    unExpand();
                } else {
                    expand();
                }
            }
        });
    }

    /**
     * Undoes a collapse by making each row visible and removing its line limit. The indicator is
     * checked in a post, because line counts for the restored rows are valid only after relayout.
     */
    private void expand() {
        MbsLogManager.logI("expand()");
        for (int i = 0; i < mLayoutHintContent.getChildCount(); i++) {
            // 展开时恢复所有段落
            CcbExpandableHintSubLayout subLayout = (CcbExpandableHintSubLayout) mLayoutHintContent.getChildAt(i);
            subLayout.setVisibility(VISIBLE);
            subLayout.getTvContent().setMaxLines(Integer.MAX_VALUE);
        }

        setIndicatorExpand();

        mIsExpand = true;

        // 设置指示器
        setIndicatorVisibilityInPost();
    }

    /**
     * Posted so the collapse reads line counts after pending layout. mIsExpand stays true until
     * the runnable runs.
     */
    private void unExpand() {
        MbsLogManager.logI("unExpand(), do post to upExpand");
        post(new Runnable() {
            @Override
            public void run() {
                unExpandNotPost();
            }
        });
    }

    /**
     * Spends the line budget across rows in order. With a budget of 2 and rows of 1, 3 and 2
     * lines: row 0 fits, leaving 1; row 1 is cut to 1 line with an ellipsis, leaving 0; row 2 is
     * hidden. The indicator is then shown.
     */
    private void unExpandNotPost() {
        MbsLogManager.logI("unExpandNotPost()");

        // Line counts come from each row's current layout. That is why setUnExpandLines lifts
        // every limit before collapsing again.
        int currentLinesLeft = mUnExpandLines;

        /**
         * 根据每行行数，来决定哪些显示哪些隐藏
         */
        boolean isUnExpandLinesEnoughForAll = false;
        for (int i = 0; i < mLayoutHintContent.getChildCount(); i++) {
            CcbExpandableHintSubLayout subLayout = (CcbExpandableHintSubLayout) mLayoutHintContent.getChildAt(i);
            TextView textView = subLayout.getTvContent();
            int currentTvLines = textView.getLineCount();
            if (currentLinesLeft >= currentTvLines) {
                currentLinesLeft = currentLinesLeft - currentTvLines;
                // The flag is set only when the last row still fits. With no rows the loop never
                // runs, the flag stays false, and the indicator is shown.
                if (i == mLayoutHintContent.getChildCount() - 1) {
                    isUnExpandLinesEnoughForAll = true;
                }
            } else {
                // 行数不够
                if (currentLinesLeft == 0) {
                    // Budget already used up by earlier rows, so this row is removed from view
                    // entirely.
                    subLayout.setVisibility(GONE);
                } else {
                    // Partial fit: keep the remaining lines, ellipsize the end, and leave zero
                    // budget for the rows after it.
                    textView.setMaxLines(currentLinesLeft);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    currentLinesLeft = 0;
                }
            }
        }

        setIndicatorUnExpand();

        mIsExpand = false;

        // 设置指示器
        setIndicatorVisibility(!isUnExpandLinesEnoughForAll);
    }

    /**
     * Collapsed look: the expand prompt and the down icon, with the icon tinted by the skin tool.
     */
    private void setIndicatorUnExpand() {
        MbsLogManager.logI("setIndicatorUnExpand()");
        mTvIndicator.setText(getContext().getString(R.string.framwork_hint_to_expand));
        mIvIndicator.setImageDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(getResources().getDrawable(R.mipmap.framework_hint_down)));
    }

    /**
     * Expanded look: the collapse prompt and the up icon.
     */
    private void setIndicatorExpand() {
        MbsLogManager.logI("setIndicatorExpand()");
        mTvIndicator.setText(getContext().getString(R.string.framwork_hint_to_unexpand));
        mIvIndicator.setImageDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(getResources().getDrawable(R.mipmap.framework_hint_up)));
    }

    /**
     * Sums the lines of all rows after layout and shows the indicator only when the total exceeds
     * the budget. With a budget of 2, rows of 1 and 1 lines give 2, so the indicator is hidden;
     * rows of 1 and 2 lines give 3, so it is shown.
     */
    private void setIndicatorVisibilityInPost() {
        MbsLogManager.logI("setIndicatorVisibilityInPost(), do post");
        post(new Runnable() {
            @Override
            public void run() {
                MbsLogManager.logI("setIndicatorVisibilityInPost() in post");
                int currentLinesSum = 0;
                for (int i = 0; i < mLayoutHintContent.getChildCount(); i++) {
                    CcbExpandableHintSubLayout subLayout = (CcbExpandableHintSubLayout) mLayoutHintContent.getChildAt(i);
                    TextView textView = subLayout.getTvContent();
                    currentLinesSum = currentLinesSum + textView.getLineCount();
                }

                // 设置指示器
                setIndicatorVisibility(currentLinesSum > mUnExpandLines);
            }
        });

    }

    private void setIndicatorVisibility(boolean isShow) {
        mTvIndicator.setVisibility(isShow ? VISIBLE : GONE);
        mIvIndicator.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Reflects the last state applied. A collapse still waiting in the post queue has not changed
     * it yet.
     */
    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * Compares against the stored flag, so asking for the current state does nothing. The flag is
     * updated before switching, and a collapse sets it to false again when its post runs.
     */
    public void setExpand(boolean expand) {
        if (mIsExpand != expand) {
            mIsExpand = expand;
            switchExpandState(expand);
        }
    }

    private void switchExpandState(boolean isExpand) {
        if (isExpand) {
            expand();
        } else {
            unExpand();
        }
    }

    /**
     * Rebuilt rows start unlimited, so the current state is reapplied to them.
     */
    public void setHintContent(String s) {
        initHintContent(s);
        switchExpandState(isExpand());
    }

    /**
     * Only stores the value. Existing rows are not updated, and the next rebuild replaces it with
     * the paragraph-count rule.
     */
    public void setNeedLeftPoint(boolean needLeftPoint) {
        mIsNeedLeftPoint = needLeftPoint;
    }

    public void setTvHintTitleVisibility(boolean isShowing) {
        mTvHintTitle.setVisibility(isShowing?VISIBLE:GONE);
    }

    /**
     * When expanded, the new budget is only stored for the next collapse. When collapsed, all
     * limits are lifted first so the posted collapse measures full line counts.
     */
    public void setUnExpandLines(int unExpandLines) {
        mUnExpandLines = unExpandLines;
        if (!isExpand()){
            for (int i = 0; i < mLayoutHintContent.getChildCount(); i++) {
                // 重新折叠前恢复所有段落，以便按新行数重新计算
                CcbExpandableHintSubLayout subLayout = (CcbExpandableHintSubLayout) mLayoutHintContent.getChildAt(i);
                subLayout.setVisibility(VISIBLE);
                subLayout.getTvContent().setMaxLines(Integer.MAX_VALUE);
            }
            unExpand();
        }
    }
    public CcbTextView getTvHintTitle() {
        return mTvHintTitle;
    }

    public CcbTextView getTvIndicator() {
        return mTvIndicator;
    }

    public CcbImageView getIvIndicator() {
        return mIvIndicator;
    }

    /**
     * Clears padding on the inflated content only; this layout's own padding is left unchanged.
     */
    public void setNonInnerPadding() {
        mContent.setPadding(0,0,0,0);
    }

    /**
     * 设置某个content字符串含有OnClick属性
     * @param str
     * @param onClickListener
     * @return
     */
    public boolean setStrWithOnClickSpan(String str,CcbOnClickListener onClickListener){

        // Only the first row whose text contains str gets the click span. An empty str matches the
        // first row and produces a zero-length span.
        for (int i = 0; i < mLayoutHintContent.getChildCount(); i++) {
            View childView = mLayoutHintContent.getChildAt(i);
            if (childView instanceof CcbExpandableHintSubLayout){
                CcbExpandableHintSubLayout subLayout = (CcbExpandableHintSubLayout) childView;
                CcbTextView tvContent = subLayout.getTvContent();
                CharSequence charSequence = tvContent.getText();
                String s = String.valueOf(charSequence);
                if (s.contains(str)){
                    setOnClickSpan(tvContent,str,onClickListener);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 给 TvContent 中的某字符串str设置点击事件
     * @param strWantClick
     * @param onClickListener
     */
    private void setOnClickSpan(CcbTextView textView, String strWantClick, final CcbOnClickListener onClickListener) {
        // Wrapping the current text keeps any spans already on it. Only the first occurrence is
        // made clickable: for "see terms" and the string "terms", start is 4 and end is 9.
        CharSequence charSequence = textView.getText();
        SpannableString spannableString = new SpannableString(charSequence);
        int start = charSequence.toString().indexOf(strWantClick);
        int end = start + strWantClick.length();
        spannableString.setSpan(new CcbClickableSpan(){
            @Override
            public void ccbOnClick(View view) {
                if (onClickListener!=null){
                    onClickListener.onClick(view);
                }
            }
        }, start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // 注意这里要 LinkMovementMethod，不然无法跳转
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Rows in this container are cast to CcbExpandableHintSubLayout when expanding and collapsing,
     * so it must hold only that type of child.
     */
    public CcbLinearLayout getLayoutHintContent() {
        return mLayoutHintContent;
    }
}
