package com.symetor.fintech.app.commons.ga.ui.utils.service;

import android.content.Intent;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A service item opened from the main screen (as the home page's lists open theirs) goes through
 * ServiceLoadUtil to the presenter MyApplication registered for its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLoadUtilTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void eachItemReachesThePresenterOfItsKind() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();

        // an "06" item opens its guide page on the guide host of the settings (the stand-in here)
        ServiceInfoResponseNewBean guide = new ServiceInfoResponseNewBean();
        guide.setInlineApply("06");
        guide.setMatter_id("M-06-1");
        main.loadService(guide);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(YnBaseWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5webs/#/BusinessGuide?ssqdCode=M-06-1", opened.getStringExtra("url"));

        // an item above the user's auth level is refused with the code's message
        ScreenStandIn.logIn();
        MemoryData.getInstance().getUserInfo().setUserRealLvl("RC03");
        ServiceInfoResponseNewBean higher = new ServiceInfoResponseNewBean();
        higher.setInlineApply("06");
        higher.setAuthGrade("4");
        main.loadService(higher);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("需提升用户认证等级",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
    }

    @Test
    public void anItemOfA3410OrganWithoutHandleAuthorityStillOpens() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();

        ServiceInfoResponseNewBean item = new ServiceInfoResponseNewBean();
        item.setInlineApply("06");
        item.setMatter_id("M-06-2");
        item.setOrgCode("341000000000");
        main.loadService(item);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(server.baseUrl() + "h5webs/#/BusinessGuide?ssqdCode=M-06-2", opened.getStringExtra("url"));
    }
}
