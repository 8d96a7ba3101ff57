/*
 * Dispatches web-api urls by host to handlers kept in a static map shared by all instances. The
 * url is parsed, its host is matched against the map keys, and the matching handler's doNext gets
 * the context, url and web view. An empty or unmatched host goes to defaultError, which does
 * nothing.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.widget.webview.webapi.CcbCheckVersionWebApi;
import com.symetor.framework.ui.widget.webview.webapi.CcbWebApiFuntionInterface;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>web接口</p>
 */
public class CcbWebApiInterceptImpl extends CcbInterceptImpl {

    private static final String TAG = CcbWebApiInterceptImpl.class.getSimpleName();

    /**
     * 存放功能的map
     */
    private static Map<String, CcbWebApiFuntionInterface> funtionMap = Collections.synchronizedMap(new LinkedHashMap<>());

    public CcbWebApiInterceptImpl() {
        // Every new instance puts a fresh CcbCheckVersionWebApi under ccbversion, replacing the
        // earlier value while the key keeps its first insertion position.
        funtionMap.put("ccbversion", new CcbCheckVersionWebApi());
    }

    @Override
    public void doIntercept(Context context, String url, WebView webView) {
        String methodName = "doIntercept(): ";
        MbsLogManager.logD(methodName +
                " context = " + context +
                ", url = " + url +
                ", webView = " + webView +
                "," );
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            MbsLogManager.logD(methodName + "host is empty, cannot find function.");
            defaultError();
            return;
        }
        for (String key : funtionMap.keySet()) {
            if (host.equals(key)) {
                MbsLogManager.logD(methodName + "find match key.");
                funtionMap.get(key).doNext(context, url, webView);
                return;
            }
        }
        MbsLogManager.logD(methodName + "cannot found match key.");
        defaultError();
    }

    private void defaultError() {
    }

}
