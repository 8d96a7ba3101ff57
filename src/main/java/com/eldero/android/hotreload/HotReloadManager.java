package com.eldero.android.hotreload;

import com.eldero.android.complat.http.HttpUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

/**
 * Development hot reload: listens on the given web socket; a "WXReload" message reloads the page, a
 * "WXReloadBundle" message with a bundle URL renders that bundle.
 */
public class HotReloadManager {

    private WebSocket webSocket;

    public HotReloadManager(String ws, final ActionListener listener) {
        // Connects asynchronously from the constructor. Callbacks run on OkHttp's socket thread,
        // so the listener is called off the main thread.
        webSocket = HttpUtils.getClient().newWebSocket(new Request.Builder().url(ws).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                try {
                    // Messages are JSON with "method" and "params". Malformed text is logged and
                    // dropped.
                    JSONObject message = new JSONObject(text);
                    String method = message.optString("method");
                    if ("WXReload".equals(method)) {
                        listener.reload();
                    } else if ("WXReloadBundle".equals(method)) {
                        String bundleUrl = message.optString("params");
                        // optString gives "" when "params" is absent, so nothing is rendered then.
                        if (bundleUrl.length() > 0) {
                            listener.render(bundleUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                // Clearing the field makes a later destroy() do nothing. No reconnect is tried.
                webSocket = null;
            }
        });
    }

    public void destroy() {
        if (webSocket != null) {
            // 1000 is the normal-closure code of the WebSocket protocol.
            webSocket.close(1000, "destroy");
            webSocket = null;
        }
    }

    public interface ActionListener {
        void reload();

        void render(String bundleUrl);
    }
}
