package com.symetor.fintech.app.productions.sdga.ui.youth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.FindSomethingItemView;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.IllegalFundRaisingReportDistributeItemView;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.SnapShotPhotoItemTouchHelperCallback;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.SnapShotPictureSelectorAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The post lists of the lost-and-found and the fund-raising report pages: each row shows the post the server
 * sent (gsp/fsx06004 for the public lost-and-found tabs, gsp/fsx06013 for the user's own reports); the "我的发布"
 * page has no filter bar and its pull-down asks for the reports again.
 */
@RunWith(RobolectricTestRunner.class)
public class YouthListsTest {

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
    public void lostAndFoundRowsShowThePostsSent() {
        server.answer("/gsp/fsx06004", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"txnCommCom\":{\"totalPage\":1},"
                + "\"zmhdConvenientlyDolist\":[{\"id\":\"P1\",\"publish_user_name\":\"张三\",\"content\":\"丢失钱包一个\","
                + "\"publish_time\":1765670400000,\"conveniently_type\":\"01\",\"isLike\":\"0\",\"countPraise\":2},"
                + "{\"id\":\"P2\",\"publish_user_name\":\"李四\",\"content\":\"捡到钥匙一串\","
                + "\"publish_time\":1765670400000,\"conveniently_type\":\"01\",\"isLike\":\"1\",\"countPraise\":5}]}"));

        Activity page = Robolectric.buildActivity(FindSomethingActivity.class).setup().get();

        ScreenStandIn.await("the posts listed", () -> rows(page, FindSomethingItemView.class).size() >= 2);
        View row = rows(page, FindSomethingItemView.class).get(1);
        assertEquals("李四", text(row, R.id.nick_name));
        assertEquals("捡到钥匙一串", text(row, R.id.content));
        assertEquals("5", text(row, R.id.zzang_count));
    }

    @Test
    public void myReportsRowsShowTheReportsSent() {
        server.answer("/gsp/fsx06013", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"txnCommCom\":{\"totalPage\":1},"
                + "\"zmhdConvenientlyDolist\":[{\"id\":\"R1\",\"publish_user_name\":\"张三\",\"title\":\"高息揽储\","
                + "\"content\":\"某公司承诺年息30%\",\"publish_time\":1765670400000,\"status\":\"04\",\"remark\":\"已转交处理\"}]}"));

        Activity page = Robolectric.buildActivity(IllegalFundRaisingReportActivity.class).setup().get();

        ScreenStandIn.await("the report listed", () -> !rows(page, IllegalFundRaisingReportDistributeItemView.class).isEmpty());
        View row = rows(page, IllegalFundRaisingReportDistributeItemView.class).get(0);
        assertEquals("高息揽储", text(row, R.id.title));
        assertEquals("某公司承诺年息30%", text(row, R.id.content));
        assertTrue(row.getHeight() > 0);
        assertTrue(!page.findViewById(R.id.spinner).isShown());

        int asked = server.received("/gsp/fsx06013").size();
        SwipeRefreshLayout pull = page.findViewById(R.id.swipeRefreshLayout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        ScreenStandIn.await("the pull-down request", () -> server.received("/gsp/fsx06013").size() > asked);
    }

    @Test
    public void removingAPictureFromAFullPictureGridTellsTheGridOfTheAddButton() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(page);
        List<LocalMedia> pictures = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            pictures.add(new LocalMedia());
        }
        // as the post pages set up their grid of at most six pictures
        SnapShotPictureSelectorAdapter adapter = new SnapShotPictureSelectorAdapter(page,
                new ItemTouchHelper(new SnapShotPhotoItemTouchHelperCallback()), pictures, 6);
        grid.setLayoutManager(new GridLayoutManager(page, 4));
        grid.setAdapter(adapter);
        page.setContentView(grid);
        ScreenStandIn.await("the six pictures", () -> grid.getChildCount() == 6);
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });

        grid.getChildAt(1).findViewById(R.id.remove).performClick();
        // five pictures and the add button, and the grid was told of each change
        assertEquals(6, adapter.getItemCount());
        assertEquals(6, told[0]);
    }

    private static List<View> rows(Activity page, Class<? extends View> type) {
        List<View> rows = new ArrayList<>();
        collect(page.getWindow().getDecorView(), type, rows);
        return rows;
    }

    private static void collect(View view, Class<? extends View> type, List<View> rows) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            rows.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, rows);
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
