/*
 * Contract for acting on one collected crash, given the app context.
 */
package com.iflytek.crashcollect.processor;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;

/**
 * 解析崩溃，针对崩溃采取一些自定义行为
 * 
 */
public interface CrashProcessor {

	void handleCrash(Context context, CrashInfo crashInfo);
}
