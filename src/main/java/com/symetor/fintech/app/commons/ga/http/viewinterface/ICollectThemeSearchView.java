/*
 * Search callback passing a GspZmhd10015ResponseBean along with an int dataFlag.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10015ResponseBean;

public interface ICollectThemeSearchView extends IGAHttpView {
    void onSearchSuccess(GspZmhd10015ResponseBean ResponseBean,int dataFlag);
}
