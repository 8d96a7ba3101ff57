package cn.galtatix.lib_open.ctid;


/**
 * Runnable that starts the owning activation flow when posted.
 */
class StartTask implements Runnable {
    final CtidActivator __owner;


    StartTask(CtidActivator owner) {
        this.__owner = owner;
    }

    @Override
    public void run() {
        __owner.start();
    }
}
