/*
 * Groups screen states and pay modes; the three label strings follow the PayModel values in order,
 * but nothing here maps one to the other.
 */
package com.symetor.hce.PBOCHCE.constants;

public class StateConstants {
    // 屏幕状态
    public enum ScreenState {
        SCREEN_ON, SCREEN_OFF, USER_PRESENT
    }

    public static final String PAYMODELMANUAL = "手动模式";
    public static final String PAYMODELSCREEN_ON = "亮屏模式";
    public static final String PAYMODELSCREEN_PRESENDT = "解锁模式";

    public enum PayModel {
        PAYMODEL_MANUAL, PAYMODEL_SCREEN_ON, PAYMODEL_SCREEN_PRESENDT
    }
}
