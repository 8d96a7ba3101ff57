/*
 * Maps one stored per-user page configuration row, keyed by a caller-assigned PAGE_ID.
 */
package com.symetor.framework.pageConfig.Bean;

import com.symetor.framework.database.liteormsource.db.annotation.Ignore;
import com.symetor.framework.database.liteormsource.db.annotation.PrimaryKey;
import com.symetor.framework.database.liteormsource.db.annotation.Table;
import com.symetor.framework.database.liteormsource.db.enums.AssignType;

import java.io.Serializable;

@Table("UserPageCfg")
public class UserPageCfg implements Serializable {
    @PrimaryKey(AssignType.BY_MYSELF)
    public String PAGE_ID;
    public String PAGE_TYPE;
    public String PAGE_CFG;
    public String UPD_TIMESTAMP;
    /**
     * Not stored by the ORM; these stay null after loading until code fills them.
     */
    @Ignore
    public UserPageEntity userPageEntity;
    @Ignore
    public UserFloorEntity userFloorEntity;

}
