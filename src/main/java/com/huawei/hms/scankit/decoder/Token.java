package com.huawei.hms.scankit.decoder;

/**
 * One link of the Aztec encoder's output chain: each token knows the one before it and writes its
 * own bits.
 */
abstract class Token {
    /**
     * Head of every chain: no previous token and zero bits, so walking back from any token ends
     * here.
     */
    static final Token EMPTY = new SimpleToken(null, 0, 0);

    private final Token previous;

    Token(Token previous) {
        this.previous = previous;
    }

    final Token getPrevious() {
        return previous;
    }

    /** A token that writes the low bitCount bits of value. */
    final Token add(int value, int bitCount) {
        // Tokens never change; each add returns a new token linked to this one, so chains can
        // share a common start.
        return new SimpleToken(this, value, bitCount);
    }

    /** A token that writes byteCount bytes of the text from start in binary shift. */
    final Token addBinaryShift(int start, int byteCount) {
        return new BinaryShiftToken(this, start, byteCount);
    }

    abstract void writeTo(BitRow bitArray, byte[] text);
}
