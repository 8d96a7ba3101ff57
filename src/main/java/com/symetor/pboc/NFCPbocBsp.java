package com.symetor.pboc;

import Log.BTCLogManager;

import android.content.Context;

/**
 * PBOC access to a contactless card held to the phone (NFC, IsoDep); the device's {@code tag}
 * names the card.
 */
public class NFCPbocBsp extends PBOCBSP {

	public NFCPbocBsp(PBOCDEVICE dev) {
		// The MSP wraps the given device and does the terminal work for this backend.
		this.pbocSdMsp = new PBOCMSP(dev);
	}

	@Override
	public boolean init(Context mContext) {
		this.mContext = mContext;
		// The context is handed to the MSP before initiateCustomerTerminal, which runs with it.
		this.pbocSdMsp.setContext(mContext);
		boolean retFlag = false;
		try {
			retFlag = pbocSdMsp.initiateCustomerTerminal();
			BTCLogManager.logI("NFC初始化完成，结果为：" + retFlag);
		} catch (Exception e) {
			BTCLogManager.logI("NFCPbocBsp  ,init catch Exception\n" + e.toString());
			retFlag = false;
		}
		this.setInitOK(retFlag);
		return retFlag;
	}
}
