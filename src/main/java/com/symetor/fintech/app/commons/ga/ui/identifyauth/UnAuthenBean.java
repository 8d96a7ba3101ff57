package com.symetor.fintech.app.commons.ga.ui.identifyauth;

/**
 * EventBus message about the user's authentication state ("已认证", "未认证", "关闭", ...).
 * Posters and subscribers all use this one class, since EventBus delivers by type.
 */
public class UnAuthenBean {
    /**
     * The state text as posted; constructor and setter take any value, null included.
     */
    private String message;

    public UnAuthenBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
