package com.iflytek.util;

/**
 * Receives each chunk IflyRecorder reads; len is the count read into data.
 */
public interface IflyRecorderListener {
	  	
	public void OnReceiveBytes(byte[] data,int len);	
	
}
