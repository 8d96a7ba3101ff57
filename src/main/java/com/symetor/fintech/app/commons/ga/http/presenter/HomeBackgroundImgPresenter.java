/*
 * Requests the home background image (Fsx06010) under the private request code 1000 and parses the
 * String result into GspFsx06010ResponseBean for the view. onHttpSuccess switches on the code and
 * ignores replies with any other code. It does not call the base success handler, and failures
 * fall through to the inherited handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.HomeBackgroundImgView;

/**
 * des:首页背景图片
 */

public class HomeBackgroundImgPresenter extends GAHttpPresenter<HomeBackgroundImgView> implements IUris {
    /**
     * HomeRecommendQueryPresenter uses the same value 1000; each presenter compares codes only
     * within its own onHttpSuccess.
     */
    private static final int REQUEST_CODE_HOME_BACKGROUND_IMG = 1000;

    public HomeBackgroundImgPresenter(HomeBackgroundImgView view) {
        super(view);
    }

    public void homeBackgroundImg(GspFsx06010RequestBean gspFsx06010RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx06010(REQUEST_CODE_HOME_BACKGROUND_IMG, HomeBackgroundImgPresenter.this, gspFsx06010RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_CODE_HOME_BACKGROUND_IMG:
                // The cast requires raw JSON text from the helper; another type throws
                // ClassCastException.
                String resultData = (String) result;
                GspFsx06010ResponseBean response = JSON.parseObject(resultData, GspFsx06010ResponseBean.class);
                mView.homeBackgroundImgSuccess(response);
                break;
        }
    }
}
