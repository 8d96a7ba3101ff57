/*
 * Lazily builds one shared eSafeLib under double-checked locking on a volatile field.
 */
package com.symetor.fintech.app.commons.safe.encode;

import android.content.Context;

import com.symetor.crypto.tp.tool.eSafeLib;

/**
 * 类描述：e知盾加解密工具
 */
public class ESafeKeyUtils {

    //考虑java内存模型，加上volatile
    private volatile static eSafeLib instance;
    /**
     * Only the first call's context and key are used; later arguments are ignored once the
     * instance exists.
     */
    public static eSafeLib getInstance(Context mContext, String mEsafekey){
        if(instance == null){
            synchronized (ESafeKeyUtils.class){
                if(instance == null){
                    instance = new eSafeLib(mContext,mEsafekey);
                }

            }
        }
        return instance;
    }
}
