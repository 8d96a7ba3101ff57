package com.brivono.liveness.impl;

/**
 * Result of a liveness check with comparison: the result code and its message.
 */
public interface OnCompareResultListener {
    /**
     * The result code is a String here, not the int activity result.
     */
    void onCompareResult(String resultCode, String message);
}
