/*
 * Tracks Retrofit calls grouped under an integer key, so that every call for one context can be
 * cancelled at once. The static map is a plain HashMap with no synchronization, created on the
 * first add.
 */
package com.symetor.fintech.app.commons.http.stack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * 针对某一个上下文加载的请求集合
 */
public class RequestManager {

    private static Map<Integer, Set<Call>> allRequest;

    //根据上下文得到请求集合
    public static Set<Call> getRequest(int requestKey) {
        // Returns null both before the first add and for a key that has never been added.
        return allRequest == null ? null : allRequest.get(requestKey);
    }

    //添加请求到请求集合
    public static void addRequest(Call request, int requestKey) {
        if (allRequest == null) allRequest = new HashMap<>();

        Set<Call> subRequest = getRequest(requestKey);
        if (subRequest == null) {
            subRequest = new HashSet<>();
        }
        // A set holds each call once, so adding the same call twice keeps a single entry.
        subRequest.add(request);
        allRequest.put(requestKey, subRequest);
    }

    //取消上下文中的请求，activity切换时可调用
    public static void cancelRequest(int requestKey) {
        Set<Call> subRequest = getRequest(requestKey);
        if (subRequest != null) {
            Iterator<Call> iterator = subRequest.iterator();
            while (iterator.hasNext()) {
                Call call = iterator.next();
                if (!call.isCanceled()) call.cancel();
            }
        }
        // Removes the key after cancelling, so later additions under the same key start a new set.
        if (allRequest != null) allRequest.remove(requestKey);
    }
}
