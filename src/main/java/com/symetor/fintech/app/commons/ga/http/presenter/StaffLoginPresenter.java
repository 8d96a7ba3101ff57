/*
 * Presenter for staff sign-in. login checks that both fields are filled, then sends a GspGld 01011
 * request. On success it stores the returned token and staff id through two router calls before
 * telling IStaffLoginView. Replies are matched by the private request codes, and failures and
 * finished calls go to the base presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld01011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld01011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IStaffLoginView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.List;

/**
 * <p/>
 * description:  工作人员登录
 */
public class StaffLoginPresenter extends GAHttpPresenter<IStaffLoginView> implements IUris {

    public StaffLoginPresenter(IStaffLoginView iView) {
        super(iView);
    }

    /**
     * Request codes that come back with each reply; onHttpSuccess selects its branch by these
     * values, so they must not collide.
     */
    private static final int REQUEST_CODE_LOGIN = 998;//登录
    private static final int REQUEST_CODE_FSX05001 = 1998;//查找部门下事项
    private static final int REQUEST_CODE_FSX04004 = 2998;//查找岗位信息

    /***
     * 工作人员登陆
     *
     * @param loginNo 账户名称
     * @param password 密码
     */
    public void login(String loginNo, String password) {
        // TextUtils.isEmpty is true for null or empty text, and either stops the call here with a
        // toast so that no request is sent. The user name is checked first, so when it is empty a
        // missing password is not reported.
        if (TextUtils.isEmpty(loginNo)) {
            mView.showToast("用户名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showToast("密码不能为空！");
            return;
        }

        //请求登录接口
        GspGldApiHelper.getInstance().gspGld01011(REQUEST_CODE_LOGIN, new GspGld01011RequestBean(loginNo, password), this);

    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                GspGld01011ResponseBean gspGld01011ResponseBean = (GspGld01011ResponseBean) result;
                // Both router calls, token first and then staff id, are made before onLoginSuccess
                // is called.
                CCBRouter.getInstance().build("/GASPD/setToken").withString("token", gspGld01011ResponseBean.getToken()).go();
                CCBRouter.getInstance().build("/GASPD/setStaffid").withString("staffid", gspGld01011ResponseBean.getStaffid()).go();
                mView.onLoginSuccess();
                break;
            case REQUEST_CODE_FSX05001:
                List<GspFsx05001ResponseBean> affairResponse = (List) result;
                GspFsx05001ResponseBean gspFsx05001ResponseBean = affairResponse.get(0);
                gspFsx05001ResponseBean.getChildren()
                        .get(0).getMatteres().get(0).getCategory_id();
                break;
            case REQUEST_CODE_FSX04004:
                GspFsx04004ResponseBean s = (GspFsx04004ResponseBean) result;
                s.getList().get(0).getPost_name();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFinished(int requestCode) {
        super.onHttpFinished(requestCode);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Passes the failure to the base presenter; the empty switch adds no per-code handling.
        super.onHttpFailure(requestCode, type);
        switch (requestCode) {
            default:
                break;

        }
    }
}
