/*
 * Callback that receives a filled crash record when a crash is reported.
 */
package com.iflytek.crashcollect.monitor;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;

/**
 * @Description: 监听器
 */

public interface CrashListener {

	void onCrash(CrashInfo crashInfo);
}
