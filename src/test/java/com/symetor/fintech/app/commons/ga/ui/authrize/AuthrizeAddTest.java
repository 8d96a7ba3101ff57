package com.symetor.fintech.app.commons.ga.ui.authrize;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.authrize.util.SaveDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The step of an authorisation that picks the matters to grant: a search over the matters the granter may pass on.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthrizeAddTest {

    @Test
    public void searchingWithoutAnyMatterToGrantFindsNothing() {
        ScreenStandIn.logIn();
        SaveDataUtil.getInstance().setData("");
        AuthrizeAddActivity2 add = Robolectric.buildActivity(AuthrizeAddActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthrizeAddActivity2.class)
                        .putExtra("userInfo", "{\"truename\":\"Wei Wu\"}")).setup().get();
        ((EditText) add.findViewById(R.id.search_tv1)).setText("Tax");
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.rv_2)).getAdapter().getItemCount());
    }
}
