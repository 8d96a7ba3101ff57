/*
 * Requests home recommendations (Fsx11011) under the private request code 1000 and parses the
 * String result into GspFsx11011ResponseBean for the view. onHttpSuccess switches on the code and
 * ignores replies with any other code. It skips the base success handler, and failures fall
 * through to the inherited handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.HomeRecommendQueryView;

/**
 * des:首页推荐查询接口
 */

public class HomeRecommendQueryPresenter extends GAHttpPresenter<HomeRecommendQueryView> implements IUris {
    /**
     * The same value 1000 appears in HomeBackgroundImgPresenter; the code is compared only inside
     * this class's onHttpSuccess.
     */
    private static final int REQUEST_CODE_HOME_RECOMMEND_QUERY = 1000;

    public HomeRecommendQueryPresenter(HomeRecommendQueryView view) {
        super(view);
    }

    public void homeRecommendQuery(GspFsx11011RequestBean gspFsx11011RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx11011(REQUEST_CODE_HOME_RECOMMEND_QUERY, HomeRecommendQueryPresenter.this, gspFsx11011RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_CODE_HOME_RECOMMEND_QUERY:
                // The cast requires raw JSON text from the helper; another type throws
                // ClassCastException.
                String resultData = (String) result;
                GspFsx11011ResponseBean response = JSON.parseObject(resultData, GspFsx11011ResponseBean.class);
                mView.homeRecommendQuerySuccess(response);
                break;
        }
    }
}
