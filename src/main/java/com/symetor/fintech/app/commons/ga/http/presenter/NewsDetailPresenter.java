/*
 * Loads a news detail through either of two API helpers and delivers the parsed detail to a
 * NewsDetailView. Both requests use the same request code, so onHttpSuccess cannot tell them
 * apart. It parses each such result from a JSON string into the same response bean.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl12015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.NewsDetailView;

/**
 * 资讯详情
 */
public class NewsDetailPresenter extends GAHttpPresenter<NewsDetailView> implements IUris {

    /**
     * Shared by both request methods. A success callback with any other code is ignored.
     */
    private static final int REQUEST_CODE_NEWS_DETAIL = 1000;
    public NewsDetailPresenter(NewsDetailView iNewsDetailView) {
        super(iNewsDetailView);
    }

    public void newsDetai(GspFsx11005RequestBean gspFsx11005RequestBean){
        GspFsxApiHelper.getInstance().gspFsx11005(REQUEST_CODE_NEWS_DETAIL, this,gspFsx11005RequestBean);
    }

    public void newsDetaiYN(GspYypthl12015RequestBean requestBean){
        // Sends under the same request code as newsDetai, so its response is parsed as the same
        // response bean.
        GspYyptApiHelper.getInstance().GSP_YYPTHL12015(REQUEST_CODE_NEWS_DETAIL,this,requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode) {

            case REQUEST_CODE_NEWS_DETAIL:
                // The result must be a String, and fastjson maps that JSON text onto the response
                // bean.
                String resultValue=(String)result;
                GspFsx11005ResponseBean  gspFsx11005ResponseBean=JSON.parseObject(resultValue,GspFsx11005ResponseBean.class);
                mView.newsDetailSuccess(gspFsx11005ResponseBean);
                break;
        }
    }
}
