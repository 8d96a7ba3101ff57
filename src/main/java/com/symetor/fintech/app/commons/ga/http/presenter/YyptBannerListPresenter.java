/*
 * Requests a banner list for the current region and returns the typed response to the view.
 * getYyptBannerList builds the request from the banner type, a region code and a handling-way
 * value of "1", then calls GspYyptApiHelper with the caller's request code. The callbacks cast the
 * result straight to GspYypth130014ResponseBean without parsing a string. Both pass the request
 * code through, after the base class has handled it.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypth130014RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypth130014ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYyptBannerListView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * 获取轮播图列表信息
 */
public class YyptBannerListPresenter extends GAHttpPresenter<IYyptBannerListView> {
    public YyptBannerListPresenter(IYyptBannerListView view) {
        super(view);
    }

    /**
     * requestCode is chosen by the caller and returned in both view callbacks, so separate banner
     * types can be loaded with distinct codes.
     */
    public void getYyptBannerList(String bannerType, int requestCode) {
        GspYypth130014RequestBean gspYypthl30014RequestBean = new GspYypth130014RequestBean();
        //通过路由获取当前地区编码
        String regionCode = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
        //若为空,就使用租户ID作为地区编码
        if (TextUtils.isEmpty(regionCode)) {
            // TextUtils.isEmpty is true for both null and "", so either answer from the router
            // falls back to the tenancy ID.
            regionCode = MemoryData.getInstance().getTenancyId();
        }
        gspYypthl30014RequestBean.setBannerType(bannerType);
        gspYypthl30014RequestBean.setRegnCode(regionCode);
        gspYypthl30014RequestBean.setHandleWay("1");
        // The helper takes the request code and callback before the request bean.
        GspYyptApiHelper.getInstance().gspYypth130014(requestCode, this, gspYypthl30014RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The helper must deliver an already parsed response object, since no JSON parsing happens
        // here.
        mView.yyptBannerViewSuccess(requestCode, (GspYypth130014ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.yyptBannerViewFailure(requestCode, type);
    }
}
