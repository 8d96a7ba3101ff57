package com.symetor.fintech.app.productions.sdga.http.bean.response;

/**
 * One summit policy entry.
 */
public class SummitPolicyContentData {

    private String title;
    /**
     * Kept as the string of the reply; nothing here parses it.
     */
    private String publishTime;
    /**
     * The page opened for this entry; null if the reply leaves it out.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
