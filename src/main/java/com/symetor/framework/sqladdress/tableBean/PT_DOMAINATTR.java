/*
 * Maps one row of the PT_DOMAINATTR table, labelled the URI table, to a serializable object of six
 * string fields that default to empty strings. Rows are read through the cursor constructor and
 * written through getConvertValues, both keyed by column name. encryptString and decryptString
 * rewrite all six fields in place through EbsSafeManager, so the values are plain or encrypted
 * according to which of the two ran last.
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

/**
 * URI表
 */
@Table("PT_DOMAINATTR")
public class PT_DOMAINATTR implements Serializable{

    /**
     * The primary key is assigned by the caller rather than generated. It starts as an empty
     * string, not null.
     */
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    public String DOMAINID = "";
    @IsEncrypt(true)
    public String MDDOMAINDESC = "";
    @IsEncrypt(true)
    public String DOMAIN = "";
    /**
     * The three REMARK columns carry no annotations, yet encryptString and decryptString below
     * still transform them along with every other field.
     */
    public String REMARK1 = "";
    public String REMARK2 = "";
    public String REMARK3 = "";

    /**
     * Keeps the empty-string defaults in all six fields.
     */
    public PT_DOMAINATTR() {
    }

    /**
     * Reads the cursor's current row by column name without moving the cursor. A null or empty
     * cursor keeps the defaults.
     */
    public PT_DOMAINATTR(CcbCursor cursor) {
        if (cursor == null || cursor.getCount() == 0){
            return;
        }
        this.DOMAINID = cursor.getString(cursor.getColumnIndex("DOMAINID"));
        this.MDDOMAINDESC = cursor.getString(cursor.getColumnIndex("MDDOMAINDESC"));
        this.DOMAIN = cursor.getString(cursor.getColumnIndex("DOMAIN"));
        this.REMARK1 = cursor.getString(cursor.getColumnIndex("REMARK1"));
        this.REMARK2 = cursor.getString(cursor.getColumnIndex("REMARK2"));
        this.REMARK3 = cursor.getString(cursor.getColumnIndex("REMARK3"));
    }

    /**
     * Puts the six fields under their column names as held, so the stored form is encrypted only
     * if encryptString ran first.
     */
    public ContentValues getConvertValues(){
        ContentValues cv = new ContentValues();
        cv.put("DOMAINID",this.DOMAINID);
        cv.put("MDDOMAINDESC",this.MDDOMAINDESC);
        cv.put("DOMAIN",this.DOMAIN);
        cv.put("REMARK1",this.REMARK1);
        cv.put("REMARK2",this.REMARK2);
        cv.put("REMARK3",this.REMARK3);
        return  cv;
    }

    /**
     * Each call runs the current values through EbsSafeManager again, DOMAINID included, so
     * calling it twice encrypts text that is already encrypted.
     */
    public void encryptString(){
        this.DOMAINID =EbsSafeManager.encryptString(this.DOMAINID);
        this.MDDOMAINDESC =EbsSafeManager.encryptString(this.MDDOMAINDESC);
        this.DOMAIN =EbsSafeManager.encryptString(this.DOMAIN);
        this.REMARK1 =EbsSafeManager.encryptString(this.REMARK1);
        this.REMARK2 =EbsSafeManager.encryptString(this.REMARK2);
        this.REMARK3 =EbsSafeManager.encryptString(this.REMARK3);
    }
    /**
     * Applies EbsSafeManager.decryptString in place to the same six fields, mirroring
     * encryptString.
     */
    public void decryptString(){
        this.DOMAINID =EbsSafeManager.decryptString(this.DOMAINID);
        this.MDDOMAINDESC =EbsSafeManager.decryptString(this.MDDOMAINDESC);
        this.DOMAIN =EbsSafeManager.decryptString(this.DOMAIN);
        this.REMARK1 =EbsSafeManager.decryptString(this.REMARK1);
        this.REMARK2 =EbsSafeManager.decryptString(this.REMARK2);
        this.REMARK3 =EbsSafeManager.decryptString(this.REMARK3);
    }

    /**
     * Shows all six fields in their current plain or encrypted form. Null values print as 'null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PT_DOMAINATTR{");
        sb.append("DOMAINID='").append(DOMAINID).append('\'');
        sb.append(", MDDOMAINDESC='").append(MDDOMAINDESC).append('\'');
        sb.append(", DOMAIN='").append(DOMAIN).append('\'');
        sb.append(", REMARK1='").append(REMARK1).append('\'');
        sb.append(", REMARK2='").append(REMARK2).append('\'');
        sb.append(", REMARK3='").append(REMARK3).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
