/*
 * Presenter that sends a like for a record as a GspFsx 06012 request and reports either the String
 * reply or the error text to ISuiShouPaiLikeAddView.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06012RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiLikeAddView;

public class SuiShouPaiLikeAddPresenter extends GAHttpPresenter<ISuiShouPaiLikeAddView> {


    public SuiShouPaiLikeAddPresenter(ISuiShouPaiLikeAddView iView) {
        super(iView);
    }

    /**
     * Request code 1 ties the reply to this call; any other code reaching either callback is
     * ignored.
     */
    private static final int REQUEST_CODE_ADD_LIKE_SUISHOUPAI = 1;

    /***
     * 给随手拍点赞
     */
    public void addLikeSuiShouPai(GspFsx06012RequestBean gspFsx06012RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx06012(REQUEST_CODE_ADD_LIKE_SUISHOUPAI,this,gspFsx06012RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Base handling runs before the view gets the reply, which must be a String for the cast
        // to succeed.
        super.onHttpSuccess(requestCode,result);
        switch (requestCode){
            case REQUEST_CODE_ADD_LIKE_SUISHOUPAI:
                mView.addLikeSuiShouPaiSuccess((String) result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Unlike the success path, failure does not go through the base presenter; the error text
        // reaches the view as it is.
        switch (requestCode){
            case REQUEST_CODE_ADD_LIKE_SUISHOUPAI:
                mView.addLikeSuiShouPaiFailure(type);
                break;
            default:
                break;
        }
    }
}
