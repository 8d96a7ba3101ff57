package com.symetor.fintech.app.commons.ga.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid of spanCount columns: spacing px between columns and rows,
 * none on the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public SpaceItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed report a negative position; their offsets are left untouched.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up spacing in total, split so neighbouring cells add up to spacing. With
        // 3 columns and 30 px, left/right are 0/20, 10/10 and 20/0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // The first row gets no top gap.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
