package com.symetor.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.symetor.cloudauthentication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The demo menu screen: each grid is made as tall as its rows of two items. */
@RunWith(RobolectricTestRunner.class)
public class CloudAuthenticationMainActivityTest {

    @Test
    public void threeOcrEntriesGetTwoFullRows() {
        CloudAuthenticationMainActivity activity =
                Robolectric.buildActivity(CloudAuthenticationMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_menu2);
        assertEquals(3, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        item.measure(0, 0);
        assertEquals(2 * item.getMeasuredHeight(), grid.getLayoutParams().height);
    }
}
