/*
 * Requests the Fsx05001 guide list under request code 1 and forwards only the first returned bean
 * to the view. The success path expects a Collection of response beans, copies it into a new list,
 * and does nothing when that list is empty. Failures call the view's fail without base-class
 * handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHomeServiceView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Description 首页GSP场景化服务指南
 */
public class HomeServicePresenter extends GAHttpPresenter<IHomeServiceView> {
    public HomeServicePresenter(IHomeServiceView view) {
        super(view);
    }

    /**
     * @param pageNumber            页码
     * @param pageSize              分页大小
     * @param gspFsx05001RequestBean 接口参数
     */
    public void getGuideList(int pageNumber, int pageSize, GspFsx05001RequestBean gspFsx05001RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx05001(1, HomeServicePresenter.this, pageNumber, pageSize, gspFsx05001RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        List<GspFsx05001ResponseBean> beans = new ArrayList<>();
        // addAll throws NullPointerException on a null result and ClassCastException if it is not
        // a Collection; element types are not checked.
        beans.addAll((Collection<GspFsx05001ResponseBean>) result);
        // Only element 0 reaches the view; for example, a page of 10 beans delivers just the
        // first.
        if (beans.size() > 0)
            mView.onGuideListSuccess(beans.get(0));
    }

    @Override
    public void onHttpFailure(int requestCode,String msg) {
        // Ignores the code and the message and skips super.onHttpFailure.
        mView.fail();
    }
}
