/*
 * A token holding one fixed code value and its bit width, which writeTo appends to the bit row.
 */
package com.huawei.hms.scankit.decoder;

final class SimpleToken extends Token {
    private final short value;
    private final short bitCount;

    SimpleToken(Token previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    void writeTo(BitRow bitArray, byte[] text) {
        bitArray.appendBits(this.value, bitCount);
    }

    @Override
    public String toString() {
        // Sets bit bitCount as a leader so leading zeros survive, then drops it: value 5 with 5
        // bits prints <00101>.
        int value = this.value & ((1 << bitCount) - 1);
        value |= 1 << bitCount;
        return '<' + Integer.toBinaryString(value | (1 << this.bitCount)).substring(1) + '>';
    }
}
