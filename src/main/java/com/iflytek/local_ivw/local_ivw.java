package com.iflytek.local_ivw;

public class local_ivw {
	static {
		// The native library is loaded once, when the class is first used; any native call before
		// a successful load fails with UnsatisfiedLinkError.
		System.loadLibrary("local_ivw");
	}
	
	public static native int wIvwInit(String config);
	public static native int wIvwUninit();
	
	public static native String wIVWCreantinst(String config);
	
	public static native int wIvwDestoryinst(String session_id);
	
	public static native int wIvwSetparams(String session_id ,String keyname, String value);
	public static native int wIvwGetparam(String session_id ,String keyname, String value , int[] valuelen);
	
	
	public static native int wIvwResourceadd(int 	resType,
			                         String resName, 
			                         byte[] bufferdata, 
			                         int    bufferlength, 
			                         int    resIndex);
	
	public static native int wIvwResourcedel(int resType, String resName);
	
	/**
	 * The listener is handed to native code, which invokes it for the given session and key.
	 */
	public static native int wIvwStart(String session_id,String keyname, ivwListener callbackfunc);
	
	public static native int wIvwUnregistercallback(String session_id,String keyname);
	

	public static native int wIvwAudiowrite(String session_id, byte[] bufferdata, int bufferlength);
    
}
