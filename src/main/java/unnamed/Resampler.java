/*
 * Turns raw bytes into 16-bit values in the platform's native byte order, through one lazily
 * created shared instance. bytesToShortArray splits the input into pairs and decodes each pair
 * with bytesToShort, using the order isBigEndian reports.
 */
package unnamed;

import java.nio.ByteOrder;

public class Resampler {

    private static Resampler instance = null;

    public static Resampler getInstance() {
        if (instance == null)
            instance = new Resampler();
        return instance;
    }

    public boolean isBigEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }

    /**
     * Accepts 0 to 2 bytes, and the 0xFF mask keeps sign bits from spreading. {0x01,0x02} gives
     * 258 big-endian and 513 little-endian. {0xFF} gives 255, {0xFF,0xFF} gives -1 after the short
     * cast, and an empty array gives 0.
     */
    public short bytesToShort(byte[] bytes, boolean bigEndian) {

        short ret = 0;
        int size = 0;

        if (bytes == null)
            throw new IllegalArgumentException("byte array is null!");
        if ((size = bytes.length) > 2)
            throw new IllegalArgumentException("byte array size > 2 !");

        if (bigEndian) {
            for (int i = 0; i < bytes.length; i++)
                ret = (short) ((ret << 8) | bytes[i] & 0xFF);
        } else {
            for (int i = (size - 1); i >= 0; i--)
                ret = (short) ((ret << 8) | bytes[i] & 0xFF);
        }
        return ret;
    }

    public short bytesToShort(byte[] bytes) {
        return bytesToShort(bytes, isBigEndian());
    }

    public short[] bytesToShortArray(byte[] b) {
        // Integer division drops a trailing odd byte, so 5 input bytes produce 2 shorts.
        short[] out = new short[b.length / 2];
        for (int i = 0; i < out.length; i++) {
            byte[] two = new byte[2];
            for (int j = 0; j < 2; j++)
                two[j] = b[i * 2 + j];
            out[i] = bytesToShort(two);
        }
        return out;
    }
}
