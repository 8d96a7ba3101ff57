/*
 * Names four keyboard layers, and each prints as its short display label through toString.
 */
package com.symetor.framework.keyboard;

public enum CcbKeyboardLayer {
    LOW("Abc"),
    CAP("ABC"),
    DIG("123"),
    SYM("符");

    private String keyType;

    private CcbKeyboardLayer(String keyType) {
        this.keyType = keyType;
    }

    public String toString() {
        return keyType;
    }
}
