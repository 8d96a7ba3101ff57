package com.iflytek.crashcollect.monitor;

/**
 * @Description: 监控器
 */

public interface CrashMonitor {

	/**
	 * Called before start so the monitor has a listener for crashes.
	 */
	void init(CrashListener listener);

	/**
	 * 开启
	 */
	void start();

	/**
	 * 停止
	 */
	void stop();


}
