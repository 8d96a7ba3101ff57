package hc.mhis.paic.com.essclibrary;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.symetor.fintech.app.commons.essc.Constant;
import com.symetor.fintech.app.commons.essc.utils.EsccUtil;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;

import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;
import hc.mhis.paic.com.essclibrary.dialog.UpLoadPicSelectDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social security card screen as the app opens it (EsccUtil.esccInit, then startSDKNoUserInfo):
 * the main screen starts on the card server's page and asks that server for its public key, at the
 * address of the ESSC host setting (Constant.environmentUrl), here the stand-in on 127.0.0.1; the page's scan
 * call opens the scan screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EsscMainStartTest {

    private final BackendStandInServer server = new BackendStandInServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mainScreenOpensTheServersPageAndFetchesItsPublicKey() throws Exception {
        // MyApplication ran esccInit with the ESSC host setting (Constant.environmentUrl): the stand-in takes its place
        String host = Constant.environmentUrl;
        URI uri = URI.create(host);
        server.start(uri.getPort());
        server.answer(uri.getPath() + "/mobile/publicKey", "{\"data\":{\"publicKey\":\"PK\"}}");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EsccUtil.getInstance().startSDKNoUserInfo(caller, "a=1", (EsccUtil.EsccCallBackNet) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{EsccUtil.EsccCallBackNet.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return null;
                    }
                }));
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ESSCMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(host + "/mobile/index.html?a=1", started.getStringExtra("url"));

        ESSCMainActivity main = Robolectric.buildActivity(ESSCMainActivity.class, started).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (server.received(uri.getPath() + "/mobile/publicKey").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("no public key request reached the stand-in", server.received(uri.getPath() + "/mobile/publicKey").isEmpty());
        assertEquals("POST", server.received(uri.getPath() + "/mobile/publicKey").get(0).method);

        // the page's scan call opens the scan screen (camera and storage granted), whose light switch is found
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.esscJSCallNativeScan("{\"callBack\":\"scanBack\"}");
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ESSCScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        ESSCScanCodeActivity scanner = Robolectric.buildActivity(ESSCScanCodeActivity.class, scan).setup().get();
        assertTrue(scanner.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.tv_light).hasOnClickListeners());
    }

    @Test
    public void pictureChoiceShownOnRotationIsAnsweredAndNotShownAgainWithoutCallbacks() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        final List<Object> answers = new ArrayList<>();
        new UpLoadPicSelectDialog(null, new android.webkit.ValueCallback<android.net.Uri[]>() {
            @Override
            public void onReceiveValue(android.net.Uri[] value) {
                answers.add(value);
            }
        }).show(controller.get().getFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the page got its cancel, and the re-created dialog, which holds no callback, is gone
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertTrue(controller.get().getFragmentManager().getFragments().isEmpty());
    }
}
