package com.symetor.fintech.app.productions.sdga.ui.youth.bean;

/**
 * EventBus event: an illegal fund-raising report changed: oper "new"; the report lists reload.
 */
public class IllegalFundRaisingReportOperBean {
    /**
     * Subscribers compare oper with "new".
     */
    public final String oper;

    public IllegalFundRaisingReportOperBean(String oper) {
        this.oper = oper;
    }
}
