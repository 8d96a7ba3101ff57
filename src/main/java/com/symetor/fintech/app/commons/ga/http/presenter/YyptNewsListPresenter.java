/*
 * Loads paged news lists through either of two endpoints chosen by the request bean overload. The
 * caller supplies the page number, page size and request code. Successes are cast to
 * GspYypthl12016ResponseBean and failures forwarded, each with its request code, after base
 * handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl12016RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl51018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl12016ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYyptNewsListView;

/**
 * 新闻接口获取列表信息
 */
public class YyptNewsListPresenter extends GAHttpPresenter<IYyptNewsListView> {
    public YyptNewsListPresenter(IYyptNewsListView view) {
        super(view);
    }

    /**
     * Page arguments come before the callback in this helper call, unlike in the banner presenter.
     */
    public void getYyptNewsList(int pageNum, int pageSize, GspYypthl12016RequestBean gspYypthl12016RequestBean, int requestCode) {
        GspYyptApiHelper.getInstance().gspYypthl12016(requestCode, pageNum, pageSize, this, gspYypthl12016RequestBean);
    }

    public void getYyptNewsList(int pageNum, int pageSize, GspYypthl51018RequestBean gspYypthl51018RequestBean, int requestCode) {
        // The overload taking GspYypthl51018RequestBean goes to gspYypthl51018 with the same
        // paging arguments.
        GspYyptApiHelper.getInstance().gspYypthl51018(requestCode, pageNum, pageSize, this, gspYypthl51018RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The caller's request code returns here, letting the view separate, for example, a
        // refresh from a next-page load.
        mView.onYyptNewsSuccess(requestCode, (GspYypthl12016ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onYyptNewsFailure(requestCode, type);
    }
}
