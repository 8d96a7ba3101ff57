package com.symetor.fintech.commons.map.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.symetor.fintech.commons.map.amap.LocationInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu positioning helper as the web screens use it: each locate request of the page calls
 * start() on the same helper and gets a fix back. The AMap helper likewise, released after each
 * result as the H5 screen releases it.
 */
@RunWith(RobolectricTestRunner.class)
public class PositioningUtilsTest {

    @Test
    public void aSecondStartDeliversASecondResult() {
        Application app = RuntimeEnvironment.getApplication();
        // what Android does on bindService: the declared service is created and hands back its binder
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PositioningService.class),
                Robolectric.buildService(PositioningService.class).create().get().onBind(null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<LocationInfoBean> results = new ArrayList<>();

        PositioningUtils utils = new PositioningUtils(activity, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());

        utils.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
    }

    @Test
    public void amapHelperReleasedAfterAResultLeavesNoBindingAndAnswersTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, com.symetor.fintech.commons.map.amap.PositioningService.class),
                Robolectric.buildService(com.symetor.fintech.commons.map.amap.PositioningService.class).create().get().onBind(null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<LocationInfoBean> results = new ArrayList<>();

        com.symetor.fintech.commons.map.amap.PositioningUtils utils = new com.symetor.fintech.commons.map.amap.PositioningUtils(activity, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        utils.unbindService();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        utils.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
    }
}
