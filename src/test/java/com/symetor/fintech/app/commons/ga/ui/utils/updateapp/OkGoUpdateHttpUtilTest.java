package com.symetor.fintech.app.commons.ga.ui.utils.updateapp;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.mine.AboutUsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The update check of the About screen, through OkGoUpdateHttpUtil to the GA host. */
@RunWith(RobolectricTestRunner.class)
public class OkGoUpdateHttpUtilTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenStandIn.server();
        ScreenStandIn.logIn();
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        // The server's APP_VERSION 999 is compared against the "100" that the request carries as
        // versionName, and the dialog is expected to show.
        server.answer("/gsp/fsx05003", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"list\":[{\"APP_VERSION\":\"999\",\"UPDATE_CONTENT\":\"Faster pages\",\"MUST_UPDATE_FLAG\":\"00\","
                        + "\"URL\":\"http://127.0.0.1/app.apk\"}]}"));

        final AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).setup().get();
        activity.findViewById(R.id.check_version).performClick();
        // The dialog appears only after the asynchronous answer arrives, so this waits until it is
        // both the latest dialog and showing.
        ScreenStandIn.await("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdataDialog
                && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        assertEquals("Faster pages", ((TextView) dialog.findViewById(R.id.apk_desc)).getText().toString());
        // The first request received on fsx05003 is the one that the check_version click sent.
        BackendStandInServer.Received check = server.received("/gsp/fsx05003").get(0);
        // The check must be a POST whose body carries versionName "100" and whose C-app-id header
        // is APP_TEST.
        assertEquals("POST", check.method);
        assertEquals("100",
                check.json().getJSONObject("txnBodyCom").getString("versionName"));
        assertEquals("APP_TEST", check.headers.get("C-app-id"));
    }
}
