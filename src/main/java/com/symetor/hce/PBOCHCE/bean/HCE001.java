/*
 * Holds one card's number, serial, field55, cccc and tag57 strings, and can find the stored
 * HCECardModel whose CARDNO_5A matches the card number.
 */
package com.symetor.hce.PBOCHCE.bean;

import com.symetor.hce.PBOCHCE.db.HCECardModel;
import Utils.GlobalInfo;

import java.util.List;

/**
 * HCE001 实体类
 *
 */
public class HCE001 {

    private String cardNO;// 卡号
    private String cardSN;// 卡序列号
    private String field55;
    private String cccc;
    private String tag57;

    /**
     * Scans the whole list from HCECardModel.getHCECardList using GlobalInfo.appContext, which is
     * set in the YunpayHBApp constructor. If several models match, the last one wins; if none
     * match, null is returned.
     */
    public HCECardModel getHceCardModel(){
        HCECardModel hceCardModel = null;
        String hcecardno = cardNO;
        List<HCECardModel> hcecardLists = HCECardModel.getHCECardList(GlobalInfo.appContext);
        for (HCECardModel hceCardModel1 : hcecardLists
                ) {
            if (hceCardModel1.CARDNO_5A.equals(hcecardno)) {
                hceCardModel = hceCardModel1;
            }

        }
        return hceCardModel;
    }

    public String getCardNO() {
        return cardNO;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public String getCardSN() {
        return cardSN;
    }

    public void setCardSN(String cardSN) {
        this.cardSN = cardSN;
    }

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public String getCccc() {
        return cccc;
    }

    public void setCccc(String cccc) {
        this.cccc = cccc;
    }

    public String getTag57() {
        return tag57;
    }

    public void setTag57(String tag57) {
        this.tag57 = tag57;
    }

}
