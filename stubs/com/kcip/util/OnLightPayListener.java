package com.kcip.util;

public interface OnLightPayListener {
    void Lightpay(int status);
}
