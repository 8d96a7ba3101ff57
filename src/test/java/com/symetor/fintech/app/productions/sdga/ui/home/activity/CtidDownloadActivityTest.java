package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.safe.encode.EncryptUtils;
import com.symetor.fintech.app.productions.sdga.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The CTID network-identity download, opened as the licence wallet opens it with the encrypted
 * reply of its first route call: download, bind, QR application and QR request go to the servers
 * and the identity's number, validity and QR code show. The CTID licence keys are not here, so the
 * SDK's signed fields stay empty; the route calls go out all the same.
 */
@RunWith(RobolectricTestRunner.class)
public class CtidDownloadActivityTest {

    private static final String ROUTE = "/NCCB/CCBCommonTXRoute";

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        UserInfoResponseBean user = MemoryData.getInstance().getUserInfo();
        user.setUserName("张三");
        user.setCertNo("11010519491231002X");
        user.setUcBindCardList(new ArrayList<>());
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    /**
     * Opens the page with the encrypted reply of the first route call, taps download and waits for the
     * identity's number, which shows with its QR code.
     */
    private ActivityController<CtidDownloadActivity> showQrCode() {
        // the downloaded identity: type 0x05, 32 bytes of number, 16 other bytes, then the date
        byte[] ctid = new byte[57];
        ctid[0] = 0x05;
        System.arraycopy("abcdefghijklmnopqrstuvwxyz012345".getBytes(Charset.forName("US-ASCII")), 0, ctid, 1, 32);
        System.arraycopy("20301231".getBytes(Charset.forName("US-ASCII")), 0, ctid, 49, 8);
        byte[] random = new byte[18 + 64];
        Arrays.fill(random, (byte) 7);
        // the route's replies are encrypted; the stand-in answers the one path with the same reply, so
        // it carries what each of the three steps reads
        JSONObject reply = new JSONObject();
        reply.put("base64_ECD_Txn_Inf", Base64.encodeToString(ctid, Base64.NO_WRAP));
        reply.put("Rsrv_1_Inf_Dsc", "BIND-9");
        reply.put("Apl_Aply_TrcNo", "TRC-2");
        reply.put("Ctfn_Ahn_Stm_ID", "12");
        reply.put("base64_Ecrp_Txn_Inf", "encrypted-qr-data");
        server.answer(ROUTE, BackendStandInServer.ctidEnvelope("000000", "ok",
                EncryptUtils.getInstance().syyEncyptRequestBody(reply.toJSONString())));
        server.answer("/gsp/uc06061", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));

        Bundle extras = new Bundle();
        extras.putString("json", EncryptUtils.getInstance().syyEncyptRequestBody(
                "{\"Ctfn_Ahn_Stm_ID\":\"" + Base64.encodeToString(random, Base64.NO_WRAP)
                        + "\",\"Apl_Aply_TrcNo\":\"TRC-1\"}"));
        extras.putString("faceBase64String", "");
        extras.putBoolean("isInputCode", true);
        ActivityController<CtidDownloadActivity> controller = Robolectric.buildActivity(CtidDownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CtidDownloadActivity.class).putExtras(extras))
                .setup();
        CtidDownloadActivity activity = controller.get();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        activity.findViewById(R.id.btn_download).performClick();
        final TextView number = activity.findViewById(R.id.tv_number);
        ScreenStandIn.await("the identity's number", () -> number.length() > 0);
        return controller;
    }

    @Test
    public void downloadsBindsAndShowsTheIdentityAndItsQrCode() {
        CtidDownloadActivity activity = showQrCode().get();
        TextView number = activity.findViewById(R.id.tv_number);

        assertEquals("网证编号 abc***345", number.getText().toString());
        assertEquals("有效期至 20301231", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_download_ctid).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sv_qrcode).getVisibility());
        BitmapDrawable code = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable();
        assertEquals(450, code.getBitmap().getWidth());

        List<BackendStandInServer.Received> route = server.received(ROUTE);
        assertEquals(3, route.size());
        assertEquals("NewCtidCertDwld", route.get(0).json().getString("TXCODE"));
        JSONObject download = ccbParam(route.get(0));
        assertEquals("张三", download.getString("Cst_Nm"));
        assertEquals("11010519491231002X", download.getString("Crdt_No"));
        assertEquals("TRC-1", download.getString("Apl_Aply_TrcNo"));
        assertEquals("CtidQRCodeGnrtApl", route.get(1).json().getString("TXCODE"));
        assertEquals("CtidQRCodeGnrt", route.get(2).json().getString("TXCODE"));
        assertEquals("TRC-2", ccbParam(route.get(2)).getString("Apl_Aply_TrcNo"));
        // between download and QR code the identity is bound to the user as card type "0"
        JSONObject bind = server.received("/gsp/uc06061").get(0).json().getJSONObject("txnBodyCom");
        assertEquals("binding", bind.getString("operateType"));
        assertEquals("0", bind.getString("cardType"));
        assertEquals("BIND-9", bind.getString("cardNo"));
    }

    @Test
    public void leavingThePageStopsTheQrCodeRefresh() throws InterruptedException {
        showQrCode().pause().stop().destroy();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        // download, QR application and QR request, and no renewal after the page was left
        assertEquals(3, server.received(ROUTE).size());
    }

    private static JSONObject ccbParam(BackendStandInServer.Received request) {
        return JSON.parseObject(EncryptUtils.getInstance().syyDecryptResponseBody(
                request.json().getString("ccbParam")));
    }
}
