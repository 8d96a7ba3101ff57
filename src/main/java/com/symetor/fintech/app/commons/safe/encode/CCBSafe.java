/*
 * Lazily created singleton that configures both encryption helpers in one call. A non-empty e-safe
 * key turns on EncryptUtils with its exclusion list. A non-empty DCS key initialises
 * DCSEncryptUtils and, only when that succeeds, enables it with its per-URL type map. The two
 * shorter overloads each supply an empty key for the other helper, which switches that helper off.
 */
package com.symetor.fintech.app.commons.safe.encode;

import android.content.Context;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.zenvora.ccbft.es.entity.DCSSecException;

import java.util.HashMap;

/**
 * 类描述：通用库安全相关集成类
 */

public class CCBSafe {

    private static CCBSafe mCCBSafe ;

    public static CCBSafe getInstance(){
        if (mCCBSafe == null){
            synchronized(DCSEncryptUtils.class){
                if (mCCBSafe == null){
                    mCCBSafe = new CCBSafe();
                }
            }
        }
        return mCCBSafe;
    }

    /**
     * Both keys must be non-null because isEmpty is called on them.
     */
    public void initCCBSafe(Context mContext, String esafekey, String[] notEncryptedUrls, String DCSKey, HashMap<String, Integer> DCSEncryptedUrls){

        if (!esafekey.isEmpty()) {
            EncryptUtils.getInstance().init(mContext, esafekey, true, notEncryptedUrls);
        }
        else {
            EncryptUtils.getInstance().setEncrpty(false);
        }

        if (!DCSKey.isEmpty()) {
            //DCS初始化
            try {
                // On a false result or an exception the failure is only logged, and the DCS
                // enabled flag keeps its previous value.
                if (!DCSEncryptUtils.getInstance().init(DCSKey)) {
                    LogUtils.e("DCS加密初始化失败");
                }
                else {
                    DCSEncryptUtils.getInstance().setEncrpty(true);
                    DCSEncryptUtils.getInstance().setDCSEncryptedUrls(DCSEncryptedUrls);
                }
            } catch (DCSSecException e) {
                LogUtils.e("DCS加密初始化失败" + e.toString());
                e.printStackTrace();
            }
        }
        else {
            DCSEncryptUtils.getInstance().setEncrpty(false);
        }

    }

    public void initCCBSafe(Context mContext, String esafekey, String[] notEncryptedUrls){
        initCCBSafe(mContext, esafekey, notEncryptedUrls, "", null);
    }
    public void initCCBSafe(Context mContext, String DCSKey, HashMap<String, Integer> DCSEncryptedUrls){
        initCCBSafe(mContext, "", null, DCSKey, DCSEncryptedUrls);
    }


}
