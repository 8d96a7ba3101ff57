package com.symetor.mobile.platform;

import CCB.NETBANK.SAFE.eSafeLib;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * 安全控件调用封装
 */
public class PlatformSafeManager {

    /**
     * 安全控件实例
     */
    private static eSafeLib mESafeLib;

    /**
     * 初始化安全控件并校验
     * 
     * @param globalContext
     * @return 校验结果
     */
    public static boolean init( Context globalContext ) {
        // The instance is created only once; later calls ignore the new context and verify again.
        if ( mESafeLib == null ) {
            mESafeLib = new eSafeLib(globalContext);
        }
        boolean isRight = mESafeLib.verify();
        MbsLogManager.logD("ESafeLogManager verify : " + isRight);
        return isRight;
    }

    /**
     * @param content 明文字符串
     * @return 加密后的字符串，明文为空时返回null
     */
    public static String getEncryptString( String content ) {

        String result = null;

        if ( !TextUtils.isEmpty(content) ) {
            // This calls the static method on eSafeLib, so it works without init. The text is
            // encoded with the platform default charset.
            result = eSafeLib.getEncryptString(content.getBytes());

        }

        return result;

    }

    /**
     * 返回版本
     * 
     * @return
     */
    public static String getVersion() {
        return eSafeLib.getVersion();
    }

    /**
     * 签名方法 <br>
     * <br>
     * 
     * @param messge
     * @return String
     */
    public static String getSignString( String messge ) {

        // The sign, 3DES and key methods use the instance, so init must be called first or they
        // throw NullPointerException.
        return mESafeLib.sign(messge);

    }

    /**
     * 通过加密器的api加密
     * 
     * @param plaintext
     * @return String
     */
    public static String get3DesEncryptString( String plaintext ) {
        return mESafeLib.get3DesEncryptString(plaintext);
    }

    /**
     * 通过加密器的api解密
     * 
     * @param plaintext 待解密字符串
     * @param key 密钥参数
     * @param ivs 向量参数
     * @return String
     */
    public static String get3DesDecryptString( String plaintext, int key, int ivs ) {
        return mESafeLib.get3DesDecrypt(plaintext, key, ivs);
    }

    /**
     * 获取3DES密钥参数 <br>
     * <br>
     * 
     * @return int
     */
    public static int get3DesKey() {
        return mESafeLib.get3DesKey();
    }

    /**
     * 获取3DES向量参数<br>
     * <br>
     * 
     * @return int
     */
    public static int get3Desivs() {
        return mESafeLib.get3Desivs();
    }
}
