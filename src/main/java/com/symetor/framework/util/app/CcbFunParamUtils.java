/*
 * Prepares function parameter maps by adding a BUSINESS_PARAM entry holding all existing entries
 * as one key=value&... string, and optionally a FUND_ID entry.
 */
package com.symetor.framework.util.app;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.pageConfig.Bean.FunParam;

import java.util.HashMap;

public class CcbFunParamUtils {

    private static final String TAG = CcbFunParamUtils.class.getSimpleName();

    /**
     * Builds BUSINESS_PARAM before inserting FUND_ID, so the fund id is missing from the query
     * string unless the map already held it; a null or empty map yields a new map containing only
     * FUND_ID.
     */
    public static HashMap<String, String> getFunParamHashMap(String fundId, HashMap<String, String> funParamHashMap) {
        HashMap<String, String> mFunParamHashMap= CcbFunParamUtils.getFunParamHashMap(funParamHashMap);
        if(mFunParamHashMap==null){
            mFunParamHashMap= new HashMap<>();
        }

        mFunParamHashMap.put(FunParam.FUND_ID, fundId);
        return mFunParamHashMap;
    }

    /**
     * 转换成目标形式：BusinessParam（相对） = "city_code=010&city_name=北京&entry_point=&source_id=050000&tel_number=110&vali_time=&vali_tag=&type_id="
     * @param hashMap hashMap参数
     * @return funParamHashMap
     */
    public static HashMap<String, String> getFunParamHashMap(HashMap<String, String> hashMap) {
        MbsLogManager.logI("getFunParamHashMap()" + hashMap);
        if (!(hashMap != null && hashMap.size() > 0)) {
            MbsLogManager.logW("hashMap is empty. return itself.");
        } else {
            // An existing BUSINESS_PARAM is left untouched, so a second call does not fold the old
            // string into a new one.
            if (hashMap.containsKey(FunParam.BUSINESS_PARAM)) {
                MbsLogManager.logW("has already contains key :" + FunParam.BUSINESS_PARAM);
            } else {
                String result = CcbHashMapTransUtils.hashMap2UrlQueryString(hashMap);
                MbsLogManager.logI(" totalParams = " + result + ","+"");
                // The passed map itself is changed and returned, so the caller's map gains this
                // key.
                hashMap.put(FunParam.BUSINESS_PARAM, result);
            }
        }

        return hashMap;

    }


}
