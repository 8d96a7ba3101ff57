/*
 * Callbacks that receive the GmlWeb10017ResponseBean with its code on success, or a code and
 * message on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10017ResponseBean;

/**
 * 说明：查询全部办理事项接口的v层
 */

public interface IQueryMatter10017View extends IGAHttpView {
    void queryMatterSuccess(GmlWeb10017ResponseBean data, int code);

    void queryMatterFailure(int code, String msg);
}
