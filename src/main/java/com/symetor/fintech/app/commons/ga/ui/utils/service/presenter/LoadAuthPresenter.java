/*
 * Intercepts a service item that needs real-name verification when the logged-in user has not
 * verified yet, and offers to open a verification screen. isFit requires all three conditions: the
 * user is logged in, the login flag is "00", and the stored user info is not marked as
 * authenticated. The checks short-circuit left to right, so the user info is read only when the
 * user is logged in. handle shows a yes/no dialog and, on confirm, picks the screen by the stored
 * user type.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.content.Intent;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthActivity;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthIDActivity;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;

public class LoadAuthPresenter extends LoadServicePresenter {
    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return UserInfoUtil.isLogin() && "00".equals(serviceInfoResponseBean.getLoginFlag()) && !MemoryData.getInstance().getUserInfo().isAuth();
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.e("办事项需要认证拦截：" + serviceInfoResponseBean.getMatter_name());
        new YesOrNoDialog(baseActivity, "温馨提示", "该业务需要实名认证，是否前往认证？", 0, new YesOrNoDialog.OnYesOrNoClickListener() {

            @Override
            public void onDialogButtonClick(int requestCode, boolean isPositiveButtonClicked) {
                if (isPositiveButtonClicked) {
                    // User type 0 opens AuthIDActivity and type 1 opens AuthActivity. Any other
                    // type, or a negative answer, closes the dialog without navigating. The type
                    // is read at click time, not when the dialog is built.
                    if (MemoryData.getInstance().getUserInfo().getUser_Type() == 0) {
                        baseActivity.startActivity(new Intent(baseActivity, AuthIDActivity.class));
                    } else if (MemoryData.getInstance().getUserInfo().getUser_Type() == 1) {
                        baseActivity.startActivity(new Intent(baseActivity, AuthActivity.class));
                    }
                }
            }
        }).show();
    }
}
