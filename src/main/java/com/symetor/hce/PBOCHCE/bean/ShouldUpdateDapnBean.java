/*
 * Groups dapn entries into hce, light and qr lists next to card number, status and switch-flag
 * strings. The three lists start empty, so the add helpers and isHaveContent work on a fresh
 * instance.
 */
package com.symetor.hce.PBOCHCE.bean;

import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;

import java.util.ArrayList;
import java.util.List;

public class ShouldUpdateDapnBean {
    public String CARD_NUM;
    public String STATUS;
    public String SWITCH_FLAG;
    public List<AccountInfo> hceList = new ArrayList<>();
    public List<AccountInfo> lightList = new ArrayList<>();
    public List<AccountInfo> qrList = new ArrayList<>();


    /**
     * The setXList helpers fill only dapn; every other field of the entry stays null.
     */
    public static final class AccountInfo {
        //hce
        public String dapn;// 虚拟卡号
        public String fpan;
        public String cardSn;// 卡序列号
        //light
        public String cccc;// 场景码
        public String data55;// 交易参数
        //qr
        public String RTN_CODE;// 返回码
        public String LUK_PKG;
        public String LUK_NUM;// 需更新密钥数量
    }

    public static final class CCBKeys {
        public List<HCEKey> hceKeyList;
        public List<QR_LIGHTKeyModel> qr_light_keys;

        /**
         * Both lists start null. hceKeyList must be set before this call, and qr_light_keys must
         * be set too unless hceKeyList is non-empty, because || stops at the first true.
         */
        public boolean isHasKey() {
            return hceKeyList.size() > 0 || qr_light_keys.size() > 0;
        }
    }

    public void setHCEList(String dpan) {
        AccountInfo ac = new AccountInfo();
        ac.dapn = dpan;
        hceList.add(ac);
    }

    public void setQRList(String dpan) {
        AccountInfo ac = new AccountInfo();
        ac.dapn = dpan;
        qrList.add(ac);
    }

    public void setLightList(String dpan) {
        AccountInfo ac = new AccountInfo();
        ac.dapn = dpan;
        lightList.add(ac);
    }

    /**
     * True when any of the three lists holds at least one entry.
     */
    public boolean isHaveContent() {
        return hceList.size() > 0 || qrList.size() > 0 || lightList.size() > 0;
    }
}
