/*
 * Combines two CcbScrollSelectListView wheels in one FrameLayout, with cover views sized to one
 * row, and reports the pair of selected items to an OnSelectListener. When interacted is true, a
 * new left selection clears the right selection and asks the right adapter to reload for that left
 * position, then selects the right default once the data changes. Row height comes from the wheels
 * through setItemHeight, and the default indices are applied on the second accepted height report.
 * bind must supply the adapters, and can do so again later, and the lists call back into this view
 * for the shared row height.
 */
package com.symetor.framework.ui.component.scrollselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.symetor.cloudauthentication.R;

public class CcbScrollSelector extends FrameLayout {
    private float itemHeight = 0;
    /**
     * Number of rows that fit in this view's height, rounded up, computed when a taller row height
     * is accepted.
     */
    private int visibleItemCount = 0;
    /**
     * 设置高度次数
     */
    private int setHeightTimes = 0;
    /**
     * 位置是否交互
     */
    private boolean interacted;
    private int leftDefaultSelectedIndex;
    private int rightDefaultSelectedIndex;

    private CcbScrollSelectListView leftListView;
    private CcbScrollSelectListView rightListView;
    private CcbScrollSelectorAdapter leftAdapter;
    private CcbScrollSelectorAdapter rightAdapter;
    private volatile Object leftSelectedObject;
    private volatile Object rightSelectedObject;
    private OnSelectListener selectListener;

    public CcbScrollSelector(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CcbScrollSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CcbScrollSelector(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private View topCover;
    private View middleCover;

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.f01_scroll_selector, this);
        topCover = findViewById(R.id.cover_top);
        middleCover = findViewById(R.id.cover_middle);
        leftListView = (CcbScrollSelectListView) findViewById(R.id.parent);
        rightListView = (CcbScrollSelectListView) findViewById(R.id.child);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbScrollSelector);
        try {
            // Attribute defaults are interacted = true and index 0 on both sides; the array is
            // recycled even if a read throws.
            setInteracted(typedArray.getBoolean(R.styleable.CcbScrollSelector_interacted, true));
            setLeftDefaultSelectedIndex(typedArray.getInt(R.styleable.CcbScrollSelector_left_default_selected_index, 0));
            setRightDefaultSelectedIndex(typedArray.getInt(R.styleable.CcbScrollSelector_right_default_selected_index, 0));
        } finally {
            typedArray.recycle();
        }

        leftListView.setSelector(this);
        leftListView.setSelectionChangeListener(leftSelectionChangeListener);

        rightListView.setSelector(this);
        // A right change only updates the right value and reports the pair, leaving the left side
        // alone.
        rightListView.setSelectionChangeListener(new CcbScrollSelectListView.OnSelectionChangeListener() {
            @Override
            public void onSelectionChange(int position, Object object) {
                rightSelectedObject = object;
                if (selectListener != null) {
                    selectListener.onSelect(leftSelectedObject, rightSelectedObject);
                }
            }
        });
    }

    private CcbScrollSelectListView.OnSelectionChangeListener leftSelectionChangeListener = new CcbScrollSelectListView.OnSelectionChangeListener() {
        @Override
        public void onSelectionChange(final int position, Object o) {
            leftSelectedObject = o;
            if (interacted) {
                // Resetting curPosition makes the right wheel report its next settled position
                // even when that position matches the one before.
                rightSelectedObject = null;
                rightListView.curPosition = -1;
                if (rightAdapter != null) {
                    rightAdapter.onParentSelectionChanged(position, new DataSetObserver() {
                        @Override
                        public void onChanged() {
                            int n = rightAdapter.getCount();
                            if (n > 0) {
                                int index = 0;
                                // Indices are offset by one because the selected item sits one row
                                // below the top of the list. With a right default of 2 and 6
                                // items, item 3 is selected and the list top is set to 2. A
                                // default that is too large falls back to item 1 with the top at
                                // 0.
                                if (rightDefaultSelectedIndex < n - 1) {
                                    rightSelectedObject = rightAdapter.getItem(rightDefaultSelectedIndex + 1);
                                    index = rightDefaultSelectedIndex;
                                } else if (rightAdapter.getCount() > 1) {
                                    rightSelectedObject = rightAdapter.getItem(1);
                                }
                                rightListView.setSelection(index);
                                final int finalIndex = index;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rightListView.smoothScrollToPositionFromTop(finalIndex, 0, 300);
                                    }
                                });
                            }
                        }
                    });
                }

            }
            // Reports at once, with the right value as it stands at this moment, which may be null
            // after the reset above.
            if (selectListener != null) {
                selectListener.onSelect(leftSelectedObject, rightSelectedObject);
            }
        }
    };

    public void bind(CcbScrollSelectorAdapter leftAdapter, @Nullable final CcbScrollSelectorAdapter rightAdapter,
                     @Nullable OnSelectListener selectListener) {
        // Clearing the height lets setItemHeight accept new reports after rebinding, since that
        // method also accepts any report while the height is 0.
        itemHeight = 0;
        visibleItemCount = 0;
        this.leftAdapter = leftAdapter;
        this.rightAdapter = rightAdapter;
        this.selectListener = selectListener;
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }

    public synchronized float getItemHeight() {
        return itemHeight;
    }

    public synchronized void setItemHeight(float itemHeight) {
        // Only the first two height reports are used, or later ones while no height is known; the
        // height only grows, so smaller later measurements are ignored.
        if (setHeightTimes < 2 || this.itemHeight == 0) {
            setHeightTimes++;
            // The height only grows. Covers are sized to one row, and visibleItemCount is height
            // divided by the row height, rounded up: 500 / 120 gives 5, while 480 / 120 gives 4.
            if (this.itemHeight < itemHeight) {
                this.itemHeight = itemHeight;
                ViewGroup.LayoutParams topLp = topCover.getLayoutParams();
                topLp.height = (int) itemHeight;
                topCover.setLayoutParams(topLp);
                ViewGroup.LayoutParams middleLp = middleCover.getLayoutParams();
                middleLp.height = (int) itemHeight;
                middleCover.setLayoutParams(middleLp);
                int height = getHeight();
                visibleItemCount = (int) (height % ((int) itemHeight) == 0 ? height / itemHeight : (height / itemHeight) + 1);
                leftListView.resetItemHeight();
                rightListView.resetItemHeight();
            }
            // True only on the call that makes the count exactly 2. The left default applies only
            // when it is below the last adapter index.
            if (setHeightTimes == 2) {
                if (leftDefaultSelectedIndex >= 0 && leftAdapter != null && leftAdapter.getCount() - 1 > leftDefaultSelectedIndex) {
                    leftListView.setSelection(leftDefaultSelectedIndex);
                    // With exactly three left items, the listener is called directly for position
                    // 1 instead of waiting for a scroll.
                    if (leftAdapter.getCount() == 3) leftSelectionChangeListener.onSelectionChange(1, leftAdapter.getItem(1));
                    else post(new Runnable() {
                        @Override
                        public void run() {
                            int index = leftDefaultSelectedIndex;
                            leftListView.smoothScrollToPositionFromTop(index, -1, 300);
                        }
                    });
                    // Without interaction the right default is applied here directly, since no
                    // left change will reload the right side.
                    if (!interacted) {
                        if (rightDefaultSelectedIndex >= 0 && rightAdapter != null && rightAdapter.getCount() - 1 > rightDefaultSelectedIndex) {
                            rightListView.setSelection(rightDefaultSelectedIndex);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    rightListView.smoothScrollToPositionFromTop(rightDefaultSelectedIndex, 0, 300);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setInteracted(boolean interacted) {
        this.interacted = interacted;
    }

    public void setLeftDefaultSelectedIndex(int leftDefaultSelectedIndex) {
        // Negative indices are ignored and keep the previous value, which starts at 0.
        if (leftDefaultSelectedIndex >= 0) {
            this.leftDefaultSelectedIndex = leftDefaultSelectedIndex;
        }
    }

    public void setRightDefaultSelectedIndex(int rightDefaultSelectedIndex) {
        if (rightDefaultSelectedIndex >= 0) {
            this.rightDefaultSelectedIndex = rightDefaultSelectedIndex;
        }
    }

    public interface OnSelectListener {
        void onSelect(@Nullable Object leftObject, @Nullable Object rightObject);
    }
}
