/*
 * Banner list callbacks tagged by requestCode: a GspYypth130014ResponseBean on success, or a
 * message string on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypth130014ResponseBean;

public interface IYyptBannerListView extends IGAHttpView {
    void yyptBannerViewSuccess(int requestCode, GspYypth130014ResponseBean responseBean);

    void yyptBannerViewFailure(int requestCode,String msg);
}
