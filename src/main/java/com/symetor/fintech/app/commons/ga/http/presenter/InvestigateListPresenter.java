/*
 * Fetches an investigation list through the GspZmhd 10047 call and hands the parsed result to its
 * view. The caller's request code travels to the helper and comes back with the success callback,
 * so one view can tell several list requests apart.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10047RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10047ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IInvestigateListView;

public class InvestigateListPresenter extends GAHttpPresenter<IInvestigateListView> implements IUris {
	public InvestigateListPresenter(IInvestigateListView iView) {
		super(iView);
	}

	/**
	 * synchronized locks this presenter only while the request is handed to the helper. It does
	 * not wait for the response.
	 */
	public synchronized void getInvestigateList(GspZmhd10047RequestBean bean, int requestCode) {
		GspZmhdApiHelper.getInstance().gspZmhd10047(requestCode, this, bean);
	}

	@Override
	public void onHttpSuccess(int requestCode, Object string) {
		// The success payload is treated as a JSON string, and fastjson maps it onto
		// GspZmhd10047ResponseBean before the view sees it.
		GspZmhd10047ResponseBean responseBean = JSON.parseObject((String) string, GspZmhd10047ResponseBean.class);
		mView.onInvestigateListSuccess(responseBean, requestCode);
	}
}
