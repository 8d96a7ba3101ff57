package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh container around one content view. Pulling the content down past a threshold when the
 * scrollable view under the finger (the content or a shown descendant) is at its top calls the refresh
 * listener; pulling it up at its end, or (auto load more) scrolling a list content to its end, calls the
 * load-more listener. finishRefresh()/finishLoadMore() end the state.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private View mContent;
    private TextView mHeader;
    private TextView mFooter;
    private int mState = STATE_NONE;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownX;
    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 none

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableFooterFollowWhenLoadFinished = false;
    private boolean mNoMoreData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpContent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeader && child != mFooter && mContent == null) {
            setUpContent();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpContent();
    }

    /**
     * The first child that is not an indicator becomes the content, and any other children are
     * left alone. Unlike SmartRefreshLayout, which can take a child header or footer from its
     * children, this stub always makes its own text indicators.
     */
    private void setUpContent() {
        if (mContent != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                mContent = child;
                break;
            }
        }
        if (mHeader == null) {
            mHeader = newIndicator(Gravity.TOP);
            mFooter = newIndicator(Gravity.BOTTOM);
            addView(mHeader, 0);
            addView(mFooter, 0);
        }
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && mEnableAutoLoadMore) {
                        startLoadMore();
                    }
                }
            });
        } else if (mContent instanceof AbsListView) {
            ((AbsListView) mContent).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (total > 0 && first + visible >= total && view.canScrollVertically(-1)
                            && !view.canScrollVertically(1) && mEnableAutoLoadMore) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private TextView newIndicator(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerDistance, gravity));
        view.setVisibility(INVISIBLE);
        return view;
    }

    // ---- touch ----

    private boolean canPullDown() {
        return mEnableRefresh && mState == STATE_NONE && mContent != null
                && !canScrollUpAt(mContent, mDownX - mContent.getX(), mDownY - mContent.getY());
    }

    /** Whether the view, or its shown descendant under (x, y) in the view's own coordinates, can scroll up. */
    private static boolean canScrollUpAt(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getX();
                float childY = y + group.getScrollY() - child.getY();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childX < child.getWidth()
                        && childY >= 0 && childY < child.getHeight()) {
                    return canScrollUpAt(child, childX, childY);
                }
            }
        }
        return false;
    }

    private boolean canPullUp() {
        return mEnableLoadMore && !mNoMoreData && mState == STATE_NONE && mContent != null
                && !mContent.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && canPullUp()) {
                    mDragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragDirection == 0 || mContent == null) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset);
                mContent.setTranslationY(offset);
                TextView indicator = mDragDirection > 0 ? mHeader : mFooter;
                indicator.setVisibility(VISIBLE);
                indicator.setText(Math.abs(offset) >= mTriggerDistance ? "释放立即刷新" : (mDragDirection > 0 ? "下拉刷新" : "上拉加载更多"));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= mTriggerDistance) {
                    if (direction > 0) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    // ---- states ----

    private void startRefresh() {
        if (mState != STATE_NONE) {
            return;
        }
        mState = STATE_REFRESHING;
        mContent.animate().translationY(mTriggerDistance).setDuration(150).start();
        mHeader.setVisibility(VISIBLE);
        mHeader.setText("正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore || mNoMoreData) {
            return;
        }
        mState = STATE_LOADING;
        mFooter.setVisibility(VISIBLE);
        mFooter.setText("正在加载...");
        if (mContent.getTranslationY() != 0) {
            mContent.animate().translationY(-mTriggerDistance).setDuration(150).start();
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        mState = STATE_NONE;
        if (mContent != null) {
            mContent.animate().translationY(0).setDuration(150).start();
        }
        if (mHeader != null) {
            mHeader.setVisibility(INVISIBLE);
            mFooter.setVisibility(mNoMoreData && mEnableFooterFollowWhenLoadFinished ? VISIBLE : INVISIBLE);
            mFooter.setText(mNoMoreData ? "没有更多数据了" : "");
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            reset();
            if (mEnableScrollContentWhenLoaded && mContent != null) {
                mContent.scrollBy(0, mTriggerDistance);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mEnableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mState == STATE_LOADING) {
            reset();
        } else if (mFooter != null && mState == STATE_NONE) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // This stub turns load more on whenever a listener is given, even after
        // setEnableLoadMore(false). SmartRefreshLayout instead keeps an explicit setEnableLoadMore
        // choice.
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        // Same as setOnLoadMoreListener: a listener re-enables load more here, where
        // SmartRefreshLayout keeps an explicit setEnableLoadMore choice.
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }
}
