/*
 * Fetches the online application list through GspFsxApiHelper.gspFsx11007 and hands the parsed
 * list to the view. start builds a first-page request from a region code, while getData sends a
 * request the caller has already built, such as a later page. Both calls use the same request
 * code, so onHttpSuccess handles them the same way. It expects the result as a JSON string and
 * parses it with fastjson into GspFsx11007ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IApplyView;

/**
 * 在线申报页面
 */
public class ApplyPresenter extends GAHttpPresenter<IApplyView> {
    //在线申报接口请求码
    private static final int REQUEST_CODE_APPLY = 1000;

    /**
     * After the superclass constructor runs, the presenter registers itself with the view, but
     * only when mView is non-null, so the view can call start or getData on it.
     */
    public ApplyPresenter(IApplyView view) {
        super(view);

        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * 开始执行
     */
    public void start(String regionCode) {
        GspFsx11007RequestBean fsx11007Bean = new GspFsx11007RequestBean();
        fsx11007Bean.setRegn_code(regionCode);
        fsx11007Bean.setHandleWay("1");
        fsx11007Bean.setPageNum(1);
        fsx11007Bean.setType_code("");

        // The page number and page size are read back from the bean and also passed on their own.
        // Page size keeps whatever the bean holds by default, because start never sets it.
        GspFsxApiHelper.getInstance().gspFsx11007(REQUEST_CODE_APPLY, this, fsx11007Bean, fsx11007Bean.getPageNum(), fsx11007Bean.getPageSize());
    }

    public void getData(GspFsx11007RequestBean bean) {
        GspFsxApiHelper.getInstance().gspFsx11007(REQUEST_CODE_APPLY, this, bean, bean.getPageNum(), bean.getPageSize());
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.e(result.toString());
        // A result that is not a String is only logged, and the view is never notified.
        if (result instanceof String) {
            GspFsx11007ResponseBean bean = JSON.parseObject((String) result, GspFsx11007ResponseBean.class);
            // When parsing yields null, the view callback is skipped.
            if (bean != null) {
                mView.onLoadSuccess(bean.getList());
            }
        } else {
            LogUtils.e("result is not a instance of GspFsx11007ResponseBean");
        }
    }
}
