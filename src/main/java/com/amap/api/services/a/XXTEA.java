/*
 * Encrypts a byte array with the XXTEA block cipher after padding it to a multiple of four bytes.
 * The byte-level encrypt pads the input, packs the padded bytes and the key into little-endian
 * ints, runs the int-level cipher in place on that array, and unpacks the result back to bytes.
 * Keys shorter than four ints are zero-extended before use. An empty input is returned as it is,
 * with no padding added.
 */
package com.amap.api.services.a;

public class XXTEA {
    /**
     * Block size in bytes; the data is padded up to the next multiple of it.
     */
    private static int blockSize = 4;

    // Pads the data so that each padding byte holds the padding length, then encrypts it with XXTEA.
    public static byte[] encrypt(byte[] data, byte[] key) {
        byte[] result;
        if (data.length == 0) {
            result = data;
        } else {
            int length = data.length;
            // Padding is always 1 to 4 bytes: a 5-byte input gets padding 3 in an 8-byte buffer,
            // and a 4-byte input gets a whole extra block of four 4s.
            int padding = blockSize - (length % blockSize);
            byte[] padded = new byte[(length / blockSize + 1) * blockSize];
            System.arraycopy(data, 0, padded, 0, data.length);
            while (length < padded.length) {
                padded[length] = (byte) padding;
                length++;
            }
            // The output is unpacked without the length flag, so every int becomes four bytes and
            // the result has the padded length.
            result = toByteArray(encrypt(toIntArray(padded, true), toIntArray(key, false)), false);
        }
        return result;
    }

    // XXTEA encryption of the blocks in place; 1640531527 is the negated golden-ratio delta.
    public static int[] encrypt(int[] v, int[] key) {
        int last = v.length - 1;
        // A single int is returned unchanged; from the byte-level encrypt this check always
        // passes, because padding yields at least two ints.
        if (last >= 1) {
            if (key.length < 4) {
                int[] fullKey = new int[4];
                System.arraycopy(key, 0, fullKey, 0, key.length);
                key = fullKey;
            }
            int z = v[last];
            int y = v[0];
            // Round count is 6 + 52/n, so two ints get 32 rounds and thirteen ints get 10.
            int rounds = (52 / (last + 1)) + 6;
            int sum = 0;
            while (true) {
                // The count is tested before it is decremented, so the loop body runs exactly
                // rounds times.
                int remaining = rounds - 1;
                if (rounds <= 0) {
                    return v;
                }
                sum -= 1640531527;
                // Bits 2 and 3 of sum choose which key words are mixed in this round.
                int e = (sum >>> 2) & 3;
                int p;
                for (p = 0; p < last; p++) {
                    int next = v[p + 1];
                    int current = v[p];
                    // Each word is mixed with its right neighbour and with z, the word just
                    // updated, so updates chain left to right.
                    z = ((z ^ key[p & 3 ^ e]) + (next ^ sum) ^ (z >>> 5 ^ next << 2) + (next >>> 3 ^ z << 4)) + current;
                    v[p] = z;
                }
                int first = v[0];
                // The last word wraps around and mixes with the already updated v[0]; p equals
                // last here, so the key index continues the sequence.
                z = v[last] + ((key[p & 3 ^ e] ^ z) + (first ^ sum) ^ (z >>> 5 ^ first << 2) + (first >>> 3 ^ z << 4));
                v[last] = z;
                rounds = remaining;
            }
        }
        return v;
    }

    // Packs bytes into little-endian ints.
    private static int[] toIntArray(byte[] data, boolean withLength) {
        int[] ints = new int[data.length >>> 2];
        int length = data.length;
        for (int i = 0; i < length; i++) {
            // Byte i lands in int i/4 at bit offset 8*(i%4); masking with 255 stops negative bytes
            // from sign-extending.
            ints[i >>> 2] |= (data[i] & 255) << ((i & 3) << 3);
        }
        return ints;
    }

    // Unpacks little-endian ints into bytes; with withLength the last int gives the byte count.
    private static byte[] toByteArray(int[] data, boolean withLength) {
        int maxLength = data.length << 2;
        int length;
        if (withLength) {
            // A stored length larger than the buffer's byte capacity makes the method return null.
            length = data[data.length - 1];
            if (length > maxLength) {
                return null;
            }
        } else {
            length = maxLength;
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Reverses the packing: int i/4 is shifted right by 8*(i%4) and its low byte is kept.
            bytes[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)) & 255);
        }
        return bytes;
    }
}
