/*
 * Builds request bodies for zwb matter calls and posts them through the inherited post with the
 * request code and callback. A body is either a string map assembled from the caller's arguments
 * or a bean the caller supplies. Only gspHeZwb00026 names a class for the reply.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00028RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspHeZwb00026ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 核查用办事接口。
 */
public class GspHeZwbApiHelper extends GAApiHelper implements IUris {

    private GspHeZwbApiHelper() {
    }

    public static GspHeZwbApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }

    private static class HelperHolder {
        private static GspHeZwbApiHelper INSTANCE = new GspHeZwbApiHelper();
    }

    /**
     * 加载共有信息
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void gspHeZwb00026(String matter_id, String SysId, String uuid,int pageNum, int mRequestCode,
                              HttpCallback mHttpCallback) {
        // Every value in the map is a String. pageNum is turned into text by concatenation, so
        // page 3 is sent as "3", while num is always the literal 15 whatever the caller passes.
        // The key is lowercase sysid even though the argument is SysId. Null arguments are still
        // stored, since HashMap accepts null values.
        Map<String, String> requestCommonBean = new HashMap<>();
        requestCommonBean.put("matter_id", matter_id);
        requestCommonBean.put("sysid", SysId);
        requestCommonBean.put("uuid", uuid);
        requestCommonBean.put("pagenum", pageNum+"");
        requestCommonBean.put("num", "15");
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/he/zwb00026")
                .setRequestBodyBean(requestCommonBean)
                .setResponseBodyClass(GspHeZwb00026ResponseBean.class)
                .build();
        //{"matter_id":"xx","sysid":"xx","uuid":"xx","pagenum":"xx","num":"xx"}
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 进度查询
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void gspHeZwb00027(String matter_id, String SysId, String transactid, int mRequestCode,
                              HttpCallback mHttpCallback) {
        // Same map form as gspHeZwb00026, but with transactid instead of uuid and no paging keys,
        // and no reply class is set.
        Map<String, String> requestCommonBean = new HashMap<>();
        requestCommonBean.put("matter_id", matter_id);
        requestCommonBean.put("sysid", SysId);
        requestCommonBean.put("transactid", transactid);
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/he/zwb00027")
                .setRequestBodyBean(requestCommonBean)
                .build();
        //{"matter_id":"xx","sysid":"xx","transactid":"xx"}
        post(constructor, mRequestCode, mHttpCallback);
    }


    /**
     * 汇算清缴
     * @param mRequestCode
     * @param mHttpCallback
     */
    public void gspHeZwb00028(GspHeZwb00028RequestBean mGspHeZwb00028RequestBean, int mRequestCode,HttpCallback mHttpCallback) {
        // The caller builds the whole body as GspHeZwb00028RequestBean, and this method adds
        // nothing to it.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/he/zwb00028")
                .setRequestBodyBean(mGspHeZwb00028RequestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }


}
