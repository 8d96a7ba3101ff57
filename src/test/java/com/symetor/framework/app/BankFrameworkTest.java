package com.symetor.framework.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.cloudauthentication.R;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.common.sqlite.CcbCursor;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.request.MbsNER001Request;
import com.symetor.framework.tip.request.MbsNER001Response;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.website.WebsiteRequestV1;
import com.symetor.framework.transaction.website.WebsiteV1TransactionResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.List;

/**
 * The bank framework as MyApplication starts it: its transactions go to the MBS host (here the
 * backend stand-in), the first tip download on a fresh database goes out and fills the tip
 * database, a server error shows the framework's error dialog, and start-up seeds the local page
 * config.
 */
@RunWith(RobolectricTestRunner.class)
public class BankFrameworkTest {

    private static final String MBS_PATH = "/cmccb/servlet/ccbNewClient";

    private final BackendStandInServer server = new BackendStandInServer();

    @Before
    public void setUp() throws Exception {
        // the MBS host setting, pointed at this run's stand-in
        CcbAddress.setHOST_MBS(server.start().baseUrl().replaceAll("/$", ""));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tipDownloadOnAFreshDatabaseIsSentAndStored() throws Exception {
        server.answer(MBS_PATH, "{\"response\":[{\"status\":\"01\",\"result\":{\"ARRAY\":[{\"PAGE_ID\":\"*\","
                + "\"ERRCODE\":\"E100\",\"ERRMSG\":\"余额不足\",\"STATUS\":\"1\"}]}}]}");
        final Exception[] outcome = new Exception[1];
        final boolean[] done = new boolean[1];

        // as TipRequestManager sends a table's download: in the background, without the loading dialog
        MbsNER001Request request = new MbsNER001Request();
        request.setLowPriorityTask(true);
        request.setShowUi(false);
        request.send(new ResultListener<MbsNER001Response>() {
            @Override
            public void onExecuted(MbsNER001Response result, Exception e) {
                outcome[0] = e;
                done[0] = true;
            }
        });

        ScreenStandIn.await("the tip download", new ScreenStandIn.Condition() {
            @Override
            public boolean holds() {
                return done[0];
            }
        });
        assertNull(outcome[0]);
        JSONObject sent = sentRequest(server.received(MBS_PATH));
        assertEquals("NER001", sent.getString("txCode"));
        assertEquals("", sent.getJSONObject("params").getString("UPD_TIMESTAMP"));
        CcbCursor stored = CcbTipManager.getInstance().getCursorByRawQuery(
                "select ERRMSG from PT_ERRCODE where PAGE_ID = ? and ERRCODE = ?", new String[]{"*", "E100"});
        assertTrue(stored.moveToFirst());
        assertEquals("余额不足", stored.getString(0));
        stored.close();
    }

    @Test
    public void successReplyWithAnEmptyErrCodeIsDelivered() throws Exception {
        server.answer(MBS_PATH, "{\"response\":[{\"status\":\"01\",\"result\":{\"errCode\":\"\",\"ARRAY\":[]}}]}");
        final Object[] outcome = new Object[2];
        MbsNER001Request request = new MbsNER001Request();
        request.setShowUi(false);
        request.send(new ResultListener<MbsNER001Response>() {
            @Override
            public void onExecuted(MbsNER001Response result, Exception e) {
                outcome[0] = result;
                outcome[1] = e;
            }
        });

        ScreenStandIn.await("the tip download", new ScreenStandIn.Condition() {
            @Override
            public boolean holds() {
                return outcome[0] != null || outcome[1] != null;
            }
        });
        assertNull(outcome[1]);
    }

    @Test
    public void serverErrorShowsTheErrorDialogWithItsMessage() throws Exception {
        server.answer(MBS_PATH, "{\"response\":[{\"status\":\"00\",\"result\":{\"errCode\":\"E200\","
                + "\"errMessage\":\"系统维护中，请稍后再试\"}}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new MbsNER001Request().send(new RunUiThreadResultListener<MbsNER001Response>(activity) {
            @Override
            public void onResult(MbsNER001Response result, Exception e) {
            }
        });

        ScreenStandIn.await("the error dialog", new ScreenStandIn.Condition() {
            @Override
            public boolean holds() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dlg_content) != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("系统维护中，请稍后再试", ((TextView) dialog.findViewById(R.id.tv_dlg_content)).getText().toString());
        assertEquals("NER001.E200", ((TextView) dialog.findViewById(R.id.tv_dlg_consult)).getText().toString());
        assertEquals(1, server.received(MBS_PATH).size());
    }

    @Test
    public void websiteTransactionRefreshesTheCookieAtTheBaseHost() throws Exception {
        // the website host is host.base as MyApplication sets it: the stand-in on that port
        BackendStandInServer site = ScreenStandIn.server();
        try {
            site.answer("/tran/WCCMainPlatV5", "{\"STATUS\":\"0\"}");
            final boolean[] done = new boolean[1];
            final Exception[] outcome = new Exception[1];
            WebsiteRequestV1<WebsiteV1TransactionResponse> request =
                    new WebsiteRequestV1<WebsiteV1TransactionResponse>(WebsiteV1TransactionResponse.class);
            request.setShowUi(false);
            request.send(new ResultListener<WebsiteV1TransactionResponse>() {
                @Override
                public void onExecuted(WebsiteV1TransactionResponse result, Exception e) {
                    outcome[0] = e;
                    done[0] = true;
                }
            });

            ScreenStandIn.await("the website transaction", new ScreenStandIn.Condition() {
                @Override
                public boolean holds() {
                    return done[0];
                }
            });
            assertNull(outcome[0]);
            List<BackendStandInServer.Received> received = site.received("/tran/WCCMainPlatV5");
            assertEquals(2, received.size());
            assertTrue(received.get(0).query.contains("TXCODE=100119"));
        } finally {
            ScreenStandIn.stop();
        }
    }

    @Test
    public void startUpSeedsTheLocalPageConfig() {
        // the page-config timestamp the framework's next NJH001 update asks from: the local copy's newest
        MbsSharedPreferences prefs = new MbsSharedPreferences(RuntimeEnvironment.getApplication(),
                "PageCfgSharePreference", Context.MODE_PRIVATE);
        assertEquals("20200101000000", prefs.getString("KEY_COMMNON_TIMESTAMP", ""));
    }

    /** The one transaction of the form field JSON: {"header":{..},"request":[{"txCode":..,"params":{..}}]}. */
    private static JSONObject sentRequest(List<BackendStandInServer.Received> received) throws Exception {
        assertEquals(1, received.size());
        for (String field : received.get(0).body.split("&")) {
            if (field.startsWith("JSON=")) {
                return JSON.parseObject(URLDecoder.decode(field.substring(5), "UTF-8"))
                        .getJSONArray("request").getJSONObject(0);
            }
        }
        throw new AssertionError("no JSON field in " + received.get(0).body);
    }
}
