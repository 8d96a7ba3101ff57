/*
 * Holds a count, a maximum and the time of the last count change; setRepeatCount stamps the
 * current time, and reset zeroes count and time but keeps the maximum.
 * NumericKeyboard.hasSelection stores a field's selection start and end in two of these.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;


public class KeyRepeatState {
    private int repeatCount = 0;
    private int maxRepeat = 0;
    private long timestamp = 0L;


    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int value) {
        repeatCount = value;
        timestamp = System.currentTimeMillis();
    }

    public int getMaxRepeat() {
        return maxRepeat;
    }

    public void setMaxRepeat(int value) {
        maxRepeat = value;
    }

    public void reset() {
        repeatCount = 0;
        timestamp = 0L;
    }
}
