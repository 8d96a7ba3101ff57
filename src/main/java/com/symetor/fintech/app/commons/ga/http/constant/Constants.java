/*
 * Shared fixed values: app and channel identifiers, storage bucket ids, customer type codes, and
 * small integer flags for loading, database actions, update type and message state.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * <p>
 * 放置一些固定参数
 * </p>
 */

public interface Constants {
    String APP_ID_001 = "GSP_APP_001";
    String APP_ID_002 = "GSP_APP_002";
    /*所属事业部*/
    String TXN_ITT_CHNL_CGY_CODE = "AC02C001";//价值网事业部

    //事务请求渠道ID
    String TXN_ITT_CHNL_ID = "C001C000000001000000000";

    /**
     * 图片上传公有桶id
     */
    String PUBLIC_BUCKET_ID = "GSP_PUBLIC";
    /**
     * 图片上传私有桶id
     */
    String PRIVATE_BUCKET_ID = "GSP_PRIVATE";

    /**
     * 客户类型 : 个人
     */
    String TYPE_PERSON = "10";

    /**
     * 客户类型 : 企业
     */
    String TYPE_CORPORATION = "20";

    //加载标识
    int LOAD_INIT = 0x1;
    int LOAD_FLESH = 0x2;
    int LOAD_MORE = 0x3;


    //数据库操作类型
    int DB_HOSTRY = 0x0;
    int DB_SAVE = 0x1;
    int DB_CLEAR = 0x2;

    //更新类型
    int UPDATE_TYPE_YN = 0x1;

    //消息已阅读未读标识
    int TYPE_UNACCEPT = 0x1000;
    /**
     * The message flags start at 0x1000 and count up. They cannot equal the load or database
     * codes, which run from 0 to 3.
     */
    int TYPE_UNSOLVED = 0x1001;
    int TYPE_SOLVED = 0x1002;



}
