package com.quadaria.stat;

import android.content.Context;

import com.quadaria.deepshare.logging.DeepShareLogger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event analytics: {@link #track} records an event and, once the SDK is started with
 * {@link #initWithParam}, the recorded events are posted as JSON to the upload URL (the second
 * upload URL is tried when the first fails) with the request headers set by the app. Events that
 * could not be sent stay queued for the next upload.
 */
public class JumpAnalyticsSDK {

    private static final String TAG = "JumpAnalyticsSDK";
    /**
     * Queue cap. The oldest event is dropped on track, and the newest on requeue after a failed
     * upload.
     */
    private static final int MAX_PENDING = 500;

    private static volatile JumpAnalyticsSDK instance;

    private final List<JSONObject> pendingEvents = new ArrayList<>();
    private final Map<String, String> requestHeader = new HashMap<>();
    /**
     * One thread, so uploads run one at a time and in the order they were started.
     */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    private volatile JumpAnalyticsParam param;
    private volatile Context appContext;
    private volatile boolean visual;
    private volatile String webSocketUrl;
    private volatile String codelessEventUrl;
    private volatile String configCenterUrl;
    private volatile String uploadUrl;
    private volatile String backupUploadUrl;

    public static JumpAnalyticsSDK getInstance() {
        if (instance == null) {
            synchronized (JumpAnalyticsSDK.class) {
                if (instance == null) {
                    instance = new JumpAnalyticsSDK();
                }
            }
        }
        return instance;
    }

    /** Turns on the visual (codeless) event mode, which works through the web socket URL. */
    public void openVisual() {
        visual = true;
    }

    public void setupWebSocketUrl(String url) {
        webSocketUrl = url;
    }

    public void setupCodelessEventUrl(String url) {
        codelessEventUrl = url;
    }

    public void setupConfigCenterUrl(String url) {
        configCenterUrl = url;
    }

    /**
     * The backup URL is tried only after the first post fails; null or empty means no second try.
     */
    public void setUploadURL(String url, String backupUrl) {
        uploadUrl = url;
        backupUploadUrl = backupUrl;
    }

    /**
     * Replaces the whole header set; null clears it.
     */
    public void setupRequestHeader(Map<String, String> header) {
        synchronized (requestHeader) {
            requestHeader.clear();
            if (header != null) {
                requestHeader.putAll(header);
            }
        }
    }

    /**
     * Keeps only the application context so no Activity is held. Starting an upload here sends
     * events tracked before init.
     */
    public void initWithParam(Context context, JumpAnalyticsParam param) {
        this.appContext = context == null ? null : context.getApplicationContext();
        this.param = param;
        upload();
    }

    /**
     * Records the event {@code eventName} with its properties and starts an upload when the SDK
     * is started.
     */
    public void track(Context context, String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            // Null properties become an empty object, so every event has the key.
            event.put("properties", properties == null ? new JSONObject() : properties);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            DeepShareLogger.logError(TAG, DeepShareLogger.stackTraceOf(e));
            return;
        }
        synchronized (pendingEvents) {
            // When full, the oldest event goes first, so the queue stays at 500.
            if (pendingEvents.size() >= MAX_PENDING) {
                pendingEvents.remove(0);
            }
            pendingEvents.add(event);
        }
        upload();
    }

    private void upload() {
        // Before init or without an upload URL, events only queue.
        if (param == null || uploadUrl == null || uploadUrl.length() == 0) {
            return;
        }
        uploader.execute(new Runnable() {
            @Override
            public void run() {
                List<JSONObject> batch;
                synchronized (pendingEvents) {
                    // An earlier task may already have taken everything queued.
                    if (pendingEvents.isEmpty()) {
                        return;
                    }
                    // The batch is copied and cleared under the lock, so no event lands in two
                    // batches.
                    batch = new ArrayList<>(pendingEvents);
                    pendingEvents.clear();
                }
                String body = buildBody(batch);
                // The second post runs only if the first returns false.
                if (!post(uploadUrl, body) && !post(backupUploadUrl, body)) {
                    synchronized (pendingEvents) {
                        // The failed batch goes back in front of events tracked meanwhile, keeping
                        // order. For example, 300 requeued plus 250 new makes 550, and the 50
                        // newest are dropped.
                        pendingEvents.addAll(0, batch);
                        while (pendingEvents.size() > MAX_PENDING) {
                            pendingEvents.remove(pendingEvents.size() - 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * On JSONException the fields put so far are still returned and sent.
     */
    private String buildBody(List<JSONObject> batch) {
        JSONObject body = new JSONObject();
        try {
            body.put("appKey", param.getAppKey());
            body.put("channel", param.getAppChannel());
            body.put("platform", "android");
            if (appContext != null) {
                body.put("package", appContext.getPackageName());
            }
            JSONArray events = new JSONArray();
            for (JSONObject event : batch) {
                events.put(event);
            }
            body.put("events", events);
        } catch (JSONException e) {
            DeepShareLogger.logError(TAG, DeepShareLogger.stackTraceOf(e));
        }
        return body.toString();
    }

    private boolean post(String url, String body) {
        if (url == null || url.length() == 0) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // App headers are set after this, so an app Content-Type header replaces it.
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            synchronized (requestHeader) {
                for (Map.Entry<String, String> entry : requestHeader.entrySet()) {
                    // Null keys and null values are skipped.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Network errors throw here and end up in the catch as a failed post.
            int code = conn.getResponseCode();
            DeepShareLogger.logInfo(TAG, "upload " + url + " -> " + code);
            // Only 2xx counts as sent; any other code keeps the batch for the next upload.
            return code >= 200 && code < 300;
        } catch (Exception e) {
            DeepShareLogger.logError(TAG, "upload failed: " + e);
            return false;
        } finally {
            if (conn != null) {
                // Runs on every path, success or failure.
                conn.disconnect();
            }
        }
    }
}
