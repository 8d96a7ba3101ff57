package com.symetor.hce.PBOCHCE.manager;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The abnormal-card walk ends with a callback whatever the server request gives back. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAbnormalCardsImplTest {

    @Test
    public void networkErrorOfTheDeregistrationReportsFailure() throws Exception {
        final String[] outcome = new String[1];
        DeleteAbnormalCardsImpl impl = new DeleteAbnormalCardsImpl();
        // the caller's callback as deleteAbnormalCards stores it (the card database is native here)
        Field callback = DeleteAbnormalCardsImpl.class.getDeclaredField("callback");
        callback.setAccessible(true);
        callback.set(impl, new CallbackAggregation.DeleteAbnormalCallBack() {
            @Override
            public void onSuccess() {
                outcome[0] = "success";
            }

            @Override
            public void onFailure(String message) {
                outcome[0] = "failure";
            }
        });

        // what doRequestCCB posts when the ICMP04 request fails
        Message msg = new Message();
        msg.what = TSMRequest.NETWORKERROR;
        msg.obj = "";
        impl.handler.handleMessage(msg);

        assertEquals("failure", outcome[0]);
    }
}
