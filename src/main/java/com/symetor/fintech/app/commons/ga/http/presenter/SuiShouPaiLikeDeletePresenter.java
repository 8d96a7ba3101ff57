/*
 * Presenter that withdraws a like with a GspFsx 06006 request and reports either the String reply
 * or the error text to ISuiShouPaiLikeDeleteView.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06006RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiLikeDeleteView;

public class SuiShouPaiLikeDeletePresenter extends GAHttpPresenter<ISuiShouPaiLikeDeleteView> {


    public SuiShouPaiLikeDeletePresenter(ISuiShouPaiLikeDeleteView iView) {
        super(iView);
    }

    /**
     * Request code 1 ties the reply to this call; any other code reaching either callback is
     * ignored.
     */
    private static final int REQUEST_CODE_DELETE_LIKE_SUISHOUPAI = 1;

    /***
     * 随手拍取消点赞
     */
    public void deleteLikeSuiShouPai(GspFsx06006RequestBean gspFsx06006RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx06006(REQUEST_CODE_DELETE_LIKE_SUISHOUPAI,this,gspFsx06006RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Base handling runs before the view is notified, and the reply must be a String for the
        // cast to succeed.
        super.onHttpSuccess(requestCode,result);
        switch (requestCode){
            case REQUEST_CODE_DELETE_LIKE_SUISHOUPAI:
                mView.deleteLikeSuiShouPaiSuccess((String) result);
                break;
            default:
                break;
        }

    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Failure bypasses the base presenter, so only the view reacts to the error text.
        switch (requestCode){
            case REQUEST_CODE_DELETE_LIKE_SUISHOUPAI:
                mView.deleteLikeSuiShouPaiFailure(type);
                break;
            default:
                break;
        }
    }
}
