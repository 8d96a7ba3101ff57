/*
 * Sends the location check request for the personalised list and passes the outcome to the view.
 * Each request is tagged with request code 10086. It goes through a helper bound to baseUrl when
 * one was given, and through the shared helper otherwise. On success the result is cast to the
 * response bean; on failure the view's fail hook is called. Both callbacks run the base class
 * handler first.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonaliseListIsLocationDataView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * 个性化列表-定位
 *
 */
public class PersonaliseListIsLocationDataPresenter extends GAHttpPresenter<IPersonaliseListIsLocationDataView> {
    /**
     * Request code sent with every call from this presenter. Neither callback checks it, so every
     * reply is handled as this request.
     */
    public static final int PERSONALISE_LIST_IS_LOCATION_DATA = 10086;
    /**
     * Optional host. The one-argument constructor leaves it null, which sends requests to the
     * helper's default address.
     */
    private String baseUrl;

    public PersonaliseListIsLocationDataPresenter(IPersonaliseListIsLocationDataView view) {
        super(view);
    }

    public PersonaliseListIsLocationDataPresenter(IPersonaliseListIsLocationDataView view, String baseUrl) {
        super(view);
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * 个性化列表-定位
     */
    public void personaliseListIsLocationData(GspFsx11002RequestBean requestBean) {
        // Only a non-empty baseUrl selects the helper built by of(baseUrl, ...); a null or empty
        // one falls back to the singleton helper.
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            GspFsxApiHelper.getInstance().of(baseUrl, GspFsxApiHelper.class).gspFsx11002(PERSONALISE_LIST_IS_LOCATION_DATA, this, requestBean);
        } else {
            GspFsxApiHelper.getInstance().gspFsx11002(PERSONALISE_LIST_IS_LOCATION_DATA, this, requestBean);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onIsLocationDataSuccess((GspFsx11002ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onIsLocationDataFail();
    }
}
