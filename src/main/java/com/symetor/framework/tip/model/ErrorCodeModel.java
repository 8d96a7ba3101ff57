/*
 * Holds one error-code entry: page id, code, message, type, priv, status, update timestamp and
 * language, all as strings. An entry can be built from a JSON object or from the first row of a
 * database cursor, and getConvertValues writes it back as column values. The JSON keys and the
 * column names are the same upper-case strings, so data fetched as JSON can be stored and read
 * back through one set of names.
 */
package com.symetor.framework.tip.model;

import android.content.ContentValues;

import com.symetor.common.sqlite.CcbCursor;

import org.json.JSONObject;

/**
 * <p>
 *     错误码 Entity
 */

public class ErrorCodeModel {
    private String page_id ;
    private String errcode ;
    private String errmsg;
    private String errtype ;
    private String priv ;
    private String status;
    private String upd_timestamp;
    /**
     * Spelled this way to match the LANGAGE key and column used below.
     */
    private String langage ;


    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrtype() {
        return errtype;
    }

    public void setErrtype(String errtype) {
        this.errtype = errtype;
    }

    public String getPriv() {
        return priv;
    }

    public void setPriv(String priv) {
        this.priv = priv;
    }

    public String getUpd_Timestamp() {
        return upd_timestamp;
    }

    public void setUpd_Timestamp(String upd_timestamp) {
        this.upd_timestamp = upd_timestamp;
    }

    public String getLangage() {
        return langage;
    }

    public void setLangage(String langage) {
        this.langage = langage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public ErrorCodeModel(){

    }

    /**
     * optString returns an empty string for a missing key, so absent keys become "" rather than
     * null.
     */
    public ErrorCodeModel(JSONObject jsonNode){
        page_id = jsonNode.optString("PAGE_ID") ;
        errcode = jsonNode.optString("ERRCODE");
        errmsg = jsonNode.optString("ERRMSG");
        errtype = jsonNode.optString("ERRTYPE");
        priv = jsonNode.optString("PRIV") ;
        status = jsonNode.optString("STATUS") ;
        upd_timestamp = jsonNode.optString("UPD_TIMESTAMP") ;
        langage = jsonNode.optString("LANGAGE");
    }

    /**
     * Moves to the first row, reads it, then closes the cursor, so the caller must not use the
     * cursor again. A null or empty cursor returns early without closing and leaves every field
     * null.
     */
    public ErrorCodeModel(CcbCursor cursor){
        if(cursor == null || cursor.getCount() == 0)
            return;
        cursor.moveToFirst() ;
        page_id = cursor.getString(cursor.getColumnIndex("PAGE_ID")) ;
        errcode = cursor.getString(cursor.getColumnIndex("ERRCODE"));
        errmsg = cursor.getString(cursor.getColumnIndex("ERRMSG")) ;
        errtype = cursor.getString(cursor.getColumnIndex("ERRTYPE")) ;
        priv = cursor.getString(cursor.getColumnIndex("PRIV")) ;
        status = cursor.getString(cursor.getColumnIndex("STATUS")) ;
        upd_timestamp = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP")) ;
        langage = cursor.getString(cursor.getColumnIndex("LANGAGE")) ;
        cursor.close();
    }

    /**
     * Null fields are put into the values as they are, with no empty-string substitution. Keys
     * match the cursor column names read above.
     */
    public ContentValues getConvertValues() {
        ContentValues values = new ContentValues();
        values.put("PAGE_ID",page_id);
        values.put("ERRCODE",errcode);
        values.put("ERRMSG",errmsg);
        values.put("ERRTYPE",errtype);
        values.put("PRIV",priv);
        values.put("STATUS",status);
        values.put("UPD_TIMESTAMP",upd_timestamp);
        values.put("LANGAGE",langage);
        return values;
    }
}
