/*
 * Checks that a LUK is stored for the card's next transaction counter and, when one is, asks
 * HCE_LUKModel whether a refresh is due and starts it through YunpayHBImpl.
 */
package com.symetor.hce.PBOCHCE.util;

import android.content.Context;

import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.impl.YunpayHBImpl;

/**
 * 检测当前卡片的密钥状态
 */
public class CheckCurrentKeyState {
    /**
     * 检测当前卡片的密钥状态
     * @param context
     * @param dpan
     * @param countATC
     *            卡片ATC密钥更新计数
     * @return true:presence false:absence
     */
    public static boolean CheckCurKey(Context context, String dpan, int countATC){
        // Zero means no threshold was given; 3 is used instead.
        if (countATC == 0) {
            countATC = 3;
        }
        boolean CheckResult = false;
        HCECardModel mHCECardModel = HCECardModel.getHCECardByCardNo(context,
                dpan);
        // ATC_9F36 is hexadecimal text; "001F" gives 31, so keys are looked up for 32.
        int atc = Integer.parseInt(mHCECardModel.ATC_9F36, 16);
        atc++;
        CheckResult = HCE_LUKModel.isHasAvilibleLuk(context, dpan, atc);
        if (CheckResult) {
            boolean shouldUpdateLuk = HCE_LUKModel.isShouldUpdateKey(
                    context, dpan, countATC);
            if (shouldUpdateLuk) {
                YunpayHBImpl.mInstance.updateKey(dpan, null);
            }
        }
        // The result reflects only key presence; the update request does not change it.
        return CheckResult;
    }

}
