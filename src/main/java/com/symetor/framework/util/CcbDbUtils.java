/*
 * Forwards SQL queries to the DbListener set through setmDbListener, and queryOpt returns null
 * while none is set.
 */
package com.symetor.framework.util;

import android.database.Cursor;

public class CcbDbUtils {
     private static DbListener mDbListener;
     public  static  void setmDbListener(DbListener dbListener){
        mDbListener=dbListener;
     }

     public static Cursor queryOpt(String  sql){
         if(null != mDbListener){
            return mDbListener.queryOpt(sql);
         }
         return null;
     }

}
