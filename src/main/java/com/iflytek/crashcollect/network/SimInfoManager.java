/*
 * Reads the SIM operator code from TelephonyManager and splits it into a three-character country
 * code and the next two characters as the network code. The network code is then mapped to an
 * OperatorType. Every getter reads the operator code again instead of caching it.
 */
package com.iflytek.crashcollect.network;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.iflytek.crashcollect.util.Logger;

/**
 * @ClassName: SimInfoManager
 * @Description: SIM卡信息管理类
 */
public class SimInfoManager {
    private final String tag = "SimInfoManager";
    /**
     * 电话管理
     */
    protected TelephonyManager telephonyManager;

    /**
     * Leaves telephonyManager null; getSimOperator then catches the resulting exception, logs it
     * and returns an empty string.
     */
    public SimInfoManager() {
    }

    public SimInfoManager(final Context context) {
        telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取SIM卡运营商代码（MCC+MNC）
     */
    public String getSimOperator() {
        String str = "";
        try {
            str = telephonyManager.getSimOperator();
        } catch (Exception e) {
            Logger.warn(tag, "", e);
        }
        return str;
    }

    /**
     * 获取 MCC (移动国家代码)
     */
    public String getMcc() {
        String mcc = null;
        final String oper = getSimOperator();
        // Codes shorter than five characters, including the empty fallback, give null; for
        // example, "12345" gives "123".
        if (oper != null && oper.length() >= 5)
            mcc = oper.substring(0, 3);
        return mcc;
    }

    /**
     * 获取MNC (移动网络代码)
     */
    public String getMnc() {
        String mnc = null;
        final String oper = getSimOperator();
        // Only the characters at indexes 3 and 4 are kept, so "123456" gives "45" and drops the
        // last character.
        if (oper != null && oper.length() >= 5)
            mnc = oper.substring(3, 5);
        return mnc;
    }

    /**
     * 获取运营商类型
     */
    public OperatorType getOperatorType() {
        OperatorType operatorType = OperatorType.Null;
        final String mnc = getMnc();
        // A null or empty MNC yields Null, which is kept distinct from Unknown; Unknown marks a
        // code that is present but not listed.
        if (mnc == null || mnc.equals(""))
            return operatorType;
        if (mnc != null) {
            // Each listed two-digit code maps to one of the three operator constants, and any
            // other code maps to Unknown.
            if (mnc.equals("00") || mnc.equals("02") || mnc.equals("07")) {
                operatorType = OperatorType.China_Mobile;
            } else if (mnc.equals("01")) {
                operatorType = OperatorType.China_Unicom;
            } else if (mnc.equals("03") || mnc.equals("05")) {
                operatorType = OperatorType.China_Telecom;
            } else {
                operatorType = OperatorType.Unknown;
            }
        } else {
            operatorType = OperatorType.Unknown;
        }
        return operatorType;
    }
}
