/*
 * Shared base activity that registers itself by hash code with RefreshManagementUtils in
 * initVariables and removes the same key in onDestroy. init applies a saturation color filter to
 * the whole window, and loginInterceptor gates entry behind login. loadService passes this
 * activity to ServiceLoadUtil as both context and target.
 */
package com.symetor.fintech.app.commons.ga.ui;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.refresh_management.RefreshManagementUtils;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ServiceLoadUtil;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;


public abstract class GABaseActivity extends BaseActivity {

    private Boolean isSpecial = false;

    @Override
    protected void init() {
        super.init();
        Paint mPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 renders grayscale and 1 leaves colors as they are; putting the paint
        // on the decor view's hardware layer makes the filter cover every child view.
        cm.setSaturation(isSpecial ? 0 : 1);
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        getWindow().getDecorView().setLayerType(
                View.LAYER_TYPE_HARDWARE, mPaint);
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        RefreshManagementUtils.getInstance().addActivity(hashCode());
    }

    @Override
    protected boolean loginInterceptor() {
        if (needLogin() && !UserInfoUtil.isLogin()) {
            // The login screen itself passes through even when logged out, otherwise it would
            // redirect to itself and finish in a loop.
            if (getClass().equals(ActivityMapData.getInstance().get("loginActivity"))) {
                return true;
            } else {
                startActivity((Class<?>) ActivityMapData.getInstance().get("loginActivity"));
                LogUtils.e("Activity登录拦截：" + getClass().getSimpleName());
                finish();
                return false;
            }
        }
        return true;
    }

    public void loadService(ServiceInfoResponseBean bean){
        ServiceLoadUtil.of(this).loadService(bean, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RefreshManagementUtils.getInstance().deleteActivity(hashCode());
    }
}
