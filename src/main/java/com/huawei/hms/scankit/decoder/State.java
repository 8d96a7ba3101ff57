/*
 * State is an immutable step in the mode-switch encoder's search. It holds the last token of a
 * linked chain, the current mode (an index into MODE_NAMES), the number of bytes waiting in an
 * open binary shift, and the total bit cost. Each transition returns a new State that extends the
 * chain. The encoder prunes states with isBetterThan, and toBits writes out the chain of the
 * cheapest one.
 */
package com.huawei.hms.scankit.decoder;

import com.huawei.hms.scankit.util.ArrayIndexChecker;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Locale;

final class State {
    static final State INITIAL_STATE = new State(Token.EMPTY, 0, 0, 0);
    private final Token lastToken;
    private final int mode;
    private final int binaryShiftBytes;
    private final int bitCount;

    private State(Token lastToken, int mode, int binaryBytes, int bits) {
        this.lastToken = lastToken;
        this.mode = mode;
        this.binaryShiftBytes = binaryBytes;
        this.bitCount = bits;
    }

    int getBinaryShiftBytes() {
        return binaryShiftBytes;
    }

    int getBitCount() {
        return bitCount;
    }

    int getMode() {
        return mode;
    }

    @Override
    public String toString() {
        try {
            if (ArrayIndexChecker.isValidIndex(ModeSwitchEncoder.MODE_NAMES, mode)) {
                return String.format(Locale.ENGLISH, "%s bits=%d bytes=%d", ModeSwitchEncoder.MODE_NAMES[mode],
                    bitCount, binaryShiftBytes);
            } else {
                throw new ArrayIndexOutOfBoundsException();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw e;
        }
    }

    /**
     * Adds a latch token if needed, then the character in 4 bits for DIGIT or 5 bits for any other
     * mode. LATCH_COSTS packs the bit count in the high half and the code in the low half, so
     * 0x5001c gives a 5-bit code 0x1c. Callers close any binary shift first, since the count
     * resets to 0.
     */
    State latchTo(int mode, int value) {
        int bits = this.bitCount;
        Token token = lastToken;
        if (mode != this.mode) {
            int latch = ModeSwitchEncoder.LATCH_COSTS[this.mode][mode];
            token = token.add(latch & 0xffff, latch >> 16);
            bits += latch >> 16;
        }

        int latchModeBitCount = mode == 2 ? 4 : 5;
        token = token.add(value, latchModeBitCount);
        return new State(token, mode, 0, bits + latchModeBitCount);
    }

    /**
     * Emits the shift code in the current mode's width and the character in 5 bits, and stays in
     * the current mode.
     */
    State shiftTo(int mode, int value) {
        Token token = lastToken;
        int thisModeBitCount = this.mode == 2 ? 4 : 5;
        if (this.mode >= 0 && this.mode < ModeSwitchEncoder.SHIFT_TABLE.length && mode >= 0
                && mode < ModeSwitchEncoder.SHIFT_TABLE[this.mode].length) {
            token = token.add(ModeSwitchEncoder.SHIFT_TABLE[this.mode][mode], thisModeBitCount);
        }
        token = token.add(value, 5);
        return new State(token, this.mode, 0, thisModeBitCount + bitCount + 5);
    }

    State addCharacter(int index) {
        Token token = lastToken;
        int mode = this.mode;
        int bits = this.bitCount;

        // From PUNCT or DIGIT, it first latches to UPPER and pays that latch's bit count.
        if (this.mode == 4 || this.mode == 2) {
            int latch = ModeSwitchEncoder.LATCH_COSTS[mode][0];
            token = token.add(latch & 0xffff, latch >> 16);
            bits += latch >> 16;
            mode = 0;
        }

        // The first byte of a shift and the 32nd byte each cost 18 bits, the 63rd costs 9, and all
        // others cost 8. Three bytes from an empty shift cost 18+8+8 = 34.
        int deltaBitCount = binaryShiftBytes == 0 || binaryShiftBytes == 31 ? 18
            : binaryShiftBytes == 62 ? 9 : 8;
        State result = new State(token, mode, binaryShiftBytes + 1, bits + deltaBitCount);
        // At 2078 pending bytes the shift is closed, so the next byte starts a new one.
        if (result.binaryShiftBytes == 2078) {
            result = result.endBinaryShift(index + 1);
        }
        return result;
    }

    /**
     * Adds one binary-shift token covering the pending bytes that end just before index. The bit
     * count stays the same because addCharacter already paid for each byte.
     */
    State endBinaryShift(int index) {
        if (binaryShiftBytes == 0) {
            return this;
        }
        Token t = lastToken;
        t = t.addBinaryShift(index - binaryShiftBytes, binaryShiftBytes);
        return new State(t, mode, 0, bitCount);
    }

    /**
     * This state wins if its bits plus the cost of latching to the other's mode are no more than
     * the other's bits, with 10 added when the other has a shorter open shift. For example, UPPER
     * at 20 bits against LOWER at 26 gives 20+5 = 25, so it wins.
     */
    boolean isBetterThan(State other) {
        int mySize = bitCount + (ModeSwitchEncoder.LATCH_COSTS[mode][other.mode] >> 16);
        if (other.binaryShiftBytes > 0 && (binaryShiftBytes == 0 || binaryShiftBytes > other.binaryShiftBytes)) {
            mySize += 10;
        }
        return mySize <= other.bitCount;
    }

    BitRow toBits(byte[] text) {
        // Closes any open shift, then walks the previous links back to the start, adding each
        // token at the front to restore forward order.
        State endState = endBinaryShift(text.length);
        Deque<Token> symbols = new LinkedList<>();
        for (Token token = endState.lastToken; token != null; token = token.getPrevious()) {
            symbols.addFirst(token);
        }
        BitRow bitArray = new BitRow();
        for (Token symbol : symbols) {
            symbol.writeTo(bitArray, text);
        }
        return bitArray;
    }
}
