/*
 * Holds one PT_TIP row and converts it between a cursor row, a ContentValues map and an in-place
 * encrypted form. Its key field is named _id rather than id. PAGE_ID with TIPS_ID forms its
 * combined unique key. encryptString and decryptString rewrite all seven string fields in place,
 * so the caller must keep track of which form the object holds.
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

@Table("PT_TIP")//tip配置
public class PT_TIP implements Serializable {
    // 主键，自增长
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int _id;
    /**
     * PAGE_ID and TIPS_ID share group value 2. The same TIPS_ID may repeat across pages, but not
     * twice on one page.
     */
    @UniqueCombine(2)
    public String PAGE_ID;
    @UniqueCombine(2)
    public String TIPS_ID;
    @IsEncrypt(true)
    public String TIPMSG;

    @IsEncrypt(true)
    public String TIPMSG_EN;
    @IsEncrypt(true)
    public String UPD_TIMESTAMP;
    @IsEncrypt(true)
    public String LANGAGE;
    public String STATUS;

    public PT_TIP() {
    }

    /**
     * Reads the cursor's current row without moving it. A null or empty cursor leaves every field
     * null, and _id is never read.
     */
    public PT_TIP(CcbCursor cursor) {
        if (cursor == null || cursor.getCount() == 0) {
            return;
        }
        PAGE_ID = cursor.getString(cursor.getColumnIndex("PAGE_ID"));
        TIPS_ID = cursor.getString(cursor.getColumnIndex("TIPS_ID"));
        TIPMSG = cursor.getString(cursor.getColumnIndex("TIPMSG"));
        TIPMSG_EN = cursor.getString(cursor.getColumnIndex("TIPMSG_EN"));
        UPD_TIMESTAMP = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
        LANGAGE = cursor.getString(cursor.getColumnIndex("LANGAGE"));
        STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
    }

    /**
     * Seven string columns, with _id left out, written in their current form.
     */
    public ContentValues getConvertValues() {
        ContentValues cv = new ContentValues();
        cv.put("PAGE_ID", PAGE_ID);
        cv.put("TIPS_ID", TIPS_ID);
        cv.put("TIPMSG", TIPMSG);
        cv.put("TIPMSG_EN", TIPMSG_EN);
        cv.put("UPD_TIMESTAMP", UPD_TIMESTAMP);
        cv.put("LANGAGE", LANGAGE);
        cv.put("STATUS", STATUS);
        return cv;
    }

    /**
     * Repeated calls stack, so pair each call with exactly one decryptString.
     */
    public void encryptString() {
        this.PAGE_ID = EbsSafeManager.encryptString(this.PAGE_ID);
        this.TIPS_ID = EbsSafeManager.encryptString(this.TIPS_ID);
        this.TIPMSG = EbsSafeManager.encryptString(this.TIPMSG);
        this.TIPMSG_EN = EbsSafeManager.encryptString(this.TIPMSG_EN);
        this.UPD_TIMESTAMP = EbsSafeManager.encryptString(this.UPD_TIMESTAMP);
        this.LANGAGE = EbsSafeManager.encryptString(this.LANGAGE);
        this.STATUS = EbsSafeManager.encryptString(this.STATUS);
    }

    public void decryptString() {
        this.PAGE_ID = EbsSafeManager.decryptString(this.PAGE_ID);
        this.TIPS_ID = EbsSafeManager.decryptString(this.TIPS_ID);
        this.TIPMSG = EbsSafeManager.decryptString(this.TIPMSG);
        this.TIPMSG_EN = EbsSafeManager.decryptString(this.TIPMSG_EN);
        this.UPD_TIMESTAMP = EbsSafeManager.decryptString(this.UPD_TIMESTAMP);
        this.LANGAGE = EbsSafeManager.decryptString(this.LANGAGE);
        this.STATUS = EbsSafeManager.decryptString(this.STATUS);
    }

    /**
     * Omits _id and prints values as currently held.
     */
    @Override
    public String toString() {
        return "PT_TIP{" +
                "PAGE_ID='" + PAGE_ID + '\'' +
                ", TIPS_ID='" + TIPS_ID + '\'' +
                ", TIPMSG='" + TIPMSG + '\'' +
                ", TIPMSG_EN='" + TIPMSG_EN + '\'' +
                ", UPD_TIMESTAMP='" + UPD_TIMESTAMP + '\'' +
                ", LANGAGE='" + LANGAGE + '\'' +
                ", STATUS='" + STATUS + '\'' +
                '}';
    }
}
