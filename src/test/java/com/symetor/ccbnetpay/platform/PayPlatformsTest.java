package com.symetor.ccbnetpay.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.symetor.ccbnetpay.CcbMorePay;
import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.pay.PayWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import renvevex.ccb.llbt.ccbpaylibrary.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay platforms answer unpaid unless the pay service (a setting, here the backend stand-in on
 * 127.0.0.1) says otherwise: without a pay service CcbMorePay, as the app's web pages call it,
 * reports SUCCESS=N; the GovPay page (PayWebViewActivity) hands the merchant string of its js://
 * link with the chosen channel to the pay service and asks the page for the result.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPlatformsTest {

    /**
     * The merchant string as a pay page passes it. The pay service must receive it unchanged, with
     * the channel fields added after it.
     */
    private static final String MERCHANT = "MERCHANTID=105&POSID=6&BRANCHID=37&ORDERID=O-1&PAYMENT=0.01";

    private BackendStandInServer server;
    private Map<String, String> result;
    private String failure;

    @After
    public void tearDown() {
        // The pay server URL is static, so it is cleared here to keep later tests free of a pay
        // service.
        Platform.setPayServerUrl(null);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void withoutAPayServiceThePaymentIsUnpaid() {
        // Set explicitly so the result doesn't depend on tests that ran earlier.
        Platform.setPayServerUrl(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CcbMorePay.getInstance().pay(activity, MERCHANT, listener());

        // With no pay service there is no network call, so a single drain of the main looper must
        // deliver the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no result; failure: " + failure, result);
        assertEquals("N", result.get("SUCCESS"));
    }

    @Test
    public void thePayServicesAnswerIsTheResult() throws Exception {
        startPayService();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CcbMorePay.getInstance().pay(activity, MERCHANT, listener());

        // Coming through CcbMorePay, the channel is CCB and the style is APP_OR_H5_PAY, both added
        // after the merchant string.
        assertEquals(MERCHANT + "&PAY_CHANNEL=CCB&PAY_STYLE=APP_OR_H5_PAY", awaitPayRequest());
        // Stops at the first result or failure, after at most about 5 s.
        for (int i = 0; i < 200 && result == null && failure == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no result; failure: " + failure, result);
        assertEquals("N", result.get("SUCCESS"));
        // ERRMSG is passed through from the pay service's answer.
        assertEquals("not paid", result.get("ERRMSG"));
    }

    @Test
    public void payPageSendsTheMerchantStringAndChannelToThePayService() throws Exception {
        startPayService();
        Intent intent = new Intent().putExtra("url", server.baseUrl() + "online/bill.html");
        PayWebViewActivity page = Robolectric.buildActivity(PayWebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.my_Webview1);

        // The page's pay button: js://webview?...&"?<merchant string>"&selectpay=<channel>&pyOrdrNo=...
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "js://webview?v=1&\"?" + MERCHANT + "\"&selectpay=02&pyOrdrNo=PO-1");

        assertTrue(handled);
        String body = awaitPayRequest();
        assertTrue(body, body.startsWith(MERCHANT + "&"));
        // The link's selectpay=02 is sent to the pay service as the ALIPAY channel.
        assertTrue(body, body.contains("PAY_CHANNEL=ALIPAY"));
        for (int i = 0; i < 200 && shadowOf(webView).getLastEvaluatedJavascript() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Once the pay service has answered, the page is told to run payResult().
        assertEquals("javascript:payResult()", shadowOf(webView).getLastEvaluatedJavascript());
    }

    private void startPayService() throws Exception {
        server = new BackendStandInServer().start();
        server.answer("/pay", "{\"SUCCESS\":\"N\",\"ERRMSG\":\"not paid\"}");
        Platform.setPayServerUrl(server.baseUrl() + "pay");
    }

    /**
     * Returns the body of the first request to /pay. Polls 200 times, 25 ms apart (about 5 s).
     */
    private String awaitPayRequest() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            List<BackendStandInServer.Received> received = server.received("/pay");
            if (!received.isEmpty()) {
                return received.get(0).body;
            }
            Thread.sleep(25);
        }
        fail("the pay service got no request");
        return null;
    }

    private CcbPayResultListener listener() {
        return new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                result = map;
            }

            @Override
            public void onFailed(String msg) {
                failure = msg;
            }
        };
    }
}
