/*
 * Resolves a transaction's before and after action lists into maps from action name to class,
 * loaded by reflection from the actionflow package. The constructor reads both strings from the
 * given SYS_TXATTR at once, so txAttr must not be null. excute has no body, and the maps are
 * reached only through the getters and setters.
 */
package com.symetor.mobile.platform.actionflow;

import android.text.TextUtils;

import com.symetor.mobile.platform.bean.SYS_TXATTR;

import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * 交易操作类 定义交易前后操作
 * <p>
 * 注意的是 定义的包名位置在该类位置com.ccb.mobile.platform.actionflow下 如果自定义位置需要更改
 * 该类
 * <p>
 * com.symetor.mobile.platform.actionflow.CallISO_GBK.excute()
 */
public class OperationFlow {

    private String actionBefore;
    private String actionAfter;
    /**
     * Stays the initial empty map when the matching action string is empty; the getters hand out
     * this live map, not a copy.
     */
    private HashMap<String, Class> actionBefore_Map = new HashMap<String, Class>();
    private HashMap<String, Class> actionAfter_Map = new HashMap<String, Class>();
    private SYS_TXATTR txAttr;

    public OperationFlow(SYS_TXATTR txAttr) {
        this.txAttr = txAttr;
        iniAction();
    }

    public void excute() {

    }

    protected void iniAction() {
        actionBefore = txAttr.getActionBefore();
        actionAfter = txAttr.getActionAfter();
        if (!TextUtils.isEmpty(actionBefore)) {
            actionBefore_Map = new HashMap<String, Class>();
            // The string is split on "|": "CallFilterFlow|CallISO_GBK" yields two entries keyed by
            // those names, and a repeated name keeps one entry.
            StringTokenizer actionBefore_token = new StringTokenizer(actionBefore, "|");
            while (actionBefore_token.hasMoreElements()) {
                String actionName = (String) actionBefore_token.nextElement();
                String className = "com.symetor.mobile.platform.actionflow." + actionName;
                // Names with no class in the actionflow package are skipped, so the map can hold
                // fewer entries than the string has names.
                if (invokeClass(className) != null) {
                    actionBefore_Map.put(actionName, invokeClass(className));
                }
            }
        }

        if (!TextUtils.isEmpty(actionAfter)) {
            actionAfter_Map = new HashMap<String, Class>();
            StringTokenizer actionAfter_token = new StringTokenizer(actionAfter, "|");
            while (actionAfter_token.hasMoreElements()) {
                String actionName = (String) actionAfter_token.nextElement();
                String className = "com.symetor.mobile.platform.actionflow." + actionName;
                if (invokeClass(className) != null) {
                    actionAfter_Map.put(actionName, invokeClass(className));
                }
            }
        }
    }

    /**
     * 反射类名
     */
    private Class<?> invokeClass(String className) {

        Class c = null;
        if (!TextUtils.isEmpty(className)) {
            try {
                // A missing class is caught and its stack trace printed, giving null rather than
                // an exception.
                c = Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return c;
    }

    public HashMap<String, Class> getActionBefore_Map() {
        return actionBefore_Map;
    }

    public void setActionBefore_Map(HashMap<String, Class> actionBefore_Map) {
        this.actionBefore_Map = actionBefore_Map;
    }

    public HashMap<String, Class> getActionAfter_Map() {
        return actionAfter_Map;
    }

    public void setActionAfter_Map(HashMap<String, Class> actionAfter_Map) {
        this.actionAfter_Map = actionAfter_Map;
    }
}
