/*
 * Declares four public string constants used as fixed keys; the final class holds no state or
 * behaviour.
 */
package com.symetor.fintech.app.commons.router.utils;

public final class Consts {

    public final static String JXROUTER_SP_CACHE_KEY = "SP_JXROUTER_CACHE";
    public final static String JXROUTER_SP_KEY_MAP = "JXROUTER_MAP";
    public final static String LAST_VERSION_CODE = "LAST_VERSION_CODE";
    public final static String LAST_VERSION_NAME = "LAST_VERSION_NAME";
}
