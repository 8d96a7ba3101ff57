/*
 * Maps one PT_URLATTR table row onto nine string fields whose names match the column names. A row
 * comes in through the cursor constructor and goes out through getConvertValues as ContentValues
 * keyed the same way. encryptString and decryptString rewrite every field in place through
 * EbsSafeManager, so the values written or printed are in whatever form the fields hold at that
 * moment.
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
 * 与DB中PT_URLATTR表对应的类
 */
@Table("PT_URLATTR")
public class PT_URLATTR implements Serializable {

    //URL编号
    @PrimaryKey(AssignType.BY_MYSELF)
    @NotNull
    public String URLID="";

    //单位描述
    @IsEncrypt(true)
    public String MBURLDESC="";

    //单位域编号
    public String DOMAINID="";

    //URL地址
    @IsEncrypt(true)
    public String URI="";

    //域名个数
    public String NCHANNELS="";

    //URL类型
    public String URLTYPE="";

    //保留字段一
    public String REMARK1="";

    //保留字段二
    public String REMARK2="";

    //保留字段三
    public String REMARK3="";

    /**
     * Leaves every field at its empty-string default, so getConvertValues on a fresh instance
     * writes "" rather than null for each column.
     */
    public PT_URLATTR() {
    }

    /**
     * Copies the row at the cursor's current position and never moves the cursor, so the caller
     * must position it first.
     */
    public PT_URLATTR(CcbCursor cursor) {
        // A null or empty cursor gives an object identical to one from the no-argument
        // constructor, with every field still "".
        if(cursor == null || cursor.getCount() == 0){
            return;
        }
        this.URLID = cursor.getString(cursor.getColumnIndex("URLID"));
        this.MBURLDESC = cursor.getString(cursor.getColumnIndex("MBURLDESC"));
        this.DOMAINID = cursor.getString(cursor.getColumnIndex("DOMAINID"));
        this.URI = cursor.getString(cursor.getColumnIndex("URI"));
        this.NCHANNELS = cursor.getString(cursor.getColumnIndex("NCHANNELS"));
        this.URLTYPE = cursor.getString(cursor.getColumnIndex("URLTYPE"));
        this.REMARK1 = cursor.getString(cursor.getColumnIndex("REMARK1"));
        this.REMARK2 = cursor.getString(cursor.getColumnIndex("REMARK2"));
        this.REMARK3 = cursor.getString(cursor.getColumnIndex("REMARK3"));
    }

    /**
     * Keys equal the column names, and values are put exactly as held, so call encryptString first
     * if the stored form must be encrypted, because this method converts nothing.
     */
    public ContentValues getConvertValues() {
        ContentValues values = new ContentValues();
        values.put("URLID", URLID);
        values.put("MBURLDESC", MBURLDESC);
        values.put("DOMAINID", DOMAINID);
        values.put("URI", URI);
        values.put("NCHANNELS", NCHANNELS);
        values.put("URLTYPE", URLTYPE);
        values.put("REMARK1", REMARK1);
        values.put("REMARK2", REMARK2);
        values.put("REMARK3", REMARK3);
        return values;
    }

    /**
     * Transforms all nine fields, including URLID and the others not marked IsEncrypt, not just
     * MBURLDESC and URI. Each call applies the transformation again, so two calls with no
     * decryptString between them leave twice-transformed values.
     */
    public void encryptString() {
        URLID = EbsSafeManager.encryptString(URLID);
        MBURLDESC = EbsSafeManager.encryptString(MBURLDESC);
        DOMAINID = EbsSafeManager.encryptString(DOMAINID);
        URI = EbsSafeManager.encryptString(URI);
        NCHANNELS = EbsSafeManager.encryptString(NCHANNELS);
        URLTYPE = EbsSafeManager.encryptString(URLTYPE);
        REMARK1 = EbsSafeManager.encryptString(REMARK1);
        REMARK2 = EbsSafeManager.encryptString(REMARK2);
        REMARK3 = EbsSafeManager.encryptString(REMARK3);
    }

    /**
     * Rewrites the same nine fields through EbsSafeManager.decryptString, in place and with no
     * return value, so a second call transforms them again.
     */
    public void decryptString() {
        URLID = EbsSafeManager.decryptString(URLID);
        MBURLDESC = EbsSafeManager.decryptString(MBURLDESC);
        DOMAINID = EbsSafeManager.decryptString(DOMAINID);
        URI = EbsSafeManager.decryptString(URI);
        NCHANNELS = EbsSafeManager.decryptString(NCHANNELS);
        URLTYPE = EbsSafeManager.decryptString(URLTYPE);
        REMARK1 = EbsSafeManager.decryptString(REMARK1);
        REMARK2 = EbsSafeManager.decryptString(REMARK2);
        REMARK3 = EbsSafeManager.decryptString(REMARK3);
    }

    /**
     * Prints every field in its current form, encrypted or not.
     */
    @Override
    public String toString() {
        return "PT_URLATTR{" +
                "URLID='" + URLID + '\'' +
                ", MBURLDESC='" + MBURLDESC + '\'' +
                ", DOMAINID='" + DOMAINID + '\'' +
                ", URI='" + URI + '\'' +
                ", NCHANNELS='" + NCHANNELS + '\'' +
                ", URLTYPE='" + URLTYPE + '\'' +
                ", REMARK1='" + REMARK1 + '\'' +
                ", REMARK2='" + REMARK2 + '\'' +
                ", REMARK3='" + REMARK3 + '\'' +
                '}';
    }
}
