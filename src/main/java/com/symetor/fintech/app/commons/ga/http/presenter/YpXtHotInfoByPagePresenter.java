/*
 * Runs the paged hot-information query and hands the whole parsed response to the view. The caller
 * builds YpXtHotinfoByPageRequestBen, and hotInfoByPage passes it unchanged with request code 0.
 * The request goes through a helper bound to baseUrl when StringUtil accepts it, or through the
 * default helper otherwise. onHttpSuccess logs the result, parses the returned string into
 * YpXtHotinfoByPageResponseBean and calls the view. onHttpFailure lets the base class handle the
 * failure first and then reports the type. Both callbacks ignore every request code except 0.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtHotinfoByPageRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtHotinfoByPageResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.YpXtApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpXtHotInfoByPageView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * 热门信息分页查询接口
 */
public class YpXtHotInfoByPagePresenter extends GAHttpPresenter<IYpXtHotInfoByPageView> {
    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 0x3E8;

    //baseUrl地址，为空时使用默认地址
    private String baseUrl;

    public YpXtHotInfoByPagePresenter(IYpXtHotInfoByPageView view) {
        super(view);
    }

    /**
     *
     * @param view IYpXtHotInfoByPageView泛型的实现类。
     * @param baseUrl baseurl链接地址
     */
    public YpXtHotInfoByPagePresenter(IYpXtHotInfoByPageView view, String baseUrl) {
        super(view);
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean needLogin() {
        // Always false for this presenter, whatever view it serves.
        return false;
    }

    /**
     * Paging values travel inside requestBean; this method adds nothing to it, so the caller must
     * fill them before each page request.
     */
    public void hotInfoByPage(YpXtHotinfoByPageRequestBen requestBean) {
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            YpXtApiHelper.getInstance().of(baseUrl, YpXtApiHelper.class).ypXtHotInfoByPage(requestBean, 0, this);
        } else {
            YpXtApiHelper.getInstance().ypXtHotInfoByPage(requestBean, 0, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode) {
            case 0:
                // Code 0 results must arrive as a String; fastjson maps the body onto the response
                // bean.
                String result2 = (String) result;
                YpXtHotinfoByPageResponseBean ypXtHotinfoByPageResponseBean = JSON.parseObject(result2, YpXtHotinfoByPageResponseBean.class);
                // The full bean is forwarded, so the view reads paging and list data from it
                // itself.
                mView.xtHotInfoByPageHttpSuccess(ypXtHotinfoByPageResponseBean);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        switch (requestCode) {
            case 0:
                mView.xtHotInfoByPageHttpError(type);
                break;
        }
    }

}
