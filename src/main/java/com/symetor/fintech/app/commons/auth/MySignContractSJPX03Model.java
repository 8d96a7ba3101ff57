package com.symetor.fintech.app.commons.auth;

import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

/**
 * A face / identity check result together with what the app sent for it: the id number, the
 * random code of the attempt and, where one was taken, the face image.
 */
public class MySignContractSJPX03Model extends SignContractSJPX03Model {
    private String id;
    private String randomCode;
    private byte[] imgBytes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public byte[] getImgBytes() {
        return imgBytes;
    }

    public void setImgBytes(byte[] imgBytes) {
        this.imgBytes = imgBytes;
    }
}
