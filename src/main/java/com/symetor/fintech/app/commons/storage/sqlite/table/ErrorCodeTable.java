/*
 * Names the errorcode table and its columns, in the positional order that ErrorCodeWrapper reads
 * them.
 */
package com.symetor.fintech.app.commons.storage.sqlite.table;

public class ErrorCodeTable {
    public static final String NAME = "errorcode";
    public static final class Cols{
        public static final String CODE ="code";
        public static final String DES="des";
        public static final String LANGUAGE ="language";
    }
}
