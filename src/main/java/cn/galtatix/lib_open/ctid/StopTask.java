package cn.galtatix.lib_open.ctid;


/**
 * Runnable that stops the owning activation flow when posted.
 */
class StopTask implements Runnable {
    final CtidActivator __owner;


    StopTask(CtidActivator owner) {
        this.__owner = owner;
    }

    @Override
    public void run() {
        __owner.endOpening();
    }
}
