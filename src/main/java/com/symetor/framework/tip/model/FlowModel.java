/*
 * Holds one flow-control entry that links a page id to a class name, with a state, an update
 * timestamp and a description. An entry is built from a JSON object or from the first row of a
 * cursor, and getConvertValues writes it back as columns under the same upper-case names.
 */
package com.symetor.framework.tip.model;

import android.content.ContentValues;

import com.symetor.common.sqlite.CcbCursor;

import org.json.JSONObject;

/**
 *
 * <p>流程管控 接口映射模型</p>
 */

public class FlowModel {
    private String page_id ;
    private String class_name ;
    private String state ;
    private String upd_timestamp ;
    private String description ;


    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUpd_timestamp() {
        return upd_timestamp;
    }

    public void setUpd_timestamp(String upd_timestamp) {
        this.upd_timestamp = upd_timestamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FlowModel(){

    }

    /**
     * Reads only the first row and closes the cursor afterwards. A null or empty cursor returns
     * early, leaving the fields null and the cursor open.
     */
    public FlowModel(CcbCursor cursor){
        if(cursor == null || cursor.getCount() == 0)
            return ;
        cursor.moveToFirst() ;
        page_id = cursor.getString(cursor.getColumnIndex("PAGE_ID"));
        class_name = cursor.getString(cursor.getColumnIndex("CLASS_NAME"));
        state = cursor.getString(cursor.getColumnIndex("STATE"));
        upd_timestamp = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
        description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
        cursor.close();
    }

    /**
     * Missing keys become empty strings through optString, not null.
     */
    public FlowModel(JSONObject jsonNode){
        page_id = jsonNode.optString("PAGE_ID") ;
        class_name= jsonNode.optString("CLASS_NAME") ;
        state = jsonNode.optString("STATE");
        upd_timestamp = jsonNode.optString("UPD_TIMESTAMP") ;
        description = jsonNode.optString("DESCRIPTION") ;
    }

    /**
     * Fields are stored as they are, so a null field becomes a null column value under the same
     * name the cursor constructor reads.
     */
    public ContentValues getConvertValues(){
        ContentValues values = new ContentValues() ;
        values.put("PAGE_ID",page_id);
        values.put("CLASS_NAME",class_name);
        values.put("STATE",state);
        values.put("UPD_TIMESTAMP",upd_timestamp);
        values.put("DESCRIPTION",description);
        return values;
    }
}
