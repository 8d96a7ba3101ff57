/*
 * Queries a user's detailed personal information and returns the parsed result to the view.
 * personInfoQuery forwards the caller's YpXtPersonInfoQueryRequestBen with request code 0. The
 * request goes through a helper bound to baseUrl when StringUtil accepts it, or through the
 * default helper otherwise. onHttpSuccess logs the raw result, parses the string into
 * YpXtPersonInfoQueryBean and hands that bean to the view. onHttpFailure passes the failure to the
 * base class first and then gives the type to the view. Both callbacks handle request code 0 only.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtPersonInfoQueryRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtPersonInfoQueryBean;
import com.symetor.fintech.app.commons.ga.http.helper.YpXtApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpXtPersonInfoQueryView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * 用户详细信息查询
 */
public class YpXtPersonInfoQueryPresenter extends GAHttpPresenter<IYpXtPersonInfoQueryView> {

    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 0x3E8;

    //baseUrl地址，为空时使用默认地址
    private String baseUrl;

    public YpXtPersonInfoQueryPresenter(IYpXtPersonInfoQueryView view) {
        super(view);
    }

    /**
     * @param view    IYpXtPersonInfoQueryView泛型的实现类。
     * @param baseUrl baseurl链接地址
     */
    public YpXtPersonInfoQueryPresenter(IYpXtPersonInfoQueryView view, String baseUrl) {
        super(view);
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean needLogin() {
        // Returns false for every instance of this presenter.
        return false;
    }

    /**
     * The request bean is passed through untouched; this method only chooses which helper instance
     * sends it.
     */
    public void personInfoQuery(YpXtPersonInfoQueryRequestBen requestBean) {
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            YpXtApiHelper.getInstance().of(baseUrl, YpXtApiHelper.class).ypXtPersonInfoQuery(requestBean, 0, this);
        } else {
            YpXtApiHelper.getInstance().ypXtPersonInfoQuery(requestBean, 0, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode) {
            case 0:
                // For code 0 the helper must hand back the body as a String, or this cast fails.
                String result1 = (String) result;
                YpXtPersonInfoQueryBean ypXtLoginResponseBean = JSON.parseObject(result1, YpXtPersonInfoQueryBean.class);
                // The entire parsed bean goes to the view, which picks out the fields it needs.
                mView.xtPersonInfoQuerySuccess(ypXtLoginResponseBean);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Base handling first, then the view gets the same type string for code 0.
        super.onHttpFailure(requestCode, type);
        switch (requestCode) {
            case 0:
                mView.xtPersonInfoQueryError(type);
                break;
        }
    }
}
