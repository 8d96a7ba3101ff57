/*
 * Parses the page deployment reply. Each non-empty object in PAGE_ARRAY becomes a FlowModel, and
 * the batch is inserted through CcbTipManager. Unlike the sibling responses, it does not log the
 * raw reply first. Exceptions are logged and swallowed, so it always returns the base class's
 * parse of the string.
 */
package com.symetor.framework.tip.request;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.model.FlowModel;
import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MbsNJH005Response extends MbsTransactionResponse {

    @Override
    public <T> T parseResult(String resultString) throws TransactionException {
        try {
            JSONObject responseData = new JSONObject(resultString);
            JSONArray arrays = responseData.optJSONArray("PAGE_ARRAY");
            // With no PAGE_ARRAY or an empty one, nothing is inserted and the base result is
            // returned.
            if (arrays == null || arrays.length() == 0) {
                MbsLogManager.logD("======================MbsNJH005Response ARRAY is null or has no data=====================");
                return super.parseResult(resultString);
            }
            //新建容器
            List<FlowModel> flowModelList = Collections.synchronizedList(new LinkedList<FlowModel>());
            JSONObject flowModel;
            int flowLength = arrays.length();
            for (int i = 0; i < flowLength; i++) {
                flowModel = arrays.optJSONObject(i);
                // Null or empty elements are skipped rather than passed to FlowModel.
                if (flowModel == null || flowModel.length() == 0) {
                    continue;
                }
                flowModelList.add(new FlowModel(flowModel));
            }
            //插入部署表
            CcbTipManager.getInstance().insertFlowData(flowModelList);
        } catch (Exception ex) {
            // Swallowing the exception keeps the transaction from failing on a bad reply.
            MbsLogManager.logE(ex.toString());
        }

        return super.parseResult(resultString);
    }


}
