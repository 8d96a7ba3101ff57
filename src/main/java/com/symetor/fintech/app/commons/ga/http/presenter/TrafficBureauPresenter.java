/*
 * Wraps one GspApiHelper.gsp call that uses request code 0. The success handler is empty, so a
 * successful reply produces no view call from this presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.TrafficBureauView;

public class TrafficBureauPresenter extends GAHttpPresenter< TrafficBureauView > {
    
    public TrafficBureauPresenter( TrafficBureauView mView ) {
        super( mView );
    }
    
    /**
     * 统一入口接口
     *
     * @param request  事项ID
     * @param security 产品ID
     * @param flag     接口名
     */
    private void trafficBureau( String request , String security , String flag ) {
        // The three strings are passed in their given order, followed by code 0 and this presenter
        // as the callback.
        GspApiHelper.getInstance().gsp( request , security , flag , 0 , this );
    }
    
    @Override
    public void onHttpSuccess( int requestCode , Object result ) {
    }
}
