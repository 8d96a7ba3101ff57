/*
 * Wraps one PBOCDEVICE and picks its transport in initDevice from mDev.iType: an SDTSP, the value
 * NFCTSP.getInstance().setTag returns for mDev.tag, or the BlueToothTSP singleton given the
 * Bluetooth device and app context. Every other call forwards to that transport, so initDevice
 * must run first. Until it does, sendApdu, GetATR, GetSEID and isConnected dereference a null
 * field and throw, while connect returns false and disconnect does nothing. initDevice also copies
 * its result into mDev.bInSecurityMode.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalInfo;

import com.symetor.bean.IDevice;

import java.io.IOException;

public class PBOCTSP implements IDevice {
	private IDevice deviceTsp;
	private PBOCDEVICE mDev;

	
	
	/**
	 * <p>TODO(创建一个TSP的实例)</p>
	 * @param dev PBOCDEVICE
	 */
	public PBOCTSP(PBOCDEVICE dev) {
		this.mDev = dev;
	}


	/**   
	 * 重写IDevice父类中的sendApdu
	 * @see com.symetor.bean.IDevice#sendApdu(java.lang.String)
	 *   
	 */
	@Override
	public String sendApdu(String src) throws Exception {
		return deviceTsp.sendApdu(src);
	}

	/**   
	 * 重写IDevice父类中的sendApdu
	 * @see com.symetor.bean.IDevice#sendApdu(byte[])
	 *   
	 */
	@Override
	public String sendApdu(byte[] bsrc) throws Exception {
		return deviceTsp.sendApdu(bsrc);
	}

	/**   
	 * 重写IDevice父类中的initDevice
	 * @see com.symetor.bean.IDevice#initDevice()
	 *   
	 */
	@Override
	public boolean initDevice() throws Exception {
		boolean bRet = false;
		// Error handling differs per branch: the SD branch catches every exception, NFC catches
		// only IOException, and Bluetooth catches none. Any other iType leaves deviceTsp unchanged
		// and returns false.
		if (mDev.iType == 0) { // SD卡
			try {
				BTCLogManager.logI("SdTSP init");
				deviceTsp = new SDTSP();
				bRet = this.deviceTsp.initDevice();
				mDev.bInSecurityMode = bRet;
			} catch (Exception e) {
				e.printStackTrace();
				mDev.bInSecurityMode = false;
			}
		} else if(mDev.iType == 4096){ // NFC
			BTCLogManager.logI("NFCTSP init");
			deviceTsp = (NFCTSP.getInstance()).setTag(mDev.tag);
			try {
				bRet = this.deviceTsp.initDevice();
				mDev.bInSecurityMode = bRet;
			} catch (IOException e) {
				BTCLogManager.logI("nfc异常" + e.toString());
				mDev.bInSecurityMode = false;
			}
		} else if (mDev.iType == 1048576) { // 蓝牙
			BTCLogManager.logI("BlueTooth init");
			BlueToothTSP btTsp = BlueToothTSP.getInstance();
			btTsp.setBlueToothDev(mDev.blueToothDev);
			btTsp.setContext(GlobalInfo.appContext);
			
			deviceTsp = btTsp;
			bRet = this.deviceTsp.initDevice();
			mDev.bInSecurityMode = bRet;
		}
		return bRet;
	}
	
	public boolean connect() throws Exception {
		// Re-initialises the existing transport without picking a new one.
		return deviceTsp != null ? deviceTsp.initDevice() : false;
	}

    @Override
    public void disconnect() throws Exception {
    	if(deviceTsp != null){
    		deviceTsp.disconnect();
    	}
        
    }

	@Override
	public String GetATR() throws Exception {
		return this.deviceTsp.GetATR();
	}
    
    
    
    @Override
    public String GetSEID() throws Exception {
    	return this.deviceTsp.GetSEID();
    }

	/**
	 * <p>TODO(获取TSP实例)</p>
	 * @return IDevice
	 */
	public IDevice getDevice() {
		return deviceTsp;
	}


	/**
	 * <p>TODO(当前设备是否已连接)</p>
	 * @return
	 */

	@Override
	public boolean isConnected() {
		return deviceTsp.isConnected();
	}

}
