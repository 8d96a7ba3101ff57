/*
 * Sends gspUc60046 with a request code chosen by the caller. Every success and every failure goes
 * to the view with that same code, because this presenter does no filtering by code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60046RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISupplementPwdView;

public class SupplementPwdPresenter extends GAHttpPresenter< ISupplementPwdView > {
    
    public SupplementPwdPresenter( ISupplementPwdView view ) {
        super( view );
    }
    
    /**
     * 补录新密码
     *
     * @param requestCode
     */
    public void supplementPwd( int requestCode , GspUc60046RequestBean requestBean ) {
        GspUcApiHelper.getInstance().gspUc60046( requestCode , this ,
                requestBean );
    }
    
    @Override
    public void onHttpSuccess( int requestCode , Object result ) {
        super.onHttpSuccess( requestCode , result );

        // Any success result is cast to String and sent to the view, whatever the code.
        mView.onSupplementPwdSuccess( requestCode , ( String ) result );
    }
    
    @Override
    public void onHttpFailure( int requestCode , String type ) {
        // The failure type passes to the view untouched, together with the caller's code.
        mView.onSupplementPwdFailure( requestCode , type );
    }
    
}
