/*
 * Initialises the SE-backed PBOC layer. init stores the context globally and hands it to the
 * PBOCMSP built in the constructor. It creates a shared partial wake lock once, then asks the MSP
 * to initiate the customer terminal and returns whether that succeeded.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalInfo;

import android.content.Context;
import android.os.PowerManager;

public class SDPbocBsp extends PBOCBSP {

    public SDPbocBsp(PBOCDEVICE dev) {
        pbocSdMsp = new PBOCMSP(dev);
    }

    @Override
    public boolean init(Context mContext) {
        this.mContext = mContext;
        GlobalInfo.appContext = mContext.getApplicationContext();
        this.pbocSdMsp.setContext(mContext);
        // set the powerManager为后期接触SE使用
        if (GlobalInfo.mPowerManager == null) {
            GlobalInfo.mPowerManager = (PowerManager) mContext
                    .getSystemService(Context.POWER_SERVICE);
            GlobalInfo.mWakeLock = GlobalInfo.mPowerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "Power");
        }


        boolean status = false;
        try {
            // 检测是否包含SE模块
            status = pbocSdMsp.initiateCustomerTerminal();

            // has_sdcard is sticky: once true, a later failed init does not reset it here.
            if (!GlobalInfo.has_sdcard) {
                GlobalInfo.has_sdcard = status;
            }

            // 初始化完成，检测是否包含SE模块
            BTCLogManager.logI("初始化完成，结果为：" + status);

        } catch (Exception e) {
            BTCLogManager.logI("PbocFactory  ,init catch Exception\n" + e.toString());
            status = false;
            e.printStackTrace();
        }
        return status;
    }
}
