/*
 * Fetches a tokenSNO through GspUc90004 and pushes it into holder storage through the router. It
 * then hands the token and the service bean passed to changeToken back to the view. The bean is
 * kept in a field between the request and its reply.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc90004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc90004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IChangeTokenView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * <p>
 * describe : 获取tokenSNO的Presenter
 * </p>
 */
public class ChangeTokenPresenter extends GAHttpPresenter<IChangeTokenView> {

    private ServiceInfoResponseBean bean;

    private static final int REQUEST_CODE_APPLY = 1000;

    public ChangeTokenPresenter(IChangeTokenView view) {
        super(view);
    }

    public void changeToken(ServiceInfoResponseBean bean) {
        // The bean is saved so the success callback can return it. A second call before the first
        // reply overwrites it, so both replies would carry the newer bean.
        this.bean = bean;
        GspUcApiHelper.getInstance().gspUc90004(REQUEST_CODE_APPLY, this, new GspUc90004RequestBean("XIONGAN_GET_TOKENSNO"));
    }


    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        //更新tokenSNO到持证方存储空间内
        CCBRouter.getInstance().build("/GASPD/setHbToken")
                .withString("HbToken", ((GspUc90004ResponseBean) result).getTokenSNO())
                .go();
        // The view is called only after the router has stored the token, and it receives the same
        // token value that was stored.
        mView.onQueryTokenSuccess(( ( GspUc90004ResponseBean ) result ).getTokenSNO(), bean);
    }
}
