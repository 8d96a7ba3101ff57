package cn.galtatix.lib_open.ui.widgets;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Runnable that the progress bar posts to show itself later.
 */
class ProgressShowTask implements Runnable {
    final ContentLoadingProgressBar progressBar;

    static {
        // The library must be loaded here too, because this class can be loaded before the
        // progress bar's own class.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(385);
    }

    ProgressShowTask(ContentLoadingProgressBar progressBar1) {
        this.progressBar = progressBar1;
    }

    @Override
    public native void run();
}
