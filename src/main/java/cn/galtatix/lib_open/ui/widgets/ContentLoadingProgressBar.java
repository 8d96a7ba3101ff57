/*
 * A ProgressBar that holds a start time and posted/dismissed flags, which its package-private show
 * and hide tasks read and reset. The bar itself only cancels both tasks whenever it is attached to
 * or detached from a window.
 */
package cn.galtatix.lib_open.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;


/**
 * 加载数据的进度视图
 */
public class ContentLoadingProgressBar extends ProgressBar {
    /**
     * -1 means not currently shown; the show task stores the current time here and the hide task
     * puts it back to -1.
     */
    long startTime = -1L;
    boolean postedHide = false;
    boolean postedShow = false;
    boolean dismissed = false;
    private final Runnable showRunnable;
    private final Runnable hideRunnable;


    public ContentLoadingProgressBar(Context context) {
        this(context, (AttributeSet)null);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.showRunnable = new ProgressShowTask(this);
        this.hideRunnable = new ProgressHideTask(this);
    }

    /**
     * Drops any pending show or hide from the view's queue, so a task posted before attach or
     * detach cannot change visibility afterwards.
     */
    private void removeTasks() {
        removeCallbacks(showRunnable);
        removeCallbacks(hideRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeTasks();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTasks();
    }
}
