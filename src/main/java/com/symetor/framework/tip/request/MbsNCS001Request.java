/*
 * Builds the city-table request. It sends a transaction code, a data flag of "1" and the update
 * time stored for BC_CITY_SELECT_CLIENT, and it puts a formatted date in place of that time when
 * none is stored, so the parameter is never empty.
 */
package com.symetor.framework.tip.request;

import android.text.TextUtils;

import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 更新城市表
 */
public class MbsNCS001Request extends MbsRequest<MbsNCS001Response> {

    @TransactionRequest.Parameter
    public String txCode = "NCS001";
    @TransactionRequest.Parameter
    public String DataDic = "1";

    @TransactionRequest.Parameter
    public String TIMESTAMP = CcbTipManager.getInstance().getUpdateTime("BC_CITY_SELECT_CLIENT");

    public MbsNCS001Request() {
        super(MbsNCS001Response.class);
        // A null or empty stored time becomes 1 February 1970 at the current time of day,
        // formatted as yyyyMMddHHmmss. If building that string fails, "0" is sent instead.
        if (TextUtils.isEmpty(TIMESTAMP)) {
            try {
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, 1970);//设置年份
                instance.set(Calendar.MONTH, Calendar.FEBRUARY);//设置月份
                instance.set(Calendar.DAY_OF_MONTH, 1);//设置日期
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                TIMESTAMP = simpleDateFormat.format(instance.getTime());
            } catch (Exception e) {
                TIMESTAMP = "0";
            }
        }

    }
}
