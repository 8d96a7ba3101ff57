package com.iflytek.crashcollect.dump;

import android.content.Context;
import android.content.SharedPreferences;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.text.StringUtils;
import com.iflytek.crashcollect.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the waiting dumps as a JSON list in the collector's preferences ("crash_dump"). A dump whose
 * file is gone is dropped when the list is read.
 */
public class DumpHandlerImpl implements DumpHandler {

	private static final String PREF_NAME = "crash_dump";
	private static final String KEY_DUMPS = "dumps";

	public DumpHandlerImpl(Context context) {
	}

	@Override
	public synchronized void save(Context context, CrashInfo crashInfo, String dumpPath) {
		if (context == null || crashInfo == null || StringUtils.isEmpty(dumpPath)) {
			Logger.debug("DumpHandlerImpl", "save | nothing to save");
			return;
		}
		List<DumpEntity> dumps = read(context);
		dumps.add(new DumpEntity(crashInfo.getId(), crashInfo.getCrashTime(), dumpPath));
		write(context, dumps);
	}

	@Override
	public synchronized List<DumpEntity> getDumps(Context context) {
		if (context == null) {
			return new ArrayList<DumpEntity>();
		}
		List<DumpEntity> dumps = read(context);
		List<DumpEntity> present = new ArrayList<DumpEntity>();
		for (DumpEntity dump : dumps) {
			if (new File(dump.getDumpPath()).exists()) {
				present.add(dump);
			}
		}
		if (present.size() != dumps.size()) {
			write(context, present);
		}
		return present;
	}

	@Override
	public synchronized void deleteDumps(Context context, List<DumpEntity> dumps) {
		if (context == null || dumps == null || dumps.isEmpty()) {
			return;
		}
		Set<String> paths = new HashSet<String>();
		for (DumpEntity dump : dumps) {
			paths.add(dump.getDumpPath());
			new File(dump.getDumpPath()).delete();
		}
		List<DumpEntity> rest = new ArrayList<DumpEntity>();
		for (DumpEntity dump : read(context)) {
			if (!paths.contains(dump.getDumpPath())) {
				rest.add(dump);
			}
		}
		write(context, rest);
	}

	private List<DumpEntity> read(Context context) {
		List<DumpEntity> dumps = new ArrayList<DumpEntity>();
		String json = prefs(context).getString(KEY_DUMPS, null);
		if (StringUtils.isEmpty(json)) {
			return dumps;
		}
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				dumps.add(new DumpEntity(obj.optString("crashId", null), obj.optString("crashTime", null),
						obj.optString("dumpPath")));
			}
		} catch (Exception e) {
			Logger.error("DumpHandlerImpl", "read error", e);
		}
		return dumps;
	}

	private void write(Context context, List<DumpEntity> dumps) {
		try {
			JSONArray array = new JSONArray();
			for (DumpEntity dump : dumps) {
				JSONObject obj = new JSONObject();
				obj.putOpt("crashId", dump.getCrashId());
				obj.putOpt("crashTime", dump.getCrashTime());
				obj.put("dumpPath", dump.getDumpPath());
				array.put(obj);
			}
			prefs(context).edit().putString(KEY_DUMPS, array.toString()).apply();
		} catch (Exception e) {
			Logger.error("DumpHandlerImpl", "write error", e);
		}
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
}
