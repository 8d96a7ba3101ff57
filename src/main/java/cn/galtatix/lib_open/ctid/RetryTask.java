package cn.galtatix.lib_open.ctid;


/**
 * Runnable that retries the owning activation flow when posted.
 */
class RetryTask implements Runnable {
    final CtidActivator __owner;


    RetryTask(CtidActivator owner) {
        this.__owner = owner;
    }

    @Override
    public void run() {
        __owner.beginOpening();
    }
}
