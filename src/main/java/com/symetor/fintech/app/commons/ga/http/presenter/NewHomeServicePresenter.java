/*
 * Requests a paged guide list and reports only its first entry to an INewHomeServiceView. The
 * caller's request code travels with the request and returns with that entry. A failure calls the
 * view's fail() without the code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewHomeServiceView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewHomeServicePresenter extends GAHttpPresenter<INewHomeServiceView>  {

    public NewHomeServicePresenter(INewHomeServiceView iBlackBoardView) {
        super(iBlackBoardView);
    }

    public void getGuideList(int pageIndex, int pageSize, GspYypthl10001RequestBean gspYypthl10001RequestBean,int requestCode){

        GspYyptApiHelper.getInstance().gspYypthl10001(requestCode,this,pageIndex,pageSize,gspYypthl10001RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is copied into a list, so it must be a Collection. A null result or an empty
        // collection produces no view callback at all.
        if(result != null){
            List<GspYypthl10001ResponseBean> mList = new ArrayList();
            mList.addAll((Collection)result);
            if(mList.size() > 0) {
                mView.onGuideListSuccess(requestCode,mList.get(0));
            }
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        mView.fail();
    }
    
}
