/*
 * Submits a report through the GspZmhd 10019 call and passes the parsed reply to its view. The
 * request code given to submit goes through the helper and returns in onHttpSuccess. That method
 * forwards it, so the view can match each reply to its submission.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10019RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10019ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IInvestigateSubmitView;

public class InvestigateSubmitPresenter extends GAHttpPresenter<IInvestigateSubmitView> implements IUris {
	public InvestigateSubmitPresenter(IInvestigateSubmitView iView) {
		super(iView);
	}

	/**
	 * 提交报告
	 *
	 * @param bean        GspZmhd10019RequestBean
	 * @param requestCode 请求标识符
	 */
	public void submit(GspZmhd10019RequestBean bean, int requestCode) {
		GspZmhdApiHelper.getInstance().gspZmhd10019(requestCode, this, bean);
	}

	@Override
	public void onHttpSuccess(int requestCode, Object string) {
		// The reply arrives as a raw JSON string and is parsed here. A payload that is not a
		// String would throw ClassCastException at this cast.
		GspZmhd10019ResponseBean responseBean = JSON.parseObject((String) string, GspZmhd10019ResponseBean.class);
		mView.onInvestigateSubmitSuccess(responseBean, requestCode);
	}
}
