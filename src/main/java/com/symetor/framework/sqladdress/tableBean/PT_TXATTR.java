/*
 * Holds one PT_TXATTR row of string attributes keyed by MBTXID and converts it between a cursor
 * row, a ContentValues map and an in-place encrypted form. Unlike the bean tables keyed by an int,
 * its primary key is a string the caller assigns, and every field starts as "" instead of null.
 * The cursor constructor and getConvertValues cover the same thirteen columns. encryptString and
 * decryptString rewrite all thirteen fields in place.
 */
package com.symetor.framework.sqladdress.tableBean;

import android.content.ContentValues;

import com.symetor.common.safe.EbsSafeManager;
import com.symetor.common.sqlite.CcbCursor;
import com.symetor.framework.database.liteormsource.db.annotation.IsEncrypt;
import com.symetor.framework.database.liteormsource.db.annotation.NotNull;
import com.symetor.framework.database.liteormsource.db.annotation.PrimaryKey;
import com.symetor.framework.database.liteormsource.db.annotation.Table;
import com.symetor.framework.database.liteormsource.db.enums.AssignType;

import java.io.Serializable;

@Table("PT_TXATTR")
public class PT_TXATTR implements Serializable {
    /**
     * With BY_MYSELF nothing generates the key, so MBTXID must be set before a save. An unset key
     * is "" rather than null.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @NotNull
    public String MBTXID = "";
    @NotNull
    public String MBTXDESC = "";
    @NotNull
    public String URLID = "";
    @IsEncrypt(true)
    @NotNull
    public String TXCODE = "";
    @IsEncrypt(true)
    @NotNull
    public String FROMCOMPONENT = "";
    @IsEncrypt(true)
    @NotNull
    public String HTTPMETHOD = "";
    @NotNull
    public String ENCRYPT = "";
    @NotNull
    public String NEEDLOGIN = "";
    @NotNull
    public String COOKIE = "";
    @NotNull
    public String NEEDSAVEHEAD = "";
    public String REMARK1 = "";
    public String REMARK2 = "";
    public String REMARK3 = "";

    public PT_TXATTR() {
    }

    /**
     * A null or empty cursor returns early and keeps every "" default. Otherwise all thirteen
     * fields are overwritten with whatever the cursor returns for each column, so after a read the
     * "" defaults no longer hold.
     */
    public PT_TXATTR(CcbCursor cursor) {
        if (cursor == null || cursor.getCount() == 0) {
            return;
        }
        MBTXID = cursor.getString(cursor.getColumnIndex("MBTXID"));
        MBTXDESC = cursor.getString(cursor.getColumnIndex("MBTXDESC"));
        URLID = cursor.getString(cursor.getColumnIndex("URLID"));
        TXCODE = cursor.getString(cursor.getColumnIndex("TXCODE"));
        FROMCOMPONENT = cursor.getString(cursor.getColumnIndex("FROMCOMPONENT"));
        HTTPMETHOD = cursor.getString(cursor.getColumnIndex("HTTPMETHOD"));
        ENCRYPT = cursor.getString(cursor.getColumnIndex("ENCRYPT"));
        NEEDLOGIN = cursor.getString(cursor.getColumnIndex("NEEDLOGIN"));
        COOKIE = cursor.getString(cursor.getColumnIndex("COOKIE"));
        NEEDSAVEHEAD = cursor.getString(cursor.getColumnIndex("NEEDSAVEHEAD"));
        REMARK1 = cursor.getString(cursor.getColumnIndex("REMARK1"));
        REMARK2 = cursor.getString(cursor.getColumnIndex("REMARK2"));
        REMARK3 = cursor.getString(cursor.getColumnIndex("REMARK3"));
    }

    /**
     * Includes MBTXID along with the twelve other columns, because the key is caller-assigned and
     * has to be written with the row. Values go in unchanged, encrypted or plain.
     */
    public ContentValues getConvertValues() {
        ContentValues cv = new ContentValues();
        cv.put("MBTXID", MBTXID);
        cv.put("MBTXDESC", MBTXDESC);
        cv.put("URLID", URLID);
        cv.put("TXCODE", TXCODE);
        cv.put("FROMCOMPONENT", FROMCOMPONENT);
        cv.put("HTTPMETHOD", HTTPMETHOD);
        cv.put("ENCRYPT", ENCRYPT);
        cv.put("NEEDLOGIN", NEEDLOGIN);
        cv.put("COOKIE", COOKIE);
        cv.put("NEEDSAVEHEAD", NEEDSAVEHEAD);
        cv.put("REMARK1", REMARK1);
        cv.put("REMARK2", REMARK2);
        cv.put("REMARK3", REMARK3);
        return cv;
    }

    /**
     * Lists all thirteen fields in their current form, so it shows encrypted text after
     * encryptString.
     */
    @Override
    public String toString() {
        return "PT_TXATTR{" +
                "MBTXID='" + MBTXID + '\'' +
                ", MBTXDESC='" + MBTXDESC + '\'' +
                ", URLID='" + URLID + '\'' +
                ", TXCODE='" + TXCODE + '\'' +
                ", FROMCOMPONENT='" + FROMCOMPONENT + '\'' +
                ", HTTPMETHOD='" + HTTPMETHOD + '\'' +
                ", ENCRYPT='" + ENCRYPT + '\'' +
                ", NEEDLOGIN='" + NEEDLOGIN + '\'' +
                ", COOKIE='" + COOKIE + '\'' +
                ", NEEDSAVEHEAD='" + NEEDSAVEHEAD + '\'' +
                ", REMARK1='" + REMARK1 + '\'' +
                ", REMARK2='" + REMARK2 + '\'' +
                ", REMARK3='" + REMARK3 + '\'' +
                '}';
    }

    /**
     * Each field is handled on its own, so field order does not change the result. A second call
     * processes the already-processed values again, so calls must alternate with decryptString.
     */
    public void encryptString() {
        this.MBTXID = EbsSafeManager.encryptString(this.MBTXID);
        this.MBTXDESC = EbsSafeManager.encryptString(this.MBTXDESC);
        this.URLID = EbsSafeManager.encryptString(this.URLID);
        this.TXCODE = EbsSafeManager.encryptString(this.TXCODE);
        this.FROMCOMPONENT = EbsSafeManager.encryptString(this.FROMCOMPONENT);
        this.HTTPMETHOD = EbsSafeManager.encryptString(this.HTTPMETHOD);
        this.ENCRYPT = EbsSafeManager.encryptString(this.ENCRYPT);
        this.NEEDLOGIN = EbsSafeManager.encryptString(this.NEEDLOGIN);
        this.COOKIE = EbsSafeManager.encryptString(this.COOKIE);
        this.NEEDSAVEHEAD = EbsSafeManager.encryptString(this.NEEDSAVEHEAD);
        this.REMARK1 = EbsSafeManager.encryptString(this.REMARK1);
        this.REMARK2 = EbsSafeManager.encryptString(this.REMARK2);
        this.REMARK3 = EbsSafeManager.encryptString(this.REMARK3);
    }

    /**
     * Reverses encryptString field by field over the same thirteen fields. Running it on values
     * that were never encrypted feeds plain text to decryptString.
     */
    public void decryptString() {
        this.MBTXID = EbsSafeManager.decryptString(this.MBTXID);
        this.MBTXDESC = EbsSafeManager.decryptString(this.MBTXDESC);
        this.URLID = EbsSafeManager.decryptString(this.URLID);
        this.TXCODE = EbsSafeManager.decryptString(this.TXCODE);
        this.FROMCOMPONENT = EbsSafeManager.decryptString(this.FROMCOMPONENT);
        this.HTTPMETHOD = EbsSafeManager.decryptString(this.HTTPMETHOD);
        this.ENCRYPT = EbsSafeManager.decryptString(this.ENCRYPT);
        this.NEEDLOGIN = EbsSafeManager.decryptString(this.NEEDLOGIN);
        this.COOKIE = EbsSafeManager.decryptString(this.COOKIE);
        this.NEEDSAVEHEAD = EbsSafeManager.decryptString(this.NEEDSAVEHEAD);
        this.REMARK1 = EbsSafeManager.decryptString(this.REMARK1);
        this.REMARK2 = EbsSafeManager.decryptString(this.REMARK2);
        this.REMARK3 = EbsSafeManager.decryptString(this.REMARK3);
    }

}
