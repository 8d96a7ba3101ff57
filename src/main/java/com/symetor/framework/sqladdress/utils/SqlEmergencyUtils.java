/*
 * Reads whole SQLite tables into lists of row objects, deletes the local emergency database file,
 * and reports which table names are served only from the emergency database. query picks the row
 * class by the simple name of the class passed in and builds one object per cursor row, so the
 * table name and the class must describe the same table. The methods share no state and can be
 * called in any order.
 */
package com.symetor.framework.sqladdress.utils;

import android.content.Context;
import android.os.Environment;

import com.symetor.common.sqlite.CcbCursor;
import com.symetor.common.sqlite.CcbSQLiteDatabase;
import com.symetor.framework.sqladdress.tableBean.FUNC_CONFDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_COMMONDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_DEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_USERDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PT_DOMAINATTR;
import com.symetor.framework.sqladdress.tableBean.PT_ERRCODE;
import com.symetor.framework.sqladdress.tableBean.PT_NAVIGATION;
import com.symetor.framework.sqladdress.tableBean.PT_TIP;
import com.symetor.framework.sqladdress.tableBean.PT_TXATTR;
import com.symetor.framework.sqladdress.tableBean.PT_TXCHECK;
import com.symetor.framework.sqladdress.tableBean.PT_URLATTR;
import com.symetor.framework.util.CcbLogger;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SqlEmergencyUtils {
    /**
     * Log tag for the debug messages written by deleteDbFile.
     */
    private static final String TAG = SqlEmergencyUtils.class.getSimpleName();

    /**
     * 读取表中全部记录，按传入的表类型封装为对象列表
     */
    public static List query(CcbSQLiteDatabase database, String tableName, Class classT) {
        // Stays null when the cursor is null or the table has no rows, so callers must handle null
        // as well as an empty list.
        List list = null;
        // The table name goes into the SQL exactly as given, so it must be an exact table name;
        // select * returns every column for the row constructors to read.
        String tableSql = String.format("select * from %s ", tableName);
        CcbCursor cursor = database.rawQuery(tableSql, null);
        // moveToFirst returns false on an empty result, which skips both the list creation and the
        // loop.
        if (cursor != null && cursor.moveToFirst()) {
            list = new ArrayList();
            String tableStringName = classT.getSimpleName();
            do {
                // Only the eleven listed class names produce objects. For any other class no row
                // matches a case, so the result is an empty, non-null list. Example: String.class
                // over a three-row table returns an empty list.
                switch (tableStringName) {
                    case "PT_TXATTR":
                        PT_TXATTR ptTxattr = new PT_TXATTR(cursor);
                        list.add(ptTxattr);
                        break;
                    case "PT_TXCHECK":
                        PT_TXCHECK ptTxcheck = new PT_TXCHECK(cursor);
                        list.add(ptTxcheck);
                        break;
                    case "PT_URLATTR":
                        PT_URLATTR ptUrlattr = new PT_URLATTR(cursor);
                        list.add(ptUrlattr);
                        break;
                    case "PAGE_COMMONDEPLOY":
                        PAGE_COMMONDEPLOY ptPageCommondeploy = new PAGE_COMMONDEPLOY(cursor);
                        list.add(ptPageCommondeploy);
                        break;
                    case "PAGE_USERDEPLOY":
                        PAGE_USERDEPLOY ptPageUserdeploy = new PAGE_USERDEPLOY(cursor);
                        list.add(ptPageUserdeploy);
                        break;
                    case "PT_DOMAINATTR":
                        PT_DOMAINATTR ptDomainattr = new PT_DOMAINATTR(cursor);
                        list.add(ptDomainattr);
                        break;
                    case "PT_TIP":
                        PT_TIP ptTip = new PT_TIP(cursor);
                        list.add(ptTip);
                        break;
                    case "PT_NAVIGATION":
                        PT_NAVIGATION ptNavigation = new PT_NAVIGATION(cursor);
                        list.add(ptNavigation);
                        break;
                    case "PT_ERRCODE":
                        PT_ERRCODE ptErrcode = new PT_ERRCODE(cursor);
                        list.add(ptErrcode);
                        break;
                    case "PAGE_DEPLOY":
                        PAGE_DEPLOY ptPageDeploy = new PAGE_DEPLOY(cursor);
                        list.add(ptPageDeploy);
                        break;
                    case "FUNC_CONFDEPLOY":
                        FUNC_CONFDEPLOY ptFuncConfdeploy = new FUNC_CONFDEPLOY(cursor);
                        list.add(ptFuncConfdeploy);
                        break;

                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        return list;
    }

    public static void copyEmergencyDbFile(Context context) {

    }

    /**
     * 删除本地应急数据库文件
     */
    public static void deleteDbFile(Context context) {
        try {
            // The path joins a leading /data/ prefix, the data directory's absolute path, the
            // package name and databases/ccb_emergency.db.
            String path = "/data/" + Environment.getDataDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/databases/ccb_emergency.db";
            File dbFile = new File(path);
            // When the file is absent nothing happens, so a second call does nothing.
            if (dbFile.exists()) {
                dbFile.delete();
                CcbLogger.debug(TAG, "=========删除本地数据文件==================");
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from the file check, is only logged, and
            // the caller gets no signal.
            CcbLogger.debug(TAG, "=========删除文件出错==================" + e.getMessage());
        }

    }

    /**
     * Returns true for exactly six table names, compared case-sensitively, and false for any other
     * name. A null name throws NullPointerException, because only JsonSyntaxException is caught.
     * Example: "PT_TIP" gives true, while "pt_tip" and "PT_TXATTR" give false.
     */
    public static boolean isOnlyReadEmergencyDb(String tableName) {
        try {
            if (tableName.equals("FUNC_CONFDEPLOY") ||
                    tableName.equals("PAGE_COMMONDEPLOY") ||
                    tableName.equals("PAGE_DEPLOY") ||
                    tableName.equals("PT_ERRCODE") ||
                    tableName.equals("PT_NAVIGATION") ||
                    tableName.equals("PT_TIP")) {
                return true;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }
}
