package com.symetor.fintech.app.commons.ga.ui.bean;

/**
 * EventBus message asking the home screens to reload the user's saved services.
 */
public class Refresh implements java.io.Serializable {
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
