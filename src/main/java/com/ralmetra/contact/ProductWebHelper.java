/*
 * Keeps process-wide web page state in static fields: a product list, per-page task entries,
 * registered page ids, the init listener, the application context, a file chooser callback and a
 * cache map. init stores user data. setProducts supplies the list that loadProductUrl searches to
 * pick a URL, register a page id and load it into the web view. store and save add task entries
 * that exists later looks up. clear resets the per-page state but keeps the products, context and
 * listener.
 */
package com.ralmetra.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.ralmetra.api.SDKInitListener;
import com.ralmetra.entity.URLInf;
import com.ralmetra.g.ToastUtil;
import com.ralmetra.ui.views.CloudWebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds product URLs and page state in static fields, so one copy is shared across the process.
 */
public class ProductWebHelper {
    private static ValueCallback<Uri[]> fileCallback;
    private static Intent intent;
    /**
     * Stays null until setCache is called; clear sets it back to null rather than emptying it.
     */
    public static Map cache;
    /**
     * Holds page ids registered by save and by a successful loadProductUrl, each mapped to itself
     * so only the presence of the key matters.
     */
    public static Map pageIds = new HashMap<>();
    /**
     * Holds task entries keyed by pageId joined to eventId, plus the "userData" map that init
     * writes; clear empties both kinds.
     */
    public static Map pageMap = new HashMap<>();
    /**
     * The key is plain concatenation, so "A1"+"e2" and "A"+"1e2" both give "A1e2" and the later
     * store replaces the earlier entry. The task map itself is put in the entry, so later writes
     * through handleResult show up there.
     */
    public static void store(Context context, String pageId, String eventId, Map task, String callback) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("task", task);
        entry.put("callback", callback);
        pageMap.put(pageId + eventId, entry);
    }
    public static void save(Context context, String pageId, String eventId,
                            Map task,String callback) {
        // Unlike store, this also registers the bare page id, so exists returns true for pageId
        // even though the entry key has eventId appended.
        store(context, pageId, eventId, task, callback);
        pageIds.put(pageId, pageId);
    }
    public static boolean exists(Context context, String pageId,String jsonparam) {
        // A null pageId gives false; otherwise the result is true when the id was registered or
        // exactly equals a pageMap key, such as a joined pageId+eventId key or "userData".
        return pageId != null && (pageIds.containsKey(pageId) || pageMap.containsKey(pageId));
    }
    private static List<URLInf> urlInfos;
    private static Context appContext;
    private static SDKInitListener initListener;
    public static void init(Context context, String channelid, String sign, String pfcode, String userid,
                            String name, SDKInitListener listener) {
        // Keeps the application context rather than the passed one, so the static field never
        // holds an Activity; a null argument leaves it null.
        appContext = context == null ? null : context.getApplicationContext();
        initListener = listener;
        Map<String, String> userData = new HashMap<>();
        if (channelid != null) {
            userData.put("channelId", channelid);
        }
        if (sign != null) {
            userData.put("sign", sign);
        }
        if (pfcode != null) {
            userData.put("pfCode", pfcode);
        }
        if (userid != null) {
            userData.put("userId", userid);
        }
        if (name != null) {
            userData.put("name", name);
        }
        // Stored among the page entries, so clear also discards it and init must run again to
        // restore it.
        pageMap.put("userData", userData);
    }
    public static void setProducts(List<URLInf> products) {
        urlInfos = products;
    }
    /**
     * Shows a toast, finishes the activity and returns null when the list is empty or has no
     * match. Returns null with no toast when setProducts was never called.
     */
    public static String loadProductUrl(Activity activity, String productId,
                                        String sceneId, CloudWebView resultHolder) {
        String productUrl = null;

        List<URLInf> products = urlInfos;

        if (products != null) {
            if (products.size() != 0) {
                URLInf urlInf = null;
                for (Iterator<URLInf> it = products.iterator(); it.hasNext();) {
                    urlInf = it.next();
                    String pdid = urlInf.getPdId();
                    String fcniId = urlInf.getFcnId();
                    // Entries with an empty pdid are skipped. Entries with a null fcniId are
                    // skipped as well.
                    if((!TextUtils.isEmpty(pdid)) && (!TextUtils.isEmpty(sceneId))
                            && (pdid.trim().equals(productId)) && (fcniId != null && fcniId.trim().equals(sceneId))){
                        break;
                    }else{
                        // Reset on each miss so that, if the loop ends without a break, urlInf is
                        // null rather than the last entry.
                        urlInf = null;
                    }

                }

                if(urlInf != null){
                    productUrl = urlInf.getURL();
                    // The page id is productId followed by sceneId; for example "P01" and "S9"
                    // give "P01S9". Registering it before loading makes exists true for that page.
                    String pageId = productId.concat(sceneId);
                    resultHolder.setPageId(pageId);
                    pageIds.put(pageId,pageId);

                    resultHolder.loadUrl(productUrl);
                    return productUrl;
                }
                ToastUtil.show(activity, "未找到签约产品");
                activity.finish();
                return null;
            }else{
                ToastUtil.show(activity, "签约产品为空");
                activity.finish();
            }
        }
        return productUrl;
    }

    public static void setFileCallback(ValueCallback<Uri[]> callback) {
        fileCallback = callback;
    }

    public static ValueCallback<Uri[]> getFileCallback() {
        return fileCallback;
    }

    /**
     * The intent is replaced on every call, but the key/value write into the caller's task map is
     * skipped when task or key is null.
     */
    public static void handleResult(String key, String value,
                                    Map task, Intent intent) {
        ProductWebHelper.intent = intent;
        if (task != null && key != null) {
            task.put(key, value);
        }
    }

    public static void setCache(Map map) {
        cache = map;
    }

    /**
     * Resets only the per-page state; urlInfos, appContext and initListener stay set.
     */
    public static void clear() {
        fileCallback = null;
        intent = null;
        cache = null;
        pageIds.clear();
        pageMap.clear();
    }

    public static Map getCache() {
        return cache;
    }

    public static SDKInitListener getListener() {
        return initListener;
    }

    public static Context getContext() {
        return appContext;
    }
}
