package com.symetor.fintech.app.productions.sdga.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.commons.map.amap.PositioningService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's H5 screen (the "defaultWebview" MyApplication registers), opened on a "url" extra as the
 * register page opens it: the page's locateAction call is answered through getGpsMsg with the
 * device's fix; its floating back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLocationTest {

    @Test
    public void locateActionAnswersThePageWithTheFix() {
        ScreenStandIn.logIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.65);
        fix.setLongitude(117.12);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // what Android does on bindService: the declared service is created and hands back its binder
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PositioningService.class),
                Robolectric.buildService(PositioningService.class).create().get().onBind(null));

        String page = Hosts.getInstance().getBaseUrl() + "affair/map.html";
        YnBaseWebViewActivity activity = Robolectric.buildActivity(YnBaseWebViewActivity.class,
                new Intent(app, YnBaseWebViewActivity.class).putExtra("url", page)).setup().get();
        final ShadowWebView webView = shadowOf(activity.baseWebView);
        assertEquals(page, webView.getLastLoadedUrl());

        // the page calls window.android.locateAction(...)
        ((DefaultJavascriptInterface) webView.getJavascriptInterface("android")).locateAction("");
        ScreenStandIn.await("the page's callback", () -> webView.getLastEvaluatedJavascript() != null
                && webView.getLastEvaluatedJavascript().startsWith("javascript:getGpsMsg("));

        String answer = webView.getLastEvaluatedJavascript();
        JSONObject sent = JSON.parseObject(answer.substring("javascript:getGpsMsg('".length(), answer.length() - 2));
        assertEquals(36.65, sent.getDoubleValue("latitude"), 1e-9);
        assertEquals(117.12, sent.getDoubleValue("longitude"), 1e-9);
        assertEquals("(117.12,36.65)", sent.getString("location"));

        // the floating back button over the page closes it
        View back = activity.findViewById(R.id.backbtn);
        assertTrue("the back button has no size", back.getWidth() > 0 && back.getHeight() > 0);
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backingOutOfThePaymentLeavesThePageOpen() {
        ScreenStandIn.logIn();
        Application app = RuntimeEnvironment.getApplication();
        YnBaseWebViewActivity activity = Robolectric.buildActivity(YnBaseWebViewActivity.class,
                new Intent(app, YnBaseWebViewActivity.class).putExtra("url", Hosts.getInstance().getBaseUrl() + "pay.html")).setup().get();
        // the page calls window.android.paymentBridge(...), and the user leaves the payment screen with back
        ((DefaultJavascriptInterface) shadowOf(activity.baseWebView).getJavascriptInterface("android")).paymentBridge("https://pay.example.org/");
        ShadowLooper.idleMainLooper();
        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(payment, Activity.RESULT_CANCELED, null);

        assertFalse(activity.isFinishing());
    }
}
