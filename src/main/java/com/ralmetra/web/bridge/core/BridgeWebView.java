package com.ralmetra.web.bridge.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ralmetra.web.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JS bridge. Each registered handler is a JS object of its name whose
 * {@code call(data, callbackId)} hands the data to the handler; the handler's answer goes back
 * through {@code window.<name>Callback(callbackId, answer)}. Calls to the default handler come
 * through the {@link #DEFAULT_NAME} object.
 */
public class BridgeWebView extends WebView {

    public static final String DEFAULT_NAME = "ccbBridge";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private String pageId;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        registerHandler(DEFAULT_NAME, handler);
    }

    /**
     * Registering a name again replaces its handler. Added or removed objects show in the page
     * only after it next loads.
     */
    public void registerHandler(String name, BridgeHandler handler) {
        if (handlers.containsKey(name)) {
            removeJavascriptInterface(name);
        }
        handlers.put(name, handler);
        addJavascriptInterface(new JsEntry(name, handler), name);
    }

    /** Removes the handler of that name from the page. */
    public void removeJsInterface(String name) {
        // The page keeps the old object until it reloads.
        handlers.remove(name);
        removeJavascriptInterface(name);
    }

    /** Fires the DOM event {@code name} on the page. */
    public void dispatchJs(String name) {
        // toJSONString quotes and escapes the name, so it enters the script as a single string
        // literal.
        runJs("window.dispatchEvent(new Event(" + JSON.toJSONString(name) + "));", null);
    }

    /** Fires the DOM event {@code name} with {@code data} as its detail; the callback gets the script's value. */
    public void sendEvent(String name, String data, final ResultCallback callback) {
        // data goes in as a JSON string, so detail is text the page must parse itself.
        runJs("window.dispatchEvent(new CustomEvent(" + JSON.toJSONString(name) + ",{detail:"
                + JSON.toJSONString(data) + "}));", callback);
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * evaluateJavascript must run on the main thread, so every script is posted there; callback
     * also runs there.
     */
    private void runJs(final String script, final ResultCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (callback != null) {
                            callback.onResult(value);
                        }
                    }
                });
            }
        });
    }

    private class JsEntry {
        private final String name;
        private final BridgeHandler handler;

        JsEntry(String name, BridgeHandler handler) {
            this.name = name;
            this.handler = handler;
        }

        @JavascriptInterface
        public void call(final String data, final String callbackId) {
            // Bridge calls arrive on a WebView background thread; the handler is moved to the main
            // thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.handler(data, new BridgeCallback() {
                        @Override
                        public void respond(String answer) {
                            // The && check skips the call when the page defines no callback
                            // function, avoiding a script error.
                            runJs("window." + name + "Callback && window." + name + "Callback("
                                    + JSON.toJSONString(callbackId) + "," + JSON.toJSONString(answer) + ");", null);
                        }
                    });
                }
            });
        }
    }
}
