/*
 * Holds the table names and SQLite CREATE statements for seven of the emergency configuration
 * tables, plus the log tag the manager uses. Each statement is built once, when the class loads,
 * by String.format putting the table name in place of %s; FUNC_CONFDEPLOY has no name constant, so
 * its statement passes the literal name. Every statement uses CREATE TABLE IF NOT EXISTS, so
 * running it against a database that already has the table leaves that table as it is. Every table
 * gets an autoincrement integer _id primary key ahead of its text columns.
 */
package com.symetor.framework.sqladdress.database;

public class CcbSqlTableConstants {

    /**
     * Fills PAGE_COMMONDEPLOY_CREATE_SQL. That table holds page id, type, config, name, status,
     * keyword, icon and update timestamp, all as nullable text.
     */
    public static final String PAGE_COMMONDEPLOY_TABLE_NAME = "PAGE_COMMONDEPLOY";
    /**
     * Fills PAGE_DEPLOY_CREATE_SQL, a table whose page id, class name, state and timestamp columns
     * are all nullable.
     */
    public static final String PAGE_DEPLOY_TABLE_NAME = "PAGE_DEPLOY";
    /**
     * Fills PAGE_USERDEPLOY_CREATE_SQL. That table has the common table's page id, type, config
     * and timestamp columns but no name, status, keyword or icon.
     */
    public static final String PAGE_USERDEPLOY_TABLE_NAME = "PAGE_USERDEPLOY";
    /**
     * Fills PT_DOMAINATTR_CREATE_SQL, whose domain id, description, domain and three remark
     * columns all accept null.
     */
    public static final String PT_DOMAINATTR_TABLE_NAME = "PT_DOMAINATTR";
    /**
     * Fills PT_TXATTR_CREATE_SQL. Ten of its text columns, from MBTXID through NEEDSAVEHEAD, are
     * NOT NULL with no default, so an insert that leaves any of them out fails, while REMARK1 to
     * REMARK3 may be null.
     */
    public static final String PT_TXATTR_TABLE_NAME = "PT_TXATTR";
    /**
     * Fills PT_TXCHECK_CREATE_SQL, where CLASSNAME, CLASSID, FUNCID and MBTXID are required and
     * only the three remark columns may be null.
     */
    public static final String PT_TXCHECK_TABLE_NAME = "PT_TXCHECK";
    /**
     * Fills PT_URLATTR_CREATE_SQL, in which every column, URLID included, accepts null.
     */
    public static final String PT_URLATTR_TABLE_NAME = "PT_URLATTR";
    /**
     * Taken from the manager class's simple name, so it reads CcbSqlEmergencyManager and follows
     * any rename of that class. The manager logs its startup under this tag.
     */
    public static final String  EMERGENCY_SQL_TAG = CcbSqlEmergencyManager.class.getSimpleName();

    //创建PT_TXATTR表的语句
    public static final String PT_TXATTR_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (_id integer primary key autoincrement NOT NULL ," +
                    " MBTXID text NOT NULL," +
                    " MBTXDESC text NOT NULL," +
                    " URLID text NOT NULL," +
                    " TXCODE text NOT NULL ," +
                    " FROMCOMPONENT text NOT NULL," +
                    " HTTPMETHOD text NOT NULL," +
                    " ENCRYPT text NOT NULL," +
                    " NEEDLOGIN  text NOT NULL," +
                    "COOKIE  text NOT NULL," +
                    "NEEDSAVEHEAD  text NOT NULL," +
                    "REMARK1  text," +
                    "REMARK2  text," +
                    "REMARK3  text);",
            PT_TXATTR_TABLE_NAME
    );


    //创建PT_TXCHECK表的语句
    public static final String PT_TXCHECK_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (_id integer primary key autoincrement NOT NULL ," +
                    " CLASSNAME text NOT NULL," +
                    " CLASSID text NOT NULL," +
                    " FUNCID text NOT NULL," +
                    " MBTXID text NOT NULL ," +
                    "REMARK1  text," +
                    "REMARK2  text," +
                    "REMARK3  text);",
            PT_TXCHECK_TABLE_NAME
    );


    //创建PT_URLATTR表的语句
    public static final String PT_URLATTR_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (_id integer primary key autoincrement NOT NULL ," +
                    " URLID text ," +
                    " MBTXDESC text ," +
                    " MBURLDESC text ," +
                    " DOMAINID text  ," +
                    " URI text ," +
                    " NCHANNELS text ," +
                    " URLTYPE text ," +
                    "REMARK1  text," +
                    "REMARK2  text," +
                    "REMARK3  text);",
            PT_URLATTR_TABLE_NAME
    );



    //创建PT_DOMAINATTR表的语句
    public static final String PT_DOMAINATTR_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (_id integer primary key autoincrement NOT NULL ," +
                    " DOMAINID text ," +
                    " MDDOMAINDESC text ," +
                    " DOMAIN text ," +
                    "REMARK1  text," +
                    "REMARK2  text," +
                    "REMARK3  text);",
            PT_DOMAINATTR_TABLE_NAME
    );



    //创建PAGE_USERDEPLOY表的语句
    public static final String PAGE_USERDEPLOY_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (_id integer primary key autoincrement NOT NULL ," +
                    " PAGE_ID text ," +
                    " PAGE_TYPE text ," +
                    " PAGE_CFG text ," +
                    " UPD_TIMESTAMP text);",
            PAGE_USERDEPLOY_TABLE_NAME
    );



    //创建PAGE_COMMONDEPLOY表的语句
    public static final String PAGE_COMMONDEPLOY_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (_id integer primary key autoincrement NOT NULL ," +
                    " PAGE_ID text ," +
                    " PAGE_TYPE text ," +
                    " PAGE_CFG text ," +
                    " PAGE_NAME text ," +
                    "PAGE_STATUS text," +
                    "PAGE_KEYWORD text ," +
                    " PAGE_ICON text ," +
                    "UPD_TIMESTAMP text);",
            PAGE_COMMONDEPLOY_TABLE_NAME
    );


    //创建FUNC_CONFDEPLOY表的语句
    public static final String FUNC_CONFDEPLOY_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (_id integer primary key autoincrement NOT NULL ," +
                    " FUNC_ID text ," +
                    " FUNC_NAME text ," +
                    " FUNC_DISP_NAME text ," +
                    " CLASS_NAME text ," +
                    "FUNC_FLAG text," +
                    "FUNC_STATUS text ," +
                    " FUNC_KEYWORD text ," +
                    "FUNC_ICON text," +
                    "UPD_TIMESTAMP text);",
            "FUNC_CONFDEPLOY"
    );


    //创建PAGE_DEPLOY表的语句
    public static final String PAGE_DEPLOY_CREATE_SQL = String.format("Create TABLE IF NOT EXISTS %s (_id integer primary key autoincrement NOT NULL ," +
                    " PAGE_ID text ," +
                    " CLASS_NAME text ," +
                    " STATE text ," +
                    " UPD_TIMESTAMP text );",
            PAGE_DEPLOY_TABLE_NAME
    );
}
