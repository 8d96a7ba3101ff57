/*
 * Parses the navigation-rule reply. Each non-empty object in ARRAY becomes a NavigationModel, the
 * list is logged, and the batch is inserted through CcbTipManager. Unlike the other table
 * responses here, a failure during parsing or inserting is raised as a TransactionException rather
 * than swallowed. The base parse result is only reached when everything succeeds or the array is
 * empty.
 */
package com.symetor.framework.tip.request;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.model.NavigationModel;
import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MbsNER002Response extends MbsTransactionResponse {

    @Override
    public <T> T parseResult(String resultString) throws TransactionException {
        MbsLogManager.logD(resultString);
        try {
            JSONObject responseData = new JSONObject(resultString);
            JSONArray arrays = responseData.optJSONArray("ARRAY");
            // A missing or empty array is not an error: the base result is returned and nothing is
            // inserted.
            if (arrays == null || arrays.length() == 0) {
                MbsLogManager.logD("======================MbsNER002Response ARRAY is null or has no data=====================");
                return super.parseResult(resultString);
            }
            //新建容器
            List<NavigationModel> appNoticeModelList = Collections.synchronizedList(new LinkedList<NavigationModel>  ());
            JSONObject appNoticeJson;
            int noticeLength = arrays.length();
            for (int i = 0; i < noticeLength; i++) {
                appNoticeJson = arrays.optJSONObject(i);
                // Skips null entries (elements that are not objects) and empty objects before
                // building models.
                if (appNoticeJson == null || appNoticeJson.length() == 0) {
                    continue;
                }
                appNoticeModelList.add(new NavigationModel(appNoticeJson));
            }

            if (appNoticeModelList != null) {
                MbsLogManager.logD("=================navigationModels========================" + appNoticeModelList.toString());
            } else {
                MbsLogManager.logD("=================navigationModels为空===================");
            }

            //插入跳转规则
            CcbTipManager.getInstance().insertNavigationValue(appNoticeModelList);
        } catch (Exception ex) {
            MbsLogManager.logE(ex.toString());
            // The new exception carries only the original message. The stack and type of the cause
            // are logged just above and then lost.
            throw new TransactionException(ex.getMessage());
        }

        return super.parseResult(resultString);
    }


}
