/*
 * Carries a single integer clear tag, set at construction and changeable through its setter.
 */
package com.symetor.fintech.app.productions.sdga.bean;

public class ClearBean {
    private int clearTag;

    public ClearBean(int clearTag) {
        this.clearTag = clearTag;
    }

    public int getClearTag() {
        return clearTag;
    }

    public void setClearTag(int clearTag) {
        this.clearTag = clearTag;
    }
}
