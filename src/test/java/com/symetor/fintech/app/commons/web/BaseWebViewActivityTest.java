package com.symetor.fintech.app.commons.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared H5 screen, opened on the "url" extra as the router hands it. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {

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
    public void loadsTheUrlAndAnswersThePagesTokenRequest() {
        server.answer("/auth/crtAccessLinkForUserTmp",
                BackendStandInServer.gaEnvelope("00", "0", "ok", "temp-token-7"));
        String page = Hosts.getInstance().getBaseUrl() + "affair/index.html";

        BaseWebViewActivity activity = Robolectric.buildActivity(BaseWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class).putExtra("url", page))
                .setup().get();
        final ShadowWebView webView = shadowOf(activity.baseWebView);
        assertEquals(page, webView.getLastLoadedUrl());

        // the page calls window.android.requestTempToken(...)
        ((DefaultJavascriptInterface) webView.getJavascriptInterface("android")).requestTempToken("");
        ScreenStandIn.await("the page's callback", () -> webView.getLastEvaluatedJavascript() != null);

        String answer = webView.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:requestTempTokenCallBack({"));
        assertTrue(answer, answer.contains("\"isSuccess\":\"YES\"") && answer.contains("\"tempToken\":\"temp-token-7\""));
        assertEquals("token-1", server.received("/auth/crtAccessLinkForUserTmp").get(0)
                .headers.get("C-dynamic-password-foruser"));
    }

    @Test
    public void theWebViewTellsItsProgressListener() {
        BaseWebView webView = new BaseWebView(RuntimeEnvironment.getApplication(), null);
        List<Integer> progress = new ArrayList<>();
        webView.setOnWebViewprogressChanged(progress::add);
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(Collections.singletonList(100), progress);
    }

    @Test
    public void aPicturePickerClosedWithoutAChoiceAnswersThePageWithNoFile() {
        NewBaseWebViewActivity activity = Robolectric.buildActivity(NewPage.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPage.class).putExtra("url", "about:blank")).setup().get();
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(activity.baseWebView).getWebChromeClient().onShowFileChooser(activity.baseWebView, answers::add, null);

        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(null), answers);
    }

    /** The H5 screen base as a screen opens it. */
    public static class NewPage extends NewBaseWebViewActivity {
    }

    @Test
    public void postPageOpensLinksToOtherSitesOutsideTheApp() {
        String page = Hosts.getInstance().getBaseUrl() + "pay/index.html";
        BasePostWebViewActivity activity = Robolectric.buildActivity(BasePostWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BasePostWebViewActivity.class).putExtra("url", page)
                        .putExtra("Tprt_Mode", "1").putExtra("Tprt_Parm", "p").putExtra("Bsn_Data", "d"))
                .setup().get();
        ShadowWebView webView = shadowOf(activity.baseWebView);

        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(activity.baseWebView, page + "?step=2"));
        assertEquals(page + "?step=2", webView.getLastLoadedUrl());
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(activity.baseWebView, "http://news.example/a.html"));
        assertEquals(page + "?step=2", webView.getLastLoadedUrl());
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://news.example/a.html", outside.getDataString());
    }
}
