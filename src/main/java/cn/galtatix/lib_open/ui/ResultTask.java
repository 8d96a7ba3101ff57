/*
 * Delayed step of AuthResultFragment: refreshes the text, then calls finishOpened with AppState's
 * code unless the fragment is detached or AppState is already finished.
 */
package cn.galtatix.lib_open.ui;

import cn.galtatix.lib_open.ui.controller.AppState;

class ResultTask implements Runnable {
    final AuthResultFragment owner;


    ResultTask(AuthResultFragment authResultFragment) {
        this.owner = authResultFragment;
    }

    @Override
    public void run() {
        owner.showResult();
        if (owner.getActivity() != null && !AppState.getInstance().finished) {
            AppState.finishOpened(owner.getActivity(), AppState.getInstance().code);
        }
    }
}
