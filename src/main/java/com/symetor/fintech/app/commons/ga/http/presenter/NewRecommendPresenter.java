/*
 * Requests recommendation lists through one API helper call. Each request bean is built from a
 * type code, a service object type derived from the current user type, and a fixed "1". The four
 * entry points differ only in type code, page size, request code and an optional region code, and
 * all ask for page 1. On success the view gets the first element of the result list with the
 * request code. A failure passes the code and message to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewRecommendView;

import java.util.List;

public class NewRecommendPresenter extends GAHttpPresenter<INewRecommendView>  {

    public NewRecommendPresenter(INewRecommendView iBlackBoardView) {
        super(iBlackBoardView);
    }

    /**
     * Only REQUESTCODE_14 is read, in onHttpSuccess, where it makes the view dismiss its loading
     * dialog.
     */
    private int REQUESTCODE_13 = 13;
    private int REQUESTCODE_14 = 14;

    public void getRecommend(){
        int user_Type = MemoryData.getInstance().getUserInfo().getUser_Type();
        String serviceObjType ;
        // User type 1 maps to service object type "-1" and every other user type maps to "1". Each
        // entry point repeats this mapping.
        if(user_Type == 1){
            serviceObjType = "-1";
        }else{
            serviceObjType = "1";
        }
        // Uses fixed request code 1, type code "13" and page size 10000 on page 1.
        GspYyptApiHelper.getInstance().gspYypthl10001(1,this,1,10000,
                new GspYypthl10001RequestBean("13",serviceObjType,"1"));
    }


    public void getRecommendHB(int requestCode){
        int user_Type = MemoryData.getInstance().getUserInfo().getUser_Type();
        String serviceObjType ;
        if(user_Type == 1){
            serviceObjType = "-1";
        }else{
            serviceObjType = "1";
        }
        // The request code doubles as the type code. Code 13 sends type "13" with page size 10,
        // and any other code gets page size 1000. For example, code 14 asks for type "14" with
        // 1000 items.
        GspYypthl10001RequestBean gspYypthl10001RequestBean=new GspYypthl10001RequestBean(requestCode+"",serviceObjType,"1");
        GspYyptApiHelper.getInstance().gspYypthl10001(requestCode,this,1,requestCode==13 ? 10:1000,gspYypthl10001RequestBean);
    }

    public void getRecommendHB(int requestCode,String regnCode){
        int user_Type = MemoryData.getInstance().getUserInfo().getUser_Type();
        String serviceObjType ;
        if(user_Type == 1){
            serviceObjType = "-1";
        }else{
            serviceObjType = "1";
        }
        GspYypthl10001RequestBean gspYypthl10001RequestBean=new GspYypthl10001RequestBean(requestCode+"",serviceObjType,"1");
        // Same request as the one-argument form, with the caller's region code added to the bean.
        gspYypthl10001RequestBean.setRegnCode(regnCode);
        GspYyptApiHelper.getInstance().gspYypthl10001(requestCode,this,1,requestCode==13 ? 10:1000,gspYypthl10001RequestBean);
    }


    /**
     * Here the caller supplies the type code and page size separately from the request code.
     */
    public void getRecommendHB(int requestCode,String type,int size){

        int user_Type = MemoryData.getInstance().getUserInfo().getUser_Type();
        String serviceObjType ;
        if(user_Type == 1){
            serviceObjType = "-1";
        }else{
            serviceObjType = "1";
        }
        GspYyptApiHelper.getInstance().gspYypthl10001(requestCode,this,1,size,
                new GspYypthl10001RequestBean(type,serviceObjType,"1"));
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);

        // Dismissal happens before parsing, so it still runs if the cast or get(0) below fails.
        if (requestCode == REQUESTCODE_14){
            mView.onHttpLoadingDialogDismiss();
        }
        LogUtils.i(JSON.toJSONString(result));
        // A result that is not a list, a null result or an empty list throws here. The exception
        // is caught and only logged, so the view gets no callback in those cases.
        try {
            List<GspYypthl10001ResponseBean> gspYypthl10001ResponseBean = (List<GspYypthl10001ResponseBean>) result;
            mView.onNewRecommendSuccess(requestCode, gspYypthl10001ResponseBean.get(0));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        mView.onNewRecommendFailure(requestCode,errorMsg);
    }
}
