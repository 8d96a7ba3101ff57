package cn.bribedex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HiddenActionBarActivityTest {

    @Test
    public void anOrdinaryLaunchHidesTheActionBar() {
        ActivityController<HiddenActionBarActivity> controller = Robolectric.buildActivity(HiddenActionBarActivity.class);
        controller.get().setTheme(android.R.style.Theme_Material_Light);
        assertFalse(controller.create().get().getActionBar().isShowing());
    }
}
