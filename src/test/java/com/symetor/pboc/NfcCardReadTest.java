package com.symetor.pboc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import Utils.byteUtilities;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The PBOC reader reads a contactless card's basic data over NFC (IsoDep). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcCardReadTest.SimulatedCard.class)
public class NfcCardReadTest {

    static final String AID = "A000000333010101";

    /** A debit card held to the phone: answers SELECT of its AID and GET PROCESSING OPTIONS. */
    @Implements(IsoDep.class)
    public static class SimulatedCard extends ShadowIsoDep {
        static final List<String> received = new ArrayList<String>();
        /** The card has no such application: it answers every SELECT with 6A82. */
        static boolean noApplication;

        @Implementation
        @Override
        protected byte[] transceive(byte[] data) {
            String apdu = byteUtilities.byteArrayToHexString(data).toUpperCase();
            received.add(apdu);
            String answer;
            if (noApplication && apdu.startsWith("00A4")) {
                answer = "6A82";
            } else if (apdu.equals("00A4040008" + AID + "00")) {
                // FCI: DF name, label, PDOL asking for 9F66 (4) and 9F02 (6)
                String a5 = "500455504159" + "9F3806" + "9F66049F0206";
                String fci = "8408" + AID + "A5" + String.format("%02X", a5.length() / 2) + a5;
                answer = "6F" + String.format("%02X", fci.length() / 2) + fci + "9000";
            } else if (apdu.startsWith("80A80000")) {
                String body = "82027C00" + "5713" + "6217001234567890123D25122010000000000F"
                        + "5F340101";
                answer = "77" + String.format("%02X", body.length() / 2) + body + "9000";
            } else {
                answer = "6D00";
            }
            return byteUtilities.hexToByteArray(answer);
        }
    }

    @Test
    public void readsAccountNumberFromTheCard() throws Exception {
        PBOCBSP reader = cardReader();
        reader.readCardBasicInfo(AID);

        assertEquals("6217001234567890123", reader.cardInfo.accNo);
        assertEquals("00A4040008" + AID + "00", SimulatedCard.received.get(0));
        // GPO carries the PDOL data: 9F66 and 9F02 (10 bytes) under tag 83
        assertTrue(SimulatedCard.received.get(1), SimulatedCard.received.get(1).startsWith("80A800000C830A"));
    }

    @Test
    public void cardWithoutTheApplicationGivesNoCardDataAndNoGpo() throws Exception {
        SimulatedCard.noApplication = true;
        PBOCBSP reader = cardReader();
        reader.readCardBasicInfo(AID);

        assertEquals("", reader.cardInfo.accNo);
        assertEquals(1, SimulatedCard.received.size());
    }

    @Test
    public void refusedFirstScriptCommandIsReportedAsCommandOne() throws Exception {
        PBOCBSP reader = cardReader();
        Map<String, TagLengthValue> tags = new HashMap<String, TagLengthValue>();
        // issuer script 00000001 with one command, which the card refuses (6D00)
        new BankScriptHandle(reader.pbocSdMsp, tags).performBankScriptHandle("9F180400000001" + "860584DA000000");

        assertEquals("1100000001", CommonHandle.getTagValue("DF31", tags));
    }

    @Test
    public void signatureUnderExponent65537IsRecovered() {
        // toy key n = 61 * 53, e = 010001: 0x636 is the signature of 0x6A
        assertEquals("6A", new Authentication(null, null).Recover("0636", "010001", "0CA1"));
    }

    private static PBOCBSP cardReader() {
        SimulatedCard.received.clear();
        PBOCDEVICE dev = new PBOCDEVICE();
        dev.iType = 4096;
        dev.tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.ISO_DEP},
                new Bundle[] {new Bundle()}, 0L);
        PBOCBSP reader = PbocFactory.getInstance(dev);

        assertTrue(reader.init(RuntimeEnvironment.getApplication()));
        return reader;
    }

    @After
    public void tearDown() {
        SimulatedCard.noApplication = false;
    }
}
