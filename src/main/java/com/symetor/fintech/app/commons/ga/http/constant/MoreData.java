/*
 * Holds one process-wide Serializable value in a lazily created single instance, reached through
 * getInstance and read or replaced through its accessor pair.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

import java.io.Serializable;

public class MoreData {
    public Serializable selData;

    private static class Instance {
        private static MoreData instance = new MoreData();
    }

    public static MoreData getInstance(){
        return Instance.instance;
    }

    public Serializable getSelData() {
        return selData;
    }

    public void setSelData(Serializable selData) {
        this.selData = selData;
    }
}
