package com.symetor.fintech.app.productions.sdga.http.bean.response;

/**
 * One summit entry.
 */
public class SummitContentData {

    /**
     * The cover image reference as sent; null when the reply gives none.
     */
    private String cover;
    private String title;
    private String sourceurl;
    private String description;
    /**
     * pubdate and crtTm both stay as strings; nothing here parses or compares them.
     */
    private String pubdate;
    private String source;
    private String crtTm;
    /**
     * The id is text, not a number, so it is compared and passed on as a string.
     */
    private String id;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(String crtTm) {
        this.crtTm = crtTm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
