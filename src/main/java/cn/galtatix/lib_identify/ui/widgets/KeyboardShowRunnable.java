package cn.galtatix.lib_identify.ui.widgets;


/**
 * Shows the keyboard when posted, once the content view is laid out.
 */
class KeyboardShowRunnable implements Runnable {

    final KeyboardPopupWindow keyboard;


    KeyboardShowRunnable(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        keyboard.showOnContent();
    }
}
