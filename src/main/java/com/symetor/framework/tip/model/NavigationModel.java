/*
 * Holds one navigation entry tied to a page id and an error code, with a navigation type, button
 * function id, index and type, an update timestamp and a status. An entry is built from a JSON
 * object or from the first cursor row, and getConvertValues stores it back under the same
 * upper-case names. toString lists every field for logging.
 */
package com.symetor.framework.tip.model;

import android.content.ContentValues;

import com.symetor.common.sqlite.CcbCursor;

import org.json.JSONObject;

/**
 * <p>
 *     错误导航数据库映射 Entity 类
 *
 */

public class NavigationModel {

    private String page_id ;
    private String errcode ;
    private String navtype ;
    private String buttonFuncid ;
    /**
     * Kept as a string like every other field; it is stored and read without conversion to a
     * number.
     */
    private String buttonIndex ;
    private String buttonType ;
    private String upd_Timestamp ;
    private String status ;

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

    public String getNavtype() {
        return navtype;
    }

    public void setNavtype(String navtype) {
        this.navtype = navtype;
    }

    public String getButtonFuncid() {
        return buttonFuncid;
    }

    public void setButtonFuncid(String buttonFuncid) {
        this.buttonFuncid = buttonFuncid;
    }

    public String getButtonIndex() {
        return buttonIndex;
    }

    public void setButtonIndex(String buttonIndex) {
        this.buttonIndex = buttonIndex;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getUpd_Timestamp() {
        return upd_Timestamp;
    }

    public void setUpd_Timestamp(String upd_Timestamp) {
        this.upd_Timestamp = upd_Timestamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public NavigationModel(){

    }

    /**
     * Reads the first row only, then closes the cursor, so one query gives at most one entry. A
     * null or empty cursor returns early with all fields null and leaves the cursor open.
     */
    public NavigationModel(CcbCursor cursor){
        if(cursor == null || cursor.getCount() == 0)
            return ;
        cursor.moveToFirst();
        page_id = cursor.getString(cursor.getColumnIndex("PAGE_ID")) ;
        errcode = cursor.getString(cursor.getColumnIndex("ERRCODE"));
        navtype = cursor.getString(cursor.getColumnIndex("NAVTYPE"));
        buttonFuncid = cursor.getString(cursor.getColumnIndex("BUTTONFUNCID"));
        buttonIndex = cursor.getString(cursor.getColumnIndex("BUTTONINDEX"));
        buttonType = cursor.getString(cursor.getColumnIndex("BUTTONTYPE")) ;
        upd_Timestamp = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP")) ;
        status = cursor.getString(cursor.getColumnIndex("STATUS"));
        cursor.close();
    }

    /**
     * Keys match the column names used by the cursor constructor and getConvertValues. optString
     * turns absent keys into empty strings.
     */
    public NavigationModel(JSONObject jsonNode){
        page_id = jsonNode.optString("PAGE_ID") ;
        errcode = jsonNode.optString("ERRCODE") ;
        navtype = jsonNode.optString("NAVTYPE");
        buttonFuncid = jsonNode.optString("BUTTONFUNCID") ;
        buttonIndex = jsonNode.optString("BUTTONINDEX");
        buttonType = jsonNode.optString("BUTTONTYPE") ;
        upd_Timestamp = jsonNode.optString("UPD_TIMESTAMP") ;
        status = jsonNode.optString("STATUS") ;
    }

    /**
     * Null fields go into the values unchanged. Keys are the same upper-case names read by the
     * cursor constructor.
     */
    public ContentValues getConvertValues(){
        ContentValues values = new ContentValues() ;
        values.put("PAGE_ID",page_id) ;
        values.put("ERRCODE",errcode) ;
        values.put("NAVTYPE",navtype) ;
        values.put("BUTTONFUNCID",buttonFuncid);
        values.put("BUTTONINDEX",buttonIndex);
        values.put("BUTTONTYPE",buttonType);
        values.put("UPD_TIMESTAMP",upd_Timestamp);
        values.put("STATUS",status);
        return values;
    }

    /**
     * Prints every field in single quotes. A null field prints as null without quotes, because
     * string concatenation of a null reference yields the text null.
     */
    @Override
    public String toString() {
        return "NavigationModel{" +
                "page_id='" + page_id + '\'' +
                ", errcode='" + errcode + '\'' +
                ", navtype='" + navtype + '\'' +
                ", buttonFuncid='" + buttonFuncid + '\'' +
                ", buttonIndex='" + buttonIndex + '\'' +
                ", buttonType='" + buttonType + '\'' +
                ", upd_Timestamp='" + upd_Timestamp + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
