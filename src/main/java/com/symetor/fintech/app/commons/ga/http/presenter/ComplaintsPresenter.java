/*
 * Presenter for a complaints list view: it registers itself with the view on construction and
 * reports load success or failure to the view after the base class handles each HTTP callback.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IComplaintsView;

public class ComplaintsPresenter extends GAHttpPresenter<IComplaintsView> {

    public ComplaintsPresenter(IComplaintsView view) {
        super(view);
        // Registration is skipped when no view is given, so constructing with null does not throw
        // here.
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void start(int page){
        //TODO  mvp 模式加载数据
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onLoadSuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onLoadFail();
    }
}
