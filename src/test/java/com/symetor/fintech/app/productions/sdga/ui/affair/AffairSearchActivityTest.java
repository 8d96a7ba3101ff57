package com.symetor.fintech.app.productions.sdga.ui.affair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Matter search as the home page's "more" link opens it with a keyword: the matters gml/web10021 sent are
 * listed, and tapping one opens its service page.
 */
@RunWith(RobolectricTestRunner.class)
public class AffairSearchActivityTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void listsTheMattersFoundAndATappedOneOpensItsService() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        // Only the second matter's orgCode, 460200, is expected in the opened page as regionCode.
        server.answer("/gml/web10021", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"LIST\":[{\"name\":\"身份证换领\",\"orgCode\":\"460100\"},{\"name\":\"身份证补领\",\"orgCode\":\"460200\"}]}"));

        AffairSearchActivity search = Robolectric.buildActivity(AffairSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AffairSearchActivity.class)
                        .putExtra(AffairSearchActivity.KEY_WORD, "身份证")).setup().get();

        // The search request is sent asynchronously after setup, so the test waits before reading
        // it.
        ScreenStandIn.await("the search request", () -> !server.received("/gml/web10021").isEmpty());
        // The keyword from KEY_WORD must go out as txnBodyCom.name.
        assertEquals("身份证", server.received("/gml/web10021").get(0).json().getJSONObject("txnBodyCom").getString("name"));
        RecyclerView results = search.findViewById(R.id.rc_affair_search);
        ScreenStandIn.await("two matters listed", () -> results.getChildCount() == 2);
        // Row 1 is checked because it is the row tapped next, and its orgCode is the one expected
        // in the page.
        assertEquals("身份证补领", ((TextView) results.getChildAt(1).findViewById(R.id.tv_matter_item_hot)).getText().toString());

        results.getChildAt(1).findViewById(R.id.ll_expand).performClick();

        // peek leaves the intent in place, so the get below still returns it.
        ScreenStandIn.await("the service page", () -> shadowOf(search).peekNextStartedActivity() != null);
        Intent page = shadowOf(search).getNextStartedActivity();
        // The page address may sit under any key, even in a nested Bundle, so every extra is
        // searched.
        assertTrue(page + " does not open the matter's page", extrasContain(page.getExtras(), "companionPageOne?regionCode=460200"));
    }

    /**
     * Searches nested Bundles recursively and compares any other value through String.valueOf, so
     * a null value reads as "null". Fails the test if extras is null.
     */
    private static boolean extrasContain(Bundle extras, String text) {
        assertNotNull(extras);
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Bundle ? extrasContain((Bundle) value, text) : String.valueOf(value).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
