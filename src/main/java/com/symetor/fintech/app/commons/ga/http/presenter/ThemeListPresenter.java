/*
 * Requests the theme list for a region code through gspFsx03006 and passes the typed response to
 * the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IThemeListView;

public class ThemeListPresenter extends GAHttpPresenter<IThemeListView> {
    public ThemeListPresenter(IThemeListView view) {
        super(view);
    }

    /**
     * 获取主题列表
     *
     * @param regn_code
     */
    public void getThemeList(String regn_code) {
        // There is only one request, so code 0 is sent and the success callback never checks it.
        GspFsxApiHelper.getInstance().gspFsx03006(0, this, regn_code);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onThemeListSuccess((GspFsx03006ResponseBean) result);
    }
}
