package com.quadaria.stat;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.GaModuleInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Analytics as the app sets it up (GaModuleInitializer.initializeJumpAnalyticsSDK) and tracks a
 * matter click: the event goes as JSON, with the app's headers, to the upload URL (the backend
 * stand-in on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public class JumpAnalyticsUploadTest {

    /**
     * Started inside the test and stopped in tearDown, so it is stopped even when an assertion
     * fails partway.
     */
    private BackendStandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void trackedEventIsPostedAsJsonWithTheAppsHeaders() throws Exception {
        server = new BackendStandInServer().start();
        server.answer("/ja/upload", "{}");
        // The two upload URLs differ only in the trailing "2". The event must reach the first one
        // only, which the last assertion checks.
        GaModuleInitializer.initializeJumpAnalyticsSDK(RuntimeEnvironment.getApplication(),
                server.baseUrl() + "ja/upload", server.baseUrl() + "ja/upload2", "APPKEY-1", "341000000000", "APP_TEST");

        org.json.JSONObject properties = new org.json.JSONObject();
        properties.put("matterId", "M-7");
        properties.put("matterName", "passport");
        JumpAnalyticsSDK.getInstance().track(RuntimeEnvironment.getApplication(), "Click_Matter", properties);

        BackendStandInServer.Received upload = awaitUpload();
        assertEquals("POST", upload.method);
        assertTrue(upload.headers.get("Content-type"), upload.headers.get("Content-type").startsWith("application/json"));
        assertEquals("341000000000", upload.headers.get("C-tenancy-id"));
        assertEquals("APP_TEST", upload.headers.get("C-app-id"));
        JSONObject body = upload.json();
        assertEquals("APPKEY-1", body.getString("appKey"));
        // The batch can hold more than one event; the tracked click is expected to be the last
        // one.
        JSONObject event = body.getJSONArray("events").getJSONObject(body.getJSONArray("events").size() - 1);
        assertEquals("Click_Matter", event.getString("event"));
        assertEquals("M-7", event.getJSONObject("properties").getString("matterId"));
        assertTrue(server.received("/ja/upload2").isEmpty());
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s). Uploads that don't carry the event name are
     * skipped, because other uploads may arrive first.
     */
    private BackendStandInServer.Received awaitUpload() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            List<BackendStandInServer.Received> received = server.received("/ja/upload");
            for (BackendStandInServer.Received r : received) {
                if (r.body.contains("Click_Matter")) {
                    return r;
                }
            }
            Thread.sleep(25);
        }
        fail("the upload URL got no event; it got " + server.received());
        return null;
    }
}
