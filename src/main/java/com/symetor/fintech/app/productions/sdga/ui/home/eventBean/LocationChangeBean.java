package com.symetor.fintech.app.productions.sdga.ui.home.eventBean;

/**
 * EventBus event: the city (location) changed, pages showing city data reload.
 */
public class LocationChangeBean {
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
