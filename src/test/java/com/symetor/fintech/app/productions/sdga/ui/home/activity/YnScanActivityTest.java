package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.picture.scan.camera.CameraManager;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The scan screen as the home title bar opens it: a code the camera sees is read, and its text is shown, opened in
 * the app's web view with the user's access token (a link to the app's own host) or handed to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class YnScanActivityTest {

    @Test
    public void plainTextIsShownOwnHostLinkOpensTheWebViewWithTheTokenOtherLinksTheBrowser() throws Exception {
        UserInfoResponseBean user = new UserInfoResponseBean();
        user.setLoginAccountId("user-1");
        UserInfoUtil.saveUser("token-1", user, "access-1", "uuid-1");

        YnScanActivity plain = openScanner();
        scan(plain, "Parcel 4711");
        ScreenStandIn.await("the toast", () -> "Parcel 4711".equals(toast()));
        assertFalse(plain.isFinishing());

        String own = Hosts.getInstance().getBaseUrl() + "affair/apply.html?id=7";
        YnScanActivity ownHost = openScanner();
        scan(ownHost, own);
        ScreenStandIn.await("the web view", () -> shadowOf(ownHost).peekNextStartedActivity() != null);
        Intent web = shadowOf(ownHost).getNextStartedActivity();
        assertEquals(YnBaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        assertTrue(url, url.startsWith(own + "&") && url.endsWith("&accessToken=access-1"));
        assertTrue(ownHost.isFinishing());

        YnScanActivity other = openScanner();
        scan(other, "https://news.example.org/a?b=1");
        ScreenStandIn.await("the browser", () -> shadowOf(other).peekNextStartedActivity() != null);
        Intent browser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example.org/a?b=1", browser.getDataString());
        assertFalse(other.isFinishing());
    }

    @Test
    public void aLinkNoAppCanOpenIsShownInstead() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        YnScanActivity scanner = openScanner();
        scan(scanner, "weixin://dl/business/?t=7");
        ScreenStandIn.await("the toast", () -> "weixin://dl/business/?t=7".equals(toast()));
        assertFalse(scanner.isFinishing());
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Opens the scanner as the home title bar does, with the camera allowed and its preview surface made. */
    private static YnScanActivity openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        YnScanActivity activity = Robolectric.buildActivity(YnScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YnScanActivity.class)).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SurfaceView preview = (SurfaceView) root.getChildAt(0);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return activity;
    }

    /** The camera delivers one preview frame (NV21, grey plane first) showing a QR code of the text. */
    private static void scan(YnScanActivity activity, String text) throws Exception {
        CameraManager cameraManager = activity.getCameraManager();
        Point size = cameraManager.getCameraResolution();
        int side = Math.min(size.x, size.y) - 20;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xFF);
        int left = (size.x - side) / 2;
        int top = (size.y - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * size.x + left + x] = 0;
                }
            }
        }
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        shadowOf((Camera) field.get(cameraManager)).invokePreviewCallback(frame);
    }
}
