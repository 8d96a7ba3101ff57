/*
 * View callback contract for the life list request, which hands the GspYypthl10010ResponseBean to
 * onGetLifeListSuccess when the request succeeds.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10010ResponseBean;

/**
 * @Description:生活版列表请求
 */
public interface YnLifeFragmentListView extends IGAHttpView {
    void onGetLifeListSuccess(GspYypthl10010ResponseBean bean);
}
