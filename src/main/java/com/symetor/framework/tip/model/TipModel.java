/*
 * Holds one tip-text entry: page id, tip id, message, update timestamp, status and language.
 * Unlike the other models here it has no empty constructor, so every instance comes from a cursor
 * row or a JSON object. getConvertVaules writes it back under the same upper-case column names.
 */
package com.symetor.framework.tip.model;

import android.content.ContentValues;

import com.symetor.common.sqlite.CcbCursor;

import org.json.JSONObject;

/**
 * <p>
 *     TIPS提示信息文本库配置信息
 */

public class TipModel {
    private String page_id ;
    private String tips_id ;
    private String tipmsg;
    private String upd_timestamp;
    private String status;
    private String langage;


    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getTips_id() {
        return tips_id;
    }

    public void setTips_id(String tips_id) {
        this.tips_id = tips_id;
    }

    public String getTipmsg() {
        return tipmsg;
    }

    public void setTipmsg(String tipmsg) {
        this.tipmsg = tipmsg;
    }

    public String getUpd_timestamp() {
        return upd_timestamp;
    }

    public void setUpd_timestamp(String upd_timestamp) {
        this.upd_timestamp = upd_timestamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLangage() {
        return langage;
    }

    public void setLangage(String langage) {
        this.langage = langage;
    }


    /**
     * Moves to the first row, reads it and closes the cursor. A null or empty cursor returns early
     * with every field null and the cursor left open.
     */
    public TipModel(CcbCursor cursor){
        if(cursor == null || cursor.getCount()==0)
            return;
        cursor.moveToFirst() ;
        page_id = cursor.getString(cursor.getColumnIndex("PAGE_ID")) ;
        tips_id = cursor.getString(cursor.getColumnIndex("TIPS_ID")) ;
        tipmsg = cursor.getString(cursor.getColumnIndex("TIPMSG")) ;
        upd_timestamp = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP")) ;
        status = cursor.getString(cursor.getColumnIndex("STATUS"));
        langage = cursor.getString(cursor.getColumnIndex("LANGAGE"));
        cursor.close();
    }

    /**
     * Absent keys give empty strings through optString, so these fields are never null when the
     * JSON lacks a key.
     */
    public TipModel(JSONObject jsonNode){
        page_id = jsonNode.optString("PAGE_ID") ;
        tips_id = jsonNode.optString("TIPS_ID");
        tipmsg = jsonNode.optString("TIPMSG");
        upd_timestamp = jsonNode.optString("UPD_TIMESTAMP") ;
        status = jsonNode.optString("STATUS") ;
        langage = jsonNode.optString("LANGAGE") ;
    }

    /**
     * Fields go into the values as they are. Callers must use this exact method name.
     */
    public ContentValues getConvertVaules(){
        ContentValues values = new ContentValues() ;
        values.put("PAGE_ID",page_id);
        values.put("TIPS_ID",tips_id) ;
        values.put("TIPMSG",tipmsg);
        values.put("UPD_TIMESTAMP",upd_timestamp) ;
        values.put("STATUS",status) ;
        values.put("LANGAGE",langage);
        return values;
    }
}
