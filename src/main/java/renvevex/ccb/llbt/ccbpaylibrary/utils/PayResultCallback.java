/*
 * Single-method callback through which an SDK result string is delivered.
 */
package renvevex.ccb.llbt.ccbpaylibrary.utils;

public interface PayResultCallback {
    void getSDKResult(String result);
}
