/*
 * Retrieves product information and passes the parsed response to the view. queryProduct sends the
 * caller's YpXtQueryProductRequestBen with request code 0. It goes through the helper bound to
 * baseUrl when StringUtil accepts it, or through the default helper otherwise. onHttpSuccess
 * parses the returned string into YpXtQueryProductResponseBean with fastjson. Only code 0 is
 * handled by either callback.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtQueryProductRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtQueryProductResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.YpXtApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpXtQueryProductView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * 获取产品信息
 */
public class YpXtQueryProductPresenter extends GAHttpPresenter<IYpXtQueryProductView> {
    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 0x3E8;

    //baseUrl地址，为空时使用默认地址
    private String baseUrl;

    public YpXtQueryProductPresenter(IYpXtQueryProductView view) {
        super(view);
    }

    /**
     *
     * @param view IYpXtQueryProductView泛型的实现类。
     * @param baseUrl baseurl链接地址
     */
    public YpXtQueryProductPresenter(IYpXtQueryProductView view, String baseUrl) {
        super(view);
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean needLogin() {
        // Returns false for all instances of this presenter.
        return false;
    }

    /**
     * The request bean is forwarded as given; only the helper instance depends on baseUrl.
     */
    public void queryProduct(YpXtQueryProductRequestBen requestBean) {
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            YpXtApiHelper.getInstance().of(baseUrl, YpXtApiHelper.class).ypXtQueryProductData(requestBean, 0, this);
        } else {
            YpXtApiHelper.getInstance().ypXtQueryProductData(requestBean, 0, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 0:
                // The result must be a String for code 0; unlike the sibling presenters, nothing
                // is logged before parsing.
                String result1 = (String) result;
                YpXtQueryProductResponseBean ypXtQueryProductResponseBean = JSON.parseObject(result1, YpXtQueryProductResponseBean.class);
                // The whole parsed bean goes to the view.
                mView.xtQueryProductHttpSuccess(ypXtQueryProductResponseBean);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        switch (requestCode) {
            case 0:
                // The view receives the failure type for code 0 directly.
                mView.xtQueryProductHttpError(type);
                break;
        }
    }

}
