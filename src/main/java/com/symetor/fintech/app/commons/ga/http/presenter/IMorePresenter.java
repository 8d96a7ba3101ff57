/*
 * Loads the child entries of the first node returned for the current region and passes them to the
 * view. start reads the region code through the router and fires one request, and onHttpSuccess
 * unpacks the returned list.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMoreView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.List;

public class IMorePresenter extends GAHttpPresenter<IMoreView> {
    public static final int REQUEST_CODE = 0x1001;

    public IMorePresenter(IMoreView view) { super(view); }

    public void start() {
        // The region code comes from the router path's value and is cast to String, so a
        // non-String value throws here.
        String areaId = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
        // Page 1 with a size of 10000 requests the whole list as a single page.
        GspFsxApiHelper.getInstance().gspFsx05001(REQUEST_CODE, this, 1, 10000,
                                                  new GspFsx05001RequestBean("00", "",
                                                                             "1", areaId));
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i(JSON.toJSONString(result));
        try{
            List<GspFsx05001ResponseBean> bean = (List<GspFsx05001ResponseBean>)result;
            // Only the first element's children reach the view; an empty list, a null element or a
            // wrong type raises an exception that the catch below logs, and the view is then not
            // called.
            List<GspFsx05001ResponseBean.ChildrenBean> childrenBeanList = bean.get(0).getChildren();
            if (mView != null) {
                mView.onLoadSuccess(childrenBeanList);
            }
        }catch (Exception ex){
            LogUtils.e(ex.toString());
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
    }
}
