/*
 * Groups Retrofit calls under integer keys so a whole group can be cancelled at once. The static
 * map is created on the first add.
 */
package com.symetor.fintech.app.commons.base.utils.stack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class RequestManager {

    private static Map<Integer, Set<Call>> allRequest;

    /**
     * 获取指定栈请求
     */
    public static Set<Call> getRequest(int requestDataList) {
        // Returns null before any add, or when the key has no group.
        return allRequest == null ? null : allRequest.get(requestDataList);
    }

    /**
     * 将call添加到指定栈
     */
    public static void addRequest(Call call, int requestDataList) {
        if (allRequest == null) {
            allRequest = new HashMap<>();
        }
        Set<Call> set = getRequest(requestDataList);
        if (set == null) {
            set = new HashSet<>();
        }
        set.add(call);
        // The put is needed when the set was just created.
        allRequest.put(requestDataList, set);
    }

    /**
     * 取消指定栈请求
     */
    public static void cancelRequest(int requestDataList) {
        Set<Call> set = getRequest(requestDataList);
        if (set != null) {
            for (Call call : set) {
                // Skips calls already cancelled. The group is then removed, so a later add starts
                // a new set.
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }

        if (allRequest != null) {
            allRequest.remove(requestDataList);
        }
    }
}
