/*
 * Loads a news list for a column code and tags each request with the request code stored for that
 * column in the static map. On success, getKey maps the code back to the column code so the
 * NewsListView knows which column the list belongs to. Callers must register each column code in
 * the map before calling newsList. The region code comes from a router call and falls back to the
 * tenancy id held in MemoryData.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.NewsListView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.HashMap;
import java.util.Map;

public class NewsListPresenter extends GAHttpPresenter<NewsListView> implements IUris {

    private static final int REQUEST_CODE_NEWS_LIST_LBT = 1000;
    private static final int REQUEST_CODE_NEWS_LIST_ZXLB = 1001;
    private static final int REQUEST_CODE_NEW_LIST_AYLM1 = 10002;
    private static final int REQUEST_CODE_NEW_LIST_AYLM2 = 10003;
    private static final int REQUEST_CODE_NEW_LIST_AYLM3 = 10004;

    // column code -> request code, filled by callers
    public static HashMap<String, Integer> map = new HashMap<>();

    public NewsListPresenter(NewsListView iNewsListView) {
        super(iNewsListView);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * The string argument is used as the column code and as the key into map.
     */
    public void newsList(String gspFsx11004RequestBean){

        GspFsx11004RequestBean gspFsx11004RequestBean2 = new GspFsx11004RequestBean();
        String regnCode = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
        // A null or empty router result falls back to the tenancy id.
        if(TextUtils.isEmpty(regnCode)){
            regnCode = MemoryData.getInstance().getTenancyId();
        }
        gspFsx11004RequestBean2.setRegn_code(regnCode);
        gspFsx11004RequestBean2.setColumn_code(gspFsx11004RequestBean);

        // The request code is whatever map holds for this column, so the column must be registered
        // before this call.
        GspFsxApiHelper.getInstance().gspFsx11004(map.get(gspFsx11004RequestBean), this, gspFsx11004RequestBean2);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Each success result is parsed from a JSON string into this response bean, whatever the
        // request code.
        GspFsx11004ResponseBean gspFsx11004ResponseBean = JSON.parseObject((String) result, GspFsx11004ResponseBean.class);
        mView.newsListSuccess(gspFsx11004ResponseBean, getKey(map, requestCode));
    }
    /**
     * Linear reverse lookup that returns the first key whose value equals the code, or null if
     * none matches. For example, map {"a"=1000} with code 1000 gives "a". If two columns share a
     * code, which one is returned depends on HashMap iteration order.
     */
    private String getKey(HashMap<String, Integer> map, Integer value) {
        String key = null;
        for (Map.Entry<String, Integer> stringIntegerEntry : map.entrySet()) {
            if (value.equals(stringIntegerEntry.getValue())) {
                key = stringIntegerEntry.getKey();
                return key;
            }
        }
        return key;
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        mView.fail();
    }
    
}
