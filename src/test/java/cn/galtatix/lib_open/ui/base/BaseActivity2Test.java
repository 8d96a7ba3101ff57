package cn.galtatix.lib_open.ui.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BaseActivity2Test {

    @Test
    public void anOrdinaryLaunchHidesTheActionBar() {
        ActivityController<BaseActivity2> controller = Robolectric.buildActivity(BaseActivity2.class);
        controller.get().setTheme(android.R.style.Theme_Material_Light);
        assertFalse(controller.create().get().getActionBar().isShowing());
    }
}
