/*
 * Plain holder for one key record of a card: key, atc and generation time as strings, and expiry
 * as a long. expireTime reads 0 until it is set, and the other fields read null.
 */
package com.symetor.hce.PBOCHCE.bean;

/**
 * HCEKey
 *
 * @Description 该卡对应的密钥
 *
 */
public class HCEKey {

    /** 密钥 */
    private String key;
    /** 密钥对应的atc值 */
    private String atc;
    /** 密钥生成时间 */
    private String genTime;
    /** 密钥过期时间 */
    private long expireTime;
    /** 密钥所属卡 */
    private String cardNo;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public String getGenTime() {
        return genTime;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
