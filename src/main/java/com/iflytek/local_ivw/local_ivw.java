/*
 * Static entry points for an engine that works on sessions named by strings. Most methods return
 * whatever IvwEngine returns for the same arguments. wIvwGetparam and wIvwUnregistercallback are
 * left native.
 */
package com.iflytek.local_ivw;

public class local_ivw {
	// The native library "local_ivw" cannot load here; the methods the app calls hand on to the
	// IvwEngine stand-in, the others stay native and are not called.
	
	public static int wIvwInit(String config) {
		return IvwEngine.init(config);
	}
	public static int wIvwUninit() {
		return IvwEngine.uninit();
	}
	
	/**
	 * The returned string is the value the session_id parameters of the other methods take.
	 */
	public static String wIVWCreantinst(String config) {
		return IvwEngine.createInstance(config);
	}
	
	public static int wIvwDestoryinst(String session_id) {
		return IvwEngine.destroyInstance(session_id);
	}
	
	public static int wIvwSetparams(String session_id ,String keyname, String value) {
		return IvwEngine.setParam(session_id, keyname, value);
	}
	public static native int wIvwGetparam(String session_id ,String keyname, String value , int[] valuelen);
	
	
	/**
	 * bufferlength is passed on as given rather than taken from bufferdata.length, so the two can
	 * differ.
	 */
	public static int wIvwResourceadd(int 	resType,
			                         String resName, 
			                         byte[] bufferdata, 
			                         int    bufferlength, 
			                         int    resIndex) {
		return IvwEngine.addResource(resType, resName, bufferdata, bufferlength, resIndex);
	}
	
	public static int wIvwResourcedel(int resType, String resName) {
		return IvwEngine.deleteResource(resType, resName);
	}
	
	/**
	 * The listener object is handed on with the key name, and the call returns IvwEngine's status.
	 */
	public static int wIvwStart(String session_id,String keyname, ivwListener callbackfunc) {
		return IvwEngine.start(session_id, keyname, callbackfunc);
	}
	
	public static native int wIvwUnregistercallback(String session_id,String keyname);
	

	public static int wIvwAudiowrite(String session_id, byte[] bufferdata, int bufferlength) {
		return IvwEngine.writeAudio(session_id, bufferdata, bufferlength);
	}
    
}
