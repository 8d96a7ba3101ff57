/*
 * Maps one stored common page configuration row, keyed by a PAGE_ID that the caller supplies
 * rather than the database generating it.
 */
package com.symetor.framework.pageConfig.Bean;

import com.symetor.framework.database.liteormsource.db.annotation.Ignore;
import com.symetor.framework.database.liteormsource.db.annotation.PrimaryKey;
import com.symetor.framework.database.liteormsource.db.annotation.Table;
import com.symetor.framework.database.liteormsource.db.enums.AssignType;

import java.io.Serializable;

@Table("CommonPageCfg")
public class CommonPageCfg  implements Serializable{
    @PrimaryKey(AssignType.BY_MYSELF)
    public  String PAGE_ID;
    public String PAGE_NAME;
    public  String PAGE_ICON;
    public String PAGE_STATUS;
    public  String PAGE_KEYWORD;
    public  String PAGE_TYPE;
    public  String PAGE_CFG;
    public  String UPD_TIMESTAMP;
    /**
     * Fields marked Ignore are skipped by the ORM, so a loaded row leaves both at null until code
     * sets them.
     */
    @Ignore
    public ComPageEntity comPageEntity;
    @Ignore
    public ComFloorEntity comFloorEntity;
}
