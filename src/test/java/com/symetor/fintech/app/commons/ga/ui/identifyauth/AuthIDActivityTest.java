package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc70002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name authentication, opened as the licence and card lists open it: the personal form, and from the
 * authentication entries (AuthActivity) the corporate and the artificial forms, whose rows are picked by a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthIDActivityTest {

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
    public void asksForTheCertificateTypesAndGoesOnWithTheIdCardToTheExample() {
        // the ID card ("111") is not first in the server's list: the screen puts it first
        server.answer("/gsp/fsx01113", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"selectVenue\":[{\"name\":\"护照\",\"value\":\"414\"},{\"name\":\"身份证\",\"value\":\"111\"}]}"));

        final AuthIDActivity activity = Robolectric.buildActivity(AuthIDActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthIDActivity.class)).setup().get();
        ScreenStandIn.await("the type picker", () -> {
            activity.findViewById(R.id.ll_type).performClick();
            return ShadowDialog.getLatestDialog() instanceof DataPickerDialog;
        });
        assertEquals("CERT_TYPE", server.received("/gsp/fsx01113").get(0).json()
                .getJSONObject("txnBodyCom").getString("key"));

        Dialog picker = ShadowDialog.getLatestDialog();
        viewWithText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("身份证", ((TextView) activity.findViewById(R.id.txt_type)).getText().toString());
        ((EditText) activity.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ed_num)).setText("11010119900307451X");
        activity.findViewById(R.id.auth_id_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthIDExampleActivity.class.getName(), next.getComponent().getClassName());
        GspUc70010RequestBean bean = (GspUc70010RequestBean) next.getSerializableExtra("bean");
        assertEquals("07", bean.getAuthType());
        assertEquals("111", bean.getIdType());
        assertEquals("张三", bean.getName());
        assertEquals("11010119900307451X", bean.getIdNumber());
    }

    @Test
    public void theNationalityPickedGoesOutAsItsIsoCode() {
        server.answer("/gsp/fsx01113", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"selectVenue\":[{\"name\":\"身份证\",\"value\":\"111\"}]}"));
        final AuthIDActivity activity = Robolectric.buildActivity(AuthIDActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthIDActivity.class)).setup().get();
        pick(activity, R.id.ll_type);
        ((EditText) activity.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ed_num)).setText("11010119900307451X");
        String[][] countries = {{"佛得角 CAPEVERDE", "CPV"}, {"毛里塔尼亚 MAURITANIA", "MRT"}, {"所罗门群岛 SOLOMON ISLANDS", "SLB"}};
        for (String[] country : countries) {
            activity.findViewById(R.id.ll_nationality).performClick();
            View picked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            NumberPicker wheel = numberPicker(picked);
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(country[0]));
            viewWithText(picked, "确定").performClick();
            assertEquals(country[0], ((TextView) activity.findViewById(R.id.txt_nationality)).getText().toString());
            activity.findViewById(R.id.auth_id_next).performClick();
            GspUc70010RequestBean bean = (GspUc70010RequestBean) shadowOf(activity).getNextStartedActivity()
                    .getSerializableExtra("bean");
            assertEquals(country[1], bean.getNationality());
        }
    }

    @Test
    public void aPassportPassingTheFaceCheckUpdatesTheUserWithThePassportType() {
        server.answer("/gsp/fsx01113", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"selectVenue\":[{\"name\":\"护照\",\"value\":\"414\"}]}"));
        final AuthIDActivity activity = Robolectric.buildActivity(AuthIDActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthIDActivity.class)).setup().get();
        pick(activity, R.id.ll_type);
        ((EditText) activity.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ed_num)).setText("E12345678");
        // what the presenter hands over when gsp/uc70002 passes the face check
        GspUc70002ResponseBean passed = new GspUc70002ResponseBean();
        passed.setCode("70000");
        activity.immigrationQuerySuccess(passed);

        ScreenStandIn.await("the user update", () -> !server.received("/gsp/uc10004").isEmpty());
        assertEquals("414", server.received("/gsp/uc10004").get(0).json()
                .getJSONObject("txnBodyCom").getString("certType"));
    }

    @Test
    public void theProvinceEntryLeadsToTheCorporateFormWhosePickedRowsLetTheRequestGoOut() {
        server.answer("/gsp/fsx01113", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"selectVenue\":[{\"name\":\"身份证\",\"value\":\"111\"}]}"));
        server.answer("/gsp/uc70011", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        AuthActivity entries = Robolectric.buildActivity(AuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)).setup().get();
        tap(entries, R.id.rl_auth_province);
        Intent toForm = shadowOf(entries).getNextStartedActivity();
        assertEquals(CorporateActivity.class.getName(), toForm.getComponent().getClassName());

        final CorporateActivity form = Robolectric.buildActivity(CorporateActivity.class, toForm).setup().get();
        ScreenStandIn.await("the certificate types", () -> !server.received("/gsp/fsx01113").isEmpty());
        pick(form, R.id.rl_corp_type);        // the second type: 个体工商户
        pick(form, R.id.rl_corp_identify_type);
        pick(form, R.id.rl_sex);
        ((EditText) form.findViewById(R.id.et_corp_represent_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_corp_identify)).setText("11010119900307451X");
        ((EditText) form.findViewById(R.id.et_corp_name)).setText("某某商店");
        ((EditText) form.findViewById(R.id.et_corp_code)).setText("92370100ma3c");
        form.findViewById(R.id.btn_confirm).performClick();

        ScreenStandIn.await("the corporate check", () -> !server.received("/gsp/uc70011").isEmpty());
        JSONObject sent = server.received("/gsp/uc70011").get(0).json().getJSONObject("txnBodyCom");
        assertEquals("C04", sent.getString("certType"));
        assertEquals("111", sent.getString("legalCertType"));
        assertEquals("92370100MA3C", sent.getString("certificateSno"));
    }

    @Test
    public void theArtificialFormGoesOnOnceTheLegalPersonTypeIsPicked() {
        server.answer("/gsp/uc99008", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"certification_flag\":\"03\",\"is_auth\":\"00\"}"));
        server.answer("/gsp/fsx01113", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"selectVenue\":[{\"name\":\"护照\",\"value\":\"414\"}]}"));
        AuthActivity entries = Robolectric.buildActivity(AuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)).setup().get();
        ScreenStandIn.await("the state", () -> !server.received("/gsp/uc99008").isEmpty());
        ScreenStandIn.await("the artificial entry", () -> {
            tap(entries, R.id.rl_auth_artification);
            return shadowOf(entries).peekNextStartedActivity() != null;
        });
        Intent toForm = shadowOf(entries).getNextStartedActivity();
        assertEquals(ArtificialAuthenActivity.class.getName(), toForm.getComponent().getClassName());

        final ArtificialAuthenActivity form = Robolectric.buildActivity(ArtificialAuthenActivity.class, toForm).setup().get();
        ScreenStandIn.await("the certificate types", () -> !server.received("/gsp/fsx01113").isEmpty());
        pick(form, R.id.rl_corporation_type_auth);
        pick(form, R.id.rl_corporation_identify_type_auth);
        ((EditText) form.findViewById(R.id.et_corporation_name_auth)).setText("某某公司");
        ((EditText) form.findViewById(R.id.et_corporation_code_auth)).setText("91370100MA3C");
        ((EditText) form.findViewById(R.id.et_corporation_represent_name_auth)).setText("张三");
        ((EditText) form.findViewById(R.id.et_corporation_identify_auth)).setText("E12345678");
        form.findViewById(R.id.btn_confirm_auth).performClick();

        Intent next = shadowOf(form).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ArtificialAuthenImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C01", next.getStringExtra("typeCode"));
        assertEquals("414", next.getStringExtra("typePersonCode"));
        assertEquals("0", next.getStringExtra("type"));
        Robolectric.buildActivity(ArtificialAuthenImageActivity.class, next).setup();
    }

    @Test
    public void theLicenceAndGroupPhotosPickedFromTheAlbumGoOutWithTheArtificialRequest() throws Exception {
        // the upload and the submit read their bodies as text
        server.answer("/APPS/storage/imageUpload", new JSONObject().fluentPut("C-API-Status", "00")
                .fluentPut("C-Response-Body", "{\"result\":[\"img-key\"]}").toJSONString());
        server.answer("/gsp/uc99004", new JSONObject().fluentPut("C-API-Status", "00")
                .fluentPut("C-Response-Body", "{\"result\":\"1\"}").toJSONString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // the extras ArtificialAuthenActivity gives
        Intent toImages = new Intent(RuntimeEnvironment.getApplication(), ArtificialAuthenImageActivity.class)
                .putExtra("companyName", "某某公司").putExtra("companyCode", "91370100MA3C")
                .putExtra("companyPersonName", "张三").putExtra("companyPersonCode", "E12345678")
                .putExtra("typeCode", "C01").putExtra("typePersonCode", "414").putExtra("type", "0");
        ArtificialAuthenImageActivity images = Robolectric.buildActivity(ArtificialAuthenImageActivity.class, toImages)
                .setup().get();
        pickFromAlbum(images, R.id.img_artificial_code, 1);
        pickFromAlbum(images, R.id.img_artificial_group, 2);
        images.findViewById(R.id.btn_artificial).performClick();

        ScreenStandIn.await("the artificial request", () -> !server.received("/gsp/uc99004").isEmpty());
        String materials = server.received("/gsp/uc99004").get(0).json().getJSONObject("txnBodyCom")
                .getString("applyMaterials");
        assertTrue(materials, materials.contains("\"code\":\"02\"") && materials.contains("\"code\":\"03\""));
    }

    /** Taps a photo, chooses 从相册中选择 and the system's picker answers with a small picture file. */
    private void pickFromAlbum(android.app.Activity activity, int photo, int count) throws IOException {
        ImageView shown = activity.findViewById(photo);
        Drawable before = shown.getDrawable();
        shown.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txt_img_pick).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album-" + count + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        ScreenStandIn.await("upload " + count, () -> shown.getDrawable() != before);
        assertEquals(count, server.received("/APPS/storage/imageUpload").size());
    }

    /** Taps a row, which must be laid out with a height a finger can hit. */
    private static void tap(android.app.Activity activity, int id) {
        View row = activity.findViewById(id);
        ScreenStandIn.await("the row laid out", () -> row.getHeight() > 0);
        row.performClick();
    }

    /** Taps a picker row and takes the picker's preset choice. */
    private static void pick(android.app.Activity activity, int id) {
        ScreenStandIn.await("the picker of the row", () -> {
            tap(activity, id);
            return ShadowDialog.getLatestDialog() instanceof DataPickerDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    private static NumberPicker numberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = numberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
