package com.symetor.fintech.app.commons.storage.memory;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：模块间页面映射。公共模块只知道页面的名字（如 "loginActivity"、"defaultWebview"），
 * 由应用在启动时登记名字对应的 Activity 类。
 */
public class ActivityMapData {

    /**
     * Guarded by this instance's lock through put and get. Registering a name a second time
     * replaces the earlier class.
     */
    private final Map<String, Class<?>> activityMap = new HashMap<>();

    private ActivityMapData() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final ActivityMapData INSTANCE = new ActivityMapData();
    }

    public static ActivityMapData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 登记页面
     */
    public synchronized void put(String name, Class<?> activityClass) {
        activityMap.put(name, activityClass);
    }

    /**
     * 取页面类，未登记时为 null
     */
    public synchronized Class<?> get(String name) {
        return activityMap.get(name);
    }
}
