package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Pull-up loading for a RecyclerView (its child, or its sibling in a flat layout): when the list is scrolled
 * to its end while there is more to load, the footer shows "loading" and the LoadMoreHandler loads the next
 * page; loadMoreComplete(hasMore) ends it. The footer view sits at the container's bottom.
 */
public class LoadMoreRecyclerViewContainer extends LinearLayout {

    private RecyclerView recyclerView;
    private View footerView;
    private LoadMoreHandler loadMoreHandler;
    private LoadMoreUIHandler loadMoreUIHandler;
    private boolean hasMore = true;
    private boolean loading;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // Only a downward scroll that reaches the end starts a load. Scroll events with dy of
            // 0 or less never do.
            if (dy > 0 && !view.canScrollVertically(1)) {
                tryLoadMore();
            }
        }
    };

    public LoadMoreRecyclerViewContainer(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view may be attached more than once, but the RecyclerView is kept after the first
        // search, so the scroll listener is added only once.
        if (recyclerView == null) {
            recyclerView = findRecyclerView(this);
            // The container's own children are searched first, then its parent's children, so a
            // RecyclerView beside the container is found too.
            if (recyclerView == null && getParent() instanceof ViewGroup) {
                recyclerView = findRecyclerView((ViewGroup) getParent());
            }
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * Searches only direct children and returns the first RecyclerView, or null when there is
     * none.
     */
    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        return null;
    }

    private void tryLoadMore() {
        // While a load is running, later scroll events do nothing until loadMoreComplete clears
        // the flag. Without a handler nothing is marked as loading.
        if (loading || !hasMore || loadMoreHandler == null) {
            return;
        }
        // The flag is set before the handler runs, so a handler that calls loadMoreComplete at
        // once leaves it cleared.
        loading = true;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onBegin();
        }
        loadMoreHandler.onLoadMore();
    }

    public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }

    public void setLoadMoreUIHandler(LoadMoreUIHandler loadMoreUIHandler) {
        this.loadMoreUIHandler = loadMoreUIHandler;
        if (loadMoreUIHandler != null) {
            // A UI handler is put in its idle state as soon as it is set.
            loadMoreUIHandler.onPrepare();
        }
    }

    public void setFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        if (view != null) {
            // The footer is appended after the children already there. Setting a new footer
            // removes the old one first, and null just removes it.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Changes only the flag: the footer text and a running load are left as they are.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * The page has loaded; hasMore tells whether there is another.
     */
    public void loadMoreComplete(boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onComplete(hasMore);
        }
    }
}
