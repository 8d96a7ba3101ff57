package com.ralmetra.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralmetra.R;
import com.ralmetra.contact.ProductWebHelper;
import com.ralmetra.contact.SDKConfig;
import com.ralmetra.ui.activity.CCBDefaultWebViewActivity;
import com.ralmetra.ui.h5.js.CloudObject;
import com.ralmetra.ui.views.CloudWebView;
import com.symetor.fintech.app.commons.bank.BankModuleInitializer;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.utils.BankUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Open-bank H5 as the app opens it: BankUtils.toOpenBank sets the signed headers, RALMETRA.initSDK
 * asks the approval address (the backend stand-in on 127.0.0.1) and only the server's answer decides
 * whether intoH5Activity opens the SDK's web page, which loads the product's address under its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class RalmetraApprovalTest {

    private BackendStandInServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new BackendStandInServer().start();
        BankModuleInitializer.initialize(RuntimeEnvironment.getApplication(), server.baseUrl() + "openbank/business",
                "APPKEY-TEST", "", "", server.baseUrl() + "openbank/approve", "APP_TEST", "000000000000", "B01",
                server.baseUrl());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedApprovalOpensNoPageAndShowsTheServersError() {
        server.answer("/openbank/approve", "{\"ScrtSgn\":{\"ScrtData\":{\"Head\":{\"Txn_Rsp_Cd_Dsc\":\"SDK0100003\","
                + "\"Txn_Rsp_Inf\":\"app key refused\",\"Sys_Evt_Trace_Id\":\"T-9\"},\"Data\":{}}}}");

        BankUtils.getInstance().toOpenBank(host, "1", "u1", "Li Lei", "110101199001011234", "token-1", "13800000000");

        awaitRequest();
        assertEquals("全局跟踪号:T-9,响应码:SDK0100003,响应信息:app key refused", awaitToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void approvalFromTheServerOpensTheProductPage() {
        String pageUrl = server.baseUrl() + "h5/etc.html";
        server.answer("/openbank/approve", "{\"ScrtSgn\":{\"ScrtData\":{\"Head\":{},\"Data\":{\"APP_Token\":\"APPTOKEN-1\","
                + "\"URLInfArry\":[{\"PdId\":\"ETCOlDstrbtnSvc\",\"ScnId\":\"Main\",\"URL\":\"" + pageUrl + "\"}]}}}}");

        BankUtils.getInstance().toOpenBank(host, "1", "u1", "Li Lei", "110101199001011234", "token-1", "13800000000");

        BackendStandInServer.Received approve = awaitRequest();
        assertEquals("APPKEY-TEST", JSON.parseObject(approve.body).getString("APP_Key"));
        Intent started = awaitStartedActivity();
        assertEquals(CCBDefaultWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ETCOlDstrbtnSvc", started.getStringExtra(SDKConfig.PD_ID));
        assertEquals("Main", started.getStringExtra(SDKConfig.SCN_ID));
        assertEquals("APPTOKEN-1", SDKConfig.appToken);

        CCBDefaultWebViewActivity page = Robolectric.buildActivity(CCBDefaultWebViewActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.cobp_cloudWebView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.startsWith(pageUrl));
        View close = page.findViewById(R.id.cobp_iv_cls);
        assertTrue(close.isShown());

        // 关闭 asks first; confirming closes the page
        close.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        String text = ((TextView) ask.findViewById(R.id._cobp_dlg_tv_content)).getText().toString();
        assertTrue(text, text.startsWith("关闭页面会导致当前输入的信息丢失"));
        ask.findViewById(R.id.btn_confirm).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void balanceOpensTheBalancePage() {
        server.answer("/openbank/approve", "{\"ScrtSgn\":{\"ScrtData\":{\"Head\":{},\"Data\":{\"APP_Token\":\"APPTOKEN-1\","
                + "\"URLInfArry\":[{\"PdId\":\"PrsnlQikLoan\",\"ScnId\":\"TCCQCtctBalInq\",\"URL\":\"" + server.baseUrl() + "h5/balance.html\"}]}}}}");

        BankUtils.getInstance().toOpenBank(host, "01", "u1", "Li Lei", "110101199001011234", "token-1", "13800000000",
                "{\"CrdHldr_Crdt_No\":\"110101199001011234\",\"CrdHldr_Nm\":\"Li Lei\",\"Txn_Insid\":\"T1\"}");

        Intent started = awaitStartedActivity();
        assertEquals("PrsnlQikLoan", started.getStringExtra(SDKConfig.PD_ID));
        assertEquals("TCCQCtctBalInq", started.getStringExtra(SDKConfig.SCN_ID));
    }

    @Test
    public void aPageClosedWithAMessageWhenNoListenerIsRegisteredFinishes() {
        ProductWebHelper.init(host, null, null, null, null, null, null);
        Intent open = new Intent(host, CCBDefaultWebViewActivity.class).putExtra(SDKConfig.PD_ID, "P1").putExtra(SDKConfig.SCN_ID, "S1");
        CCBDefaultWebViewActivity page = Robolectric.buildActivity(CCBDefaultWebViewActivity.class, open).setup().get();
        new CloudObject(page, (CloudWebView) page.findViewById(R.id.cobp_cloudWebView))
                .handler("{\"action\":\"closeWebView\",\"param\":{\"result\":\"done\"}}", data -> { });
        assertTrue(page.isFinishing());
    }

    private BackendStandInServer.Received awaitRequest() {
        for (int i = 0; i < 200; i++) {
            List<BackendStandInServer.Received> received = server.received("/openbank/approve");
            if (!received.isEmpty()) {
                return received.get(0);
            }
            sleep();
        }
        fail("the approval address got no request");
        return null;
    }

    private String awaitToast() {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getTextOfLatestToast() != null) {
                return ShadowToast.getTextOfLatestToast();
            }
            sleep();
        }
        fail("no toast");
        return null;
    }

    private Intent awaitStartedActivity() {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(host).getNextStartedActivity();
            if (intent != null) {
                assertNotNull(intent.getComponent());
                return intent;
            }
            sleep();
        }
        fail("no activity was started");
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
