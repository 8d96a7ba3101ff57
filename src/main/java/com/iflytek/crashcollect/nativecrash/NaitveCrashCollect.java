/*
 * Loads the NativeCrashCollect native library and starts native crash collection through it,
 * passing the callback, work directory, ABI and SDK version.
 */
package com.iflytek.crashcollect.nativecrash;

import android.content.Context;

import com.iflytek.crashcollect.util.NativeLibLoader;

public class NaitveCrashCollect {
	/**
	 * 加载NativeCrashCollect库，成功后初始化native崩溃收集
	 * @param callback native日志回调
	 * @param workDir 存储路径
	 * @param abi native 文件abi
	 * @return 库是否加载成功
	 */
	public static boolean loadLibrary(Context context, NativeCrashCallback callback, 
									  String workDir, String abi, int sdkVersion) {
		boolean flag = NativeLibLoader.loadLibrary(context, "NativeCrashCollect");
		// Calling the native init before the library is loaded would throw UnsatisfiedLinkError,
		// so a failed load skips it.
		if (flag)
			nativeCrashCollectInit(context, callback, workDir, abi, sdkVersion);
		return flag;
	}
	
	private static native void nativeCrashCollectInit(Context context, 
													  Object callback, 
													  String workDir, 
													  String abi, 
													  int sdkVersion);
}
