/*
 * A single success callback delivers the GspGld01106ResponseBean with the notes, and no failure
 * callback is declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld01106ResponseBean;

/**
 * 说明：务必了解的一些注意事项
 */

public interface IStaffShouldKnowQueryView extends IGAHttpView {
    void onServiceNotesSuccess(GspGld01106ResponseBean data);
}
