/*
 * Gives the app one shared eSafeLib instance plus static helpers around it for transport
 * encryption, a second encrypt/decrypt pair, local encryption, HMAC signing and version lookup.
 * The instance is built lazily by getSafeLib from the application object and esafeKey, so
 * setEsafeKey must run before any helper is first used.
 */
package com.symetor.common.safe;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.crypto.tp.tool.eSafeLib;

import java.lang.reflect.Method;

/**
 *通讯一路护航工具类
 */
public class EbsSafeManager
{
	/**
	 * Built once by getSafeLib and then reused; stays null if construction threw, so the next call
	 * tries again.
	 */
	private static eSafeLib mESafeLib;
	/**
	 * Read only when mESafeLib is first built; changing it later does not affect an existing
	 * instance.
	 */
	private static String esafeKey = "";

	public static String getEsafeKey() {
		return esafeKey;
	}

	public static void setEsafeKey(String esafeKey) {
		EbsSafeManager.esafeKey = esafeKey;
	}

	/**
	 * Synchronized so concurrent first calls build only one instance. The application object comes
	 * from a static getInstance found by reflection; any exception is logged and null is returned.
	 * verify() is only logged, and a false result still returns the instance.
	 */
	public synchronized static eSafeLib getSafeLib()
	{
		if (null == mESafeLib)
		{
			try {
				Class<?> clsApp = Class.forName("com.symetor.framework.app.CcbApplication");
				Method getInstance = clsApp.getDeclaredMethod("getInstance");
				Object application = getInstance.invoke(null);
				mESafeLib = new eSafeLib((Context) application,esafeKey);
				boolean b = mESafeLib.verify();
				MbsLogManager.logD("EbsSafeManager 校验结果[" + b + "]");
			} catch (Exception e) {
				MbsLogManager.logE("EbsSafeManager 创建一路护航对象失败: " + e.getMessage());
			}
		}
		return mESafeLib;
	}

	/**
	 * Splits at length/2, so an odd length gives the extra character to the second half: "abcde"
	 * becomes "ab" and "cde". str must not be null.
	 */
	public static String[] getHalfStrings(String str)
	{
		int len = 0;
		len = str.length()/2;
		String firstHalf = str.substring(0,len);
		String secondHalf = str.substring(len);
		String[] result = {firstHalf, secondHalf};

		return result;
	}
	
	public static String getDecryptString(String strSrc)
	{
		String strDest = null;
		
		// Null or empty input returns null without touching the library.
		if(!TextUtils.isEmpty(strSrc))
			strDest = getSafeLib().tranDecrypt(strSrc);
		
		return strDest;
	}
	
	public static String getEncryptString(String strSrc)
	{
		String strDest = null;
		
		if(!TextUtils.isEmpty(strSrc))
			strDest = getSafeLib().tranEncrypt(strSrc);
		
		return strDest;
	}
	public static String getSsyDecryptString(String strSrc)
	{
		String strDest = null;

		if (!TextUtils.isEmpty(strSrc))
			strDest = getSafeLib().syyDecrypt(strSrc);

		return strDest;
	}
	public static String getSsyEncryptString(String strSrc)
	{
		String strDest = null;

		if (!TextUtils.isEmpty(strSrc))
			strDest = getSafeLib().syyEncrypt(strSrc);

		return strDest;
	}

	public static String getEncryptString(byte[] bytes)
	{
		String strDest = null;

		if(null != bytes)
			strDest = getSafeLib().tranEncrypt(new String(bytes));

		return strDest;
	}

	public static String getVersion()
	{
		return getSafeLib().getVersion();
	}

	public static String getSignString(String messge)
	{
		return getSafeLib().calc_HMAC(messge);
	}

	/**
	 * On empty input, an exception, or an empty result from localEncrypt, the original text is
	 * returned unchanged.
	 */
	public static String encryptString(String org){
		String enc = org;

		if(!TextUtils.isEmpty(org)){
			eSafeLib safe = getSafeLib();
			try {
				String tmpEnc = safe.localEncrypt(org);
				if(!TextUtils.isEmpty(tmpEnc)){
					enc = tmpEnc;
				}
			}catch(Exception e){
				// 加密失败时返回原文
			}
		}

		return enc;
	}

	public static String decryptString(String org){
		String dec = org;

		if(!TextUtils.isEmpty(org)){
			eSafeLib safe = getSafeLib();
			try {
				String tmpDec = safe.localDecrypt(org);
				if(!TextUtils.isEmpty(tmpDec)){
					dec = tmpDec;
				}
			}catch(Exception e){
				// 解密失败时返回原文
			}
		}

		return dec;
	}

}
