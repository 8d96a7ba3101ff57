package com.symetor.fintech.app.productions.sdga.ui.home.eventBean;

/**
 * EventBus event: a licence binding changed, pages showing bindings reload.
 */
public class BindTypeRefreshBean {
    /**
     * False until set.
     */
    private boolean refresh;

    public boolean getRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
