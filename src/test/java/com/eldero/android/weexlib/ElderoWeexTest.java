package com.eldero.android.weexlib;

import android.app.Activity;
import android.content.Intent;

import com.eldero.android.weexlib.intent.WXPageActivity;
import com.eldero.android.weexlib.navigator.RouterTracker;
import com.eldero.android.weexlib.navigator.WXNavigatorModule;
import com.symetor.fintech.app.productions.sdga.ui.user.MyJisLoginImplement;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Weex JS SDK as the app starts and uses it: MyApplication calls ElderoWeex.initJSSDK, which
 * registers the login module named by the manifest's HANWEBJSSDK_JISLOGIN meta-data; the Mine tab
 * opens the login and user centre pages with intnetLoginForResult / intentUserInfoForResult; the page
 * downloads its bundle from the H5 host and shows what the engine renders under its title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ElderoWeexTest {

    @Test
    public void appStartRegistersItsJisLoginAndOpensLoginAndUserCentrePages() throws Exception {
        assertEquals(MyJisLoginImplement.class, WXSDKEngine.getModuleClass("jislogin"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElderoWeex.intnetLoginForResult(activity, 10086);
        assertPage(shadowOf(activity).getNextStartedActivityForResult(), 10086, "dist/views/login/index.js", "用户登录");

        ElderoWeex.intentUserInfoForResult(activity, 10001);
        assertPage(shadowOf(activity).getNextStartedActivityForResult(), 10001, "dist/views/usercenter/index.js", "用户中心");
    }

    @Test
    public void loginPageRendersTheBundleTheServerSentIntoItsContainer() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        server.answer("/h5/dist/views/login/index.js", "// weex bundle");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElderoWeex.intnetLoginForResult(activity, 10086);

        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();

        assertEquals("用户登录", ((TextView) page.findViewById(R.id.weex_title)).getText().toString());
        ViewGroup container = page.findViewById(R.id.container);
        ScreenStandIn.await("the rendered page", () -> container.getChildCount() == 1);
        assertEquals(1, server.received("/h5/dist/views/login/index.js").size());
        assertTrue(container.isShown() && container.getHeight() > 0);
        assertFalse(page.findViewById(R.id.expection_limit).isShown());
    }

    @Test
    public void popAfterJsClosedTheTopPageClosesThePageBelow() throws Exception {
        Activity below = Robolectric.buildActivity(Activity.class).setup().get();
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        RouterTracker.getInstance().push(below, "/h5/dist/views/a/index.js");
        RouterTracker.getInstance().push(top, "/h5/dist/views/b/index.js");
        WXNavigatorModule navigator = new WXNavigatorModule();
        navigator.mWXSDKInstance = new WXSDKInstance(top);
        navigator.close("{}", null);
        navigator.pop("{}", null);
        assertTrue(below.isFinishing());
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    private static void assertPage(ShadowActivity.IntentForResult started, int requestCode, String page, String title)
            throws Exception {
        Intent intent = started.intent;
        assertEquals(WXPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // opened in the caller's task: a page started in a new task would send back RESULT_CANCELED at once
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        JSONObject data = new JSONObject(intent.getData().toString());
        // the bundle address MyApplication read from its settings (host.h5 on 127.0.0.1)
        String bundle = data.getString("WeexBundle");
        assertTrue(bundle, bundle.startsWith("http://127.0.0.1:") && bundle.endsWith("/h5/" + page));
        assertEquals(title, data.getString("WeexTitle"));
    }
}
