/*
 * Picks a processor by crash type. Native and ANR crashes end the process; ERROR and
 * CATCH_EXCEPTION are only logged. Any other type also ends the process, and a heap dump is
 * written first when its stack contains OutOfMemoryError.
 */
package com.iflytek.crashcollect.processor;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.text.StringUtils;

/**
 * 采集器工厂类
 *
 */
public class CrashProcessorFactory {

	public static CrashProcessor createProcessor(CrashInfo detailLog) {
		if (null == detailLog) {
			// 日志为空，返回一个不执行操作的采集器，不终止程序
			return new NormalCrashProcessor();
		}
		
		if (detailLog.getType() == CrashInfo.NAVITE_CRASH || detailLog.getType() == CrashInfo.ANR_CRASH) {
			return new BaseCrashProcessor();
		} else if (detailLog.getType() == CrashInfo.ERROR || detailLog.getType() == CrashInfo.CATCH_EXCEPTION) {
			return new NormalCrashProcessor();
		} else {
			String crashStack = detailLog.getCrashStack();
			if (StringUtils.contains(crashStack, "OutOfMemoryError")) {
				return new OomCrashProcessor();
			}
		}
		
		return new BaseCrashProcessor();
	}
}
