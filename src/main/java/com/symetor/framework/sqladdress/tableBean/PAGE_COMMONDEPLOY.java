/*
 * Maps one row of the PAGE_COMMONDEPLOY table, the shared page attributes, to a serializable
 * object whose fields default to empty strings. Values enter through the cursor constructor or by
 * direct assignment. They leave as ContentValues keyed by column name through getConvertValues, or
 * are copied into a CommonPageCfg. encryptString rewrites all eight fields in place through
 * EbsSafeManager, so the values getConvertValues and toCommonPageCfg hand out depend on whether it
 * was called first.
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
import com.symetor.framework.pageConfig.Bean.CommonPageCfg;

import java.io.Serializable;

/**
 * 页面公共属性信息表
 */
@Table("PAGE_COMMONDEPLOY")
public class PAGE_COMMONDEPLOY implements Serializable {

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
     * 页面名称
     */
    public String PAGE_NAME = "";
    /**
     * 页面配置信息
     */
    @IsEncrypt(true)
    public String PAGE_CFG = "";
    /**
     * 页面状态
     */
    public String PAGE_STATUS = "";
    /**
     * 检索关键字
     */
    public String PAGE_KEYWORD = "";
    /**
     * 页面图标
     */
    @IsEncrypt(true)
    public String PAGE_ICON = "";
    /**
     * 配置信息生效时间
     */
    @IsEncrypt(true)
    public String UPD_TIMESTAMP = "";

    /**
     * Leaves every field as an empty string rather than null, so calling getConvertValues on a
     * fresh object writes empty strings.
     */
    public PAGE_COMMONDEPLOY() {
    }

    /**
     * Fills the fields from the cursor's current row without moving the cursor. A null or empty
     * cursor leaves the empty-string defaults in place.
     */
    public PAGE_COMMONDEPLOY(CcbCursor cursor) {
        if (cursor == null || cursor.getCount() == 0){
            return;
        }
        // Columns are read by name rather than by position, so the query's column order does not
        // matter, but each name must exist in the result.
        this.PAGE_ID = cursor.getString(cursor.getColumnIndex("PAGE_ID"));
        this.PAGE_TYPE = cursor.getString(cursor.getColumnIndex("PAGE_TYPE"));
        this.PAGE_CFG = cursor.getString(cursor.getColumnIndex("PAGE_CFG"));
        this.PAGE_NAME = cursor.getString(cursor.getColumnIndex("PAGE_NAME"));
        this.PAGE_STATUS = cursor.getString(cursor.getColumnIndex("PAGE_STATUS"));
        this.PAGE_KEYWORD = cursor.getString(cursor.getColumnIndex("PAGE_KEYWORD"));
        this.PAGE_ICON = cursor.getString(cursor.getColumnIndex("PAGE_ICON"));
        this.UPD_TIMESTAMP = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
    }

    /**
     * Returns the eight fields under their column names exactly as held, so the stored form is
     * encrypted only if encryptString was called beforehand.
     */
    public ContentValues getConvertValues(){
        ContentValues cv = new ContentValues();
        cv.put("PAGE_ID",this.PAGE_ID);
        cv.put("PAGE_TYPE",this.PAGE_TYPE);
        cv.put("PAGE_CFG",this.PAGE_CFG);
        cv.put("PAGE_NAME",this.PAGE_NAME);
        cv.put("PAGE_STATUS",this.PAGE_STATUS);
        cv.put("PAGE_KEYWORD",this.PAGE_KEYWORD);
        cv.put("PAGE_ICON",this.PAGE_ICON);
        cv.put("UPD_TIMESTAMP",this.UPD_TIMESTAMP);
        return  cv;
    }

    /**
     * Replaces all eight fields in place with EbsSafeManager output, the primary key PAGE_ID
     * included. Each call works on the current values, so repeated calls apply the transform again
     * on top of the last.
     */
    public void encryptString(){
        this.PAGE_ID =EbsSafeManager.encryptString(this.PAGE_ID);
        this.PAGE_TYPE =EbsSafeManager.encryptString(this.PAGE_TYPE);
        this.PAGE_CFG =EbsSafeManager.encryptString(this.PAGE_CFG);
        this.PAGE_NAME =EbsSafeManager.encryptString(this.PAGE_NAME);
        this.PAGE_STATUS =EbsSafeManager.encryptString(this.PAGE_STATUS);
        this.PAGE_KEYWORD =EbsSafeManager.encryptString(this.PAGE_KEYWORD);
        this.PAGE_ICON =EbsSafeManager.encryptString(this.PAGE_ICON);
        this.UPD_TIMESTAMP =EbsSafeManager.encryptString(this.UPD_TIMESTAMP);
    }

    /**
     * Prints PAGE_NAME before PAGE_CFG, an order that differs from the one the cursor constructor
     * and getConvertValues use. Values are shown in whatever form the object holds, and nulls
     * print as 'null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PAGE_COMMONDEPLOY{");
        sb.append("PAGE_ID='").append(PAGE_ID).append('\'');
        sb.append(", PAGE_TYPE='").append(PAGE_TYPE).append('\'');
        sb.append(", PAGE_NAME='").append(PAGE_NAME).append('\'');
        sb.append(", PAGE_CFG='").append(PAGE_CFG).append('\'');
        sb.append(", PAGE_STATUS='").append(PAGE_STATUS).append('\'');
        sb.append(", PAGE_KEYWORD='").append(PAGE_KEYWORD).append('\'');
        sb.append(", PAGE_ICON='").append(PAGE_ICON).append('\'');
        sb.append(", UPD_TIMESTAMP='").append(UPD_TIMESTAMP).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Copies the eight field references into a new CommonPageCfg without any conversion, so the
     * result shares this object's current plain or encrypted values.
     */
    public CommonPageCfg toCommonPageCfg(){
        CommonPageCfg temp = new CommonPageCfg();
        temp.PAGE_ID = this.PAGE_ID;
        temp.PAGE_TYPE = this.PAGE_TYPE;
        temp.PAGE_CFG = this.PAGE_CFG;
        temp.PAGE_NAME = this.PAGE_NAME;
        temp.PAGE_STATUS = this.PAGE_STATUS;
        temp.PAGE_KEYWORD = this.PAGE_KEYWORD;
        temp.PAGE_ICON = this.PAGE_ICON;
        temp.UPD_TIMESTAMP = this.UPD_TIMESTAMP;
        return temp;
    }
}
