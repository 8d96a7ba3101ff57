/*
 * Serializable holder for a Bluetooth device's name, address, type, bond state, signal strength,
 * online flag, provider and SEID. It is filled either from a platform BluetoothDevice or through
 * setters. Equality and hashing use the address alone, so two objects for the same address compare
 * equal.
 */
package com.symetor.bean;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 蓝牙设备类
 */
public class BlueDevice  implements Serializable{

	private static final long serialVersionUID = 1L;

	private String name;
	private String address;
	private int type;
	private String deviceProvider;
	private String SEID;
	public String getDeviceProvider() {
		return deviceProvider;
	}

	public void setDeviceProvider(String deviceProvider) {
		this.deviceProvider = deviceProvider;
	}

	private int bondState;
	private boolean isOnline;
	private int signalIntensity;
	
	public BlueDevice(){
		
	}
	
	/**
	 * Copies only name, address, type and bond state from the platform object; provider, SEID,
	 * signal strength and the online flag keep their defaults.
	 */
	public BlueDevice(BluetoothDevice blue){
		this.name=blue.getName();
		this.address=blue.getAddress();
		this.type=blue.getType();
		this.bondState=blue.getBondState();
	}
	
	
	public int getSignalIntensity() {
		return signalIntensity;
	}

	public void setSignalIntensity(int signalIntensity) {
		this.signalIntensity = signalIntensity;
	}


	// 固定返回显示名称，不使用设备上报的名称
	public String getName() {
		return "星河腕带";
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getBondState() {
		return bondState;
	}
	public void setBondState(int bondState) {
		this.bondState = bondState;
	}
	
	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}
	
	/**
	 * Reads the stored name field directly rather than getName, so the device-reported name
	 * appears here. An empty name is skipped. The parts are separated by full-width spaces: name
	 * "X", address "A", type 2 gives X, two spaces, A, one space, 2.
	 */
	public String getShowText(){
		String result ="";
		if(!TextUtils.isEmpty(name))result+= name+"　　";
		result+=address;
		result+="　"+type;
		return result;
	}
@Override
public boolean equals(Object o) {
	if (o == null)
        return false;
    if (this == o) 
        return true;
    if (this.getClass() != o.getClass())
        return false;
    BlueDevice person = (BlueDevice) o;
    return this.getAddress().equals(person.getAddress());
}

@Override
public int hashCode() {
    // Agrees with equals by hashing only the address, using 0 when it is null.
    return getAddress() == null ? 0 : getAddress().hashCode();
}

public String getSEID() {
	return SEID;
}

public void setSEID(String sEID) {
	SEID = sEID;
}


}
