/*
 * Names the associatedAccount table and its three columns. AssociatedAccountWrapper reads them by
 * position in this same order.
 */
package com.symetor.fintech.app.commons.storage.sqlite.table;

public class AssociatedAccountTable {
    public static final String NAME = "associatedAccount";
    public static final class Cols{
        public static final String ID="id";
        public static final String CORRELATIONID="correlationId";
        public static final String ASSOCIATEDID="associatedId";
    }
}
