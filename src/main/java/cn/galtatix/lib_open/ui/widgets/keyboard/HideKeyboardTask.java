/*
 * Runnable posted by hideKeyboard that runs the animated hide on the keyboard's handler.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;


class HideKeyboardTask implements Runnable {
    final NumericKeyboard manager;


    HideKeyboardTask(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        NumericKeyboard.hideKeyboardAnimated(manager);
    }
}
