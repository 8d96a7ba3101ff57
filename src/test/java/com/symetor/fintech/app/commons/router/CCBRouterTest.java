package com.symetor.fintech.app.commons.router;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.symetor.fintech.app.commons.router.core.CCBRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Method routes of the GASPD store, found through the generated router tables. */
@RunWith(RobolectricTestRunner.class)
public class CCBRouterTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CCBRouter.init(app);
        CCBRouter.getInstance().build("/GASPD/init").go(app);
    }

    @Test
    public void methodRouteReadsWhatWasSet() {
        CCBRouter.getInstance().build("/GASPD/setToken").withString("token", "t-123").go();
        String token = CCBRouter.getInstance().build("/GASPD/getToken").value();
        assertEquals("t-123", token);
    }

    @Test
    public void singleValueGoesUnderDefaultKey() {
        CCBRouter.getInstance().build("/GASPD/setFaceLoginOpen").withString("1").go();
        assertEquals("1", CCBRouter.getInstance().build("/GASPD/getFaceLoginOpen").value());
    }

    @Test
    public void bundleRouteWithoutExtrasGetsAnEmptyBundle() {
        Boolean overdue = CCBRouter.getInstance().build("/GASPD/isOverdue").value();
        assertEquals(Boolean.FALSE, overdue);
    }
}
