/*
 * Runnable that shows its ContentLoadingProgressBar unless it was dismissed meanwhile, stamping
 * the time it became visible.
 */
package cn.galtatix.lib_open.ui.widgets;
import android.view.View;


class ProgressShowTask implements Runnable {
    final ContentLoadingProgressBar progressBar;


    ProgressShowTask(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // Cleared before the dismissed check, so the flag reads "nothing pending" even when a
        // dismissed bar stays hidden.
        progressBar.postedShow = false;
        if (!progressBar.dismissed) {
            progressBar.startTime = System.currentTimeMillis();
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
