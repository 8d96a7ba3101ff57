/*
 * Runs search request 10007 either paged (getAllSearch) or in its home form (getAllSearchHome),
 * both with request code 1. Successes go to the view along with the loadType saved from the last
 * paged call. Failures run the base-class handling and then call the view's fail method.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewAllSearchView;

public class NewAllSearchPresenter extends GAHttpPresenter<INewAllSearchView> {
    /**
     * Only getAllSearch sets this, and it is echoed back in onHttpSuccess. It starts at 0.
     */
    private int loadType;

    public NewAllSearchPresenter(INewAllSearchView view) {
        super(view);
    }

    public void getAllSearch(int pageNumber, int limit, GspYypthl10007RequestBean gspYypthl10007RequestBean, int loadType) {
        this.loadType = loadType;
        GspYyptApiHelper.getInstance().gspYypthl10007(
                1,
                this,
                pageNumber,
                limit,
                gspYypthl10007RequestBean);
    }
    /**
     * loadType is left unchanged, so a home result is reported with whatever value the last paged
     * search set.
     */
    public void getAllSearchHome(GspYypthl10007RequestBean gspYypthl10007RequestBean) {
        GspYyptApiHelper.getInstance().gspYypthl10007Home(
                1,
                this, gspYypthl10007RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object response) {
        super.onHttpSuccess(requestCode, response);
        // Both calls share code 1, so every success is cast to the 10007 response bean without
        // checking the code.
        mView.onAllSearchSuccess(((GspYypthl10007ResponseBean) response), loadType);
    }

    @Override
    public void onHttpFailure(int requestCode, String failureReason) {
        super.onHttpFailure(requestCode, failureReason);
        mView.fail();
    }
}
