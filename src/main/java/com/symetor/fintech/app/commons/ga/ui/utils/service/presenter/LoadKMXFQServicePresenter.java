/*
 * Gates a fixed matter, matched by full or short matter name, on location conditions before
 * opening it in the default web view. handle checks, in order: fine-location permission, the GPS
 * provider being on, and a router-supplied user city equal to a fixed city name. The first failing
 * check shows a dialog and returns, so later checks do not run. Only when all three pass does
 * onLoadKMXFQService put the item's affair URL into a bundle and start the activity registered as
 * "defaultWebview".
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.YesDialog;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

public class LoadKMXFQServicePresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return "昆明消费券".equals(serviceInfoResponseBean.getMatter_name()) || "昆明消费券".equals(serviceInfoResponseBean.getShort_matter_name());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        // 只支持安卓手机指定了定位权限，且手机开启了定位功能，同时是在昆明市内使用
        // 校验是否授权定位权限
        if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The dialog only informs: its listener does nothing and no permission request is
            // made, so the user must grant the permission in settings and tap again.
            new YesDialog(baseActivity, "温馨提示", "请在手机设置中允许获取定位权限", "知道了", requestCode -> {}).show();
            return;
        }
        // 定位是否开启
        LocationManager locationManager = (LocationManager) baseActivity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so a device with network location on but GPS off still
        // gets the prompt.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 定位未开启
            new YesOrNoDialog(baseActivity, "温馨提示", "定位失败，请打开定位！", new YesOrNoDialog.OnYesOrNoClickListener() {

                @Override
                public void onDialogButtonClick(int requestCode, boolean isPositiveButtonClicked) {
                    if (isPositiveButtonClicked) {
                        Intent intentloca = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // On confirm, the system location settings screen opens for a result with
                        // this request code. This code does not reopen the item, so the user must
                        // tap it again after turning location on.
                        baseActivity.startActivityForResult(intentloca, 0x00000377);
                    }
                }
            }).show();
            return;
        }
        // 需要处于昆明市内，消费券才可以使用
        String cityName=(String) CCBRouter.getInstance().build("/GASPD/getUserCity").value();
        // A null city from the router also fails this check, because equals is called on the
        // constant.
        if (!"昆明市".equals(cityName)) {
            new YesDialog(baseActivity, "温馨提示", "该服务需要在昆明市内使用", "知道了", requestCode -> {}).show();
            return;
        }
        // 办事项加载
        onLoadKMXFQService(serviceInfoResponseBean, baseActivity);
    }

    public void onLoadKMXFQService(final ServiceInfoResponseBean serviceInfoResponseBean, final BaseActivity baseActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("url", serviceInfoResponseBean.generateAffairUrl());
        baseActivity.startActivity((Class) ActivityMapData.getInstance().get("defaultWebview"), bundle);
    }
}
