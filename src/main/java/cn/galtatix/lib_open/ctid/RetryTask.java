/*
 * Runnable that runs its activator's opening flow again from step 0 through beginOpening.
 */
package cn.galtatix.lib_open.ctid;


class RetryTask implements Runnable {
    final CtidActivator owner;


    RetryTask(CtidActivator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.beginOpening();
    }
}
