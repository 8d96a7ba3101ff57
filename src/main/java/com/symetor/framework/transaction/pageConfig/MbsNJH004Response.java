/*
 * Carries the NJH004 reply: a FUNC_ARRAY list of ConfigEntity records, each a set of string fields
 * that describe one function. parseResult hands the body to the base parser unchanged, so mapping
 * the reply onto these fields is left to the base class. Both classes implement Serializable and
 * override toString to print every field.
 */
package com.symetor.framework.transaction.pageConfig;

import android.text.TextUtils;

import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.util.CcbLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MbsNJH004Response extends MbsTransactionResponse implements Serializable{

    /**
     * Starts empty rather than null.
     */
    public List<ConfigEntity> FUNC_ARRAY = new ArrayList();
    public MbsNJH004Response() {
        super();
    }

    /**
     * Unlike the NJH001 and NJH002 replies, the body is not rewritten here.
     */
    @Override
    public <T> T parseResult(String result) throws TransactionException {
        return super.parseResult(result);
    }

    private <T> T handleMbsNJH004Response(String result){
        Object response = new MbsNJH004Response();
        if(! TextUtils.isEmpty(result)){
            try{
                CcbLogger.debug("MbsNJH004Response","=result="+result.toString());
                JSONObject jsonObject = new JSONObject(result);
                CcbLogger.debug("MbsNJH004Response","=jsonObject="+jsonObject.toString());
                response = super.parseResult(jsonObject.toString());

            }catch (Exception e){
                CcbLogger.error("MbsNJH004Response",e.toString());
            }
        }
        return (T) response;
    }

    @Override
    public String toString() {
        // Each element is printed through ConfigEntity.toString, because a list's toString calls
        // toString on its elements.
        return "MbsNJH004Response{" +
                "FUNC_ARRAY=" + FUNC_ARRAY +
                '}';
    }

    /**
     * Every field starts as an empty string, never null, until a value is assigned.
     */
    public static class ConfigEntity implements Serializable {

        public String FUNC_ID = "";      //功能ID
        public String FUNC_NAME = "";     //功能名称
        /**
         * The status is kept as the raw code string, and nothing here converts it to a number.
         */
        public String FUNC_FLAG = "";     //功能状态   0  : 不存在 （默认） 1 : 存在 2 : 升级中
        public String FUNC_STATUS = "";   //功能生效状态  0：不生效 1：生效
        public String FUNC_KEYWORD = "";   //功能关键字
        public String FUNC_ICON = "";     //功能图标
        public String UPD_TIMESTAMP = ""; //版本号（时间戳）
        public String CLASS_NAME = "";    //类名称
        public String FUNC_DISP_NAME = "";//功能简称


        @Override
        public String toString() {
            // Lists all nine fields in declaration order.
            return "ConfigEntity{" +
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
}
