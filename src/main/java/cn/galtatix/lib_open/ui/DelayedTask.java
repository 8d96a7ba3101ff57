/*
 * Runnable that, when run, calls a() on the IdInfoFragment given to its constructor.
 */
package cn.galtatix.lib_open.ui;


class DelayedTask implements Runnable {
    final IdInfoFragment target;


    DelayedTask(IdInfoFragment idInfoFragment) {
        this.target = idInfoFragment;
    }

    @Override
    public void run() {
        target.a();
    }
}
