package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push page, opened from a notification. */
@RunWith(RobolectricTestRunner.class)
public class MyPushActivityTest {

    @Test
    public void anOfflinePushShowsThePageOfTheMessageInItsUri() {
        String msg = "{\"msgId\":\"m-1\",\"msgType\":2,\"msgTitle\":\"Notice\",\"addr\":\"http://127.0.0.1/notice.html\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPushActivity.class)
                .setData(Uri.parse("sdga://push?msg=" + Uri.encode(msg)));

        MyPushActivity page = Robolectric.buildActivity(MyPushActivity.class, intent).setup().get();

        assertEquals("http://127.0.0.1/notice.html", shadowOf(page.baseWebView).getLastLoadedUrl());
    }
}
