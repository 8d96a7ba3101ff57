package com.symetor.fintech.app.productions.sdga.ui.youth.bean;

/**
 * EventBus event: a post was made ("new") or edited ("edit"); the lost-and-found page turns to the user's own posts.
 */
public class FindSomethingTabSwitchBean {
    /**
     * Subscribers compare oper with "new" or "edit".
     */
    public final String oper;

    public FindSomethingTabSwitchBean(String oper) {
        this.oper = oper;
    }
}
