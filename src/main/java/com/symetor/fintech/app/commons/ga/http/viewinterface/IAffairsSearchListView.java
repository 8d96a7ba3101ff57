/*
 * Callback that delivers affairs search list results as a GmlWeb10021ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10021ResponseBean;

public interface IAffairsSearchListView extends IGAHttpView {
    void onAffairsListSuccess(GmlWeb10021ResponseBean response);

}
