/*
 * Plain bean holding three strings (a published time, a static URL and a title), with a getter and
 * setter for each and no checks, so every field stays null until set.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

public class Xwzx00001Response {

    private String publishedTime;
    private String staticUrl;
    private String title;

    public String getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
