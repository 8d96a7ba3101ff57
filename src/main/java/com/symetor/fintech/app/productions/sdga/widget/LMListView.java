/*
 * ListView that asks for more data when scrolling stops with the last row showing. onScroll stores
 * the current item count, and onScrollStateChanged compares it with the last visible position. On
 * a match it sets a loading flag, adds a footer with a progress bar and calls the listener. The
 * caller must then call setLoadCompleted to clear the flag and remove the footer; until then no
 * further load is triggered.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;

/**
 * 用于上拉加载
 */

public class LMListView extends ListView implements AbsListView.OnScrollListener {

    private View mFootView;
    private TextView foot;
    private ProgressBar progressBar;

    /**
     * Updated on every onScroll call, and counts header and footer rows as well as adapter items.
     */
    private int mTotalItemCount; //总数量
    private boolean mIsLoading = false; //是否正在加载数据

    private OnLoadMoreListener mLoadMoreListener; //加载更多监听器

    public LMListView(Context context) {
        this(context, null);
    }

    public LMListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LMListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated once with no parent and reused, being added as a footer and removed again for
        // each load.
        mFootView = LayoutInflater.from(context).inflate(R.layout.item_foot, null);
        progressBar = (ProgressBar) mFootView.findViewById(R.id.progressBar);
        foot = (TextView) mFootView.findViewById(R.id.foot);
        // The list listens to its own scrolling; setting another OnScrollListener from outside
        // would replace this one and stop load-more.
        setOnScrollListener(this);
    }


    /**
     * Only hides the spinner and changes the text; the footer is on screen only while a load is in
     * progress.
     */
    public void setFootHint(String hint) {
        progressBar.setVisibility(View.GONE);//加载动画进度
        foot.setText(hint);
    }

    public void setLoading() {//正在加载
        progressBar.setVisibility(View.VISIBLE);
        foot.setText("正在加载...");
    }


    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }


    //滚动停止在最后一项时加载更多
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int lastVisiblePosition = view.getLastVisiblePosition();
        // Example: with 20 rows, the load starts once scrolling settles with position 19 visible.
        // Waiting for SCROLL_STATE_IDLE means a fling fires only after it stops, and mIsLoading
        // blocks repeat calls while a load runs.
        if (!mIsLoading && scrollState == SCROLL_STATE_IDLE && lastVisiblePosition == (mTotalItemCount - 1)) {
            mIsLoading = true;
            // The footer is added before the listener runs, so the progress row shows during the
            // load and counts in the next onScroll total.
            addFooterView(mFootView);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        }
    }

    //注意：当数据加载完成后必须调用该方法更新加载状态
    public void setLoadCompleted() {
        mIsLoading = false;
        removeFooterView(mFootView);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mTotalItemCount = totalItemCount;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
