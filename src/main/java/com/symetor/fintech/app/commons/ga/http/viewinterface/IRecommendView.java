/*
 * Callbacks for the 05001 request: success passes the code and then the GspFsx05001ResponseBean,
 * and failure passes a code and message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;

/**
 * 说明：专家推荐观点的view
 */

public interface IRecommendView extends IGAHttpView {
    void on05001Success(int code, GspFsx05001ResponseBean data);
    void on05001Failure(int code, String msg);
}
