/*
 * Names the user table and its nine columns as constants for building queries.
 */
package com.symetor.fintech.app.commons.storage.sqlite.table;

public class UserTable {
    public static final String NAME = "user";
    /**
     * Order matters: UserWrapper reads id at position 0 through realName at position 8, so queries
     * must select them in this order.
     */
    public static final class Cols{
        public static final String ID="id";
        public static final String ACCOUNT="account";
        public static final String HEADPORTRAIT="headPortrait";
        public static final String PHONE="phone";
        public static final String IDCARD="idcard";
        public static final String TYPE="type";
        public static final String TOKEN="token";
        public static final String NICKNAME="nickName";
        public static final String REALNAME="realName";
    }
}
