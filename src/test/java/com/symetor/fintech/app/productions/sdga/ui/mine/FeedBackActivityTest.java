package com.symetor.fintech.app.productions.sdga.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.widget.TickDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** The feedback form, opened as the Mine tab's feedback entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Every picked photo is posted here first, before the feedback request is sent.
     */
    private static final String UPLOAD = "/APPS/storage/imageUpload";

    private BackendStandInServer server;
    private FeedBackActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets the shared server from here; only the answers each test registers are set
        // per test.
        server = ScreenStandIn.server();
        // Logged in before the form is built; the feedback sent below is expected to carry
        // publish_user_id user-1.
        ScreenStandIn.logIn();
        activity = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
    }

    /**
     * Runs once per class, after all tests, so the server outlives each single test.
     */
    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void uploadsThePickedPhotosAndSendsTheFeedbackWithTheirAddresses() throws Exception {
        // the image service answers with the stored image's key, as a JSON text in the body
        JSONObject stored = new JSONObject();
        stored.put("C-API-Status", "00");
        stored.put("C-Response-Body", "{\"result\":[\"img-key-1\"]}");
        // This one answer serves every upload, so both picture addresses below carry img-key-1.
        server.answer(UPLOAD, stored.toJSONString());
        server.answer("/gsp/fsx06002", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));

        // The second argument is the running total of uploads, not a photo index: the second pick
        // waits until two uploads have arrived.
        pickPhoto(Color.RED, 1);
        pickPhoto(Color.BLUE, 2);
        set(R.id.et_feed_title, "Broken lift");
        set(R.id.et_feed_content, "The lift at the service hall stops between floors.");
        set(R.id.et_contact, "13800000000");
        activity.findViewById(R.id.btn_commit).performClick();
        // Waiting for the request alone is not enough; the dialog checks below need the answer
        // handled and the tick dialog shown.
        ScreenStandIn.await("the feedback request and its answer",
                () -> server.received("/gsp/fsx06002").size() == 1 && ShadowDialog.getLatestDialog() instanceof TickDialog);

        List<BackendStandInServer.Received> uploads = server.received(UPLOAD);
        assertEquals(2, uploads.size());
        for (BackendStandInServer.Received upload : uploads) {
            assertTrue(upload.headers.get("Content-type"), upload.headers.get("Content-type").startsWith("multipart/"));
            assertTrue(upload.body.contains("name=\"file\""));
        }
        JSONObject sent = server.received("/gsp/fsx06002").get(0).json().getJSONObject("txnBodyCom");
        assertEquals("07", sent.getString("conveniently_type"));
        assertEquals("user-1", sent.getString("publish_user_id"));
        assertEquals("Broken lift", sent.getString("title"));
        assertEquals("The lift at the service hall stops between floors.", sent.getString("content"));
        assertEquals("13800000000", sent.getString("tel_number"));
        // The addresses travel comma-joined in one field, one per photo, so two photos split into
        // two parts.
        String[] pictures = sent.getString("url").split(",");
        assertEquals(2, pictures.length);
        for (String picture : pictures) {
            // The trailing "&" makes sure further query parameters follow the key.
            assertTrue(picture, picture.contains("image-service/downloadImage?ObjNm=img-key-1&"));
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您的反馈已提交，正在处理中…",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message1)).getText().toString());
    }

    @Test
    public void refusesAnEmptyTitle() {
        set(R.id.et_feed_title, "   ");
        set(R.id.et_feed_content, "Something");
        set(R.id.et_contact, "13800000000");
        activity.findViewById(R.id.btn_commit).performClick();
        ScreenStandIn.await("the toast", () -> ShadowToast.getLatestToast() != null);

        assertEquals("请输入标题",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        // Nothing at all reaches the server, neither the feedback request nor an upload: a blank
        // title is refused before any request.
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void aPickedPhotoIsTakenOffByItsDeleteButton() throws Exception {
        JSONObject stored = new JSONObject();
        stored.put("C-API-Status", "00");
        stored.put("C-Response-Body", "{\"result\":[\"img-key-1\"]}");
        server.answer(UPLOAD, stored.toJSONString());
        pickPhoto(Color.RED, 1);
        final RecyclerView pictures = activity.findViewById(R.id.rcv_feed_pics);
        ScreenStandIn.await("the picture", () -> pictures.getChildCount() == 1);

        // the delete button shows and can be hit beside its picture
        View delete = pictures.getChildAt(0).findViewById(R.id.iv_feedback_close);
        // A zero-sized button would still take performClick, so its laid-out size is checked
        // first.
        assertTrue(delete.getWidth() > 0 && delete.getHeight() > 0);
        delete.performClick();
        // Removing the only picture hides the whole picture list, not just the row.
        assertEquals(View.GONE, pictures.getVisibility());
    }

    /** The user taps the picture button, chooses the album and the system's picker answers with a file. */
    private void pickPhoto(int color, int count) throws IOException {
        activity.findViewById(R.id.feedback_upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The album choice must start the system picker for a result, or the result sent below has
        // no request to answer.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        // The file name follows the count, so each pick writes a fresh file rather than
        // overwriting the last.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo-" + count + ".png");
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer is a file Uri in the result's data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Returns only once this pick's upload is in, so callers can rely on the upload count.
        ScreenStandIn.await("upload " + count, () -> server.received(UPLOAD).size() == count);
    }

    private void set(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
