/*
 * Runnable that calls start on its activator, so the flow can be started from a posted task.
 */
package cn.galtatix.lib_open.ctid;


class StartTask implements Runnable {
    final CtidActivator owner;


    StartTask(CtidActivator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.start();
    }
}
