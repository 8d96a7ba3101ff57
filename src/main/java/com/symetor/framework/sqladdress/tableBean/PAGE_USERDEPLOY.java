/*
 * Maps one row of the PAGE_USERDEPLOY table, the per-user page attributes, to a serializable
 * object with four fields that default to empty strings. A row comes in through the cursor
 * constructor and goes out as ContentValues through getConvertValues. encryptString and
 * decryptString rewrite all four fields in place through EbsSafeManager, so whether the values are
 * plain or encrypted depends on which of the two ran last.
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
 * 页面个人属性表
 */
@Table("PAGE_USERDEPLOY")
public class PAGE_USERDEPLOY implements Serializable{

    /**
     * 页面id
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @NotNull
    public String PAGE_ID = "";
    /**
     * 页面类型
     */
    public String PAGE_TYPE = "";
    /**
     * 页面配置信息
     */
    @IsEncrypt(true)
    public String PAGE_CFG = "";
    /**
     * 配置信息生效时间
     */
    @IsEncrypt(true)
    public String UPD_TIMESTAMP = "";

    /**
     * Starts all four fields as empty strings, not null.
     */
    public PAGE_USERDEPLOY() {
    }

    /**
     * Reads the current row by column name without moving the cursor. A null or empty cursor keeps
     * the empty-string defaults.
     */
    public PAGE_USERDEPLOY(CcbCursor cursor) {
        if (cursor == null || cursor.getCount() == 0){
            return;
        }
        this.PAGE_ID = cursor.getString(cursor.getColumnIndex("PAGE_ID"));
        this.PAGE_TYPE = cursor.getString(cursor.getColumnIndex("PAGE_TYPE"));
        this.PAGE_CFG = cursor.getString(cursor.getColumnIndex("PAGE_CFG"));
        this.UPD_TIMESTAMP = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
    }

    /**
     * Returns the fields unchanged under their column names. The values are encrypted here only if
     * encryptString was called first.
     */
    public ContentValues getConvertValues(){
        ContentValues cv = new ContentValues();
        cv.put("PAGE_ID",this.PAGE_ID);
        cv.put("PAGE_TYPE",this.PAGE_TYPE);
        cv.put("PAGE_CFG",this.PAGE_CFG);
        cv.put("UPD_TIMESTAMP",this.UPD_TIMESTAMP);
        return  cv;
    }

    /**
     * PAGE_ID, the primary key, is transformed as well, so the key that is stored is the encrypted
     * value. Repeated calls encrypt already encrypted text.
     */
    public void encryptString(){
        this.PAGE_ID =EbsSafeManager.encryptString(this.PAGE_ID);
        this.PAGE_TYPE =EbsSafeManager.encryptString(this.PAGE_TYPE);
        this.PAGE_CFG =EbsSafeManager.encryptString(this.PAGE_CFG);
        this.UPD_TIMESTAMP =EbsSafeManager.encryptString(this.UPD_TIMESTAMP);
    }

    /**
     * Applies EbsSafeManager.decryptString in place to the same four fields that encryptString
     * covers.
     */
    public void decryptString(){
        this.PAGE_ID =EbsSafeManager.decryptString(this.PAGE_ID);
        this.PAGE_TYPE =EbsSafeManager.decryptString(this.PAGE_TYPE);
        this.PAGE_CFG =EbsSafeManager.decryptString(this.PAGE_CFG);
        this.UPD_TIMESTAMP =EbsSafeManager.decryptString(this.UPD_TIMESTAMP);
    }

    /**
     * Lists the four fields in their current plain or encrypted form. A null value prints as
     * 'null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PAGE_USERDEPLOY{");
        sb.append("PAGE_ID='").append(PAGE_ID).append('\'');
        sb.append(", PAGE_TYPE='").append(PAGE_TYPE).append('\'');
        sb.append(", PAGE_CFG='").append(PAGE_CFG).append('\'');
        sb.append(", UPD_TIMESTAMP='").append(UPD_TIMESTAMP).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
