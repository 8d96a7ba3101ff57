package com.symetor.fintech.app.productions.sdga.ui.youth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/**
 * The Youth tab of MainActivity: its summit page and its activities page ask their qcsd lists when first shown, list
 * the rows the server sent, and a row opens its detail page in the web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class YouthTabTest {

    private static final String SUMMIT = "/qcsd/qingQiFengHui/A0265Q0001";
    private static final String ACTIVITIES = "/qcsd/actvt/A0875G10001";

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void summitAndActivityPagesListTheRowsSentAndOpenTheirDetails() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        StringBuilder news = new StringBuilder();
        // Four news items, ids n1 to n4, titled "Summit news 1" to "Summit news 4".
        for (int i = 1; i <= 4; i++) {
            news.append(i == 1 ? "" : ",").append("{\"id\":\"n").append(i).append("\",\"title\":\"Summit news ")
                    .append(i).append("\",\"source\":\"League\",\"pubdate\":\"2021-05-0").append(i).append(" 09:00\"}");
        }
        server.answer(SUMMIT, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"content\":{\"dataList\":[" + news + "]}}"));
        server.answer(ACTIVITIES, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"content\":{\"dataList\":["
                + "{\"actvtId\":\"a9\",\"actvtNm\":\"River clean-up\",\"actvtSt\":\"2\",\"orgNm\":\"Campus league\","
                + "\"actvtStrtTm\":\"1620000000000\",\"actvtEndTm\":\"1620086400000\"}]}}"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab views sit in the first child of tab_layout; index 1 is the Youth tab.
        ViewGroup tabViews = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        tabViews.getChildAt(1).performClick();
        // Runs what the tab click posted to the main looper before waiting.
        shadowOf(Looper.getMainLooper()).idle();

        // the summit page is the first: news (type 5) lists three rows of the four sent
        final RecyclerView newsList = main.findViewById(R.id.recycler_news);
        // The list holds three of the four items sent; two laid-out children are needed for the
        // rows checked below.
        ScreenStandIn.await("the summit news", () -> newsList.getAdapter() != null
                && newsList.getAdapter().getItemCount() == 3 && newsList.getChildCount() >= 2);
        // The summit page may ask more than once with other types; at least one request must ask
        // type 5.
        Set<String> types = new HashSet<>();
        for (BackendStandInServer.Received received : server.received(SUMMIT)) {
            types.add(received.json().getJSONObject("txnBodyCom").getString("type"));
        }
        assertTrue(types.toString(), types.contains("5"));
        assertEquals("Summit news 1", text(newsList.getChildAt(0), R.id.txt_item_home_no_img_title));
        assertEquals("Summit news 2", text(newsList.getChildAt(1), R.id.txt_item_home_no_img_title));
        // The second row opens the detail of n2, with type 5.
        newsList.getChildAt(1).performClick();
        assertDetail(main, "qq_new_detail?id=n2&type=5");

        // the activities page asks its list when it is shown
        ((ViewPager) main.findViewById(R.id.life_vp)).setCurrentItem(4, false);
        final RecyclerView activities = main.findViewById(R.id.recycler_active);
        ScreenStandIn.await("the activities", () -> activities.getAdapter() != null && activities.getChildCount() == 1);
        // The activities list is asked exactly once, on being shown.
        assertEquals(1, server.received(ACTIVITIES).size());
        assertEquals("River clean-up", text(activities.getChildAt(0), R.id.txt_active_title));
        assertEquals("Campus league", text(activities.getChildAt(0), R.id.txt_active_org));
        activities.getChildAt(0).performClick();
        assertDetail(main, "activity_detail?actvtId=a9");
    }

    private static void assertDetail(MainActivity main, String page) {
        // A detail opens YnBaseWebViewActivity with a url extra ending in "#/" followed by the
        // page and its query.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(YnBaseWebViewActivity.class.getName(), detail.getComponent().getClassName());
        String url = detail.getStringExtra("url");
        assertTrue(url, url.endsWith("#/" + page));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
