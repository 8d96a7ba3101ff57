/*
 * Builds the PC0004 request, which carries the same user, channel, operation type, parameter name
 * and value, group and timestamp fields as PC0002, plus a DeviceId. Unlike PC0002, only ParamValue
 * is marked notNull = false, so every other field keeps whatever check the parameter checker
 * applies by default, even though several start as empty strings. Type takes a PC0004_TYPE code
 * and ChanelType defaults to PC0004_ChanelType.MBS. The reply is parsed into MbsPC0004Response.
 */
package com.symetor.framework.transaction.voiceprint.switchrequest;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.util.PublicRequestParamterUtil;

public class MbsPC0004Request extends MbsRequest<MbsPC0004Response> {
    @TransactionRequest.Parameter
    public String txCode = "PC0004";
    @TransactionRequest.Parameter
    public String UserId = "";//用户唯一标识
    @TransactionRequest.Parameter
    public String ChanelType = PC0004_ChanelType.MBS.getValue();//渠道指定
    /**
     * Read from PublicRequestParamterUtil when the object is constructed; setDeviceId replaces it.
     */
    @TransactionRequest.Parameter
    public String DeviceId = PublicRequestParamterUtil.getInstance().getDeviceId();//设备Id
    @TransactionRequest.Parameter
    public String Type = "";//操作类型 1：查询；2：保存(新增修改)；3：删除
    @TransactionRequest.Parameter
    public String ParamName = "";//参数名
    /**
     * The only field here exempted from the not-null check, so a request may go out without a
     * parameter value.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String ParamValue = "";//参数值
    @TransactionRequest.Parameter
    public String GroupId = "";//区分参数组
    /**
     * Like DeviceId, this is stamped at construction rather than at send time, so a reused request
     * needs setTime to refresh it.
     */
    @TransactionRequest.Parameter
    public String Time = PublicRequestParamterUtil.getInstance().get12TimeStamp();//时间

    public MbsPC0004Request() {
        super(MbsPC0004Response.class);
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

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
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
     * Codes for Type; for example, PC0004_TYPE.QUERY.getValue() returns "1", which callers pass to
     * setType.
     */
    public enum PC0004_TYPE {
        QUERY("1"),//查询
        UPDATE("2"),//保存
        DELETE("3");//删除
        private final String type;

        PC0004_TYPE(String type) {
            this.type = type;
        }

        public String getValue() {
            return type;
        }
    }

    public enum PC0004_ChanelType {
        MBS("00");//主要用在渠道分辨
        private final String chanelType;

        PC0004_ChanelType(String chanelType) {
            this.chanelType = chanelType;
        }

        public String getValue() {
            return chanelType;
        }
    }
}
