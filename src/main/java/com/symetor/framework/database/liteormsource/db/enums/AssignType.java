package com.symetor.framework.database.liteormsource.db.enums;

/**
 * 主键取值方式。
 */
public enum AssignType {
    /** 由对象自己给出 */
    BY_MYSELF,
    /** 数据库自增 */
    AUTO_INCREMENT
}
