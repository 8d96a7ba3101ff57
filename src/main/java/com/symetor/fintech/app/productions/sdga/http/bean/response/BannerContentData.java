package com.symetor.fintech.app.productions.sdga.http.bean.response;

/**
 * One banner of the youth pages.
 */
public class BannerContentData {

    /**
     * The underscore name follows the reply's key image_url; the setter of the same name fills it.
     */
    private String image_url;
    private String url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
