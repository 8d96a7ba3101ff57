/*
 * Parses the tip-text reply. Each non-empty object in ARRAY is turned into a TipModel, and the
 * list is inserted in one call through CcbTipManager. Errors are logged and swallowed, so the
 * method always returns the base class's parse of the raw string.
 */
package com.symetor.framework.tip.request;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.model.TipModel;
import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MbsNER003Response extends MbsTransactionResponse {

    @Override
    public <T> T parseResult(String resultString) throws TransactionException {
        MbsLogManager.logD(resultString);
        try {
            JSONObject responseData = new JSONObject(resultString);
            JSONArray arrays = responseData.optJSONArray("ARRAY");
            // An absent or empty array leaves the stored tips untouched and returns the base
            // result straight away.
            if (arrays == null || arrays.length() == 0) {
                MbsLogManager.logD("======================MbsNER003Response ARRAY is null or has no data=====================");
                return super.parseResult(resultString);
            }
            //新建容器
            List<TipModel> appNoticeModelList = Collections.synchronizedList(new LinkedList<TipModel>());
            JSONObject appNoticeJson;
            int noticeLength = arrays.length();
            for (int i = 0; i < noticeLength; i++) {
                appNoticeJson = arrays.optJSONObject(i);
                // Null or empty elements are skipped, so only usable objects reach the TipModel
                // constructor.
                if (appNoticeJson == null || appNoticeJson.length() == 0) {
                    continue;
                }
                appNoticeModelList.add(new TipModel(appNoticeJson));
            }
            //插入提示语
            CcbTipManager.getInstance().insertTipValue(appNoticeModelList);
        } catch (Exception ex) {
            // Failures only reach the log. The caller sees the same result as for a successful
            // parse.
            MbsLogManager.logE(ex.toString());
        }

        return super.parseResult(resultString);
    }


}
