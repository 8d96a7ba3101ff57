package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message list, opened as the bell of the home title bar opens it; a tapped row opens its message; a swiped row's 删除 deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyMessageNotiActivityTest {

    /**
     * Shared by every test in the class; setUp replaces it before each test, and stopServer shuts
     * it down only once, after the last test.
     */
    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        // Both the server and a logged-in session must exist before an activity is built, because
        // the list requests its first page while it is being set up.
        server = ScreenStandIn.server();
        ScreenStandIn.logIn();
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void showsTheRowsTheServerSentAndATapMarksThatMessageRead() {
        // This answer must be registered before buildActivity. The first row has READ_FLAG "00"
        // and must show the unread dot; the second has "01" and no MSGID, and must hide it.
        server.answer("/gsp/fsx02001", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"list\":[{\"MSGID\":\"msg-17\",\"MSG_TITLE\":\"Permit ready\",\"ADDTIME\":\"payday\",\"READ_FLAG\":\"00\"},"
                        + "{\"MSG_TITLE\":\"Fee received\",\"ADDTIME\":\"monday\",\"READ_FLAG\":\"01\"}],"
                        + "\"txnCommCom\":{\"totalPage\":1}}"));

        MyMessageNotiActivity activity = Robolectric.buildActivity(MyMessageNotiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageNotiActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view_system_message_details);
        // The adapter can hold both items before any row is laid out, and getChildAt needs
        // laid-out rows; the 1600dp-tall qualifier leaves room for both.
        ScreenStandIn.await("the two rows", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        assertEquals("Permit ready", text(list.getChildAt(0), R.id.message_list_title));
        assertEquals("payday", text(list.getChildAt(0), R.id.message_list_time));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.other_unread).getVisibility());
        assertEquals("Fee received", text(list.getChildAt(1), R.id.message_list_title));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.other_unread).getVisibility());

        List<BackendStandInServer.Received> received = server.received("/gsp/fsx02001");
        // Exactly one request means that, with totalPage 1, opening the list asks for no further
        // page.
        assertEquals(1, received.size());
        JSONObject sent = received.get(0).json();
        // The first load sends an empty keyword and asks for page 1, with 20 rows per page.
        assertEquals("", sent.getJSONObject("txnBodyCom").getString("keyword"));
        assertEquals("1", sent.getJSONObject("txnCommCom").getString("tPageJump"));
        assertEquals("20", sent.getJSONObject("txnCommCom").getString("tRecInPage"));

        // opening the unread message tells the server which one was read
        server.answer("/gsp/fsx02004", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        View row = list.getChildAt(0).findViewById(R.id.message_layout);
        // performClick would fire on a zero-height row too, so the height is checked to show that
        // a user could reach it.
        assertTrue("the row can't be tapped", row.getHeight() > 0);
        row.performClick();
        assertEquals(MyMessageDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The dot clears only after the fsx02004 answer comes back, so this waits instead of
        // asserting at once.
        ScreenStandIn.await("the read mark", () -> list.getChildAt(0).findViewById(R.id.other_unread).getVisibility() == View.GONE);
        assertEquals("msg-17", server.received("/gsp/fsx02004").get(0).json().getJSONObject("txnBodyCom").getString("MSGID"));

        // swiping the row left shows its 删除, which tells the server which message to delete
        server.answer("/gsp/fsx02002", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        View swipe = list.getChildAt(0).findViewById(R.id.message_swipe_menu);
        // The finger starts 10 px inside the right edge, at mid-height.
        int w = swipe.getWidth(), y = swipe.getHeight() / 2;
        // Down, two leftward moves (via the middle, so the drag passes the touch slop), then up at
        // x 10, with times 0, 10, 20 and 30 ms.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, w / 2, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, y, 0));
        assertTrue("the swipe showed no menu", swipe.getScrollX() > 0);
        swipe.findViewById(R.id.btnDelete_othermess).performClick();
        ScreenStandIn.await("the row deleted", () -> list.getAdapter().getItemCount() == 1);
        // Row 0 is still msg-17, because the read mark changed its dot but not its position.
        assertEquals("msg-17", server.received("/gsp/fsx02002").get(0).json().getJSONObject("txnBodyCom").getString("MSGID"));
    }

    /**
     * The view under id must be a TextView; any other view throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
