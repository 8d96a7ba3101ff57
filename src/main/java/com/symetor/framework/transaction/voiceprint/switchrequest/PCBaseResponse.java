/*
 * Shared response shape for the PC0002 and PC0004 transactions: a result, an error message and an
 * operation type, plus a list of parameter entries, each with a group, name, value and time.
 */
package com.symetor.framework.transaction.voiceprint.switchrequest;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class PCBaseResponse extends MbsTransactionResponse {
    private String Result;
    private String errMsg;
    private String Type;
    /**
     * Starts as an empty list, so getParamArray() returns non-null unless setParamArray(null) is
     * called.
     */
    private ArrayList<ParamArray> ParamArray = new ArrayList<>();

    public ArrayList<PCBaseResponse.ParamArray> getParamArray() {
        return ParamArray;
    }

    public void setParamArray(ArrayList<PCBaseResponse.ParamArray> paramArray) {
        ParamArray = paramArray;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Non-static inner class, so each entry can only be created through an enclosing
     * PCBaseResponse instance.
     */
    public class ParamArray implements Serializable {
        public String GroupId;
        public String ParamName;
        public String ParamValue;
        public String Time;
    }
}
