/*
 * Holds the tip database file name and version and, for each of its tables, the table name plus
 * create and drop SQL, each built once with String.format. Every create statement uses IF NOT
 * EXISTS and every drop uses IF EXISTS, so either can run whether or not the table is present.
 * Each table has an autoincrement _id key, stores its other columns as text, and includes
 * UPD_TIMESTAMP. BC_CITY_SELECT_CLIENT and BC_CITY_SELECT_CLIENT_TABLE hold the same string, so
 * both name the same table.
 */
package com.symetor.framework.tip.global;

/**
 *@description： 数据库相关字段
 */

public class CcbTipGlobal {
    /**提示框信息数据库名称*/
    public static final String TIP_DATABASE_NAME = "ccb_tip.db";
    /**提示框信息数据库版本，升级数据库时，版本号会不同*/
    public static final int TIP_DATABASE_VERSION = 3;
    /**提示框信息表的表名*/
    public static final String TIP_TABLE_NAME = "PT_TIP";
    /**地市信息表的表名*/
    public static final String BC_CITY_SELECT_CLIENT = "BC_CITY_SELECT_CLIENT";
    /**
     * 地市信息表的表名
     */
    public static final String BC_CITY_SELECT_CLIENT_TABLE = "BC_CITY_SELECT_CLIENT";
    /**
     * 错误码对应表的表名
     */
    public static final String ERROR_CODE_TABLE_NAME = "PT_ERRCODE";
    /**
     * 导航信息表的表名
     */
    public static final String NAVIGATION_TABLE_NAME = "PT_NAVIGATION";
    /**
     * pageId对应表的表名
     */
    public static final String FLOW_ID_TABLE = "PAGE_DEPLOY";

    /**
     * 表名，记录表数据更新时间
     */
    public static final String UPDATE_TIME_TABLE = "UPDATE_TIME_TABLE";

    /**错误码表创建SQL*/
    public static final String ERROR_CODE_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (" +
            "_id integer primary key autoincrement NOT NULL , " +
            "PAGE_ID text , " +
            "ERRCODE text , " +
            "ERRMSG text (2000), " +
            "ERRTYPE text , " +
            "PRIV text , " +
            "STATUS text , " +
            "UPD_TIMESTAMP text , " +
            "LANGAGE  text " +
            ");", ERROR_CODE_TABLE_NAME);

    /**错误码表删除SQL*/
    public static final String ERROR_CODE_DROP_SQL = String.format("drop table if exists %s;", ERROR_CODE_TABLE_NAME);

    /**导航信息表创建SQL*/
    public static final String NAVIGATION_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (" +
            "_id integer primary key autoincrement NOT NULL , " +
            "PAGE_ID text, " +
            "ERRCODE text , " +
            "NAVTYPE text , " +
            "BUTTONFUNCID text, " +
            "BUTTONINDEX text, " +
            "BUTTONTYPE text, " +
            "STATUS text , " +
            "UPD_TIMESTAMP text " +
            ");", NAVIGATION_TABLE_NAME);

    /**导航信息表删除SQL*/
    public static final String NAVIGATION_DROP_SQL = String.format("drop table if exists %s;", NAVIGATION_TABLE_NAME);

    /**提示框信息表创建SQL*/
    public static final String TIP_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (" +
            "_id integer primary key autoincrement NOT NULL , " +
            "PAGE_ID text , " +
            "TIPS_ID text , " +
            "TIPMSG text (2000), " +
            "UPD_TIMESTAMP text , " +
            "LANGAGE text , " +
            "STATUS text " +
            ");", TIP_TABLE_NAME);

    /**提示框信息表删除SQL*/
    public static final String TIP_DROP_SQL = String.format("drop table if exists %s;", TIP_TABLE_NAME);


    /**更新时间表创建SQL*/
    public static final String UPDATE_TIME_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (" +
            "_id integer primary key autoincrement NOT NULL , " +
            "TABLE_NAME text, " +
            "UPD_TIMESTAMP text" +
            ");", UPDATE_TIME_TABLE);

    /**更新时间表删除SQL*/
    public static final String UPDATE_TIME_DROP_SQL = String.format("drop table if exists %s;", UPDATE_TIME_TABLE);

    /**flowId表创建SQL*/
    public static final String FLOW_ID_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (" +
            "_id integer primary key autoincrement NOT NULL , " +
            "PAGE_ID text, " +
            "CLASS_NAME text, " +
            "STATE text, " +
            "UPD_TIMESTAMP text, " +
            "DESCRIPTION text" +
            ");", FLOW_ID_TABLE);

    /**flowId表删除SQL*/
    public static final String FLOW_ID_DROP_SQL = String.format("drop table if exists %s;", FLOW_ID_TABLE);


    /**
     * 创建\删除地市表相关 SQL
     */
    public static final String BC_CITY_SELECT_CLIENT_TABLE_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (" +
            "_id integer primary key autoincrement NOT NULL , " +
            "ID text, " +
            "C_NAME text, " +
            "C_CODE text, " +
            "P_NAME text, " +
            "P_CODE text, " +
            "XIAN_NAME text, " +
            "XIAN_CODE text, " +
            "COUNTRY_NAME text, " +
            "COUNTRY_CODE text, " +
            "C_STATUS text, " +
            "C_LEVEL text, " +
            "CFG text NOT NULL, " +
            "UPD_TIMESTAMP text, " +
            "NAME_SPELL text" +
            ");", BC_CITY_SELECT_CLIENT_TABLE);

    /**
     * Produces "drop table if exists BC_CITY_SELECT_CLIENT;" to pair with
     * BC_CITY_SELECT_CLIENT_TABLE_CREATE_SQL above. In that create statement CFG is the only
     * column declared NOT NULL, so SQLite rejects a city row inserted without a CFG value, while
     * every other column may be left empty. The error code, navigation, tip, update time and flow
     * id tables use the same create and drop pairing, and each of their drop strings runs without
     * error when the table was never created.
     */
    public static final String BC_CITY_SELECT_CLIENT_TABLE_DROP_SQL = String.format("drop table if exists %s;", BC_CITY_SELECT_CLIENT_TABLE);


}
