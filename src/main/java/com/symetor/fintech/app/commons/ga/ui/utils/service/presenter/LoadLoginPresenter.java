/*
 * Intercepts a service item whose visit flag is "01" when no user is logged in, and offers to go
 * to login. handle logs the matter name and shows a yes/no dialog with request code 1. On confirm
 * it navigates through the router to "/APP/LoginActivity"; declining does nothing. This code does
 * not reopen the item after login.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class LoadLoginPresenter extends LoadServicePresenter {
    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return !UserInfoUtil.isLogin() && "01".equals(serviceInfoResponseBean.getVisitFlag());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.e("办事项需要登录拦截：" + serviceInfoResponseBean.getMatter_name());
        new YesOrNoDialog(baseActivity, "温馨提示", "未登录，请先登录", 1, (requestCode, isPositiveButtonClicked) -> {
            if (isPositiveButtonClicked) {
                CCBRouter.getInstance().build("/APP/LoginActivity").go();
            }
        }).show();
    }
}
