package com.symetor.framework.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.transaction.indentityverify.controller.IdentityVerifyRequestController;
import com.symetor.framework.ui.component.area.Area;
import com.symetor.framework.ui.component.area.AreaSelector;
import com.symetor.framework.ui.component.area.AreaSelectorActivity;
import com.symetor.framework.ui.component.area.City;
import com.symetor.framework.ui.component.area.Province;
import com.symetor.framework.ui.component.calendar.CalendarDate;
import com.symetor.framework.ui.component.calendar.CalendarDateAdapter;
import com.symetor.framework.ui.component.calendar.CcbCalendar;
import com.symetor.framework.ui.widget.webview.CcbWebViewHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The bank framework's own screens as the app's code starts them: the web page with the framework's title bar
 * (its back button closes it; a tapped link, the e-bank check's return address, an EBS request from the page),
 * the calendar (a picked day comes back to the caller) and the area selector (province, then its cities; the
 * picked city comes back), and the identity check's card page (its photo target offers the camera and the gallery).
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkScreensTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void webPageShowsItsTitleAndPageAndBackClosesIt() {
        CcbWebViewHelper.getInstance().startWebView(host, "http://127.0.0.1:18080/h5/notice.html", "公告", true, true);

        Activity page = next();
        assertEquals("公告", ((TextView) page.findViewById(R.id.ccb_title_text)).getText().toString());
        assertTrue(page.findViewById(R.id.ccb_title).isShown());
        WebView web = page.findViewById(R.id.webview);
        assertTrue(web.isShown());
        assertEquals("http://127.0.0.1:18080/h5/notice.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.ccb_title_left_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTappedLinkOnTheWebPageIsLoadedOnlyOnce() {
        CcbWebViewHelper.getInstance().startWebView(host, CcbAddress.getHOST_MBS() + "/notice.html", "公告");
        WebView web = next().findViewById(R.id.webview);
        String link = CcbAddress.getHOST_MBS() + "/detail.html";

        // the page loads the link itself (with its header), so the WebView must not load it a second time
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void eBankVerifyPageEndingOnItsFailAddressReportsAFailure() {
        final List<Boolean> results = new ArrayList<>();
        CcbWebViewHelper.getInstance().startWebView(host, CcbAddress.getHOST_MBS() + "/verify.html", "建行用户认证",
                new IdentityVerifyRequestController.IdentityVerifyResultListener() {
                    @Override
                    public void result(boolean isSuccess) {
                        results.add(isSuccess);
                    }
                });
        Activity page = next();
        WebView web = page.findViewById(R.id.webview);

        // the WebView hands the page's "EBANKVERIFY://FAIL" over with its scheme in lower case
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ebankverify://FAIL");
        assertEquals(Collections.singletonList(false), results);
        assertTrue(page.isFinishing());
    }

    @Test
    public void ebsRequestFromThePageWithHeadValuesAndNoParamsIsSent() throws Exception {
        BackendStandInServer server = new BackendStandInServer().start().answer("/ebs", "{}");
        try {
            CcbAddress.setHOST_EBS(server.baseUrl().replaceAll("/$", ""));
            CcbWebViewHelper.getInstance().startWebView(host, CcbAddress.getHOST_MBS() + "/notice.html", "公告");
            WebView web = next().findViewById(R.id.webview);
            Object bridge = shadowOf(web).getJavascriptInterface("CCBBridge");
            Method send = bridge.getClass().getMethod("ccbSendRequest", String.class, String.class);
            send.setAccessible(true);

            // window.CCBBridge.ccbSendRequest(...) with head values and no params
            send.invoke(bridge, "{\"channel\":\"EBS\",\"path\":\"/ebs\",\"needLoginEbs\":\"false\","
                    + "\"showLoading\":false,\"bodyHeadDict\":{\"BRANCHID\":\"530000000\"}}", null);
            ScreenStandIn.await("the request", () -> !server.received("/ebs").isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void calendarGivesBackThePickedDay() {
        final List<String> picked = new ArrayList<>();
        CcbCalendar.getInstance().startCalendar(host, (CcbCalendar.SingleCalendarListener) picked::add);

        Activity calendar = next();
        AbsListView months = calendar.findViewById(R.id._monthList_);
        ScreenStandIn.await("a month shown", () -> months.getChildCount() > 0);
        // the adapter's items are "year/month" with a 0-based month
        String[] shown = ((String) months.getAdapter().getItem(months.getFirstVisiblePosition())).split("/");
        ViewGroup days = (ViewGroup) months.getChildAt(0).findViewById(R.id._month_);
        View day20 = withText(days, "20");
        assertNotNull("no day 20 in the month shown", day20);
        day20.performClick();
        calendar.findViewById(R.id._confirm_).performClick();

        ScreenStandIn.await("the picked day", () -> !picked.isEmpty());
        assertEquals(String.format("%s/%02d/20", shown[0], Integer.parseInt(shown[1]) + 1), picked.get(0));
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void areaSelectorGoesFromTheProvinceToItsCitiesAndGivesBackTheCity() {
        final List<Area> picked = new ArrayList<>();
        new AreaSelector((parent, callback) -> {
            List<Area> provinces = new ArrayList<>();
            provinces.add(new Province("110000", "北京"));
            provinces.add(new Province("460000", "海南"));
            callback.onExecuted(provinces, null);
        }, (parent, callback) -> {
            List<Area> cities = new ArrayList<>();
            cities.add(new City(parent.getCode().substring(0, 2) + "0100", parent.getName() + "一市"));
            cities.add(new City(parent.getCode().substring(0, 2) + "0200", parent.getName() + "二市"));
            callback.onExecuted(cities, null);
        }).start(host, picked::add);

        Activity selector = next();
        ScreenStandIn.await("the provinces", () -> withText(selector.getWindow().getDecorView(), "海南") != null);
        withText(selector.getWindow().getDecorView(), "海南").performClick();
        ScreenStandIn.await("the cities", () -> withText(selector.getWindow().getDecorView(), "海南二市") != null);
        withText(selector.getWindow().getDecorView(), "海南二市").performClick();

        ScreenStandIn.await("the picked city", () -> !picked.isEmpty());
        assertEquals("460200", picked.get(0).getCode());
    }

    @Test
    public void calendarDayCellReusedFromABlankCellIsShown() {
        CalendarDateAdapter days = new CalendarDateAdapter(host, date -> { });
        days.add(new CalendarDate());
        days.add(new CalendarDate(new Date(), 20));
        ViewGroup grid = new FrameLayout(host);
        View cell = days.getView(0, null, grid);
        assertEquals(View.VISIBLE, days.getView(1, cell, grid).getVisibility());
    }

    @Test
    public void areaSelectorLeftAndResumedWhileLoadingListsEachProvinceOnce() {
        final List<ResultListener> loads = new ArrayList<>();
        new AreaSelector((parent, callback) -> loads.add(callback)).start(host, area -> { });
        ActivityController<AreaSelectorActivity> selector = Robolectric.buildActivity(
                AreaSelectorActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        selector.pause().resume();
        List<Area> provinces = new ArrayList<>();
        provinces.add(new Province("110000", "北京"));
        provinces.add(new Province("460000", "海南"));
        for (ResultListener load : loads) {
            load.onExecuted(provinces, null);
        }
        ScreenStandIn.await("the provinces", () -> withText(selector.get().getWindow().getDecorView(), "北京") != null);
        ExpandableListAdapter list = ((ExpandableListView) selector.get().findViewById(R.id._area_list_)).getExpandableListAdapter();
        int shown = 0;
        for (int group = 0; group < list.getGroupCount(); group++) {
            shown += list.getChildrenCount(group);
        }
        assertEquals(2, shown);
    }

    @Test
    public void areaSelectorListsChongqingUnderC() {
        new AreaSelector((parent, callback) -> callback.onExecuted(
                Collections.<Area>singletonList(new Province("500000", "重庆")), null)).start(host, area -> { });
        Activity selector = next();
        ScreenStandIn.await("the provinces", () -> withText(selector.getWindow().getDecorView(), "重庆") != null);
        assertEquals("C", ((ExpandableListView) selector.findViewById(R.id._area_list_)).getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void identityCheckPhotoTargetOpensTheGalleryPick() {
        CcbUploadIDcardHelper.INSTANCE.startIdentityVerify(host, "", "OCR_ONLY", null);

        Activity page = next();
        View target = page.findViewById(R.id.iv_upload_IDcard);
        // the picture is what the user taps to start; it was laid out a few pixels small
        assertTrue(target.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
        target.performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        ScreenStandIn.await("the choices", () -> withText(selector.getWindow().getDecorView(), "拍照") != null);
        ListView choices = selector.findViewById(R.id.lsv_cards_popwindow);
        choices.performItemClick(withText(choices, "从相册选择"), 1, 1);

        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    private Activity next() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            ScreenStandIn.await("the page laid out", () -> activity.getWindow().getDecorView().getHeight() > 0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view (a row or a cell) that holds the text, or null. */
    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            return row.hasOnClickListeners() ? row : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
