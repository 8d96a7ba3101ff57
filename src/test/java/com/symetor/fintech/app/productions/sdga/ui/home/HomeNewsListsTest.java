package com.symetor.fintech.app.productions.sdga.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypth130014ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.HomeListFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.HomeListFragment2;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.HomeListFragment3;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.HomeListFragment4;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's four news pages (HomeFragmentNew's pager): each asks the server for the news of its own type
 * when it is first shown and lists the articles the server sent, with their dates as sent; pulling the page down
 * asks again, unless the news list under the finger is scrolled down (then it scrolls back). The other home
 * page's banner shows the pictures the server sent.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsListsTest {

    private static final String PATH = "/qcsd/getShanDaP5Data/A0865G00320";

    private static BackendStandInServer server;

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Test
    public void eachNewsPageListsTheArticlesOfItsType() throws Exception {
        startServer();
        server.answer(PATH, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"content\":{\"dataList\":["
                + "{\"wzbt\":\"Spring volunteers wanted\",\"wzly\":\"League\",\"wzzz\":\"Li\",\"updatetime\":\"2021-04-27 17:56\"},"
                + "{\"wzbt\":\"Campus safety week\",\"wzly\":\"League\",\"wzzz\":\"Wang\",\"updatetime\":\"2021-04-28\"}]}}"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_home);
        Class<?>[] expected = {HomeListFragment.class, HomeListFragment2.class, HomeListFragment3.class, HomeListFragment4.class};
        assertEquals(expected.length, pages.getAdapter().getCount());

        for (int page = 0; page < expected.length; page++) {
            pages.setCurrentItem(page, false);
            awaitRequestOfType(String.valueOf(page));

            Fragment fragment = (Fragment) pages.getAdapter().instantiateItem(pages, page);
            assertTrue(expected[page].isInstance(fragment));
            RecyclerView list = (RecyclerView) fragment.getView();
            for (int i = 0; i < 200 && (list.getAdapter() == null || list.getChildCount() < 2); i++) {
                idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            assertEquals(2, list.getAdapter().getItemCount());
            List<String> texts = new ArrayList<>();
            collectTexts(list, texts);
            assertTrue("page " + page + " shows " + texts, texts.contains("Spring volunteers wanted"));
            assertTrue("page " + page + " shows " + texts, texts.contains("Campus safety week"));
            // a date-only value is shown as the server sent it
            assertTrue("page " + page + " shows " + texts, texts.contains("2021-04-28"));
        }
    }

    @Test
    public void newsWithoutAnUpdateTimeIsListedOnEveryPage() throws Exception {
        startServer();
        server.answer(PATH, BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"content\":{\"dataList\":[{\"wzbt\":\"Spring volunteers wanted\"},{\"wzbt\":\"Campus safety week\"}]}}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_home);
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page, false);
            awaitRequestOfType(String.valueOf(page));
            RecyclerView list = (RecyclerView) ((Fragment) pages.getAdapter().instantiateItem(pages, page)).getView();
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < 200 && !texts.contains("Campus safety week"); i++) {
                idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                texts.clear();
                collectTexts(list, texts);
            }
            assertTrue("page " + page + " shows " + texts, texts.contains("Spring volunteers wanted"));
        }
    }

    @Test
    public void pullingTheHomePageDownLoadsTheNewsAgain() throws Exception {
        startServer();
        server.answer(PATH, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"content\":{\"dataList\":[]}}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitRequestOfType("0");
        server.clearReceived();

        // a finger on the banner drags the page down
        dragPageDown(main);
        awaitRequestOfType("0");
    }

    @Test
    public void pullingDownAScrolledNewsListScrollsItBackInsteadOfLoadingAgain() throws Exception {
        startServer();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"wzbt\":\"News ").append(i).append("\",\"updatetime\":\"2021-04-28\"}");
        }
        server.answer(PATH, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"content\":{\"dataList\":[" + rows + "]}}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitRequestOfType("0");
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_home);
        RecyclerView list = (RecyclerView) ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView();
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            idle();
        }
        // the user has scrolled the news down: the app bar is folded away and the list is past its first rows
        ((AppBarLayout) main.findViewById(R.id.appbar_layout)).setExpanded(false, false);
        list.scrollToPosition(15);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        int scrolled = list.computeVerticalScrollOffset();
        assertTrue(scrolled > 0);
        server.clearReceived();

        // the finger is now on the list: the drag scrolls the list back and does not load the news again
        dragPageDown(main);
        for (int i = 0; i < 40; i++) {
            idle();
        }
        assertEquals(new ArrayList<>(), server.received(PATH));
        assertTrue(list.computeVerticalScrollOffset() < scrolled);
    }

    @Test
    public void theHomePageWithTheNewsHeadingsAboveItsListOpens() throws Exception {
        startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentNew1 home = new HomeFragmentNew1();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_home);
        assertTrue(list.getAdapter() != null);
        // taken off the screen and put back, the page makes its view again
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertTrue(((RecyclerView) home.getView().findViewById(R.id.recycler_home)).getAdapter() != null);
    }

    @Test
    public void theHomePageBannerShowsThePicturesTheServerSent() throws Exception {
        startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentNew1 home = new HomeFragmentNew1();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        home.yyptBannerViewSuccess(1001, JSON.parseObject("{\"list\":[{\"picUrl\":\"http://127.0.0.1/a.png\"},"
                + "{\"picUrl\":\"http://127.0.0.1/b.png\"}]}", GspYypth130014ResponseBean.class));

        ViewGroup banner = (ViewGroup) home.getView().findViewById(R.id.banner_home_header);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    /** A finger at y 100 drags the home page down by 300 px and lets go. */
    private static void dragPageDown(MainActivity main) {
        View page = main.findViewById(R.id.smart_refresh_layout);
        long down = SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f;
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 130},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), (int) step[0], x, step[1], 0);
            page.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void startServer() throws Exception {
        if (server == null) {
            server = new BackendStandInServer().start(URI.create(Hosts.getInstance().getBaseIp()).getPort());
        }
        server.clearAnswers();
        server.clearReceived();
    }

    /** Waits for a news request of the type (the same path serves the Youth tab's news under other types). */
    private static void awaitRequestOfType(String type) {
        for (int i = 0; i < 200; i++) {
            for (BackendStandInServer.Received received : server.received(PATH)) {
                if (type.equals(received.json().getJSONObject("txnBodyCom").getString("type"))) {
                    return;
                }
            }
            idle();
        }
        fail("no news request of type " + type + "; the server got " + server.received(PATH));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
