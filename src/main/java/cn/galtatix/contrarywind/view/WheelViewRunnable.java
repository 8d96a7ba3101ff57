package cn.galtatix.contrarywind.view;


/**
 * Forwards run to native code, which has the wheel view passed at construction.
 */
class WheelViewRunnable implements Runnable {

    final WheelView wheelView;


    WheelViewRunnable(WheelView main) {
        this.wheelView = main;
    }

    @Override
    public void run() {
        if (wheelView.getOnItemSelectedListener() != null) {
            wheelView.getOnItemSelectedListener().onItemSelected(wheelView.getCurrentItem());
        }
    }
}
