package com.symetor.fintech.app.productions.sdga.ui.youth.bean;

/**
 * EventBus event: a lost-and-found post changed: oper "new", "edit" or "delete"; the lists reload.
 */
public class FindSomethingOperBean {
    /**
     * Subscribers compare oper with "new", "edit" or "delete".
     */
    public final String oper;

    public FindSomethingOperBean(String oper) {
        this.oper = oper;
    }
}
