/*
 * Loads a list for a life page through GspYyptApiHelper, always under request code 1000, and does
 * not require login first. A success reply with that code is cast to GspYypthl10010ResponseBean
 * and handed to the view, while failures produce no callback at all.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.YnLifeFragmentListView;

public class YnLifeFragmentListPresenter extends GAHttpPresenter<YnLifeFragmentListView> implements IUris {
    /**
     * This is the only code that onHttpSuccess acts on. A reply with any other code is ignored.
     */
    private static final int REQUEST_CODE_LIFE_FRAGMENT_LIST = 1000;

    public YnLifeFragmentListPresenter(YnLifeFragmentListView view) {
        super(view);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    public void getLifeFragmentList(GspYypthl10010RequestBean requestBean) {
        GspYyptApiHelper.getInstance().gspYyphl10010(REQUEST_CODE_LIFE_FRAGMENT_LIST, YnLifeFragmentListPresenter.this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // super.onHttpSuccess is not called, so any base success handling is skipped for this
        // presenter.
        switch (requestCode) {
            case REQUEST_CODE_LIFE_FRAGMENT_LIST:
                mView.onGetLifeListSuccess((GspYypthl10010ResponseBean) result);
                break;
        }
    }

    /**
     * The body is empty, so base failure handling is not invoked and the view is never told that a
     * request failed.
     */
    @Override
    public void onHttpFailure(int requestCode, String type) {

    }
}
