/*
 * Runnable that ends its activator's opening flow and clears the flow's pending messages.
 */
package cn.galtatix.lib_open.ctid;


class StopTask implements Runnable {
    final CtidActivator owner;


    StopTask(CtidActivator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.endOpening();
    }
}
