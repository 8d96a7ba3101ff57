/*
 * Checks a user name or nickname for duplicates through request 99001 and hands the typed response
 * to the IQueryRepeatNameView. It extends HttpPresenter rather than GAHttpPresenter. Every success
 * is logged as JSON before dispatch, and every failure is logged after the base failure handling
 * runs.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc99001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryRepeatNameView;
import com.symetor.fintech.app.commons.http.presenter.HttpPresenter;

/**
 * 查询用户名的P层
 */
public class UserNameRecheckingPresenter extends HttpPresenter<IQueryRepeatNameView> {


    public UserNameRecheckingPresenter(IQueryRepeatNameView view) {
        super(view);
    }

    //请求code
    public static final int UC9001 = 0x1000;


    /**
     * 查询重名和昵称
     *
     * @param requestBean 请求实体bean
     */
    public void queryRepeatName(GspUc99001RequestBean requestBean){
        GspUcApiHelper.getInstance().gspUc99001(requestBean,UC9001,this);
    }


    /**
     * 请求数据成功：
     *
     * @param requestCode 区别响应接口
     * @param result      data数据实体
     */
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Logs the whole result serialized by fastjson, whatever the request code.
        LogUtils.i(JSON.toJSONString(result));
        // super.onHttpSuccess is not called; only a response tagged UC9001 reaches the view.
        switch (requestCode){
            case UC9001:
                // The cast assumes the helper has already parsed the body into a
                // GspUc99001ResponseBean.
                mView.onQueryRepeatSuccess((GspUc99001ResponseBean) result);
                break;
        }
    }

    /**
     * 失败的回调
     *
     * @param requestCode  请求码：区别接口
     * @param failedMsg    错误消息信息
     */
    @Override
    public void onHttpFailure(int requestCode, String failedMsg) {
        // Base failure handling runs first; this class gives the view no failure callback.
        super.onHttpFailure(requestCode,failedMsg);
        LogUtils.e(failedMsg);
    }
}
