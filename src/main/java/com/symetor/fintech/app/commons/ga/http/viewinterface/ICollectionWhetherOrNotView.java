/*
 * Callback reporting the whether-collected check result as a GspFsx04010ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04010ResponseBean;

public interface ICollectionWhetherOrNotView extends IGAHttpView {
    void onWhetherOrNotCollected(GspFsx04010ResponseBean response);
}
