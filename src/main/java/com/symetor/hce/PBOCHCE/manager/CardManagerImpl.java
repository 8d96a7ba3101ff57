/*
 * Offers static entry points over the locally stored cards and the device's NFC payment setting.
 * Every call reads the app-wide context YunpayHBApp.mContext, which must be set first. The list
 * getters return HCECardModel rows typed as MobileCard. The default pay card is kept in
 * preferences under "default_paynum", or "default_paynum|" plus a prefix, and is written through
 * YunpayHBApp.mInstance. setDefaultHCEAPP asks the system to make PBOCService the default payment
 * service.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;

import com.symetor.hce.PBOCHCE.PBOCService;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.HCETools;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;
import com.symetor.hce.card.MobileCard;

import java.util.ArrayList;
import java.util.List;

public class CardManagerImpl {

    public static final List<MobileCard> getMobileCardList() {
        List<HCECardModel> modelList = HCECardModel.getAllCardList(YunpayHBApp.mContext);
        List<MobileCard> result = new ArrayList<>();
        // The copy only widens the element type, because a List<HCECardModel> cannot be returned
        // as a List<MobileCard>. Each call builds a new list, and the three getters below do the
        // same.
        for (HCECardModel cm : modelList) {
            result.add(cm);
        }
        return result;
    }

    public static final List<MobileCard> getHCECardList() {
        List<HCECardModel> modelList = HCECardModel.getHCECardList(YunpayHBApp.mContext);
        List<MobileCard> result = new ArrayList<>();
        for (HCECardModel cm : modelList) {
            result.add(cm);
        }
        return result;
    }

    public static final List<MobileCard> getQRCardList() {
        List<HCECardModel> modelList = HCECardModel.getQRCardList(YunpayHBApp.mContext);
        List<MobileCard> result = new ArrayList<>();
        for (HCECardModel cm : modelList) {
            result.add(cm);
        }
        return result;
    }

    public static final List<MobileCard> getLightCardList() {
        List<HCECardModel> modelList = HCECardModel.getLightCardList(YunpayHBApp.mContext);
        List<MobileCard> result = new ArrayList<>();
        for (HCECardModel cm : modelList) {
            result.add(cm);
        }
        return result;
    }

    public static final MobileCard getDefaultPayCard() {
        // When nothing has been stored, "" is passed, and getHCECardByCardNoOrDefault picks the
        // card.
        String defaultPayNum = PreferenceUtils.getPrefString(YunpayHBApp.mContext, "default_paynum", "");
        return HCECardModel.getHCECardByCardNoOrDefault(YunpayHBApp.mContext, defaultPayNum);
    }

    public static final boolean setDefaultPayCard(String dpan) {
        // Returns true whatever the outcome; nothing from setDefaultPayNum is checked.
        YunpayHBApp.mInstance.setDefaultPayNum(dpan);
        return true;
    }

    public static final MobileCard getDefaultPayCard(String prefix) {
        // Keys are per prefix: for example, prefix "62" reads "default_paynum|62", which is
        // separate from the plain key.
        String defaultPayNum = PreferenceUtils.getPrefString(YunpayHBApp.mContext, "default_paynum|" + prefix, "");
        return HCECardModel.getHCECardByCardNoOrDefault(YunpayHBApp.mContext, defaultPayNum);
    }

    public static final boolean setDefaultPayCard(String dpan, String prefix) {
        YunpayHBApp.mInstance.setDefaultPayNum(dpan, prefix);
        return true;
    }

    /**
     * Writes both the plain and the prefixed default, so getDefaultPayCard() and
     * getDefaultPayCard(prefix) both return dpan afterwards.
     */
    public static final boolean setDefaultPayCardP6(String dpan, String prefix) {
        setDefaultPayCard(dpan);
        setDefaultPayCard(dpan, prefix);
        return true;
    }

    public static final int getMobileCardCount() {
        return HCECardModel.getAllCardCount(YunpayHBApp.mContext);
    }

    public static final int getHCECardCount() {
        return HCECardModel.getHCECardCount(YunpayHBApp.mContext);
    }

    public static final boolean isDeviceSupportHCE() {
        return HCETools.checkSystemSupportHce(YunpayHBApp.mContext);
    }

    /**
     * 设置本地应用为默认NFC支付应用
     *
     * @param act
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static final void setDefaultHCEAPP(Activity act) {
        // Nothing happens without an NFC adapter or when PBOCService is already the payment
        // default. Otherwise the system change-default screen opens with request code 0, and its
        // result goes to act's onActivityResult. Exceptions are printed and swallowed.
        try {
            if (NfcAdapter.getDefaultAdapter(act) != null) {
                CardEmulation cardEmulationManager = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(act));
                // The component is PBOCService, named by its canonical class name within act's
                // package.
                ComponentName paymentServiceComponent = new ComponentName(act,
                        PBOCService.class.getCanonicalName());
                if (!cardEmulationManager.isDefaultServiceForCategory(paymentServiceComponent,
                        CardEmulation.CATEGORY_PAYMENT)) {
                    Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
                    intent.putExtra(CardEmulation.EXTRA_CATEGORY,
                            CardEmulation.CATEGORY_PAYMENT);
                    intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT,
                            paymentServiceComponent);
                    act.startActivityForResult(intent, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
