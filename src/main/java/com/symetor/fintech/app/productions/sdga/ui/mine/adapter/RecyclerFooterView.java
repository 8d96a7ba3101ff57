package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer of a pull-up list: "pull up for more" until a load starts, a spinner with "loading" while it
 * runs, then "no more" when the list has ended.
 */
public class RecyclerFooterView extends LinearLayout implements LoadMoreUIHandler {

    private final ProgressBar progressBar;
    private final TextView textView;

    public RecyclerFooterView(Context context) {
        this(context, null);
    }

    public RecyclerFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 10 dp, used both as the footer's top and bottom padding and as the gap before the text.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A new footer shows the idle "pull up" state until a load begins.
        onPrepare();
    }

    @Override
    public void onPrepare() {
        progressBar.setVisibility(GONE);
        textView.setText("上拉加载更多");
    }

    @Override
    public void onBegin() {
        progressBar.setVisibility(VISIBLE);
        textView.setText("加载中...");
    }

    @Override
    public void onComplete(boolean isHasMore) {
        progressBar.setVisibility(GONE);
        // When more remains, the footer goes back to the same text onPrepare shows.
        textView.setText(isHasMore ? "上拉加载更多" : "没有更多了");
    }

    /**
     * Position changes are not shown.
     */
    @Override
    public void onPositionChange(int position, int x) {
    }
}
