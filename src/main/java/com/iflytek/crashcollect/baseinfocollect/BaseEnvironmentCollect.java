/*
 * Contract for gathering device, app and runtime data into crash records and heartbeats. The
 * SPACE_TYPE constants select which storage getSpaceAvailable reports.
 */
package com.iflytek.crashcollect.baseinfocollect;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;

import java.util.ArrayList;

/**
 * @Description: 基础数据采集接口
 */

public interface BaseEnvironmentCollect {

	int SPACE_TYPE_ROM = 1;
	int SPACE_TYPE_SD = 2;

	public ArrayList<ThreadInfo> getCurrentThreadInfos();

	public DeviceInfo getDeviceInfo();

	public String getLogcatLog();

	public long getMemoryAvailable();

	public long getSpaceAvailable(int spaceType);

	public String getTarceMessage();

	public String mGetPackageName();

	public void fillBasicCrashInfo(CrashInfo crashInfo);

	public HeartbeatInfo makeHeartbeat();
}
