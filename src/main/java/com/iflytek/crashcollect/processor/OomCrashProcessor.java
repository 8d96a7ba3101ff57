/*
 * Handles out-of-memory crashes. When the network-dependent upload strategy allows it, it runs gc,
 * writes an hprof heap dump into a "dump" folder and records the crash with the file path through
 * DumpStore. It then ends the process through killProcess. The dump is written before saveDump and
 * killProcess so that the stored path refers to a finished file.
 */
package com.iflytek.crashcollect.processor;

import android.content.Context;
import android.os.Debug;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.dump.DumpStore;
import com.iflytek.crashcollect.userstrategy.UserStrategy;
import com.iflytek.crashcollect.util.AppUtils;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.NetworkUtils;
import com.iflytek.crashcollect.storage.StorageUtil;
import com.iflytek.crashcollect.text.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OomCrashProcessor extends AbstractCrashProcessor {


	@Override
	public void handleCrash(Context context, CrashInfo crashInfo) {
		Logger.debug("OomCrashProcessor", "handleCrash");
		
		if (null != crashInfo) {
			dumpHeap(context, crashInfo);
			super.killProcess();
		}
	}
	
	private boolean isDumpEnabled(Context context) {
		boolean isWifi = NetworkUtils.isWifiConnected(context);
		// On Wi-Fi the Wi-Fi upload type is read, otherwise the mobile one; only the value 2
		// enables dumping.
		int dumpStrategy = isWifi ? UserStrategy.getUploadTypeByWifi() : UserStrategy.getUploadTypeByMobile();
		return dumpStrategy == 2;
	}
	
	private void dumpHeap(Context context, CrashInfo crashInfo) {
		final String name = "OomCrashProcessor";
		Logger.debug(name, "handleOutOfMeoery | call gc and dump hproof data");
		if (isDumpEnabled(context)) {
			// Requests a garbage collection before dumping so collectable objects can be dropped
			// from the written heap.
			System.gc();
			String dumpFilePath = this.dumpHprof(context);
			saveDump(context, crashInfo, dumpFilePath);
		} else {
			Logger.debug(name, "handleOutOfMeoery | it doesnot save dump!");
		}
	}
	
	private void saveDump(Context context, CrashInfo crashInfo, String dumpFilePath) {
		DumpStore.save(context, crashInfo, dumpFilePath);
	}

	public String dumpHprof(Context context) {
		String filePath = "";
		// The dump is only written when debug logging is on; otherwise the empty path is returned
		// and still passed to saveDump.
		if (Logger.isDebugEnabled()) {
			String dumpDir = getDumpDir(context);
			String version = "v" + AppUtils.getVersionName(context);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
			// ./Android/data/pkgname/cache/dump/dump_pkgname_v1_2015_04_27_15_09_13.hprof
			filePath = dumpDir + "dump_" + context.getPackageName() + "_" + version + "_" + sdf.format(new Date()) + ".hprof";
			try {
				File df = new File(dumpDir);
				if (!df.exists()) {
					df.mkdirs();
				}
				Logger.debug("OomCrashProcessor", "dumpHprofData | save dump to " + filePath);
				Debug.dumpHprofData(filePath);
			} catch (Throwable e) {
				if (Logger.isDebugEnabled()) {
					Logger.error("OomCrashProcessor", "dumpHprofData error", e);
				}
			}
		}
		
		return filePath;
	}

	private String getDumpDir(Context context) {
		String outputDir = null;
		// With external storage mounted, the configured work dir is used, or the external cache
		// dir when that is empty; otherwise the internal files dir.
		if (StorageUtil.isExternalStorageMounted()) {
			outputDir = UserStrategy.getWorkDir();
			if (StringUtils.isEmpty(outputDir)) {
				outputDir = context.getExternalCacheDir().getAbsolutePath();
			}
		} else {
			outputDir = context.getFilesDir().getAbsolutePath();
		}
		
		
		// Ensures exactly one separator before "dump", e.g. /sdcard/work becomes
		// /sdcard/work/dump/.
		if (!outputDir.endsWith(File.separator)) {
			outputDir = outputDir.concat(File.separator);
		}
		
		outputDir = outputDir + "dump" + File.separator;
		return outputDir;
	}
}
