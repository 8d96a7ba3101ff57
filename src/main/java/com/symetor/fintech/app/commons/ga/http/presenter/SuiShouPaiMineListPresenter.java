/*
 * Fetches one page of list data through gspFsx06013 for the given user ids and passes the result
 * or the failure type to the view. The request is matched in the callbacks by a fixed code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06013ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiMineListView;

public class SuiShouPaiMineListPresenter extends GAHttpPresenter<ISuiShouPaiMineListView>{



    private static final int REQUEST_CODE_LIST_MINE_SUISHOUPAI = 0X01;

    public SuiShouPaiMineListPresenter(ISuiShouPaiMineListView view) {
        super(view);
    }

    public void listMineSuiShouPai(int pge_num, int pge_size, String mine_user_id, String regn_user_mbl_id) {
        // The page number, page size and both id strings go to the helper unchanged, in this
        // order.
        GspFsxApiHelper.getInstance().gspFsx06013(REQUEST_CODE_LIST_MINE_SUISHOUPAI, this, pge_num, pge_size, mine_user_id, regn_user_mbl_id);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_CODE_LIST_MINE_SUISHOUPAI:
                // Base handling runs first, then the result is cast to GspFsx06013ResponseBean. A
                // different type makes the cast throw.
                mView.listMineSuiShouPaiSuccess((GspFsx06013ResponseBean) result);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        switch (requestCode) {
            case REQUEST_CODE_LIST_MINE_SUISHOUPAI:
                // The failure type string reaches the view unchanged.
                mView.listMineSuiShouPaiFailure(type);
                break;
        }
    }
}
