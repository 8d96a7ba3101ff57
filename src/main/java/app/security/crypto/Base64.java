/*
 * Converts between bytes and standard Base64 text. It uses the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding, and the static initializer builds that alphabet once into two lookup tables.
 * encode walks the input three bytes at a time and pads the final group. decode removes spaces,
 * tabs, CR and LF in place, checks that what is left is whole groups of four, and rebuilds three
 * bytes per group. Malformed input makes decode return null instead of throwing, so a caller sees
 * failure only as a null result.
 */
package app.security.crypto;

public class Base64 {
    private static final char PAD_CHAR = '=';
    private static final int ASCII_SIZE = 128;
    /**
     * Maps an ASCII code to its 6-bit value. Every slot outside the alphabet, including '=', stays
     * -1, which is how isInvalidChar and the padding branches tell padding and junk apart from
     * data.
     */
    private static final byte[] DECODE_TABLE;

    private static final int BIT_CHUNK = 24;

    /**
     * Inverse of DECODE_TABLE: index 0..63 gives the alphabet character, e.g. 19 gives 'T' and 63
     * gives '/'.
     */
    private static final char[] ENCODE_TABLE;
    private static final int ALPHABET_SIZE = 64;
    private static final int MIN_BYTE = -128;
    private static final boolean FLAG_FALSE = false;
    private static final int BYTE_BITS = 8;
    private static final int TWO_BYTE_BITS = 16;
    private static final int NIBBLE_BITS = 4;

    static {
        DECODE_TABLE = new byte[ASCII_SIZE];
        ENCODE_TABLE = new char[ALPHABET_SIZE];

        // Fill with -1 first so that any character the loops below do not set is rejected when
        // decoding.
        for (int i = 0; i < ASCII_SIZE; ++i)
            DECODE_TABLE[i] = -1;
        for (int i = 'Z'; i >= 'A'; --i)
            DECODE_TABLE[i] = (byte) (i - 'A');
        for (int i = 'z'; i >= 'a'; --i)
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        for (int i = '9'; i >= '0'; --i)
            DECODE_TABLE[i] = (byte) (i - '0' + 52);

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; ++i)
            ENCODE_TABLE[i] = (char) ('A' + i);
        for (int i = 26, j = 0; i <= 51; ++i, ++j)
            ENCODE_TABLE[i] = (char) ('a' + j);
        for (int i = 52, j = 0; i <= 61; ++i, ++j)
            ENCODE_TABLE[i] = (char) ('0' + j);
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isWhitespace(final char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadding(final char c) {
        return c == PAD_CHAR;
    }

    /**
     * Base64编码
     * @param binaryData a byte[] containing binary data
     * @return a String containing only Base64 character data
     */
    public static String encode(final byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        // Works in bits: one leftover byte gives 8 bits, two give 16, and each whole 24-bit group
        // produces four characters; an empty array returns an empty string.
        int lengthDataBits = binaryData.length * BYTE_BITS;
        if (lengthDataBits == 0) {
            return "";
        }

        int fewerThan24bits = lengthDataBits % BIT_CHUNK;
        int numberTriplets = lengthDataBits / BIT_CHUNK;
        char encodedData[] = null;

        // Output length rounds up to whole groups of four, e.g. 5 bytes is one triplet plus 16
        // leftover bits, so 8 characters.
        encodedData = new char[numberTriplets * 4 + (fewerThan24bits != 0 ? 4 : 0)];

        byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;

        int encodedIndex = 0;
        int dataIndex = 0;

        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            // A negative byte is sign-extended by >>, so XOR with 0xc0 (0xf0, 0xfc below) clears
            // the copied sign bits and leaves the unsigned top 6 (4, 2) bits; e.g. (byte) 0xFF
            // gives 63.
            byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = (b2 & -128) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = (b3 & -128) == 0 ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

            // Traced for "Man" (77, 97, 110): 77>>2=19 gives 'T'; the low two bits of 77 become
            // 16, plus 97>>4=6 gives 22 'W'; the low four bits of 97 shifted left 2 give 4, plus
            // 110>>6=1 gives 5 'F'; 110&0x3f=46 gives 'u', so "TWFu".
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // One leftover byte gives two characters and "==". Its low two bits sit at the top of the
        // second 6-bit value, so that character's low four bits are zero.
        if (fewerThan24bits == BYTE_BITS) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 0x03);
            byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex++] = PAD_CHAR;
        } else if (fewerThan24bits == TWO_BYTE_BITS) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = (b2 & -128) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex++] = PAD_CHAR;
        }

        return new String(encodedData);
    }

    /**
     * 移除空白字符
     * @param characters 待移除空白字符的字符数组
     * @return 长度
     */
    private static int removeWhitespace(final char characters[]) {
        // Compacts in place by copying each non-whitespace char down to the next free slot.
        // Entries past the returned length are stale and must be ignored, and a null array counts
        // as length 0.
        if (characters == null) {
            return 0;
        }

        int length = 0;
        int len = characters.length;

        for (int i = 0; i < len; i++) {
            if (!isWhitespace(characters[i])) {
                characters[length++] = characters[i];
            }
        }

        return length;
    }

    /**
     * Checks the range first so a char of 128 or above never indexes past the 128-entry table.
     */
    private static boolean isInvalidChar(final char octect) {
        return octect >= ASCII_SIZE || DECODE_TABLE[octect] == -1;
    }

    /**
     * Base64解码
     * 
     * @param base64Data
     *            字符串
     * @return a byte array containing binary data
     */
    public static byte[] decode(final String base64Data) {
        if (base64Data == null) {
            return null;
        }

        // Works on the copy from toCharArray, so the in-place compaction leaves the caller's
        // string untouched.
        char[] base64Chars = base64Data.toCharArray();
        int len = removeWhitespace(base64Chars);

        // After whitespace removal the text must be whole groups of four, else null; empty or
        // whitespace-only input yields an empty array.
        if (len % 4 != 0) {
            return null;
        }

        int numberQuadruple = len / 4;

        if (numberQuadruple == 0) {
            return new byte[0];
        }

        // Sized for three bytes per group; padded endings return a shorter copy instead.
        byte decodedData[] = new byte[numberQuadruple * 3];

        char d1, d2, d3, d4;
        int index = 0;
        int dataIndex = 0;

        int i = 0;
        // Every group but the last must be four data characters, so an '=' anywhere before the
        // final group fails here.
        for (i = 0; i < numberQuadruple - 1; i++) {
            d1 = base64Chars[index++];
            d2 = base64Chars[index++];
            d3 = base64Chars[index++];
            d4 = base64Chars[index++];
            if (isInvalidChar(d1) || isInvalidChar(d2) || isInvalidChar(d3) || isInvalidChar(d4)) {
                return null;
            }

            byte v1 = DECODE_TABLE[d1];
            byte v2 = DECODE_TABLE[d2];
            byte v3 = DECODE_TABLE[d3];
            byte v4 = DECODE_TABLE[d4];

            // Each value is 0..63 after validation, so the shifts never pull in sign bits; the
            // byte cast drops the bits of v3 << 6 above 8.
            decodedData[dataIndex++] = (byte) (v1 << 2 | v2 >> 4);
            decodedData[dataIndex++] = (byte) ((v2 & 0x0f) << 4 | (v3 >> 2) & 0x0f);
            decodedData[dataIndex++] = (byte) (v3 << 6 | v4);
        }

        // check the last quadruple
        d1 = base64Chars[index++];
        d2 = base64Chars[index++];
        if (isInvalidChar(d1) || isInvalidChar(d2)) {
            return null;
        }

        byte v1 = DECODE_TABLE[d1];
        byte v2 = DECODE_TABLE[d2];

        d3 = base64Chars[index++];
        d4 = base64Chars[index++];
        // '=' maps to -1, so it is caught here too. Only "==" or a data character followed by '='
        // is accepted as an ending; anything else returns null.
        if (isInvalidChar(d3) || isInvalidChar(d4)) {
            if (isPadding(d3) && isPadding(d4)) {
                // Trace "TQ==": T=19 and Q=16, and the low four bits of 16 are 0, so the single
                // byte is 19<<2 | 16>>4 = 77.
                if ((v2 & 0x0f) != 0) {
                    // last 4 bits should be zero
                    return null;
                }
                // After the loop dataIndex equals i * 3, so the final byte lands just after the
                // copied full groups.
                byte tmp[] = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[dataIndex] = (byte) (v1 << 2 | v2 >> 4);

                return tmp;
            } else if (!isPadding(d3) && isPadding(d4)) {
                // check byte 3
                byte v3 = DECODE_TABLE[d3];
                if ((v3 & 0x03) != 0) {
                    // last 2 bits should be zero
                    return null;
                }
                // the last quadruple holds two decoded bytes
                byte tmp[] = new byte[i * 3 + 2];
                // Trace "TWE=": the values 19, 22 and 4 give 77 and (6<<4)|1 = 97, i.e. "Ma".
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[dataIndex] = (byte) (v1 << 2 | v2 >> 4);
                tmp[dataIndex + 1] = (byte) ((v2 & 0x0f) << 4 | v3 >> 2 & 0x0f);
                return tmp;
            } else {
                return null;
            }
        }

        // No padding in the last group, so it is decoded like the loop body into the full-size
        // array.
        byte v3 = DECODE_TABLE[d3];
        byte v4 = DECODE_TABLE[d4];
        decodedData[dataIndex++] = (byte) (v1 << 2 | v2 >> 4);
        decodedData[dataIndex++] = (byte) ((v2 & 0x0f) << 4 | (v3 >> 2) & 0x0f);
        decodedData[dataIndex] = (byte) (v4 | (v3 << 6));

        return decodedData;
    }

}
