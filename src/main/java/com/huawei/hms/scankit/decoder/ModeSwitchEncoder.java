package com.huawei.hms.scankit.decoder;

import com.huawei.hms.scankit.util.ArrayIndexChecker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ModeSwitchEncoder {
    static final String[] MODE_NAMES = { "UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT" };

    // Each entry holds the bit count in the upper 16 bits and the latch code in the lower 16 bits.
    static final int[][] LATCH_COSTS = { { 0, 0x5001c, 0x5001e, 0x5001d, 0xa03be },
        { 0x901ee, 0, 0x5001e, 0x5001d, 0xa03be }, { 0x4000e, 0x901dc, 0, 0x901dd, 0xe3bbe },
        { 0x5001d, 0x5001c, 0xa03be, 0, 0x5001e },
        { 0x5001f, 0xa03fc, 0xa03fe, 0xa03fd, 0 } };

    private static final int[][] CHAR_MODE_VALUES = new int[5][256];
    static final int[][] SHIFT_TABLE = new int[6][6];

    static {
        CHAR_MODE_VALUES[0][' '] = 1;
        for (int c = 'A'; c <= 'Z'; c++) {
            CHAR_MODE_VALUES[0][c] = c - 'A' + 2;
        }
        CHAR_MODE_VALUES[1][' '] = 1;
        for (int c = 'a'; c <= 'z'; c++) {
            CHAR_MODE_VALUES[1][c] = c - 'a' + 2;
        }
        CHAR_MODE_VALUES[2][' '] = 1;
        for (int c = '0'; c <= '9'; c++) {
            CHAR_MODE_VALUES[2][c] = c - '0' + 2;
        }
        CHAR_MODE_VALUES[2][','] = 12;
        CHAR_MODE_VALUES[2]['.'] = 13;
        int[] mixedTable = new int[] { '\0', ' ', '\1', '\2', '\3', '\4', '\5', '\6', '\7', '\b', '\t', '\n', '\u000b',
            '\f', '\r', '\u001b', '\u001c', '\u001d', '\u001e', '\u001f', '@', '\\', '^', '_', '`', '|', '~', '\u007f' };
        for (int i = 0; i < mixedTable.length; i++) {
            CHAR_MODE_VALUES[3][mixedTable[i]] = i;
        }
        int[] punctTable = new int[] { '\0', '\r', '\0', '\0', '\0', '\0', '!', '\'', '#', '$', '%', '&', '\'', '(',
            ')', '*', '+', ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '[', ']', '{', '}' };
        for (int i = 0; i < punctTable.length; i++) {
            if (punctTable[i] > 0) {
                CHAR_MODE_VALUES[4][punctTable[i]] = i;
            }
        }

        for (int[] table : SHIFT_TABLE) {
            Arrays.fill(table, -1);
        }
        try {
            if (ArrayIndexChecker.isValidIndex(SHIFT_TABLE, 0) && ArrayIndexChecker.isValidIndex(SHIFT_TABLE[0], 4)) {
                SHIFT_TABLE[0][4] = 0;
            }
            if (ArrayIndexChecker.isValidIndex(SHIFT_TABLE, 1) && ArrayIndexChecker.isValidIndex(SHIFT_TABLE[1], 4)) {
                SHIFT_TABLE[1][4] = 0;
            }
            if (ArrayIndexChecker.isValidIndex(SHIFT_TABLE, 1) && ArrayIndexChecker.isValidIndex(SHIFT_TABLE[1], 0)) {
                SHIFT_TABLE[1][0] = 28;
            }
            if (ArrayIndexChecker.isValidIndex(SHIFT_TABLE, 3) && ArrayIndexChecker.isValidIndex(SHIFT_TABLE[3], 4)) {
                SHIFT_TABLE[3][4] = 0;
            }
            if (ArrayIndexChecker.isValidIndex(SHIFT_TABLE, 2) && ArrayIndexChecker.isValidIndex(SHIFT_TABLE[2], 4)) {
                SHIFT_TABLE[2][4] = 0;
            }
            if (ArrayIndexChecker.isValidIndex(SHIFT_TABLE, 2) && ArrayIndexChecker.isValidIndex(SHIFT_TABLE[2], 0)) {
                SHIFT_TABLE[2][0] = 15;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw e;
        }
    }

    private final byte[] data;

    public ModeSwitchEncoder(byte[] data) {
        this.data = data;
    }

    public BitRow encode() {
        Collection<State> states = Collections.singletonList(State.INITIAL_STATE);
        for (int index = 0; index < data.length; ++index) {
            int pairCode;
            int nextChar = index + 1 < data.length ? data[index + 1] : 0;
            switch (data[index]) {
                case 13:
                    pairCode = nextChar == 10 ? 2 : 0;
                    break;
                case 44:
                    pairCode = nextChar == 32 ? 4 : 0;
                    break;
                case 46:
                    pairCode = nextChar == 32 ? 3 : 0;
                    break;
                case 58:
                    pairCode = nextChar == 32 ? 5 : 0;
                    break;
                default:
                    pairCode = 0;
                    break;
            }
            if (pairCode > 0) {
                states = addShiftStates(states, index, pairCode);
                index++;
            } else {
                states = advance(states, index);
            }
        }
        State bestState = Collections.min(states, new StateComparator());
        return bestState.toBits(data);
    }

    private Collection<State> advance(Iterable<State> states, int index) {
        Collection<State> result = new LinkedList<>();
        for (State state : states) {
            addCharacterStates(state, index, result);
        }
        return pruneStates(result);
    }

    private void addCharacterStates(State state, int index, Collection<State> result) {
        if (!ArrayIndexChecker.isValidIndex(data, index)) {
            return;
        }
        char c = (char) (data[index] & 0xff);

        boolean isDigit = ArrayIndexChecker.isValidIndex(CHAR_MODE_VALUES, state.getMode())
            && ArrayIndexChecker.isValidIndex(CHAR_MODE_VALUES[state.getMode()], c)
            && (CHAR_MODE_VALUES[state.getMode()][c] > 0);
        State firstState = null;

        for (int mode = 0; mode <= 4; mode++) {
            int charInMode =
                ArrayIndexChecker.isValidIndex(CHAR_MODE_VALUES, mode)
                    && ArrayIndexChecker.isValidIndex(CHAR_MODE_VALUES[mode], c) ? CHAR_MODE_VALUES[mode][c] : 0;
            if (charInMode > 0) {
                if (firstState == null) {
                    firstState = state.endBinaryShift(index);
                }
                if (!isDigit || mode == state.getMode() || mode == 2) {
                    result.add(firstState.latchTo(mode, charInMode));
                }
                if (!isDigit && SHIFT_TABLE[state.getMode()][mode] >= 0) {
                    result.add(firstState.shiftTo(mode, charInMode));
                }
            }
        }

        if (ArrayIndexChecker.isValidIndex(CHAR_MODE_VALUES, state.getMode())
            && ArrayIndexChecker.isValidIndex((CHAR_MODE_VALUES[state.getMode()]), c)
            && (state.getBinaryShiftBytes() > 0 || CHAR_MODE_VALUES[state.getMode()][c] == 0)) {
            result.add(state.addCharacter(index));
        }
    }

    private static Collection<State> addShiftStates(Iterable<State> states, int index, int pairCode) {
        Collection<State> result = new LinkedList<>();
        for (State state : states) {
            addBinaryShiftStates(state, index, pairCode, result);
        }
        return pruneStates(result);
    }

    private static void addBinaryShiftStates(State state, int index, int pairCode, Collection<State> result) {
        State firstState = state.endBinaryShift(index);
        result.add(firstState.latchTo(4, pairCode));
        if (state.getMode() != 4) {
            result.add(firstState.shiftTo(4, pairCode));
        }

        if (pairCode == 3 || pairCode == 4) {
            result.add(firstState.latchTo(2, 16 - pairCode).latchTo(2, 1));
        }

        if (state.getBinaryShiftBytes() > 0) {
            result.add(state.addCharacter(index).addCharacter(index + 1));
        }
    }

    private static Collection<State> pruneStates(Iterable<State> states) {
        List<State> result = new LinkedList<>();
        for (State newState : states) {
            boolean replaceState = true;
            Iterator<State> iterator = result.iterator();
            while (iterator.hasNext()) {
                State oldState = iterator.next();
                if (oldState.isBetterThan(newState)) {
                    replaceState = false;
                    break;
                } else if (newState.isBetterThan(oldState)) {
                    iterator.remove();
                }
            }
            if (replaceState) {
                result.add(newState);
            }
        }
        return result;
    }

    static class StateComparator<T> implements Comparator<State> {
        @Override
        public int compare(State a, State b) {
            return a.getBitCount() - b.getBitCount();
        }
    }
}
