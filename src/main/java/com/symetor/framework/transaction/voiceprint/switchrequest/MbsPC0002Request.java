/*
 * Builds the PC0002 request, which carries a user id, channel code, operation type, one parameter
 * name and value, a group id and a timestamp to the configured MBS URL. Callers fill the fields
 * through the setters, taking Type from PC0002_TYPE and ChanelType from PC0002_ChanelType. Every
 * parameter except txCode is marked notNull = false, so the parameter checker is told not to
 * demand a value for them. The reply is parsed into MbsPC0002Response, which gets its fields from
 * PCBaseResponse just as the PC0004 response does.
 */
package com.symetor.framework.transaction.voiceprint.switchrequest;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.util.PublicRequestParamterUtil;

public class MbsPC0002Request extends MbsRequest<MbsPC0002Response> {
    @TransactionRequest.Parameter
    public String txCode = "PC0002";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String UserId = "";//用户唯一标识
    /**
     * Defaults to "00", the only code PC0002_ChanelType defines.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String ChanelType = PC0002_ChanelType.MBS.getValue();//渠道指定
    /**
     * Fill from PC0002_TYPE; for example, setType(PC0002_TYPE.DELETE.getValue()) stores "3".
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Type = "";//操作类型 1：查询；2：保存(新增修改)；3：删除
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String ParamName = "";//参数名
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String ParamValue = "";//参数值
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String GroupId = "";//区分参数组
    /**
     * Computed once when the object is constructed, not at send time, so a request kept and sent
     * later carries its creation time unless setTime is called.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Time = PublicRequestParamterUtil.getInstance().get12TimeStamp();//时间

    /**
     * The URL is the configured MBS host joined with the MBSBANKNEWURL path, the same target as
     * the other MBS requests in this package tree.
     */
    public MbsPC0002Request() {
        super(MbsPC0002Response.class);
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKNEWURL));
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getChanelType() {
        return ChanelType;
    }

    public void setChanelType(String chanelType) {
        ChanelType = chanelType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getParamName() {
        return ParamName;
    }

    public void setParamName(String paramName) {
        ParamName = paramName;
    }

    public String getParamValue() {
        return ParamValue;
    }

    public void setParamValue(String paramValue) {
        ParamValue = paramValue;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    /**
     * Codes for the Type field; getValue() returns the string that setType should receive.
     */
    public enum PC0002_TYPE {
        QUERY("1"),//查询
        UPDATE("2"),//保存
        DELETE("3");//删除
        private final String type;

        PC0002_TYPE(String type) {
            this.type = type;
        }

        public String getValue() {
            return type;
        }
    }

    public enum PC0002_ChanelType {
        MBS("00");//主要用在渠道分辨
        private final String chanelType;

        PC0002_ChanelType(String chanelType) {
            this.chanelType = chanelType;
        }

        public String getValue() {
            return chanelType;
        }
    }
}
