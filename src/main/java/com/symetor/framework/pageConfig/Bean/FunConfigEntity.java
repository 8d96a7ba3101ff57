/*
 * Maps one stored function configuration row, with every column named explicitly, FUNC_ID as a
 * caller-assigned primary key, and a toString listing all columns.
 */
package com.symetor.framework.pageConfig.Bean;

import com.symetor.framework.database.liteormsource.db.annotation.Column;
import com.symetor.framework.database.liteormsource.db.annotation.PrimaryKey;
import com.symetor.framework.database.liteormsource.db.annotation.Table;
import com.symetor.framework.database.liteormsource.db.enums.AssignType;

import java.io.Serializable;

@Table("FunConfigEntity")
public class FunConfigEntity  implements Serializable {

    /**
     * Every field starts as the empty string, so a freshly built entity prints without showing
     * null; FUNC_ID must be set before saving, since the ORM does not generate it.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("FUNC_ID")
    public String FUNC_ID = "";

    @Column("FUNC_NAME")
    public String FUNC_NAME = "";

    @Column("FUNC_FLAG")
    public String FUNC_FLAG = "";

    @Column("FUNC_STATUS")
    public String FUNC_STATUS = "";

    @Column("FUNC_KEYWORD")
    public String FUNC_KEYWORD = "";

    @Column("FUNC_ICON")
    public String FUNC_ICON = "";

    @Column("UPD_TIMESTAMP")
    public String UPD_TIMESTAMP = "";

    /**
     * Column names are given in the annotations, so renaming a field does not change the stored
     * column as long as the annotation stays.
     */
    @Column("CLASS_NAME")
    public String CLASS_NAME = "";
    @Column("FUNC_DISP_NAME")
    public String FUNC_DISP_NAME = "";

    @Override
    public String toString() {
        return "FunConfigEntity{" +
                "FUNC_ID='" + FUNC_ID + '\'' +
                ", FUNC_NAME='" + FUNC_NAME + '\'' +
                ", FUNC_FLAG='" + FUNC_FLAG + '\'' +
                ", FUNC_STATUS='" + FUNC_STATUS + '\'' +
                ", FUNC_KEYWORD='" + FUNC_KEYWORD + '\'' +
                ", FUNC_ICON='" + FUNC_ICON + '\'' +
                ", UPD_TIMESTAMP='" + UPD_TIMESTAMP + '\'' +
                ", CLASS_NAME='" + CLASS_NAME + '\'' +
                ", FUNC_DISP_NAME='" + FUNC_DISP_NAME + '\'' +
                '}';
    }
}
