/*
 * Holds one shared instance that passes the SJPX03 account-maintenance response model between
 * callers. One component stores it with setModel and another reads it with getModel, so a read
 * before any store returns null.
 */
package com.symetor.framework.signcontract.securtity;

import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

/**
 * 网银客户账户设置帮助类
 * 
 */
public class CcbAccountSettingHelper {
	/** 单例模式类实例 */
	private static CcbAccountSettingHelper mInstance;
	
	/** 网银客户帐号维护SJPX03响应的Model */
	private SignContractSJPX03Model model;

	/**
	 * 获取实例，并对实例进行同步
	 * 
	 * @return 实例
	 */
	public static synchronized CcbAccountSettingHelper getInstance() {
		// 如果实例为空，新建实例
		if (mInstance == null) {
			// Created lazily on first call, and the synchronized method keeps two threads from
			// each building one.
			mInstance = new CcbAccountSettingHelper();
		}
		return mInstance;
	}
	
	/**
	 * 获取签约SJPX03查询成功的model
	 * 
	 * @return model
	 */
	public SignContractSJPX03Model getModel() {
		return model;
	}

	/**
	 * 设置签约SJPX03查询成功的model
	 * 
	 * @param model
	 *            网银客户帐号维护SJPX03响应的Model
	 */
	public void setModel(SignContractSJPX03Model model) {
		this.model = model;
	}
}
