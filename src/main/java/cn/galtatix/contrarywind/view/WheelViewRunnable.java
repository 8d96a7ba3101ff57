package cn.galtatix.contrarywind.view;


/**
 * Tells the wheel view passed at construction which item it settled on.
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
