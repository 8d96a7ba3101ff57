/*
 * Fetches news details through either of two endpoints chosen by overload, each with request code
 * 0. Successes are cast to GspYypthl12015ResponseBean and failures forwarded, both after base
 * handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl12015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl51017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl12015ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYYPTNewsDetailView;

/**
 * 新闻接口获取详情新闻
 */
public class YyptNewsDetailPresenter extends GAHttpPresenter<IYYPTNewsDetailView> {
    public YyptNewsDetailPresenter(IYYPTNewsDetailView view) {
        super(view);
    }

    /**
     * The argument's type selects the endpoint: a GspYypthl12015RequestBean calls gspYypth112015.
     */
    public void getYyptNewsDetail(GspYypthl12015RequestBean gspYypthl12015RequestBean) {
        GspYyptApiHelper.getInstance().gspYypth112015(0, this, gspYypthl12015RequestBean);
    }

    /**
     * A GspYypthl51017RequestBean calls gspYypth151017 instead; the view callbacks are the same.
     */
    public void getYyptNewsDetail(GspYypthl51017RequestBean gspYypthl51017RequestBean) {
        GspYyptApiHelper.getInstance().gspYypth151017(0, this, gspYypthl51017RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast, not parsed, so the helper must return an already built object.
        mView.getYyptNewsDetailSuccess(requestCode, (GspYypthl12015ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.getYyptNewsDetailFailure(requestCode, type);
    }
}
