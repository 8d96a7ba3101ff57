/*
 * Holds one PT_NAVIGATION row and converts it between a cursor row, a ContentValues map, an
 * in-place encrypted form and a NavigationModel. The cursor constructor and getConvertValues
 * mirror each other column for column. Adding a column therefore means editing both, plus
 * encryptString, decryptString, toString and toNavigationModel. Encryption state is never tracked,
 * so every conversion copies whatever form the fields currently hold.
 */
package com.symetor.framework.sqladdress.tableBean;

import android.content.ContentValues;

import com.symetor.common.safe.EbsSafeManager;
import com.symetor.common.sqlite.CcbCursor;
import com.symetor.framework.database.liteormsource.db.annotation.IsEncrypt;
import com.symetor.framework.database.liteormsource.db.annotation.PrimaryKey;
import com.symetor.framework.database.liteormsource.db.annotation.Table;
import com.symetor.framework.database.liteormsource.db.annotation.UniqueCombine;
import com.symetor.framework.database.liteormsource.db.enums.AssignType;
import com.symetor.framework.tip.model.NavigationModel;

import java.io.Serializable;

@Table("PT_NAVIGATION")
public class PT_NAVIGATION implements Serializable {
    // 主键，自增长
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    /**
     * PAGE_ID, ERRCODE and BUTTONFUNCID share group value 3 and form one combined unique key. For
     * example, one PAGE_ID and ERRCODE pair can have several rows, provided each has a different
     * BUTTONFUNCID.
     */
    @UniqueCombine(3)
    public String PAGE_ID;
    @UniqueCombine(3)
    public String ERRCODE;

    public String NAVTYPE;
    @UniqueCombine(3)
    public String BUTTONFUNCID;
    @IsEncrypt(true)
    public String BUTTONINDEX;

    public String BUTTONTYPE;
    public String STATUS;
    public String UPD_TIMESTAMP;

    public PT_NAVIGATION() {
    }

    /**
     * Reads the cursor's current row without moving it. A null or empty cursor returns early and
     * leaves every field null. id is not read and stays 0.
     */
    public PT_NAVIGATION(CcbCursor cursor) {
        if (cursor == null || cursor.getCount() == 0) {
            return;
        }
        PAGE_ID = cursor.getString(cursor.getColumnIndex("PAGE_ID"));
        ERRCODE = cursor.getString(cursor.getColumnIndex("ERRCODE"));
        NAVTYPE = cursor.getString(cursor.getColumnIndex("NAVTYPE"));
        BUTTONFUNCID = cursor.getString(cursor.getColumnIndex("BUTTONFUNCID"));
        BUTTONINDEX = cursor.getString(cursor.getColumnIndex("BUTTONINDEX"));
        BUTTONTYPE = cursor.getString(cursor.getColumnIndex("BUTTONTYPE"));
        STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
        UPD_TIMESTAMP = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
    }

    /**
     * Eight columns, with id excluded so the auto-increment key is left to the table; values are
     * written in their current encrypted or plain form.
     */
    public ContentValues getConvertValues() {
        ContentValues cv = new ContentValues();
        cv.put("PAGE_ID", PAGE_ID);
        cv.put("ERRCODE", ERRCODE);
        cv.put("NAVTYPE", NAVTYPE);
        cv.put("BUTTONFUNCID", BUTTONFUNCID);
        cv.put("BUTTONINDEX", BUTTONINDEX);
        cv.put("BUTTONTYPE", BUTTONTYPE);
        cv.put("STATUS", STATUS);
        cv.put("UPD_TIMESTAMP", UPD_TIMESTAMP);
        return cv;
    }

    /**
     * Each call transforms every field once more, so encryptString and decryptString must
     * alternate to keep values readable.
     */
    public void encryptString() {
        this.PAGE_ID = EbsSafeManager.encryptString(this.PAGE_ID);
        this.ERRCODE = EbsSafeManager.encryptString(this.ERRCODE);
        this.NAVTYPE = EbsSafeManager.encryptString(this.NAVTYPE);
        this.BUTTONFUNCID = EbsSafeManager.encryptString(this.BUTTONFUNCID);
        this.BUTTONINDEX = EbsSafeManager.encryptString(this.BUTTONINDEX);
        this.BUTTONTYPE = EbsSafeManager.encryptString(this.BUTTONTYPE);
        this.UPD_TIMESTAMP = EbsSafeManager.encryptString(this.UPD_TIMESTAMP);
        this.STATUS = EbsSafeManager.encryptString(this.STATUS);
    }

    public void decryptString() {
        this.PAGE_ID = EbsSafeManager.decryptString(this.PAGE_ID);
        this.ERRCODE = EbsSafeManager.decryptString(this.ERRCODE);
        this.NAVTYPE = EbsSafeManager.decryptString(this.NAVTYPE);
        this.BUTTONFUNCID = EbsSafeManager.decryptString(this.BUTTONFUNCID);
        this.BUTTONINDEX = EbsSafeManager.decryptString(this.BUTTONINDEX);
        this.BUTTONTYPE = EbsSafeManager.decryptString(this.BUTTONTYPE);
        this.UPD_TIMESTAMP = EbsSafeManager.decryptString(this.UPD_TIMESTAMP);
        this.STATUS = EbsSafeManager.decryptString(this.STATUS);
    }

    /**
     * Lists the eight string fields without id, in whatever form they currently hold.
     */
    @Override
    public String toString() {
        return "PT_NAVIGATION{" +
                "PAGE_ID='" + PAGE_ID + '\'' +
                ", ERRCODE='" + ERRCODE + '\'' +
                ", NAVTYPE='" + NAVTYPE + '\'' +
                ", BUTTONFUNCID='" + BUTTONFUNCID + '\'' +
                ", BUTTONINDEX='" + BUTTONINDEX + '\'' +
                ", BUTTONTYPE='" + BUTTONTYPE + '\'' +
                ", STATUS='" + STATUS + '\'' +
                ", UPD_TIMESTAMP='" + UPD_TIMESTAMP + '\'' +
                '}';
    }

    /**
     * Copies the eight string fields one to one into a new NavigationModel, without id. It copies
     * the current form, so decryptString must run first if the model should hold plain values.
     */
    public NavigationModel toNavigationModel() {
        NavigationModel bean = new NavigationModel();
        bean.setPage_id(this.PAGE_ID);
        bean.setErrcode(this.ERRCODE);
        bean.setNavtype(this.NAVTYPE);
        bean.setButtonFuncid(this.BUTTONFUNCID);
        bean.setButtonIndex(this.BUTTONINDEX);
        bean.setButtonType(this.BUTTONTYPE);
        bean.setUpd_Timestamp(this.UPD_TIMESTAMP);
        bean.setStatus(this.STATUS);
        return bean;
    }
}
