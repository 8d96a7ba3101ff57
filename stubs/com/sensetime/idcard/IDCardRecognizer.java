package com.sensetime.idcard;

/**
 * Plain stand-in for the SenseTime ID card recognizer's options (a native engine, not here).
 */
public class IDCardRecognizer {

    public enum Mode {
        SMART, FRONT, BACK
    }
}
