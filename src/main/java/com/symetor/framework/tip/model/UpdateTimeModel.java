/*
 * Holds one refresh record that pairs a table name with its last update timestamp. A record can be
 * built from a cursor row or from JSON, and getConvertValues stores it back.
 */
package com.symetor.framework.tip.model;

import android.content.ContentValues;

import com.symetor.common.sqlite.CcbCursor;

import org.json.JSONObject;

/**
 *
 * <p>
 *     刷新表 对应Model
 */

public class UpdateTimeModel {


    private String table_name;
    private String upd_timestamp;


    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getUpd_timestamp() {
        return upd_timestamp;
    }

    public void setUpd_timestamp(String upd_timestamp) {
        this.upd_timestamp = upd_timestamp;
    }

    public UpdateTimeModel(){

    }

    /**
     * Reads the first row, then closes the cursor. A null or empty cursor leaves both fields null.
     */
    public UpdateTimeModel(CcbCursor cursor){
        if(cursor == null || cursor.getCount() == 0 )
            return;
        cursor.moveToFirst() ;
        table_name = cursor.getString(cursor.getColumnIndex("TABLE_NAME"));
        upd_timestamp = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
        cursor.close();
    }

    public UpdateTimeModel(JSONObject jsonNode){
        // The JSON key is TABLENAME, without the underscore, while the column is TABLE_NAME. Each
        // source must keep its own spelling.
        table_name = jsonNode.optString("TABLENAME");
        upd_timestamp = jsonNode.optString("UPD_TIMESTAMP");
    }

    /**
     * Writes both fields under the column names the cursor constructor reads.
     */
    public ContentValues getConvertValues(){
        ContentValues values = new ContentValues() ;
        values.put("TABLE_NAME",table_name);
        values.put("UPD_TIMESTAMP",upd_timestamp);
        return values;
    }
}
