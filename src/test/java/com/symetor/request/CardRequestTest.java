package com.symetor.request;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The card requests' TSM messages as they go to the server. */
@RunWith(RobolectricTestRunner.class)
public class CardRequestTest {

    @Test
    public void appApplyHeaderCarriesThePassedSeidAndPhone() {
        final String[] sent = new String[1];
        braceletDownLoadCardRequest request = new braceletDownLoadCardRequest() {
            @Override
            protected void doRequest(Activity cxt, String txcode, Handler handler, String content, int msgwhat) {
                sent[0] = content;
            }
        };
        request.SEID = "OLDSEID";
        request.phoneNo = "13900000000";
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        request.verifyInfoAndappApply("6217000000000000", "123456", "NEWSEID", "", "13800000000", "3B00",
                activity, new Handler(), 1);

        Matcher pkg = Pattern.compile("<POS_PKG>(.*?)</POS_PKG>").matcher(sent[0]);
        assertTrue(sent[0], pkg.find());
        String tsm = new String(Base64.decode(pkg.group(1), Base64.NO_WRAP));
        assertTrue(tsm, tsm.contains("<payment_carrier>NEWSEID</payment_carrier>"));
        assertTrue(tsm, tsm.contains("<terminalID>13800000000000000000</terminalID>"));
    }
}
