/*
 * Fetches a detail record without requiring login, using the fixed code 10086. The typed reply
 * goes to the view's success hook, and a failure calls its fail hook. Neither callback checks the
 * code, and both run the base handler first.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryServiceDataForIdView;

/**
 * 通用详情
 *
 */

public class QueryServiceDataForIdPresenter extends GAHttpPresenter<IQueryServiceDataForIdView>{


    /**
     * Request codes are compared only inside this presenter, which passes itself as the callback.
     */
    public static final int YYPTHL_10008 = 10086;
    
    public QueryServiceDataForIdPresenter(IQueryServiceDataForIdView view) {
        super(view);
    }
    
    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * 通用详情
     */
    public void getGspYypthl10008(GspYypthl10008RequestBean requestBean) {

        GspYyptApiHelper.getInstance().gspyypthl10008(YYPTHL_10008, this, requestBean);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onIsLocationDataSuccess((GspYypthl10008ResponseBean)result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onIsLocationDataFail();
    }

}
