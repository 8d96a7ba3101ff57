package com.symetor.fintech.app.productions.sdga.ui.home.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.HomeFragmentNew;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;

/**
 * The home tab's city: the home page's title bar city opens AddressSelectionActivity, which lists the cities the
 * server sent (gsp/fsx03001; a failed load is asked again by a tap on its panel); the city tapped becomes the
 * region the app reads through the router, MainActivity shows it in the title and asks for that region's banner
 * (gsp/yypthl30014).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressSelectionTest {

    private static BackendStandInServer server;

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Test
    public void theCityChosenFromTheHomePageIsShownAndAsksForItsBanner() throws Exception {
        // It listens on the port of the app's base address, so the app's requests reach it.
        server = new BackendStandInServer().start(URI.create(Hosts.getInstance().getBaseIp()).getPort());
        // the first load fails
        server.answer("/gsp/fsx03001", BackendStandInServer.gaEnvelope("01", "E1", "地区服务暂不可用", "{}"));
        server.answer("/gsp/yypthl30014", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"list\":[]}"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View homeTitle = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragmentNew) {
                // If no HomeFragmentNew is found, homeTitle stays null and the click below throws.
                homeTitle = fragment.getView().findViewById(R.id.hb_hometopbar1).findViewById(R.id.tv_city);
            }
        }
        homeTitle.performClick();
        // The selection screen is started for a result, so the chosen city comes back through
        // receiveResult.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddressSelectionActivity.class.getName(), opened.getComponent().getClassName());

        AddressSelectionActivity choice = Robolectric.buildActivity(AddressSelectionActivity.class, opened).setup().get();
        View failed = choice.findViewById(R.id.no_data_view);
        TextView failure = (TextView) choice.findViewById(R.id.no_data_hint);
        // This waits up to 200 × 25 ms (about 5 s), idling the main looper so the load's callback
        // can run.
        for (int i = 0; i < 200 && !failure.isShown(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("地区服务暂不可用", failure.getText().toString());
        // A height above zero means the panel was laid out and so can take the tap.
        assertTrue("the failure panel can't be tapped", failed.getHeight() > 0);

        // a tap on the failure panel asks again
        server.answer("/gsp/fsx03001", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"list\":[{\"REGNNM\":\"济南市\",\"REGNCODE\":\"370100\",\"SUPR_REGN_CODE\":\"370000\"},"
                        + "{\"REGNNM\":\"青岛市\",\"REGNCODE\":\"370200\",\"SUPR_REGN_CODE\":\"370000\"}]}"));
        // The failing answer was replaced above, so this tap gets the city list.
        failed.performClick();
        ListView cities = (ListView) choice.findViewById(R.id.city_list);
        // Three rows are expected: the province entry plus the two cities.
        for (int i = 0; i < 200 && (cities.getAdapter() == null || cities.getAdapter().getCount() < 3); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        if (cities.getAdapter() == null) {
            // Lists what the server received, to show whether the retry went out at all.
            fail("no city list; the server got " + server.received());
        }
        // the whole province first, then the server's cities; the failure went with its panel
        assertEquals(3, cities.getAdapter().getCount());
        assertFalse(failure.isShown());

        // Position 2 is 青岛市 because position 0 is the province entry.
        TextView row = (TextView) cities.getAdapter().getView(2, null, cities);
        assertEquals("青岛市", row.getText().toString());
        cities.performItemClick(row, 2, 2);
        ShadowLooper.idleMainLooper();

        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        assertEquals("青岛市", CCBRouter.getInstance().build("/GASPD/getRegionName").value());
        // a six-digit code is kept as the twelve-digit region code
        assertEquals("370200000000", CCBRouter.getInstance().build("/GASPD/getRegionCode").value());

        // Clearing first ensures the banner request found below is the one sent after the city
        // came back.
        server.clearReceived();
        // Robolectric does not pass the result back between the two activities, so it is handed
        // over here.
        shadowOf(main).receiveResult(opened, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("青岛市", ((TextView) homeTitle).getText().toString());
        for (int i = 0; i < 200 && server.received("/gsp/yypthl30014").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("370200000000",
                server.received("/gsp/yypthl30014").get(0).json().getJSONObject("txnBodyCom").getString("regnCode"));
    }
}
