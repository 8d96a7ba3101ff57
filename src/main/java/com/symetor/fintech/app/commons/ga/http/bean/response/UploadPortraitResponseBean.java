package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply of the portrait upload: the keys of the stored images.
 */
public class UploadPortraitResponseBean {

    /**
     * Keys of the stored images. CorporationInfoPresenter uses only the first.
     */
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

}
