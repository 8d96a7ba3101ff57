/*
 * Holds one PT_ERRCODE row and moves it between a cursor row, a ContentValues map and an in-place
 * encrypted form. A row is built empty or from a cursor, and getConvertValues gives the map for
 * writing it back. encryptString and decryptString rewrite every string field in place through
 * EbsSafeManager, so the object itself holds whichever form was applied last.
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

import java.io.Serializable;

@Table("PT_ERRCODE")//页面错误码
public class PT_ERRCODE implements Serializable {
    // 主键，自增长
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    /**
     * PAGE_ID and ERRCODE share group value 2 and so form one combined unique key. The same
     * ERRCODE may appear under two different PAGE_IDs, but the same pair may not appear twice.
     */
    @UniqueCombine(2)
    public String PAGE_ID;
    @UniqueCombine(2)
    public String ERRCODE;

    @IsEncrypt(true)
    public String ERRMSG;
    @IsEncrypt(true)
    public String ERRMSG_EN;

    public String ERRTYPE;
    @IsEncrypt(true)
    public String PRIV;
    public String UPD_TIMESTAMP;
    public String LANGAGE;
    public String STATUS;

    /**
     * Leaves every string null and id at 0.
     */
    public PT_ERRCODE() {
    }

    /**
     * Reads the row at the cursor's current position without moving the cursor, so the caller must
     * position it first. A null or empty cursor returns early with all fields still null. id is
     * never read and stays 0.
     */
    public PT_ERRCODE(CcbCursor cursor) {
        if (cursor == null || cursor.getCount() == 0) {
            return;
        }
        PAGE_ID = cursor.getString(cursor.getColumnIndex("PAGE_ID"));
        ERRCODE = cursor.getString(cursor.getColumnIndex("ERRCODE"));
        ERRMSG = cursor.getString(cursor.getColumnIndex("ERRMSG"));
        ERRMSG_EN = cursor.getString(cursor.getColumnIndex("ERRMSG_EN"));
        ERRTYPE = cursor.getString(cursor.getColumnIndex("ERRTYPE"));
        PRIV = cursor.getString(cursor.getColumnIndex("PRIV"));

        UPD_TIMESTAMP = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
        LANGAGE = cursor.getString(cursor.getColumnIndex("LANGAGE"));
        STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
    }

    /**
     * Only the nine string columns go into the map; id is left out, so the auto-increment key is
     * never written from here. Values go in as they stand, encrypted or not.
     */
    public ContentValues getConvertValues() {
        ContentValues cv = new ContentValues();
        cv.put("PAGE_ID", PAGE_ID);
        cv.put("ERRCODE", ERRCODE);
        cv.put("ERRMSG", ERRMSG);
        cv.put("ERRMSG_EN", ERRMSG_EN);
        cv.put("ERRTYPE", ERRTYPE);
        cv.put("PRIV", PRIV);
        cv.put("UPD_TIMESTAMP", UPD_TIMESTAMP);
        cv.put("LANGAGE", LANGAGE);
        cv.put("STATUS", STATUS);
        return cv;
    }

    /**
     * Not idempotent: a second call feeds already-processed values through encryptString again, so
     * each call must be paired with one decryptString.
     */
    public void encryptString() {
        this.PAGE_ID = EbsSafeManager.encryptString(this.PAGE_ID);
        this.ERRCODE = EbsSafeManager.encryptString(this.ERRCODE);
        this.ERRMSG = EbsSafeManager.encryptString(this.ERRMSG);
        this.ERRMSG_EN = EbsSafeManager.encryptString(this.ERRMSG_EN);
        this.ERRTYPE = EbsSafeManager.encryptString(this.ERRTYPE);
        this.PRIV = EbsSafeManager.encryptString(this.PRIV);
        this.UPD_TIMESTAMP = EbsSafeManager.encryptString(this.UPD_TIMESTAMP);
        this.LANGAGE = EbsSafeManager.encryptString(this.LANGAGE);
        this.STATUS = EbsSafeManager.encryptString(this.STATUS);
    }

    public void decryptString() {
        this.PAGE_ID = EbsSafeManager.decryptString(this.PAGE_ID);
        this.ERRCODE = EbsSafeManager.decryptString(this.ERRCODE);
        this.ERRMSG = EbsSafeManager.decryptString(this.ERRMSG);
        this.ERRMSG_EN = EbsSafeManager.decryptString(this.ERRMSG_EN);
        this.ERRTYPE = EbsSafeManager.decryptString(this.ERRTYPE);
        this.PRIV = EbsSafeManager.decryptString(this.PRIV);
        this.UPD_TIMESTAMP = EbsSafeManager.decryptString(this.UPD_TIMESTAMP);
        this.LANGAGE = EbsSafeManager.decryptString(this.LANGAGE);
        this.STATUS = EbsSafeManager.decryptString(this.STATUS);
    }

    /**
     * Shows the nine string fields in their current form and omits id, so after encryptString the
     * output holds the processed values.
     */
    @Override
    public String toString() {
        return "PT_ERRCODE{" +
                "PAGE_ID='" + PAGE_ID + '\'' +
                ", ERRCODE='" + ERRCODE + '\'' +
                ", ERRMSG='" + ERRMSG + '\'' +
                ", ERRMSG_EN='" + ERRMSG_EN + '\'' +
                ", ERRTYPE='" + ERRTYPE + '\'' +
                ", PRIV='" + PRIV + '\'' +
                ", UPD_TIMESTAMP='" + UPD_TIMESTAMP + '\'' +
                ", LANGAGE='" + LANGAGE + '\'' +
                ", STATUS='" + STATUS + '\'' +
                '}';
    }
}
