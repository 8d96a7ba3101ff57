package com.symetor.fintech.app.productions.sdga.ui.youth.bean;

/**
 * EventBus event: a like on a found-item post waiting for its owner was given ("zzang") or taken back ("cancel_zzang").
 */
public class SomethingWaitForOwnerZZangSuccess {
    public final String oper;

    /**
     * Subscribers compare oper with "zzang" or "cancel_zzang".
     */
    public SomethingWaitForOwnerZZangSuccess(String oper) {
        this.oper = oper;
    }
}
