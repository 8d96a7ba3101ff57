/*
 * Sends a gspUc10103 unbind request under the caller's code and passes the typed response to the
 * view with that code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUnbundlingView;

public class UnbundlingPresenter extends GAHttpPresenter<IUnbundlingView> {
    public UnbundlingPresenter( IUnbundlingView view ) {
        super( view );
    }


    /**
     * 用户解绑
     *
     * @param requestBodyBean
     * @param requestCode
     */
    public void unbundling( GspUc10103RequestBean requestBodyBean , int requestCode ) {
        GspUcApiHelper.getInstance().gspUc10103( requestBodyBean, requestCode, this );

    }

    @Override
    public void onHttpSuccess( int requestCode , Object result ) {
        // The base onHttpSuccess is skipped. The result is cast directly, so any other type
        // throws.
        GspUc10103ResponseBean response = ( GspUc10103ResponseBean ) result;
        mView.unBindingHttpSuccess( requestCode , response );
    }

}
