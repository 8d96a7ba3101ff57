/*
 * Holds one custom permission name string, scoped to the application's package, as a constant.
 */
package com.symetor.fintech.app.productions.sdga;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.symetor.fintech.app.productions.sdga.permission.JPUSH_MESSAGE";
    }
}
