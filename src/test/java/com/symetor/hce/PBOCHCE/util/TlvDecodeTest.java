package com.symetor.hce.PBOCHCE.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.symetor.hce.PBOCHCE.bean.TLVObject;

import org.junit.Test;

import java.util.List;

/** The TLV decoding the HCE card and key update rest on: PPSE answers, PDOL lists, long lengths. */
public class TlvDecodeTest {

    private static byte[] hex(String s) {
        return HandleData.HexString2Bytes(s);
    }

    @Test
    public void ppseAnswerGivesTheAidNestedUnderBf0cAnd61() throws Exception {
        // 0F = 15 bytes: 4F 08 plus 8 value bytes is 10, and 50 03 plus 3 value bytes is 5.
        String entry = "61" + "0F" + "4F08A000000333010101" + "500355504E";   // 61 { 4F AID, 50 label }
        // 0x11 = 17 bytes: 2 header bytes plus the 15-byte entry.
        String bf0c = "BF0C11" + entry;
        // 0x14 = 20 bytes: 3 header bytes plus 17.
        String a5 = "A514" + bf0c;
        // 0x26 = 38 bytes: 84 0E plus 14 value bytes is 16, plus the 22-byte A5.
        String fci = "6F26" + "840E325041592E5359532E4444463031" + a5;
        TLVObject aid = DecodeTagUtil.decode_PPSE_Result(hex(fci + "9000"));
        assertEquals("A000000333010101", HandleData.bytesToHexString1(aid.getData()).toUpperCase());

        try {
            // Same FCI, but status 6A82 instead of 9000, so decoding throws.
            DecodeTagUtil.decode_PPSE_Result(hex(fci + "6A82"));
            fail("a refused SELECT has no AID");
        } catch (Exception expected) {
        }
        // an application FCI without a PDOL gives an object whose tag is not 9F38 (the key update checks the tag)
        assertEquals("", DecodeTagUtil.getPdol_9F38(hex("6F0A8408A0000003330101019000")).getTag());
        // A5 0D = 13 bytes: 9F38 06 plus 6 is 9, and 50 02 plus 2 is 4. The PDOL's value comes
        // back unparsed.
        assertEquals("9F66049F0206", HandleData.bytesToHexString1(
                DecodeTagUtil.getPdol_9F38(hex("6F0FA50D9F38069F66049F0206500255509000")).getData()).toUpperCase());
    }

    @Test
    public void pdolListGivesEachTagItsOffsetInTheGpoData() throws Exception {
        // A PDOL holds tag-length pairs without values. The offsets are running sums of the
        // lengths: 9F66 (4) at 0, 9F02 (6) at 4, 5F2A (2) at 10.
        List<TLVObject> pdol = DecodeTLVUtil.decodeTLData(hex("9F66049F02065F2A02"));
        assertEquals(3, pdol.size());
        assertEquals("5F2A", pdol.get(2).getTag().toUpperCase());
        assertEquals(0, pdol.get(0).getOffset());
        assertEquals(4, pdol.get(1).getOffset());
        assertEquals(10, pdol.get(2).getOffset());
        assertEquals(2, pdol.get(2).getLength());
    }

    @Test
    public void longFormLengthsAndOverrunningLengths() throws Exception {
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            value.append("AB");
        }
        // 81 means one length byte follows, and C8 = 200.
        List<TLVObject> list = DecodeTLVUtil.decodeTLVData(hex("7081C8" + value + "9F3602001A"));
        assertEquals(2, list.size());
        assertEquals(200, list.get(0).getLength());
        assertEquals("9F36", list.get(1).getTag().toUpperCase());
        assertEquals(0x1A, list.get(1).getData()[1]);
        // 203 = 1 tag byte + 2 length bytes + 200 value bytes, so 9F36 starts right after the
        // first element.
        assertEquals(203, list.get(1).getOffset());

        try {
            // The length says 8 but only 4 bytes follow.
            DecodeTLVUtil.decodeTLVData(hex("5A0812345678"));
            fail("a length past the end of the data is refused");
        } catch (Exception expected) {
        }
    }
}
