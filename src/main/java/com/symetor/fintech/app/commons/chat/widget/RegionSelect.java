/*
 * Vertical list of tappable region names, one TextView per ChatResponse.RegionsBean. update stores
 * the list in mData and rebuilds the children: either all of them, or, when collapsed with more
 * than three, the first three plus a "更多" entry. Tapping "更多" rebuilds the full list through
 * displayAllRegion and notifies OnExpandRegionListener. Tapping a name reports its child index to
 * OnSelectRegionListener, and that index matches the name's index in mData because children are
 * appended in list order.
 */
package com.symetor.fintech.app.commons.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.chat.enity.ChatResponse;
import com.symetor.fintech.app.commons.utils.LogUtils;

import java.util.List;

/**
 * @Description 代理机构选择
 */
public class RegionSelect extends LinearLayout {

    /**
     * Kept to create each TextView and to read display metrics in dp2px and sp2px.
     */
    private Context mContext;

    //代理机构数据
    private List<ChatResponse.RegionsBean> mData;

    /**
     * Both listeners are optional; when one is null, the click is still handled and only the
     * callback is skipped.
     */
    private OnSelectRegionListener mListener;
    private OnExpandRegionListener mExpandListener;

    public RegionSelect(Context context) {
        this(context, null);
    }

    public RegionSelect(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegionSelect(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RegionSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 初始化操作
     *
     * @param context 上下文
     */
    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 更新数据
     *
     * @param beans    代理机构数据
     * @param isExpand 是否展开
     */
    public void update(List<ChatResponse.RegionsBean> beans, boolean isExpand) {
        // A null or empty list only logs, leaving mData and the current children unchanged.
        if (beans != null && beans.size() > 0) {
            mData = beans;
            int childCount = getChildCount();
            if (childCount > 0) {
                removeAllViews();
            }
            if (isExpand) {
                displayAllRegion();
            } else {
                // Example: five beans collapsed give four children, with names at indexes 0 to 2
                // and "更多" at 3; three or fewer beans are all shown with no extra entry.
                if (beans.size() > 3) {
                    for (int i = 0; i != 3; i++) {
                        initText(beans.get(i).getENTITY_OPTION_VALUE());
                    }
                    initText("更多");
                } else {
                    for (ChatResponse.RegionsBean bean : beans) {
                        initText(bean.getENTITY_OPTION_VALUE());
                    }
                }
            }
        } else {
            LogUtils.i("The data of TextContainer is null");
        }
    }

    /**
     * 初始化控件
     *
     * @param text 文本
     */
    private void initText(String text) {
        TextView textView = new TextView(mContext);
        textView.setOnClickListener(v -> {
            if (v instanceof TextView) {
                if ("更多".equals(((TextView) v).getText().toString())) {
                    // The list is rebuilt before the expand listener runs, so the listener already
                    // sees every entry in place.
                    displayAllRegion();
                    if (mExpandListener != null) {
                        mExpandListener.onExpandRegion();
                    }
                } else {
                    // A result of -1 means the tapped view is no longer a child of this layout, so
                    // no position is reported.
                    int position = indexOfChild(v);
                    if (position != -1) {
                        if (mListener != null) {
                            mListener.onSelectRegion(position);
                        }
                    }
                }
            }
        });
        textView.setTextColor(Color.parseColor("#4877E3"));
        // The size is set in px after sp2px, so scaledDensity is applied once: 13 sp at
        // scaledDensity 3 gives 39 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(13));
        textView.setPadding(0, dp2px(5), 0, dp2px(8));
        textView.setText(text);
        addView(textView);
    }

    /**
     * 展示全部
     */
    private void displayAllRegion() {
        // Needs mData from a non-empty update; both callers are reached only after such an update.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        for (int i = 0; i < mData.size(); i++) {
            initText(mData.get(i).getENTITY_OPTION_VALUE());
        }
    }

    /**
     * Keeps mData, but nothing is clickable until update adds children again.
     */
    public void clear() {
        removeAllViews();
    }

    /**
     * dp转像素
     *
     * @param dp dp值
     * @return 像素值
     */
    protected int dp2px(float dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 5 dp at density 2.75 gives 14.25,
        // which is cast to 14 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * sp转像素
     *
     * @param sp sp值
     * @return 像素值
     */
    protected int sp2px(float sp) {
        float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 选择代理机构点击事件监听回调
     */
    public interface OnSelectRegionListener {
        void onSelectRegion(int position);
    }

    /**
     * 展开其他代理机构回调
     */
    public interface OnExpandRegionListener {
        void onExpandRegion();
    }

    /**
     * 设置监听
     *
     * @param listener l
     */
    public void setOnSelectRegionListener(OnSelectRegionListener listener) {
        mListener = listener;
    }

    /**
     * 设置监听
     *
     * @param listener l
     */
    public void setOnExpandRegionListener(OnExpandRegionListener listener) {
        mExpandListener = listener;
    }
}
