/*
 * Holds a process-wide registry of refresh flags keyed by an Integer hash code. A screen registers
 * its key, each broadcast sets one flag on every entry, and the screen reads its entry, then calls
 * finishRefresh to clear it.
 */
package com.symetor.fintech.app.commons.base.utils.refresh_management;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <pre>
 *     desc   :刷新状态管理工具类
 * </pre>
 */
public  class RefreshManagementUtils {
    private static RefreshManagementUtils instance;
    private Map<Integer, RefreshManagementData> sMap = new HashMap<>();

    /**
     * Created on first call and then reused.
     */
    public static RefreshManagementUtils getInstance() {
        if (instance == null)
            instance = new RefreshManagementUtils();
        return instance;
    }

    public void addActivity(Integer hashCode) {
        // Keeps an existing entry, so registering again does not drop pending flags.
        if (sMap.get(hashCode) == null) {
            sMap.put(hashCode, new RefreshManagementData());
        }
    }
    public void deleteActivity(Integer hashCode) {
        sMap.remove(hashCode);
    }

    public RefreshManagementData getRefreshManagementData(Integer hashCode){
        // Returns null for any key never added or already deleted.
        return sMap.get(hashCode);
    }
    public void finishRefresh(Integer hashCode){
        // Resets both flags to false, and also registers the key if it is absent.
        sMap.put(hashCode, new RefreshManagementData());
    }

    /**
     * 账户状态改变
     */
    public void setAccountStatusRefresh() {
        Iterator iterator =sMap.keySet().iterator();
        while(iterator.hasNext()) {
            Integer key = (Integer) iterator.next();
            RefreshManagementData value = sMap.get(key);
            value.setAccountStatus(true);
            // Putting back an existing key is not a structural change, so the keySet iteration
            // does not fail.
            sMap.put(key,value);
        }
    }
    /**
     * 状态变化
     */
    public void setChangesInStatusRefresh() {
        Iterator iterator =sMap.keySet().iterator();
        while(iterator.hasNext()) {
            Integer key = (Integer) iterator.next();
            RefreshManagementData value = sMap.get(key);
            value.setChangesInStatus(true);
            sMap.put(key,value);
        }
    }
}
