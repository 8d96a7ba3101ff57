package com.misarel.everisk.core;

/** Kinds of offline (on-device) risk results. */
public enum OfflineType {
    /**
     * Separate from Type; names such as ROOT and EMULATOR appear in both enums.
     */
    ROOT, RISK_FRAME, RISK_APP, RISK_PROCESS, RISK_ENV, EMULATOR, MULTI_OPEN, MOC_DEV,
    MOC_LOCATION, INJECT, DEBUG, RESIGN, HTTPS, GAME_CHEATING, ACCELERATE, UDID
}
