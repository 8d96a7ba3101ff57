package com.symetor.fintech.app.productions.sdga.bean;

/**
 * EventBus event posted when the home page refreshes, so its inner lists reload.
 */
public class HomeRefreshBean {
    private boolean refresh;

    /**
     * A post with false is still delivered, so receivers must check getRefresh.
     */
    public HomeRefreshBean(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean getRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
