/*
 * Builds the RID001 transaction request for the MBS host, with the reply parsed as
 * MbsRID001Response. Public @Parameter fields hold the values: txCode is fixed to RID001, and the
 * rest start empty for the caller to fill in. The constructor gives MbsRequest the response class
 * and then sets the URL to CcbAddress's MBS host plus the MBSBANKURL setting. setParam passes
 * extra pairs to addTransParams, which in this class only calls the base version.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest.Parameter;
import com.symetor.framework.transaction.TransactionRequest.ParameterChecker;

import java.util.HashMap;
import java.util.Map;

public class MbsRID001Request extends MbsRequest<MbsRID001Response> {

    HashMap<String, String> param;

    @Parameter
    public String txCode = "RID001";//1、交易码

    ////////以下都是公有组包参数
    @Parameter
    public String ID = "";//必须填入：用户证件类型ID卡时填“ID_NO”，持港澳居民居住证时填“GA_JM”，持警官证时填“POLICE_ID”、持港澳台居住证时填“GA_MJ”，持护照时填“PASSPORT”

    @Parameter
    public String NAME = "";//必须填入：用户证件号码或代号

    @Parameter
    public String BANK_CODE = "";//必须填入：认证单位代号,若不填写报参数无效，全部使用7位代码

    @Parameter
    public String USER_CODE = "";//必须填入：该字段数据存入库中，供查询使用

    @Parameter
    public String BUSINESS_CODE = "";//必须填入：预留字段。为客户购买的业务代码

    @Parameter
    public String ENTRUST_DATE = "";//必须填入：前置机和用户信息业务系统之间的交易时间。格式：yyyyMMddHHmmss

    //////以下为非公用部分参数
    @Parameter
    @ParameterChecker(notNull = false)
    public String VALID_BEGIN = "";//可以填入：用户证件有效期，格式为yyyyMMdd

    @Parameter
    @ParameterChecker(notNull = false)
    public String SCENE_LABEL = "";//可以填入：各单位自定义的业务标签

    @Parameter
    @ParameterChecker(notNull = false)
    public String USER_NAME = "";//可以填入：自然人的真实姓名

    @Parameter
    @ParameterChecker(notNull = false)
    public String REMARK = ""; //可以填入：备注。该字段数据供各单位使用

    @Parameter
    public String channel_id_s = "";

    @Parameter
    public String INM_ORG_TELLER_ID_s = "";

    @Parameter
    public String branch_id_s = "";

    @Parameter
    public String requester_id_s = "";

    @Parameter
    public String INM_OPR_VR_ID_s = "";

    public MbsRID001Request() {
        super(MbsRID001Response.class);
        // This runs after super(...) because setUrl is inherited, and the URL is read once, when
        // the instance is built.
        init();
    }

    private void init() {
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKURL));
    }


    @Override
    protected void overrideParams() {
        if (param != null) sameLvlJsonValue.putAll(param);
    }

    /**
     * 设置常用参数
     *
     * @param param
     */
    public void setParam(HashMap<String, String> param) {
        addTransParams(param);
    }


    @Override
    protected void addTransParams(Map<String, String> addParamsMap) {
        super.addTransParams(addParamsMap);
    }

}
