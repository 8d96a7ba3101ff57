package com.symetor.fintech.app.productions.sdga.bean;

/**
 * EventBus event for the open web pages; count 1 makes them reload.
 */
public class CloseWebBean {
    /**
     * Stays 0 until setCount is called, since no constructor takes it.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
