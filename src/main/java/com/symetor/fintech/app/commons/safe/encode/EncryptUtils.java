/*
 * Singleton holding the e-safe settings and delegating request and response transformation to the
 * shared eSafeLib. init only stores the context, key, enabled flag and excluded URL fragments.
 * Each crypto call obtains the library from ESafeKeyUtils with those stored values, so init must
 * run before the first such call. isEncrypted decides per URL whether the transformation applies.
 */
package com.symetor.fintech.app.commons.safe.encode;

import android.content.Context;

import com.symetor.crypto.tp.tool.eSafeLib;

/**
 * 类描述：e知盾加解密工具
 */
public class EncryptUtils {

    //考虑java内存模型，加上volatile
    private static volatile EncryptUtils instance ;
    private eSafeLib eSafeLib;

    private Context mContext;
    private String mEsafekey;
    private boolean mIsEncrpty;
    /**
     * Fragments are matched with contains; null means no exclusions.
     */
    private String[] mNotEncryptedUrls; //不需要加解密的路径


    public static EncryptUtils getInstance(){
        if (instance == null){
            synchronized(EncryptUtils.class){
                if (instance == null){
                    instance = new EncryptUtils();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String esafe, boolean isEncrpty, String[] notEncryptedUrls){
        mContext = context;
        mEsafekey = esafe;
        mIsEncrpty = isEncrpty;
        mNotEncryptedUrls = notEncryptedUrls;
    }
    public void setEncrpty(Boolean mIsEncrpty) {
        this.mIsEncrpty = mIsEncrpty;
    }

    public boolean isEncrpty() {
        return mIsEncrpty;
    }

    /**
     * 根据url判定是否需要加解密
     * @param url
     * @return
     */
    public boolean isEncrypted(String url) {
        // Example: enabled with {"/static"}, url "/static/a.png" gives false and "/api/pay" gives
        // true; when disabled the result is always false.
        boolean encrpty = true;
        if (mIsEncrpty) {
            if (mNotEncryptedUrls != null) {
                for (int i = 0; i < mNotEncryptedUrls.length; i++) {
                    // url must be non-null here when exclusions are set.
                    if (url.contains(mNotEncryptedUrls[i])) {
                        encrpty = false;
                    }
                }
            }
            return encrpty;
        } else {
            encrpty = false;
        }
        return encrpty;
    }

    public String encyptRequestBody(String msg) {
        // Because ESafeKeyUtils keeps its first instance, a later init with a different key or
        // context does not change the library used.
        eSafeLib = ESafeKeyUtils.getInstance(mContext, mEsafekey);
        return eSafeLib.tranEncrypt(msg);
    }

    /**
     * 解e知盾密
     * @param post
     * @return
     */
    public String decryptResponseBody(String post) {
        eSafeLib = ESafeKeyUtils.getInstance(mContext, mEsafekey);
        return eSafeLib.tranDecrypt(post);
    }

    /**
     * 特殊渠道加密转换
     * @param mSign
     * @return
     */
    public String syyEncyptRequestBody(String mSign) {
        eSafeLib = ESafeKeyUtils.getInstance(mContext, mEsafekey);
        return eSafeLib.syyEncrypt(mSign);
    }

    /**
     * 特殊渠道解密转换
     * @param post
     * @return
     */
    public String syyDecryptResponseBody(String post) {
        eSafeLib = ESafeKeyUtils.getInstance(mContext, mEsafekey);
        return eSafeLib.syyDecrypt(post);
    }

}
