/*
 * Fetches personalised recommendations and picks the endpoint by whether MemoryData holds a login
 * account id. Both paths send the same request bean, which has handle way "1", under different
 * request codes. Both success codes reach the view as one response type. A failure runs the base
 * handler and then the view's fail().
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRecommendRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewPersonaliseQueryView;

public class NewPersonaliseQueryPresenter extends GAHttpPresenter<INewPersonaliseQueryView> implements IUris {

    /**
     * Request codes that record which endpoint was called. onHttpSuccess handles both and ignores
     * any other code.
     */
    private static final int ISLOGIN = 1000;
    private static final int NOLOGIN = 1001;
    public NewPersonaliseQueryPresenter(INewPersonaliseQueryView iAppsMatterRecommendView) {
        super(iAppsMatterRecommendView);
    }


    /**
     * Returns false because personaliseQuery handles the logged-out case itself.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * 个性化推荐,
     */
    public void personaliseQuery() {
        // getUserInfo() is dereferenced directly, so MemoryData must hold a user-info object even
        // for a logged-out user.
        String userid = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        AppsMatterRecommendRequestBean bean = new AppsMatterRecommendRequestBean();
        bean.setHandleWay("1");

        // A null or empty account id selects the sightseer endpoint with NOLOGIN. Any other id
        // selects the recommend endpoint with ISLOGIN.
        if (TextUtils.isEmpty(userid)) {

            com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper.getInstance().appsSightseer(bean, NOLOGIN, this);
        } else  {

            com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper.getInstance().appsRecommend(bean, ISLOGIN, this);
        }

    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The raw result is logged as JSON before dispatch. The base success handler is not
        // called.
        Log.d("niu", JSON.toJSONString(result));
        switch (requestCode) {
            case ISLOGIN:
            case NOLOGIN:
                mView.personaliseQuerySuccess((AppsMatterSightseerResponseBean) result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        mView.fail();
    }

}
