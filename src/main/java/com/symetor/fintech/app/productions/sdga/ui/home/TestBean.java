package com.symetor.fintech.app.productions.sdga.ui.home;

/**
 * A fixed service entry of the company service lists: title, subtitle (getUrl) and icon (a drawable id).
 */
public class TestBean {
    private String title;
    private String url;
    private int icon_url;

    /**
     * Every value is fixed here, because there are no setters; a changed entry needs a new object.
     */
    public TestBean(String title, String url, int icon_url) {
        this.title = title;
        this.url = url;
        this.icon_url = icon_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getIcon_url() {
        return icon_url;
    }
}
