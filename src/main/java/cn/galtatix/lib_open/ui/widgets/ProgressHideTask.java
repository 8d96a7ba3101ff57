/*
 * Runnable that hides its ContentLoadingProgressBar: it clears the posted-hide flag, resets the
 * start time to -1 and sets the bar GONE.
 */
package cn.galtatix.lib_open.ui.widgets;
import android.view.View;


class ProgressHideTask implements Runnable {
    final ContentLoadingProgressBar progressBar;


    ProgressHideTask(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        progressBar.postedHide = false;
        progressBar.startTime = -1L;
        progressBar.setVisibility(View.GONE);
    }
}
