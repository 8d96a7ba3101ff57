package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.appfram.storage.DefaultWXStorage;
import com.taobao.weex.appfram.storage.IWXStorageAdapter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Weex engine's entry point (the engine, a JavaScript host program, is not here). It
 * records the start options, the custom options and the registered module classes, and hands out the
 * storage adapter; it runs no script.
 */
public class WXSDKEngine {

    private static Application sApplication;
    private static InitConfig sConfig;
    private static IWXStorageAdapter sStorageAdapter;
    private static final Map<String, String> sCustomOptions = new HashMap<>();
    private static final Map<String, Class<? extends WXModule>> sModules = new LinkedHashMap<>();

    public static void addCustomOptions(String key, String value) {
        sCustomOptions.put(key, value);
    }

    public static Map<String, String> getCustomOptions() {
        return Collections.unmodifiableMap(sCustomOptions);
    }

    /**
     * Weex's own initialize also loads its native library and starts the JavaScript framework;
     * this stub only stores the application and options.
     */
    public static synchronized void initialize(Application application, InitConfig config) {
        sApplication = application;
        sConfig = config != null ? config : new InitConfig.Builder().build();
        sStorageAdapter = sConfig.getStorageAdapter();
    }

    public static boolean isInitialized() {
        return sApplication != null;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleClass == null) {
            throw new WXException("Module name and class must not be null");
        }
        sModules.put(moduleName, moduleClass);
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        return sModules.get(moduleName);
    }

    public static IWXHttpAdapter getIWXHttpAdapter() {
        return sConfig != null ? sConfig.getHttpAdapter() : null;
    }

    public static IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return sConfig != null ? sConfig.getImgAdapter() : null;
    }

    public static synchronized IWXStorageAdapter getIWXStorageAdapter() {
        if (sStorageAdapter == null && sApplication != null) {
            sStorageAdapter = new DefaultWXStorage(sApplication);
        }
        return sStorageAdapter;
    }
}
