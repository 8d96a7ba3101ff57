package com.symetor.mobile.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A card-platform transaction posted to the TSM/key server whose address the platform's SQL settings give. */
@RunWith(RobolectricTestRunner.class)
public class PlatformRequestTest {

    private final BackendStandInServer server = new BackendStandInServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postsTheTransactionAndHandsBackTheReply() throws Exception {
        server.start();
        server.answer("/CCB_UPDATEKEY_HCE", "CIPHER-REPLY");
        Context context = RuntimeEnvironment.getApplication();
        PlatformController.initConfig(context, platformSql(context), 3, new HashMap<String, String>());

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("TXCODE", "HCE001");
        params.put("xmlstr", "ENCRYPTED-REQUEST");
        final Object[] result = new Object[2];
        PlatformController.callInterface(context, params, "CCB_UPDATEKEY_HCE", new PlatformController.Callback() {
            @Override
            public void onFinished(boolean succeed, Object data) {
                result[0] = succeed;
                result[1] = data;
            }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(true, result[0]);
        assertEquals("CIPHER-REPLY", result[1]);
        List<BackendStandInServer.Received> received = server.received("/CCB_UPDATEKEY_HCE");
        assertEquals(1, received.size());
        assertEquals("POST", received.get(0).method);
        assertTrue(received.get(0).body, received.get(0).body.contains("TXCODE=HCE001"));
        assertTrue(received.get(0).body, received.get(0).body.contains("xmlstr=ENCRYPTED-REQUEST"));
    }

    @Test
    public void initKeepsACommaInsideAQuotedValue() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> sql = new ArrayList<String>();
        sql.add("insert into SYS_PARAS values('CCB_PRODUCT','http://127.0.0.1/p','Products, all','3')");
        PlatformController.initConfig(context, sql, 3, new HashMap<String, String>());

        assertEquals("http://127.0.0.1/p", PlatformController.getSYSPARAS(context, "CCB_PRODUCT"));
    }

    @Test
    public void aTransactionStartedMeanwhileLeavesTheFirstItsOwnAttribute() throws Exception {
        server.start();
        server.answer("/CCB_UPDATEKEY_HCE", "CIPHER-REPLY");
        Context context = RuntimeEnvironment.getApplication();
        List<String> sql = platformSql(context);
        sql.add("insert into SYS_TXATTR values('QRY001','QRY001','3','GET','UTF-8','','','','','','')");
        final CountDownLatch firstLooking = new CountDownLatch(1);
        final CountDownLatch secondLooked = new CountDownLatch(1);
        // The tester's local replies: the GET transaction has one; the POST looks there while the GET starts.
        HashMap<String, String> local = new HashMap<String, String>() {
            @Override
            public String get(Object txcode) {
                if ("QRY001".equals(txcode)) {
                    secondLooked.countDown();
                    return "LOCAL-REPLY";
                }
                firstLooking.countDown();
                try {
                    secondLooked.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return null;
            }
        };
        PlatformController.initConfig(context, sql, 3, local);

        HashMap<String, String> post = new HashMap<String, String>();
        post.put("TXCODE", "HCE001");
        HashMap<String, String> get = new HashMap<String, String>();
        get.put("TXCODE", "QRY001");
        final Object[] result = new Object[1];
        PlatformController.callInterface(context, post, "CCB_UPDATEKEY_HCE", new PlatformController.Callback() {
            @Override
            public void onFinished(boolean succeed, Object data) {
                result[0] = data;
            }
        });
        assertTrue(firstLooking.await(5, TimeUnit.SECONDS));
        PlatformController.callInterface(context, get, "CCB_UPDATEKEY_HCE", null);
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("CIPHER-REPLY", result[0]);
        assertEquals("POST", server.received("/CCB_UPDATEKEY_HCE").get(0).method);
    }

    /** The platform's own settings (assets sql/platformsql), its hosts pointed at this run's stand-in. */
    private List<String> platformSql(Context context) throws Exception {
        List<String> sql = new ArrayList<String>();
        for (String line : readAsset(context, "sql/platformsql").split("\n")) {
            sql.add(line.replace("http://127.0.0.1:18080/", server.baseUrl()));
        }
        return sql;
    }

    private static String readAsset(Context context, String name) throws Exception {
        InputStream in = context.getAssets().open(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("GBK");
    }
}
