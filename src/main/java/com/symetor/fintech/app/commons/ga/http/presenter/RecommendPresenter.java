/*
 * Fetches recommendations for a fixed list of matter codes and reports failures to the view.
 * getRecommend sends the request with request code 1. onHttpSuccess checks the response type
 * inside a guarded block, and onHttpFailure hands the request code and failure type straight to
 * the view without calling the superclass handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRecommendView;

/********************************************************
 * 推荐业务场景Presenter
 ********************************************************/
public class RecommendPresenter extends GAHttpPresenter<IRecommendView> {

    public RecommendPresenter(IRecommendView view) {
        super(view);
    }

    public void getRecommend() {
        // The codes go out joined in one comma-separated string, with a space after each comma, as
        // a single request field.
        String matterCode = "zy-xa-cx-001, wj-xa-cx-010, gf-xa-cx-002, sf-xa-jf-001, wj-xa-cx-002, hj-xa-cx-002, xy-xa-cx-001, jf-xa-zhjf-007";
        String type = "1";
        GspFsxApiHelper.getInstance().gspFsx11002(1, this, new GspFsx11002RequestBean(matterCode, type));
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Any exception raised while handling the result is caught and logged, so none escapes the
        // HTTP callback.
        try {
            if (result instanceof GspFsx11002ResponseBean) {
                GspFsx11002ResponseBean data = (GspFsx11002ResponseBean) result;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        mView.on05001Failure(requestCode, type);
    }
}
