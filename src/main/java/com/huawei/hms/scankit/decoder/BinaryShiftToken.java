package com.huawei.hms.scankit.decoder;

/**
 * A run of bytes of the text written in binary shift: the B/S escape (31 in 5 bits) and the run
 * length, then 8 bits a byte. Up to 31 bytes take a 5-bit length; up to 62 are written as two
 * runs (31 and the rest); longer runs take a 5-bit zero and an 11-bit length less 31.
 */
final class BinaryShiftToken extends Token {
    private final int start;
    private final int byteCount;

    BinaryShiftToken(Token previous, int start, int byteCount) {
        super(previous);
        this.start = start;
        this.byteCount = byteCount;
    }

    @Override
    void writeTo(BitRow bitArray, byte[] text) {
        for (int i = 0; i < byteCount; i++) {
            // A header opens the first byte. It also opens the 32nd byte when a run of 32 to 62 is
            // split as 31 plus the rest.
            if (i == 0 || (i == 31 && byteCount <= 62)) {
                bitArray.appendBits(31, 5);
                // Long form: the 5-bit zero and the 11-bit length go as one 16-bit write. E.g. 100
                // bytes write 69.
                if (byteCount > 62) {
                    bitArray.appendBits(byteCount - 31, 16);
                } else if (i == 0) {
                    bitArray.appendBits(Math.min(byteCount, 31), 5);
                } else {
                    // The second run of a split, e.g. 45 bytes give 31 first, then 14 here.
                    bitArray.appendBits(byteCount - 31, 5);
                }
            }
            // Only the low 8 bits are written, so a negative byte gives its unsigned value.
            bitArray.appendBits(text[start + i], 8);
        }
    }
}
