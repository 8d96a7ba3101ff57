/*
 * Parses the error-code reply. Each non-empty object in ARRAY becomes an ErrorCodeModel, and the
 * list goes to CcbTipManager in one insert. Any exception is logged and swallowed, and the method
 * always ends by returning the base class's parse of the raw string.
 */
package com.symetor.framework.tip.request;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.model.ErrorCodeModel;
import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MbsNER001Response extends MbsTransactionResponse {

    @Override
    public <T> T parseResult(String resultString) throws TransactionException {
        MbsLogManager.logD(resultString);
        try {
            JSONObject responseData = new JSONObject(resultString);
            JSONArray arrays = responseData.optJSONArray("ARRAY");
            // With no ARRAY or an empty one, nothing is written to the database and only the base
            // result is returned.
            if (arrays == null || arrays.length() == 0) {
                MbsLogManager.logD("======================MbsNER001Response ARRAY is null or has no data=====================");
                return super.parseResult(resultString);
            }
            //新建容器
            List<ErrorCodeModel> appNoticeModelList = Collections.synchronizedList(new LinkedList<ErrorCodeModel>());
            JSONObject appNoticeJson;
            int noticeLength = arrays.length();
            for (int i = 0; i < noticeLength; i++) {
                appNoticeJson = arrays.optJSONObject(i);
                // Null and empty entries are dropped, so one bad element does not stop the rest of
                // the batch.
                if (appNoticeJson == null || appNoticeJson.length() == 0) {
                    continue;
                }
                appNoticeModelList.add(new ErrorCodeModel(appNoticeJson));
            }
            //插入错误码
            CcbTipManager.getInstance().insertErrorCodeValue(appNoticeModelList);
        } catch (Exception ex) {
            // Logging without rethrowing means a broken reply still yields the base result and no
            // error reaches the caller.
            MbsLogManager.logE(ex.toString());
        }

        return super.parseResult(resultString);
    }


}
