package com.symetor.fintech.app.commons.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloads that a web page starts go to the system download manager. */
@RunWith(RobolectricTestRunner.class)
public class WebDownloadHelperTest {

    @Test
    public void linkWithObjNmOnlyInItsPathIsDownloaded() {
        Application app = RuntimeEnvironment.getApplication();
        WebDownloadHelper.getInstance(app).downloadBySystem(app, "http://127.0.0.1/files/ObjNm/report.pdf", "", "application/pdf");

        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
    }
}
