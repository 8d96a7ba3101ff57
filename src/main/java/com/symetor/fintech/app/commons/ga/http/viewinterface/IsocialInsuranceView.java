/*
 * Social insurance screen callbacks: each successful query has its own method, named after the
 * number in its response bean, while one fail method reports failures by requestCode alone, with
 * no message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng17004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19021ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19040ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30049ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30050ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30052ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30053ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60019ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng90056ResponseBean;

import java.util.List;

public interface IsocialInsuranceView extends IGAHttpView {
    void get17004Data(GspMng17004ResponseBean responseBean);

    /**
     * Unlike the other success callbacks here, this result arrives as a list of
     * GspMng19021ResponseBean rather than a single bean.
     */
    void get19021Data(List<GspMng19021ResponseBean> responseBean);

    void get19036Data(GspMng19036ResponseBean responseBean);

    void get19040Data(GspMng19040ResponseBean responseBean);

    void get30049Data(GspMng30049ResponseBean responseBean);

    void get30050Data(GspMng30050ResponseBean responseBean);

    void get30052Data(GspMng30052ResponseBean responseBean);

    /**
     * Passes userName alongside the response bean, the only success callback here with an extra
     * argument.
     */
    void get30053Data(GspMng30053ResponseBean responseBean, String userName);

    void get90056Data(GspMng90056ResponseBean responseBean);

    void get60019Data(GspMng60019ResponseBean responseBean);

    /**
     * Takes only the requestCode, so the implementing view must map that code back to the query
     * that failed.
     */
    void fail(int requestCode);
}
