/*
 * Implements one wheel column as a ListView whose second visible row is the selection row. While
 * the list scrolls, each child is scaled by its distance from the middle of that row and resized
 * to the row height shared by the owning CcbScrollSelector. When scrolling stops, the list snaps
 * to whole rows and reports the item in the second row to the selection listener, only when it
 * differs from curPosition. setSelector must be called before the list goes idle or gains window
 * focus, because those paths read the selector's row height.
 */
package com.symetor.framework.ui.component.scrollselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

public class CcbScrollSelectListView extends ListView {

    private OnSelectionChangeListener selectionChangeListener;
    private CcbScrollSelector selector;

    /**
     * Adapter position last reported as selected, or -1 for none. CcbScrollSelector resets it to
     * -1 so the next idle scroll reports again even when the position is unchanged.
     */
    volatile int curPosition = -1;

    public CcbScrollSelectListView(Context context) {
        super(context);
        init(context);
    }

    public CcbScrollSelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CcbScrollSelectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        setOnScrollListener(scrollListener);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Children at alpha 0 ignore clicks. Scrolling to position - 1 brings the clicked
                // item into the second row; scrolling down uses a 5 px offset and 300 ms,
                // scrolling up uses 0 px and 700 ms.
                if (view.getAlpha() != 0) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (position > curPosition) {
                                smoothScrollToPositionFromTop(position - 1, -5, 300);
                            } else if (position < curPosition) {
                                smoothScrollToPositionFromTop(position - 1, 0, 700);
                            }
                        }
                    });
                }
            }
        });
    }

    void setSelector(CcbScrollSelector selector) {
        this.selector = selector;
    }

    public void setSelectionChangeListener(OnSelectionChangeListener selectionChangeListener) {
        this.selectionChangeListener = selectionChangeListener;
    }

    private float centerY = 0;

    private float currentItemHeight = 0;

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                int firstVisiblePosition = getFirstVisiblePosition();
                if (getChildCount() != 0) {
                    View first = getChildAt(0);
                    if (first != null) {
                        float firstHeight = first.getBottom();
                        // If less than half of the top child is still showing, the top row counts
                        // as the next item. With a 100 px row, a first child whose bottom is at 40
                        // px makes the position advance by one.
                        float itemHeight = selector.getItemHeight() / 2;
                        if (firstHeight < itemHeight) {
                            firstVisiblePosition++;
                            final int finalFirstVisiblePosition = firstVisiblePosition;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    smoothScrollToPositionFromTop(finalFirstVisiblePosition, 0);
                                }
                            });
                        }

                    }


                    // The selected item is the one in the second row, one below the snapped top,
                    // matching the selection row used by the click handler.
                    final int nowPosition = firstVisiblePosition + 1;
                    final int finalFirstVisiblePosition = firstVisiblePosition;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            smoothScrollToPosition(finalFirstVisiblePosition);
                        }
                    });
                    if (selectionChangeListener != null) {
                        if (nowPosition != curPosition) {
                            curPosition = nowPosition;
                            // Reads the item straight from the adapter at the computed position,
                            // so the adapter is expected to hold an entry below the last
                            // selectable one.
                            selectionChangeListener.onSelectionChange(curPosition, getAdapter().getItem(curPosition));
                        }
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (selector != null) {
                // The centre of the second row: a 100 px row gives centerY 150. A child centred at
                // 150 keeps scale 1, while one centred at 50 gets 1 - 100/150 ≈ 0.33, which is
                // raised to the 0.85 floor.
                centerY = selector.getItemHeight() * 3 / 2;
                if (centerY > 0) {
                    for (int i = 0; i < visibleItemCount; i++) {
                        View root = getChildAt(i);
                        float rootCY = root.getBottom() - root.getHeight() / 2;
                        float diffF = Math.abs(centerY - rootCY);
                        float rateOfItemCYandCY = diffF / centerY;
                        float scale = 1 - rateOfItemCYandCY;
                        if (scale < 0.85) {
                            scale = 0.85F;
                        }
                        root.setScaleX(scale);
                        root.setScaleY(scale);

                        // The child tagged "last" is stretched to the list height minus two rows,
                        // which leaves room for the items before it to scroll up into the
                        // selection row. Every other child is forced to exactly one row.
                        if ("last".equals(root.getTag())) {
                            ViewGroup.LayoutParams lp = root.getLayoutParams();
                            int height = getHeight() - ((int) selector.getItemHeight() * 2);
                            if (lp.height != height) {
                                lp.height = height;
                                root.setLayoutParams(lp);
                            }
                        } else {
                            ViewGroup.LayoutParams lp = root.getLayoutParams();
                            int height = (int) selector.getItemHeight();
                            if (lp.height != height) {
                                lp.height = height;
                                root.setLayoutParams(lp);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * 窗口焦点改变回调
     *
     * @param hasWindowFocus 是否有焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus changes are where the real row height is first measured and passed to the
        // selector.
        reset();
    }

    /**
     * 重置item高度等
     */
    private void reset() {
        // Reports the first child's measured height. The selector keeps it only under its own
        // rules, so currentItemHeight may differ from the selector's value afterwards.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            currentItemHeight = child.getHeight();
            selector.setItemHeight(currentItemHeight);
        }
    }


    /**
     * 重置高度等
     */
    public void resetItemHeight() {
        // When the selector settled on a height other than the one this list measured, every child
        // is resized to it and scaled by new/measured. For example, 120/100 gives a scale of 1.2.
        // currentItemHeight itself is left unchanged.
        float newItemHeight = selector.getItemHeight();
        if (currentItemHeight != newItemHeight) {
            int n = getChildCount();
            for (int i = 0; i < n; i++) {
                View root = getChildAt(i);
                ViewGroup.LayoutParams lp = root.getLayoutParams();
                lp.height = (int) newItemHeight;
                root.setLayoutParams(lp);
                float scale = newItemHeight / currentItemHeight;
                if (scale < 0) {
                    scale = 0;
                }
                root.setScaleX(scale);
                root.setScaleY(scale);
            }
        }
    }

    interface OnSelectionChangeListener {
        void onSelectionChange(int position, Object object);
    }
}
