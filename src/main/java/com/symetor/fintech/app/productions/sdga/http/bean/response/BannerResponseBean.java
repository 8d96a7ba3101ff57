package com.symetor.fintech.app.productions.sdga.http.bean.response;

import java.util.List;

/**
 * Reply body of qcsd/slideshow/A0765F0017.
 */
public class BannerResponseBean {

    /**
     * Here content is the list itself, not an object that holds dataList.
     */
    private List<BannerContentData> content;

    public List<BannerContentData> getContent() {
        return content;
    }

    public void setContent(List<BannerContentData> content) {
        this.content = content;
    }

}
