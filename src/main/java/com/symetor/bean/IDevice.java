/*
 * Device contract: initialize, check and drop the connection, read SEID and ATR, and send APDUs as
 * strings or bytes.
 */
package com.symetor.bean;

public interface IDevice {
	public boolean initDevice()throws Exception;
	public boolean isConnected();
	public void disconnect()throws Exception;
	public String GetSEID()throws Exception;
	public String GetATR()throws Exception;
	public String sendApdu(String apdu)throws Exception;
	public String sendApdu(byte[] apdu)throws Exception;
}
