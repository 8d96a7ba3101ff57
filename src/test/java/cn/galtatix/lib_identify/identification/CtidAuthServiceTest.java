package cn.galtatix.lib_identify.identification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.util.Base64;

import cn.galtatix.lib_identify.third.CtidNum;
import cn.galtatix.lib_identify.third.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calls the app's CtidDownloadActivity makes on CtidAuthService, with the organisation and app
 * ids it sends ("00001006", "0014"). The licence keys are empty here: the encryption and the
 * random number's signature check refuse, and nothing is sent in their place.
 */
@RunWith(RobolectricTestRunner.class)
public class CtidAuthServiceTest {

    @Test
    public void dataCallsRefuseWithoutLicenceKeysAndEncodeTheCtid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CtidAuthService service = new CtidAuthService(activity);
        // a random number as the platform sends it: 18 bytes, then a signature that no licensed key made
        byte[] signed = new byte[18 + 64];
        Arrays.fill(signed, (byte) 7);
        String random = Base64.encodeToString(signed, Base64.NO_WRAP);

        // apply data (QR code request, step 2): no encryption key, so no data and no success
        Result<String> apply = service.getApplyData(new IctidAuthService.ApplyData(0, "00001006", "0014"));
        assertNotEquals(0, apply.code);
        assertNull(apply.value);
        // a type the service does not know is a parameter error
        assertEquals(1, service.getApplyData(new IctidAuthService.ApplyData(2, "00001006", "0014")).code);

        // QR code request (step 3) and the ID-card data (download): the signature check refuses (3)
        Result<String> qr = service.getReqQRCodeData(random,
                new IctidAuthService.ReqCodeData(new byte[]{1, 2, 3}, "00001006", "0014"));
        assertEquals(3, qr.code);
        assertNull(qr.value);
        Result<String> idCard = service.getAuthIDCardData(random,
                new IctidAuthService.IdCardData(3, null, "", "00001006", "0014"));
        assertEquals(3, idCard.code);
        assertNull(idCard.value);

        // the downloaded CTID: type 0x05, 32 bytes of number, 16 other bytes, then the date
        byte[] ctid = new byte[57];
        ctid[0] = 0x05;
        System.arraycopy("abcdefghijklmnopqrstuvwxyz012345".getBytes(Charset.forName("US-ASCII")), 0, ctid, 1, 32);
        System.arraycopy("20301231".getBytes(Charset.forName("US-ASCII")), 0, ctid, 49, 8);
        Result<CtidNum> num = CtidAuthService.getCtidNum(Base64.encodeToString(ctid, Base64.NO_WRAP));
        assertEquals(0, num.code);
        assertEquals("abc***345", num.value.ctidNum);
        assertEquals("20301231", num.value.validDate);

        // the platform's QR data drawn at the size the app asks for
        Result<Bitmap> image = service.createQRCodeImage("encrypted-qr-data", 450f, 12);
        assertEquals(0, image.code);
        assertEquals(450, image.value.getWidth());
        assertEquals(450, image.value.getHeight());
    }

    @Test
    public void leavingTheCtidAppWithoutAnAnswerReportsAFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the CTID app is installed and answers its info action
        PackageInfo ctidApp = new PackageInfo();
        ctidApp.packageName = "cn.galtatix.ctid";
        shadowOf(activity.getPackageManager()).installPackage(ctidApp);
        ComponentName info = new ComponentName("cn.galtatix.ctid", "cn.galtatix.ctid.InfoActivity");
        IntentFilter filter = new IntentFilter("cn.galtatix.ctid.CTIDINFO");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(info);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(info, filter);

        final Result<?>[] answer = new Result<?>[1];
        new CtidAuthService(activity).getCtidInfo(result -> answer[0] = result);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.galtatix.ctid.CTIDINFO", started.getAction());

        // the user backs out of the CTID app: no result data comes back
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertNotEquals(0, answer[0].code);
        assertEquals("获取失败", answer[0].msg);
    }
}
