package com.symetor.pboc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import Utils.GlobalConstants;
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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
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

    @Test
    public void caKeyIndex11ReadFromTheCardGivesItsOwnModulus() {
        Authentication auth = new Authentication(null, tags("8F", "11"));
        try {
            auth.performAuthentication(0, 0);
        } catch (Exception e) {
            // no certificate to recover: only the CA key looked up counts here
        }
        assertTrue(auth.priorityPubKeyMod.startsWith("CF9FDF46B356378E"));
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

    // ---- Issue 41: directory selection, terminal action analysis, transaction end ----

    /** A card behind the PBOC interface: logs each command and answers from the map, else 6A83. */
    private static PBOC card(Map<String, String> answers, List<String> sent) {
        return (PBOC) Proxy.newProxyInstance(PBOC.class.getClassLoader(), new Class<?>[] {PBOC.class},
                (proxy, method, args) -> {
                    String apdu = ((String) args[0]).toUpperCase();
                    sent.add(apdu);
                    return answers.containsKey(apdu) ? answers.get(apdu) : "6A83";
                });
    }

    private static Map<String, TagLengthValue> tags(String... tagValues) {
        Map<String, TagLengthValue> tags = new HashMap<String, TagLengthValue>();
        for (int i = 0; i < tagValues.length; i += 2) {
            tags.put(tagValues[i], new TagLengthValue("", tagValues[i + 1], ""));
        }
        return tags;
    }

    @Test
    public void directoryWithHexSfiListsEveryApplicationOfARecord() throws Exception {
        Map<String, String> answers = new HashMap<String, String>();
        // PSE FCI: DF name 1PAY.SYS.DDF01, SFI 11 (tag 88 = 0B)
        answers.put("00A404000E315041592E5359532E444446303100",
                "6F15840E315041592E5359532E4444463031A50388010B9000");
        // record 1 of SFI 11 (P2 5C): two application entries
        answers.put("00B2015C00", "7018610A4F08A000000333010101610A4F08A0000003330101029000");
        Select select = new Select(card(answers, new ArrayList<String>()), tags());

        select.selectByDF("1PAY.SYS.DDF01");

        assertEquals(Arrays.asList("A000000333010101", "A000000333010102"), select.getAidList());
    }

    @Test
    public void partialAidAlsoSelectsTheNextApplicationItNames() throws Exception {
        // terminal AID A0000003330101 names two applications on the card, ...0101 and ...0102
        final List<String> next = new ArrayList<String>(Arrays.asList("6F0A8408A0000003330101029000", "6A82"));
        PBOC card = (PBOC) Proxy.newProxyInstance(PBOC.class.getClassLoader(), new Class<?>[] {PBOC.class},
                (proxy, method, args) -> ((String) args[0]).toUpperCase().startsWith("00A40402")
                        ? next.remove(0) : "6F0A8408A0000003330101019000");

        List<Map<String, TagLengthValue>> apps = new Select(card, tags()).performSelect("A0000003330101");

        assertEquals("A000000333010102", CommonHandle.getTagValue("84", apps.get(apps.size() - 1)));
    }

    @Test
    public void denialBitInIssuerActionCodeAsksTheCardForAnAac() throws Exception {
        List<String> sent = new ArrayList<String>();
        Map<String, String> answers = new HashMap<String, String>();
        answers.put("80AE00000000", "800B00000111223344556677889000");
        Map<String, TagLengthValue> tags = tags("95", "8000000000", "9F0E", "8000000000",
                "9F66", "74800000", "8A", "00", "off_lineauthen", "2");

        new TerminalBehaviourAnalysis(card(answers, sent), tags).performTerminalBehaviourAnalysis();

        assertEquals(Arrays.asList("80AE00000000"), sent);
        assertEquals("00", tags.get("9F27").getValue());
    }

    @Test
    public void certificateFromFirstGenerateAcIsApprovedWithoutASecond() throws Exception {
        List<String> sent = new ArrayList<String>();
        TransactionEndHandle end = new TransactionEndHandle(card(new HashMap<String, String>(), sent),
                tags("9F27", "40", "95", "0000000000"));

        assertEquals(GlobalConstants.AUTHORIZE, end.performTransactionEndHandle(GlobalConstants.ONLINE_FAILED));
        assertEquals(0, sent.size());
    }
}
