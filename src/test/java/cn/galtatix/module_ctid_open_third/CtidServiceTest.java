package cn.galtatix.module_ctid_open_third;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.galtatix.common.lib.util.ConfigFlags;
import cn.galtatix.lib_open.callback.DeliveryService;
import cn.galtatix.lib_open.teeregctid.ServerConfig;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.status.OpenStatusBack;
import cn.miletro.openctid_lib.beans.ApplySmsCode;

import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The open flow as the licence adapters start it: CtidService.open(OpenParams) from the app's
 * activity, with the CTID servers at the local setting (ConfigFlags.localMode, read by ServerConfig).
 */
@RunWith(RobolectricTestRunner.class)
public class CtidServiceTest {

    private final List<Integer> statuses = new ArrayList<>();
    private Activity host;
    private BackendStandInServer server;

    @Before
    public void setUp() {
        // the setting that points ServerConfig at 127.0.0.1 (read once, when ServerConfig loads)
        ConfigFlags.localMode = true;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        CtidService.OpenParams params = new CtidService.OpenParams();
        params.activity = host;
        params.appID = "0014";
        params.organizeID = "00001006";
        new CtidService().setOpenStatusBack(new OpenStatusBack() {
            @Override
            public void openStatus(int status) {
                statuses.add(status);
            }

            @Override
            public void obtainCtid(String picturePath, String ctid) {
            }
        }).open(params);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void openShowsTheIdentityFormAndFailsWhereTheDeviceCheckRefuses() {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(IdInfoFragment.class.getName(), started.getStringExtra("fragment"));

        // the liveness screen hands on its picture; the TEE registration (sdtVerify) refuses
        new DeliveryService(host).deliver(new byte[]{1, 2, 3});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, statuses.size());
        assertEquals(AppState.STATUS_FAILED, (int) statuses.get(0));
        assertEquals("CTID开通异常", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppState.getInstance().code);
        // no success page after the liveness screen
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next == null || !ShowActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void smsCheckGoesThroughOkHttpToTheServerAtTheSetting() throws Exception {
        assertEquals("127.0.0.1", ServerConfig.getHost());
        server = new BackendStandInServer().start(ServerConfig.getPort());
        server.answer("/sms/check", "{\"resultCode\":\"0\",\"resultDesc\":\"ok\"}");

        ApplySmsCode answer = AppState.getInstance().smsService.check(new ApplySmsCode.Builder()
                .tel("13800000000").idNumber("110101199003077777").smsCode("123456").build());

        assertTrue(answer.isSuccessful());
        assertEquals("ok", answer.msg);
        List<BackendStandInServer.Received> received = server.received("/sms/check");
        assertEquals(1, received.size());
        assertEquals("POST", received.get(0).method);
        assertEquals("13800000000", received.get(0).json().getString("tel"));
        assertEquals("123456", received.get(0).json().getString("smsCode"));
    }
}
