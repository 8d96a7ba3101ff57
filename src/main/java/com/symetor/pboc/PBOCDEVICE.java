/*
 * Serializable record describing one card device: public fields for its handle, path, name, type,
 * state, serial number and ATR, plus a Bluetooth wristband interface and an NFC Tag.
 */
package com.symetor.pboc;

import android.nfc.Tag;

import com.symetor.WristBand.CCBWristBandInterface;

import java.io.Serializable;

public class PBOCDEVICE implements Serializable
{

	public boolean bValid = false;
	public Object hHandle = null;
	public String strDevicePath = null; // bluetooth得配置蓝牙地址
	public String strDeviceName = null;
	public int iVersion;
	public int iState;
	public int iInUse;
	public int iType; // 设备类型
	
	
	public String szKeySerialNumber; // 设备序列号
	public boolean bInSecurityMode;

	public int iFlags;
	public int iRevered1;
	public int iRevered2;
	public int iAtrLen;
	public String strAtr;
	
	public CCBWristBandInterface blueToothDev;
	public Tag tag;
	public PBOCDEVICE()
	{
		
	}
	
	

	public PBOCDEVICE(int inittype)
	{
		// Only the device type is set; every other field keeps its default.
		iType = inittype;
	}

}
