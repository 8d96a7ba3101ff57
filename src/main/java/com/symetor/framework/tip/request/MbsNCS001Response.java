/*
 * Parses the city-table reply. It reads CITY_ARRAY, turns each non-empty object into a CityModel
 * and passes the whole batch to CcbTipManager in one insert. It then returns the base class's
 * parse of the same string. Parse and insert errors are only logged, so the caller gets the base
 * result either way.
 */
package com.symetor.framework.tip.request;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.model.CityModel;
import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MbsNCS001Response extends MbsTransactionResponse {

    @Override
    public <T> T parseResult(String resultString) throws TransactionException {
        MbsLogManager.logD(resultString);
        try {
            JSONObject responseData = new JSONObject(resultString);
            JSONArray arrays = responseData.optJSONArray("CITY_ARRAY");
            // A missing or empty array skips the database step, so the cities already stored stay
            // as they are.
            if (arrays == null || arrays.length() == 0) {
                MbsLogManager.logD("======================MbsNCS001Response ARRAY is null or has no data=====================");
                return super.parseResult(resultString);
            }
            //新建容器
            List<CityModel> appNoticeModelList = Collections.synchronizedList(new LinkedList<CityModel>());
            JSONObject appNoticeJson;
            int noticeLength = arrays.length();
            for (int i = 0; i < noticeLength; i++) {
                appNoticeJson = arrays.optJSONObject(i);
                // optJSONObject gives null for elements that are not objects. Those and empty
                // objects are skipped, so the list can be shorter than the array.
                if (appNoticeJson == null || appNoticeJson.length() == 0) {
                    continue;
                }
                appNoticeModelList.add(new CityModel(appNoticeJson));
            }
            //插入城市数据
            CcbTipManager.getInstance().insertCityData(appNoticeModelList);
            MbsLogManager.logE("=======================MbsNCS001Response 插入完成===============");
        } catch (Exception ex) {
            MbsLogManager.logE("=======================MbsNCS001Response error===============" + ex.toString());

        }

        return super.parseResult(resultString);
    }
}
