package com.zenvora.ccbft.es;

import com.zenvora.ccbft.es.sm3.SMS3;
import com.zenvora.ccbft.es.sm4.SMS4;
import com.zenvora.ccbft.es.utils.ArrayUtil;
import com.zenvora.ccbft.es.utils.DCSSecsUtil;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The SM3 and SM4 helpers the DCS crypto rests on: the standards' test vectors and a round trip.
 */
public class SmHelpersTest {

    @Test
    public void sm3OfAbcIsTheGbt32905Vector() {
        // Both sides are compared in lower case, so the check does not depend on the hex case the
        // helper gives.
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
                DCSSecsUtil.byteToHexString(SMS3.merage_sm3("abc".getBytes(StandardCharsets.US_ASCII))).toLowerCase());
    }

    @Test
    public void sm4MatchesTheGbt32907VectorAndRoundTrips() throws Exception {
        byte[] key = DCSSecsUtil.hexToByteArray("0123456789abcdeffedcba9876543210");
        // The standard example encrypts the key under itself. Only the first 16-byte block is
        // compared, so any padding block the helper appends is not counted.
        byte[] cipher = SMS4.sm4_ecb_enc(key, key);
        assertEquals("681edf34d206965e86b3e94f536e4246",
                DCSSecsUtil.byteToHexString(ArrayUtil.SubArray(cipher, 0, 16)).toLowerCase());
        assertArrayEquals(key, SMS4.sm4_ecb_dec(cipher, key));

        byte[] iv = DCSSecsUtil.hexToByteArray("000102030405060708090a0b0c0d0e0f");
        byte[] plain = "{\"Crdt_No\":\"110101199001011234\",\"amount\":\"0.01\"}".getBytes(StandardCharsets.UTF_8);
        // The plain text is 48 bytes, exactly three blocks. The round trip must give it back
        // unchanged whatever padding the helpers apply.
        assertArrayEquals(plain, SMS4.sm4_cbc_dec(SMS4.sm4_cbc_enc(plain, iv, key), iv, key));
    }
}
