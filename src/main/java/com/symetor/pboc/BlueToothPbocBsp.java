/*
 * Bluetooth-backed PBOCBSP that builds its PBOCMSP from the given device. init stores the context,
 * hands it to the MSP and records whether terminal initiation succeeded. A thrown exception counts
 * as failure.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import android.content.Context;
import android.nfc.Tag;

/**
 * 手环、手表、腕带、手镯等连接手机或PAD进行PBOC交易
 */
public class BlueToothPbocBsp extends PBOCBSP {

	public BlueToothPbocBsp(PBOCDEVICE dev) {
		this.pbocSdMsp = new PBOCMSP(dev);
	}

	@Override
	public boolean init(Context mContext) {
		this.mContext = mContext;
		this.pbocSdMsp.setContext(mContext);
		boolean retFlag = false;
		try {
			retFlag = pbocSdMsp.initiateCustomerTerminal();
			this.setInitOK(retFlag);
			BTCLogManager.logI("初始化完成，结果为：" + retFlag);
		} catch (Exception e) {
			BTCLogManager.logI("BlueToothPbocBsp  ,init catch Exception\n"+e.toString());
			this.setInitOK(false);
			retFlag = false;
		}
		this.setInitOK(retFlag);
		return retFlag;
	}

	/**
	 * Ignores both arguments and only repeats terminal initiation; it returns false on exception.
	 */
	public boolean resetTag(Context mContext, Tag tag) {
		boolean initiateCustomerTerminal = false;
		try {
			initiateCustomerTerminal = pbocSdMsp.initiateCustomerTerminal();
		} catch (Exception e) {
			BTCLogManager.logW(e.toString());
		}
		return initiateCustomerTerminal;
	}

}
