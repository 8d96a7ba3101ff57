package com.symetor.framework.ui.widget.CcbStickyListHeadersListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：适配器给出每行的分组头，每组第一行的上方显示该组的头部（点击头部回调OnHeaderClickListener）。
 * 行位置与适配器位置一致。
 */
public class CcbStickyListHeadersListView extends ListView {

    public interface OnHeaderClickListener {
        void onHeaderClick(CcbStickyListHeadersListView l, View header, int itemPosition, long headerId,
                           boolean currentlySticky);
    }

    private OnHeaderClickListener onHeaderClickListener;
    private int headerHeight = 0;

    public CcbStickyListHeadersListView(Context context) {
        super(context);
    }

    public CcbStickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbStickyListHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    /** 最近显示的分组头高度 */
    public int getHeaderHeight() {
        return headerHeight;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only adapters that implement CcbStickyListHeadersAdapter are wrapped. Any other adapter
        // is set unchanged and shows no headers.
        if (adapter instanceof CcbStickyListHeadersAdapter) {
            super.setAdapter(new HeaderWrapper((CcbStickyListHeadersAdapter) adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    /**
     * Each row is a vertical LinearLayout with the header view at index 0 and the item view at
     * index 1.
     */
    private class HeaderWrapper extends BaseAdapter {
        private final CcbStickyListHeadersAdapter delegate;

        HeaderWrapper(CcbStickyListHeadersAdapter delegate) {
            this.delegate = delegate;
            // Forwards the delegate's change and invalidation events, so the list refreshes when
            // the wrapped adapter's data changes.
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        /**
         * A row starts a group when it is the first row or its header id differs from the previous
         * row's. Adjacent rows with equal ids share one header.
         */
        private boolean startsGroup(int position) {
            return position == 0 || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            View oldHeader = null;
            View oldItem = null;
            // The class tag marks rows built here. A recycled view is reused only if it has the
            // header and item layout, and its old children go back to the delegate as convert
            // views.
            if (convertView instanceof LinearLayout && convertView.getTag() == HeaderWrapper.class) {
                row = (LinearLayout) convertView;
                oldHeader = row.getChildAt(0);
                oldItem = row.getChildAt(1);
                // The children are detached before the delegate rebinds them, because the delegate
                // may return different views.
                row.removeAllViews();
            } else {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setTag(HeaderWrapper.class);
            }
            final View header = delegate.getHeaderView(position, oldHeader, row);
            View item = delegate.getView(position, oldItem, row);
            row.addView(header);
            row.addView(item);
            // Every row gets a header view, but it is shown only at the start of a group.
            // Elsewhere it is GONE and takes no space.
            if (startsGroup(position)) {
                header.setVisibility(View.VISIBLE);
                // The id and position are captured for this bind, so a click reports this row's
                // group. currentlySticky is always false.
                final long headerId = delegate.getHeaderId(position);
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onHeaderClickListener != null) {
                            onHeaderClickListener.onHeaderClick(CcbStickyListHeadersListView.this, header, position,
                                    headerId, false);
                        }
                    }
                });
                // A header that has not been laid out has height 0, so only a measured height
                // updates headerHeight.
                if (header.getHeight() > 0) {
                    headerHeight = header.getHeight();
                }
            } else {
                header.setVisibility(View.GONE);
            }
            return row;
        }
    }
}
