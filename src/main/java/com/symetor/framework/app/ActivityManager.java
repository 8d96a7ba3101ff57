/*
 * Keeps a process-wide list of live activities in creation order, so the last entry is treated as
 * the top one. Lifecycle callbacks add each activity on create and remove it on destroy. A lazily
 * built singleton owns the list; outside callers can only read the top activity.
 */
package com.symetor.framework.app;

import android.app.Activity;

import com.symetor.mobile.platform.utils.MbsLogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityManager {
    private static ActivityManager mInstance = null;
    private List<Activity> mActivities = null;

    private ActivityManager() {
        mActivities = Collections.synchronizedList(new ArrayList<Activity>());
    }

    public static synchronized ActivityManager getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityManager();
        }
        return mInstance;
    }

    synchronized void addActivity(final Activity activity) {
        if (activity == null) {
            MbsLogManager.logD("Failed to add Activity");
            return;
        }
        mActivities.add(activity);
    }

    synchronized void removeActivity(final Activity activity) {
        if (mActivities == null) {
            MbsLogManager.logD("Failed to remove Activity");
            return;
        }
        if (activity == null) {
            MbsLogManager.logD("Failed to remove Activity");
            return;
        }
        mActivities.remove(activity);
    }

    /**
     * Walks back from the end, dropping finishing or destroyed entries and retrying: with [A, B]
     * where B is finishing, B is removed and A is returned. An empty list yields null.
     */
    public Activity getTopActivity() {
        Activity topAct = null;
        if (mActivities == null || mActivities.size() == 0) {
            return null;
        }
        topAct = mActivities.get(mActivities.size() - 1);
        if (topAct.isFinishing() || topAct.isDestroyed()) {
            removeActivity(topAct);
            return getTopActivity();
        }
        return topAct;
    }

    synchronized void clearAllActivities() {
        mActivities.clear();
    }

}
