/*
 * Provides one shared instance that exposes the SJPX06 result through getType and getResponse. The
 * type starts as an empty string and the response as null until something assigns them.
 */
package com.symetor.framework.signcontract.securtity;

import com.symetor.framework.transaction.signContract.EbsSJPX06Response;

/**
 * 网银错金管达标交易SJPX06返回信息帮助类
 * 
 */
public class CcbWebBankSignContractHelper {
	/** 单例模式类实例 */
	private static CcbWebBankSignContractHelper mInstance;

	/**
	 * SJPX06返回的状态
	 */
	private String Type = "";

	/** SJPX06返回的信息 */
	private EbsSJPX06Response response;

	/**
	 * 获取实例，并对实例进行同步
	 * 
	 * @return 实例
	 */
	public static synchronized CcbWebBankSignContractHelper getInstance() {
		// 如果实例为空，新建实例
		if (mInstance == null) {
			mInstance = new CcbWebBankSignContractHelper();
		}
		return mInstance;
	}

	/**
	 * 获取SJPX06返回的类型
	 * 
	 * @return 类型
	 */
	public String getType() {
		// Returns "" rather than null when unset, so callers can call equals on it without a null
		// check.
		return Type;
	}

	/**
	 * 获取网银错金管达标交易SJPX06返回的信息
	 * 
	 * @return
	 */
	public EbsSJPX06Response getResponse() {
		return response;
	}
}
