/*
 * Stand-in interface of the photon (flashlight) payment SDK: the result of one transmission
 * (0 sent, 1 failed).
 */
package com.kcip.util;

public interface OnLightPayListener {
    void Lightpay(int status);
}
