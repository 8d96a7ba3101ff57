package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import java.io.Serializable;

/**
 * One licence card of the licence pages: its picture (a drawable id), which also decides what a tap opens.
 */
public class LicenceCardBean implements Serializable {
    /**
     * 0 until set.
     */
    private int resourceId;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
