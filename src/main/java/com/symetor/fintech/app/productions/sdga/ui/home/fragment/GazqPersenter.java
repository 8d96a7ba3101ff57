package com.symetor.fintech.app.productions.sdga.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewHomeServicePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewHomeServiceView;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.HotSpotActivity;

/**
 * Opens a service zone ("zq" entries of the home banners and hot services): asks for the zone's matters by
 * its category code and shows them in HotSpotActivity under the zone's title. Loading dialog and messages go
 * to the host activity.
 */
public class GazqPersenter implements INewHomeServiceView {

    /**
     * Only one page is asked, so a zone shows at most 50 matters.
     */
    private static final int PAGE_SIZE = 50;

    private final BaseActivity baseActivity;
    private final String title;
    private final NewHomeServicePresenter presenter = new NewHomeServicePresenter(this);

    public GazqPersenter(BaseActivity baseActivity, String title) {
        this.baseActivity = baseActivity;
        this.title = title;
    }

    /**
     * Asks for the matters of the zone with this category code.
     */
    public void getGuideList(String classiCode) {
        // Always page 1 with PAGE_SIZE matters.
        presenter.getGuideList(1, PAGE_SIZE, new GspYypthl10001RequestBean(classiCode, "1", "1"), 0);
    }

    @Override
    public void onGuideListSuccess(int type, GspYypthl10001ResponseBean body) {
        // A null body or a zone with no matters gives a toast and opens nothing.
        if (body == null || body.getSematterList() == null || body.getSematterList().isEmpty()) {
            baseActivity.showToast("暂无服务");
            return;
        }
        Bundle bundle = new Bundle();
        // HotSpotActivity gets the matters as a JSON string under "data", not as a list.
        bundle.putString("data", JSON.toJSONString(body.getSematterList()));
        bundle.putString("title", title);
        baseActivity.startActivity(new Intent(baseActivity, HotSpotActivity.class).putExtras(bundle));
    }

    @Override
    public void fail() {
    }

    @Override
    public void setNetworkStackTag(int tag) {
        // Request tags, loading dialog and messages all go to the host activity.
        baseActivity.setNetworkStackTag(tag);
    }

    @Override
    public void onHttpLoadingDialogShow() {
        baseActivity.onHttpLoadingDialogShow();
    }

    @Override
    public void onHttpLoadingDialogDismiss() {
        baseActivity.onHttpLoadingDialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        baseActivity.showToast(msg);
    }
}
