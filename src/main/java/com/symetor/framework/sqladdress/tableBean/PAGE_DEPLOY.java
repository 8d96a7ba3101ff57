/*
 * Maps one row of the PAGE_DEPLOY table to a serializable object; each row links a route page ID
 * to a handler class name, with a state and a description. Rows arrive through the cursor
 * constructor, leave as ContentValues through getConvertValues, and can be turned into a FlowModel
 * through its setters. encryptString and decryptString act in place on the same four fields,
 * PAGE_ID, CLASS_NAME, STATE and DESCRIPTION, and leave UPD_TIMESTAMP as it is.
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
import com.symetor.framework.tip.model.FlowModel;

import java.io.Serializable;

/**
 * 节点信息表
 */
@Table("PAGE_DEPLOY")
public class PAGE_DEPLOY implements Serializable{

    /** 路由页面ID*/
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    public String PAGE_ID;
    /** 路由处理类名称 */
    public String CLASS_NAME;
    /** 状态 */
    public String STATE;
    /** 路由的配置日期 */
    @IsEncrypt(true)
    public String UPD_TIMESTAMP;
    /** 中文描述 */
    @IsEncrypt(true)
    public String DESCRIPTION;

    /**
     * Leaves all five fields null. PAGE_ID is the caller-assigned, non-null primary key.
     */
    public PAGE_DEPLOY() {
    }

    /**
     * Reads the cursor's current row by column name without moving it. A null or empty cursor
     * returns before any read, leaving every field null.
     */
    public PAGE_DEPLOY(CcbCursor cursor) {
        if (cursor == null || cursor.getCount() == 0){
            return;
        }
        this.PAGE_ID = cursor.getString(cursor.getColumnIndex("PAGE_ID"));
        this.CLASS_NAME = cursor.getString(cursor.getColumnIndex("CLASS_NAME"));
        this.STATE = cursor.getString(cursor.getColumnIndex("STATE"));
        this.UPD_TIMESTAMP = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
        this.DESCRIPTION = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
    }

    /**
     * Packs the five fields under their column names unchanged, so what gets written depends on
     * whether encryptString ran first.
     */
    public ContentValues getConvertValues(){
        ContentValues cv = new ContentValues();
        cv.put("PAGE_ID",this.PAGE_ID);
        cv.put("CLASS_NAME",this.CLASS_NAME);
        cv.put("STATE",this.STATE);
        cv.put("UPD_TIMESTAMP",this.UPD_TIMESTAMP);
        cv.put("DESCRIPTION",this.DESCRIPTION);
        return  cv;
    }

    /**
     * Each call transforms the current values again, so calling it twice encrypts text that is
     * already encrypted.
     */
    public void encryptString(){
        this.PAGE_ID =EbsSafeManager.encryptString(this.PAGE_ID);
        this.CLASS_NAME =EbsSafeManager.encryptString(this.CLASS_NAME);
        this.STATE =EbsSafeManager.encryptString(this.STATE);
        this.DESCRIPTION =EbsSafeManager.encryptString(this.DESCRIPTION);
    }

    /**
     * Works on the same four fields as encryptString. A field added to one method needs adding to
     * the other for the pair to stay symmetric.
     */
    public void decryptString(){
        this.PAGE_ID =EbsSafeManager.decryptString(this.PAGE_ID);
        this.CLASS_NAME =EbsSafeManager.decryptString(this.CLASS_NAME);
        this.STATE =EbsSafeManager.decryptString(this.STATE);
        this.DESCRIPTION =EbsSafeManager.decryptString(this.DESCRIPTION);
    }

    /**
     * Shows all five fields in their current form, UPD_TIMESTAMP included. Null fields print as
     * 'null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PAGE_DEPLOY{");
        sb.append("PAGE_ID='").append(PAGE_ID).append('\'');
        sb.append(", CLASS_NAME='").append(CLASS_NAME).append('\'');
        sb.append(", STATE='").append(STATE).append('\'');
        sb.append(", UPD_TIMESTAMP='").append(UPD_TIMESTAMP).append('\'');
        sb.append(", DESCRIPTION='").append(DESCRIPTION).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Hands each field to the matching FlowModel setter. No decryption happens here, so the model
     * receives values in the form this object holds.
     */
    public FlowModel toFlowModel(){
        FlowModel temp = new FlowModel();
        temp.setPage_id(this.PAGE_ID);
        temp.setClass_name(this.CLASS_NAME);
        temp.setState(this.STATE);
        temp.setUpd_timestamp(this.UPD_TIMESTAMP);
        temp.setDescription(this.DESCRIPTION);
        return temp;
    }
}
