package com.symetor.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ListActivity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.tip.model.CityModel;
import com.symetor.framework.ui.component.arcmenu.CcbArcMenu;
import com.symetor.framework.ui.component.arcmenu.CcbArcMenu3;
import com.symetor.framework.ui.component.viewpager.ViewPagerContentFragment;
import com.symetor.framework.ui.component.viewpager.ViewPagerFragment;
import com.symetor.framework.ui.view.MyAccountStartActivityAdapter;
import com.symetor.framework.ui.view.StartIntentDetails;
import com.symetor.framework.ui.widget.CcbCityListPopSelector;
import com.symetor.framework.ui.widget.CcbHistogramLineChart;
import com.symetor.framework.ui.widget.CcbLineChart.CcbChartInfo;
import com.symetor.framework.ui.widget.CcbLineChart.CcbLineChart;
import com.symetor.framework.ui.widget.CcbLineChart.CcbLineInfo;
import com.symetor.framework.ui.widget.CcbLoadingDialog;
import com.symetor.framework.ui.widget.CcbPieChart;
import com.symetor.framework.ui.widget.CcbNotOpenedActivity;
import com.symetor.framework.ui.widget.CcbSearchView;
import com.symetor.framework.ui.widget.SimpleViewPagerIndicator;
import com.symetor.framework.ui.widget.expandablelayout.CcbExpandableHintLayout;
import com.symetor.framework.ui.widget.webview.CcbCustomWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The bank framework's widgets as a page uses them: the account menu list (a row opens the entry it shows), the
 * arc menu (a tap beside the segments picks nothing), the city list (its search finds a city by its spelling) and
 * the paged fragment (it comes back after its activity is recreated).
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkWidgetsTest {

    private ActivityController<Activity> controller;
    private Activity host;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        host = controller.get();
    }

    @Test
    public void onlyTheBanksPagesOpenAppScreensThroughTheWebViewsBridge() throws Exception {
        Activity page = Robolectric.buildActivity(CcbNotOpenedActivity.class).setup().get();
        CcbCustomWebView view = new CcbCustomWebView(page);
        ShadowWebView web = shadowOf(view.mCcbWebView);
        Object bridge = web.getJavascriptInterface("mbcjump");
        Method open = bridge.getClass().getMethod("startCcbActivity", String.class, String.class);
        open.setAccessible(true);

        web.getWebViewClient().onPageStarted(view.mCcbWebView, "http://shop.example/news.html", null);
        open.invoke(bridge, "01010101", "");
        assertNull(shadowOf(page).getNextStartedActivity());
        web.getWebViewClient().onPageStarted(view.mCcbWebView, CcbAddress.getHOST_MBS() + "/page.html", null);
        open.invoke(bridge, "01010101", "");
        assertEquals(CcbNotOpenedActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShakingPageStopsListeningToTheAccelerometerWhenItIsReleased() {
        Activity page = Robolectric.buildActivity(CcbNotOpenedActivity.class).setup().get();
        CcbCustomWebView view = new CcbCustomWebView(page);
        ShadowSensorManager sensors = shadowOf((SensorManager) page.getSystemService(Context.SENSOR_SERVICE));
        shadowOf(view.mCcbWebView).getWebViewClient().shouldOverrideUrlLoading(view.mCcbWebView, "mbcstartshake://a=shake");
        assertEquals(1, sensors.getListeners().size());

        view.releaseWebView();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void theStopShakeUrlStopsListeningToTheAccelerometer() {
        Activity page = Robolectric.buildActivity(CcbNotOpenedActivity.class).setup().get();
        CcbCustomWebView view = new CcbCustomWebView(page);
        ShadowSensorManager sensors = shadowOf((SensorManager) page.getSystemService(Context.SENSOR_SERVICE));
        shadowOf(view.mCcbWebView).getWebViewClient().shouldOverrideUrlLoading(view.mCcbWebView, "mbcstartshake://a=shake");
        assertEquals(1, sensors.getListeners().size());

        shadowOf(view.mCcbWebView).getWebViewClient().shouldOverrideUrlLoading(view.mCcbWebView, "mbcstopshake://a=shake");
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void reusedMenuRowOpensTheEntryItShows() {
        ArrayList<StartIntentDetails> menu = new ArrayList<>();
        menu.add(new StartIntentDetails("转账", -1, Activity.class));
        menu.add(new StartIntentDetails("明细", -1, ListActivity.class));
        MyAccountStartActivityAdapter adapter = new MyAccountStartActivityAdapter(menu, host);
        ViewGroup list = new FrameLayout(host);
        View row = adapter.getView(1, adapter.getView(0, null, list), list);

        row.findViewById(R.id.tool).performClick();
        assertEquals(ListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void arcMenuTapBesideTheSegmentsPicksNothing() {
        CcbArcMenu menu = new CcbArcMenu(host);
        menu.addMenuItem(new CcbArcMenu.MenuItem("1", "转账"));
        menu.addMenuItem(new CcbArcMenu.MenuItem("2", "理财"));
        final List<CcbArcMenu.MenuItem> picked = new ArrayList<>();
        menu.setMenuItemClickListener(picked::add);
        menu.layout(0, 0, 600, 400);

        long now = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(picked.isEmpty());
    }

    @Test
    public void arcMenuWithMoreThanTenItemsIsDrawn() {
        CcbArcMenu3 menu = new CcbArcMenu3(host);
        for (int i = 0; i < 11; i++) {
            menu.addMenuItem(new CcbArcMenu3.MenuItem(String.valueOf(i), "账户" + i, BigDecimal.ONE, 1f));
        }
        menu.layout(0, 0, 800, 800);
        menu.draw(new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pieChartMadeInCodeLeavesRoomForItsLabels() {
        CcbPieChart pie = new CcbPieChart(host);
        pie.setRadius(100);
        CcbPieChart.CcbPieChartModule slice = new CcbPieChart.CcbPieChartModule();
        slice.setOffSet(1);
        slice.setText("收入");
        pie.drawPie(slice);
        pie.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(String.valueOf(pie.getMeasuredWidth()), pie.getMeasuredWidth() > 200);
    }

    @Test
    public void lineChartWhoseFirstLineHasNoPointsYetIsDrawn() {
        CcbChartInfo info = new CcbChartInfo();
        info.setyScaleLeftLable(new ArrayList<>(Arrays.asList("100", "200")));
        info.setxScaleDownLable(new ArrayList<>(Collections.singletonList("1月")));
        CcbLineInfo line = new CcbLineInfo();
        line.setPoints(new ArrayList<>());
        CcbLineChart chart = new CcbLineChart(host);
        chart.setCharInfo(info);
        chart.setLineInfos(new ArrayList<>(Collections.singletonList(line)));
        chart.layout(0, 0, 600, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void cityListSearchFindsACityByItsSpelling() {
        CityModel haikou = new CityModel();
        haikou.setNAME_SPELL("haikou");
        List<List<String>> cities = Arrays.asList(Collections.singletonList("北京_110000"), Collections.singletonList("海口_460100"));
        List<List<CityModel>> spellings = Arrays.asList(Collections.singletonList(new CityModel()), Collections.singletonList(haikou));
        new CcbCityListPopSelector<Object>(host, "城市", true, cities, Arrays.asList("B", "H"), spellings).show();
        Dialog list = ShadowDialog.getLatestDialog();

        ((CcbSearchView) list.findViewById(R.id.sv_search)).getEditText().setText("hai");
        assertEquals(View.GONE, list.findViewById(R.id.ll_no_result).getVisibility());
    }

    @Test
    public void pagedFragmentComesBackWhenItsActivityIsRecreated() {
        List<Fragment> pages = new ArrayList<>();
        pages.add(new ViewPagerContentFragment(null));
        pages.add(new ViewPagerContentFragment(null));
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new ViewPagerFragment(pages)).commit();
        ScreenStandIn.await("the pages", () -> host.getFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().getFragments().size() > 0);

        controller.recreate();
        assertTrue(controller.get().getFragmentManager().findFragmentById(android.R.id.content) instanceof ViewPagerFragment);
    }

    @Test
    public void histogramChartLaidOutWithoutColumnWidthOrRowHeightIsRefused() {
        RuntimeException refused = assertThrows(RuntimeException.class, () -> new CcbHistogramLineChart(host,
                Robolectric.buildAttributeSet().addAttribute(R.attr.lableTextSize, "12sp").build()));
        assertEquals("must initialize xLableWidth or yLableHeight", refused.getMessage());
    }

    @Test
    public void loadingShownWithAKeyListenerHandsItTheKeys() {
        final List<Integer> keys = new ArrayList<>();
        try {
            CcbLoadingDialog.getInstance().show(host, (dialog, keyCode, event) -> keys.add(keyCode));
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(Collections.singletonList(KeyEvent.KEYCODE_BACK), keys);
        } finally {
            CcbLoadingDialog.getInstance().clearContext();
        }
    }

    @Test
    public void loadingHiddenBeforeItsShowIsHandledCloses() {
        try {
            CcbLoadingDialog.getInstance().showLoading();
            CcbLoadingDialog.getInstance().dismissLoading();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(CcbLoadingDialog.getInstance().isShow());
            CcbLoadingDialog.getInstance().showLoading();
            CcbLoadingDialog.getInstance().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(CcbLoadingDialog.getInstance().isShow());
        } finally {
            CcbLoadingDialog.getInstance().clearContext();
        }
    }

    @Test
    public void loadingClosedByThePageThenShownForARequestClosesWhenTheRequestEnds() {
        try {
            CcbLoadingDialog.getInstance().showLoading();
            shadowOf(Looper.getMainLooper()).idle();
            CcbLoadingDialog.getInstance().dismiss();
            CcbLoadingDialog.getInstance().showLoading();
            shadowOf(Looper.getMainLooper()).idle();
            CcbLoadingDialog.getInstance().dismissLoading();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(CcbLoadingDialog.getInstance().isShow());
        } finally {
            CcbLoadingDialog.getInstance().clearContext();
        }
    }

    @Test
    public void pagerTabsRefreshedAfterTheDataChangesShowEachPageOnce() {
        ViewPager pager = new ViewPager(host);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        SimpleViewPagerIndicator tabs = new SimpleViewPagerIndicator(host);
        tabs.setViewPager(pager);
        tabs.notifyDataSetChange();
        assertEquals(2, tabs.getChildCount());
    }

    @Test
    public void hintLayoutWithASingleHintLineIsLaidOut() {
        CcbExpandableHintLayout hint = new CcbExpandableHintLayout(host);
        hint.setHintContent("请携带本人身份证");
        host.setContentView(hint);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup lines = hint.findViewById(R.id.layout_hint_content);
        assertTrue(lines.getChildAt(0).isShown());
        assertEquals(hint.getChildAt(0).getHeight(), hint.getHeight());
    }
}
