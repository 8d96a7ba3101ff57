package com.symetor.fintech.app.productions.sdga.http.bean.response;

import java.util.List;

public class BannerResponseBean {

    private List<BannerContentData> content;

    public List<BannerContentData> getContent() {
        return content;
    }

    public void setContent(List<BannerContentData> content) {
        this.content = content;
    }

}
