package com.symetor.hce.PBOCHCE.xml;

import static org.junit.Assert.assertEquals;

import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new-format key update reply: one account per card element, with its key package. */
@RunWith(RobolectricTestRunner.class)
public class XmlReadRequestTest {

    @Test
    public void keyReplyGivesEachCardWithItsKeyPackage() throws Exception {
        ShouldUpdateDapnBean reply = new XmlReadRequest().parseXML("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<TX><STATUS>SUCCESS</STATUS><SWITCH_FLAG>01</SWITCH_FLAG>"
                + "<HCE_CARD><CARD_NO>6217000000000001</CARD_NO><HCE_PKG>0001#ABCD#20260101#1767225600000</HCE_PKG></HCE_CARD>"
                + "<QR_CARD><CARD_NO>6217000000000002</CARD_NO><QR_PKG>0002#01#ABCD#00#20261231</QR_PKG></QR_CARD>"
                + "</TX>");
        assertEquals("SUCCESS", reply.STATUS);
        assertEquals("01", reply.SWITCH_FLAG);
        assertEquals(1, reply.hceList.size());
        assertEquals("6217000000000001", reply.hceList.get(0).dapn);
        assertEquals("0001#ABCD#20260101#1767225600000", reply.hceList.get(0).LUK_PKG);
        assertEquals("6217000000000002", reply.qrList.get(0).dapn);
    }
}
