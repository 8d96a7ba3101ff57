package com.symetor.fintech.app.productions.sdga.ui.youth.bean;

/**
 * EventBus event: a like on a lost-and-found post was given ("zzang") or taken back ("cancel_zzang").
 */
public class FindSomethingZZangSuccess {
    /**
     * Subscribers compare oper with "zzang" or "cancel_zzang".
     */
    public final String oper;

    public FindSomethingZZangSuccess(String oper) {
        this.oper = oper;
    }
}
