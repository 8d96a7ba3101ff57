/*
 * A single success callback delivers the GspUc99001ResponseBean; this interface declares no
 * failure callback of its own.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99001ResponseBean;

/**
 * 描述：查询实名重复次数的接口
 */
public interface IQueryRepeatNameView extends IGAHttpView {

    void onQueryRepeatSuccess(GspUc99001ResponseBean data);

}
