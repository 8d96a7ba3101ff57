/*
 * Takes each APDU command the platform's host card emulation layer delivers and forwards it, along
 * with each deactivation, to one PBOCApp created in onCreate. Before every command it sets the
 * static PBOCApp.tradeType to "HCE" and sets deviceActivated.
 */
package com.symetor.hce.PBOCHCE;

import android.annotation.TargetApi;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.MyLog;

/**
 * PBOCService
 *
 * HCE卡模拟服务，将APDU指令交给PBOCApp处理
 */
@TargetApi(19)
public class PBOCService extends HostApduService {

    private PBOCApp pbocApp;
    /**
     * Static and visible to other classes; this class only ever sets it to true, on the first
     * command from a reader.
     */
    public static boolean deviceActivated = false;


    @Override
    public void onCreate() {
        super.onCreate();
        pbocApp = new PBOCApp();
        PBOCApp.tradeType = "HCE";
        pbocApp.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        deviceActivated = true;
        MyLog.i("开始设置刷pos标志====@dev");
        // Set again on every command, not only in onCreate, because the field is a public static
        // that other code can overwrite between commands.
        PBOCApp.tradeType = "HCE";
        return pbocApp.processCommandApdu(commandApdu, extras);
    }

    @Override
    public void onDeactivated(int reason) {
        pbocApp.onDeactivated(reason);
    }
}
