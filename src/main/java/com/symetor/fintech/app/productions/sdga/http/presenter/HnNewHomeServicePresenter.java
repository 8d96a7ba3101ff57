/*
 * Fetches one page of guide items through GspYyptApiHelper and passes only non-empty results to
 * the home service view, tagged with the caller's request code.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;

import java.util.List;

public class HnNewHomeServicePresenter extends GAHttpPresenter<IHnNewHomeServiceView> {

    public HnNewHomeServicePresenter(IHnNewHomeServiceView view) {
        super(view);
    }

    /**
     * The caller's code passes through unchanged and comes back as requestCode, so one presenter
     * can serve several lists.
     */
    public void getGuideList(int pageNumber, int pageSize, GspYypthl10001RequestBean requestBean, int code) {
        GspYyptApiHelper.getInstance().gspYypthl10001(code, this, pageNumber, pageSize, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // A null result or an empty list produces no view callback, and the unchecked cast assumes
        // the helper returns a List of GspYypthl10001ResponseBean.
        if (result != null) {
            List<GspYypthl10001ResponseBean> list = (List<GspYypthl10001ResponseBean>) result;
            if (list.size() > 0) {
                mView.onGuideListSuccess(requestCode, list);
            }
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Every failure, whatever its code, goes only to mView.fail(); the base failure handling
        // is not called.
        mView.fail();
    }
}
