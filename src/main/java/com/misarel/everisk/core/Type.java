package com.misarel.everisk.core;

/** Kinds of online risk results. */
public enum Type {
    /**
     * Distinct from OfflineType even where a constant has the same name.
     */
    DEVINFO, APKINFO, START, CRASH, EMULATOR, LOCATION, ROOT, ENV_CHECK, HOST_FRAUD,
    DEVICES_REUSE, MOC_DEV, INJECT, DEBUG, GAME_PLUGIN, SPEED, MULTI_OPEN, MODIFY, UDID
}
