/*
 * Maps one row of the FUNC_CONFDEPLOY table, the home menu function configuration, to a
 * serializable object whose public String fields carry the column names. A row comes in through
 * the cursor constructor or is filled in by hand. It goes out through getConvertValues as
 * ContentValues keyed by the same column names, or is copied into a FunConfigEntity. encryptString
 * and decryptString rewrite every field in place through EbsSafeManager, so what each method
 * returns reflects whichever of the two ran last.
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
import com.symetor.framework.pageConfig.Bean.FunConfigEntity;

import java.io.Serializable;

/**
 * 主页菜单功能配置
 */
@Table("FUNC_CONFDEPLOY")
public class FUNC_CONFDEPLOY implements Serializable{

    /**菜单功能ID*/
    @PrimaryKey(AssignType.BY_MYSELF)
    @NotNull
    public String FUNC_ID;
    /**菜单名称*/
    @IsEncrypt(true)
    public String FUNC_NAME;
    /**菜单显示名称*/
    @IsEncrypt(true)
    public String FUNC_DISP_NAME;
    /**菜单功能类名*/
    @IsEncrypt(true)
    public String CLASS_NAME;
    /**是否是热点菜单*/
    @IsEncrypt(true)
    public String FUNC_FLAG;
    /**0：开启，1：停用*/
    public String FUNC_STATUS;
    /**检索关键字*/
    public String FUNC_KEYWORD;
    /**菜单图标*/
    @IsEncrypt(true)
    public String FUNC_ICON;
    /**生效时间*/
    @IsEncrypt(true)
    public String UPD_TIMESTAMP;

    /**
     * Leaves every field null. FUNC_ID is the primary key, assigned by the caller
     * (AssignType.BY_MYSELF) and marked non-null, so it needs a value before the row is stored.
     */
    public FUNC_CONFDEPLOY() {
    }

    /**
     * Copies the columns of the cursor's current row into the fields. The cursor is not moved
     * here, so the values come from whichever row it already points at.
     */
    public FUNC_CONFDEPLOY(CcbCursor cursor) {
        // A null or empty cursor returns before any read and leaves every field null, the same as
        // the no-argument constructor.
        if (cursor == null || cursor.getCount() == 0){
            return;
        }
        // Each column is looked up by name, so the query's column order does not matter, but the
        // names must match the table's columns. Values arrive in the form they were stored until
        // decryptString runs.
        this.FUNC_ID = cursor.getString(cursor.getColumnIndex("FUNC_ID"));
        this.FUNC_NAME = cursor.getString(cursor.getColumnIndex("FUNC_NAME"));
        this.FUNC_DISP_NAME = cursor.getString(cursor.getColumnIndex("FUNC_DISP_NAME"));
        this.CLASS_NAME = cursor.getString(cursor.getColumnIndex("CLASS_NAME"));
        this.FUNC_FLAG = cursor.getString(cursor.getColumnIndex("FUNC_FLAG"));
        this.FUNC_STATUS = cursor.getString(cursor.getColumnIndex("FUNC_STATUS"));
        this.FUNC_KEYWORD = cursor.getString(cursor.getColumnIndex("FUNC_KEYWORD"));
        this.FUNC_ICON = cursor.getString(cursor.getColumnIndex("FUNC_ICON"));
        this.UPD_TIMESTAMP = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
    }

    /**
     * Builds insert or update values keyed by the same nine column names the cursor constructor
     * reads. Values go in exactly as the fields hold them, so they are encrypted only if
     * encryptString ran first, and a null field becomes a null entry.
     */
    public ContentValues getConvertValues(){
        ContentValues cv = new ContentValues();
        cv.put("FUNC_ID",this.FUNC_ID);
        cv.put("FUNC_NAME",this.FUNC_NAME);
        cv.put("FUNC_DISP_NAME",this.FUNC_DISP_NAME);
        cv.put("CLASS_NAME",this.CLASS_NAME);
        cv.put("FUNC_FLAG",this.FUNC_FLAG);
        cv.put("FUNC_STATUS",this.FUNC_STATUS);
        cv.put("FUNC_KEYWORD",this.FUNC_KEYWORD);
        cv.put("FUNC_ICON",this.FUNC_ICON);
        cv.put("UPD_TIMESTAMP",this.UPD_TIMESTAMP);
        return  cv;
    }

    /**
     * Replaces all nine fields in place with their EbsSafeManager-encrypted form. Each call feeds
     * the current values through again, so two calls in a row encrypt text that is already
     * encrypted.
     */
    public void encryptString(){

        // The primary key is transformed too, so after this call the key written by
        // getConvertValues is the encrypted value rather than the plain one.
        this.FUNC_ID =EbsSafeManager.encryptString(this.FUNC_ID);
        this.FUNC_NAME =EbsSafeManager.encryptString(this.FUNC_NAME);
        this.FUNC_DISP_NAME =EbsSafeManager.encryptString(this.FUNC_DISP_NAME);
        this.CLASS_NAME =EbsSafeManager.encryptString(this.CLASS_NAME);
        this.FUNC_FLAG =EbsSafeManager.encryptString(this.FUNC_FLAG);
        this.FUNC_STATUS =EbsSafeManager.encryptString(this.FUNC_STATUS);
        this.FUNC_KEYWORD =EbsSafeManager.encryptString(this.FUNC_KEYWORD);
        this.FUNC_ICON =EbsSafeManager.encryptString(this.FUNC_ICON);
        this.UPD_TIMESTAMP =EbsSafeManager.encryptString(this.UPD_TIMESTAMP);
    }

    /**
     * Runs the same nine fields through EbsSafeManager.decryptString in place, mirroring
     * encryptString. Calling it on values that were never encrypted passes plain text to the
     * decryptor.
     */
    public void decryptString(){
        this.FUNC_ID =EbsSafeManager.decryptString(this.FUNC_ID);
        this.FUNC_NAME =EbsSafeManager.decryptString(this.FUNC_NAME);
        this.FUNC_DISP_NAME =EbsSafeManager.decryptString(this.FUNC_DISP_NAME);
        this.CLASS_NAME =EbsSafeManager.decryptString(this.CLASS_NAME);
        this.FUNC_FLAG =EbsSafeManager.decryptString(this.FUNC_FLAG);
        this.FUNC_STATUS =EbsSafeManager.decryptString(this.FUNC_STATUS);
        this.FUNC_KEYWORD =EbsSafeManager.decryptString(this.FUNC_KEYWORD);
        this.FUNC_ICON =EbsSafeManager.decryptString(this.FUNC_ICON);
        this.UPD_TIMESTAMP =EbsSafeManager.decryptString(this.UPD_TIMESTAMP);
    }

    /**
     * Lists every field in declaration order as NAME='value'. A null field prints as 'null', and
     * values appear in whatever plain or encrypted form the object currently holds.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FUNC_CONFDEPLOY{");
        sb.append("FUNC_ID='").append(FUNC_ID).append('\'');
        sb.append(", FUNC_NAME='").append(FUNC_NAME).append('\'');
        sb.append(", FUNC_DISP_NAME='").append(FUNC_DISP_NAME).append('\'');
        sb.append(", CLASS_NAME='").append(CLASS_NAME).append('\'');
        sb.append(", FUNC_FLAG='").append(FUNC_FLAG).append('\'');
        sb.append(", FUNC_STATUS='").append(FUNC_STATUS).append('\'');
        sb.append(", FUNC_KEYWORD='").append(FUNC_KEYWORD).append('\'');
        sb.append(", FUNC_ICON='").append(FUNC_ICON).append('\'');
        sb.append(", UPD_TIMESTAMP='").append(UPD_TIMESTAMP).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Copies the nine field references one to one into a new FunConfigEntity. No decryption
     * happens here, so the result carries encrypted text unless decryptString ran first.
     */
    public FunConfigEntity toFUNC_CONFDEPLOY(){
        FunConfigEntity temp = new FunConfigEntity();
        temp.FUNC_ID = this.FUNC_ID;
        temp.FUNC_NAME = this.FUNC_NAME;
        temp.FUNC_DISP_NAME = this.FUNC_DISP_NAME;
        temp.CLASS_NAME = this.CLASS_NAME;
        temp.FUNC_FLAG = this.FUNC_FLAG;
        temp.FUNC_STATUS = this.FUNC_STATUS;
        temp.FUNC_KEYWORD = this.FUNC_KEYWORD;
        temp.FUNC_ICON = this.FUNC_ICON;
        temp.UPD_TIMESTAMP = this.UPD_TIMESTAMP;
        return temp;
    }
}
