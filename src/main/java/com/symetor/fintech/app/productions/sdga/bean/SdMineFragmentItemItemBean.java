package com.symetor.fintech.app.productions.sdga.bean;

import java.io.Serializable;

/**
 * One entry of the mine page's menu: its icon (a drawable id) and its name.
 */
public class SdMineFragmentItemItemBean implements Serializable {
    /**
     * Stays 0 until setImgId is called, and 0 is never a valid Android resource id.
     */
    private int imgId;
    private String name;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
