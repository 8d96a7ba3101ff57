package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply body of gsp/fsx11004.
 */
public class BannerRsp {

    /**
     * The list is stored and returned as given, so callers must allow for null.
     */
    private List<BannerEntity> list;

    public List<BannerEntity> getList() {
        return list;
    }

    public void setList(List<BannerEntity> list) {
        this.list = list;
    }

}
