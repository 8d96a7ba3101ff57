/*
 * Looks up service types for a key through the GspFsx 01113 call and passes the response bean to
 * its view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueTypeListView;

public class IssueTypeListPresenter extends GAHttpPresenter<IIssueTypeListView> implements IUris {

	public IssueTypeListPresenter(IIssueTypeListView iView) {
		super(iView);
	}

	public void getServiceTypeList(String key) {
		// Request code 0 is sent, and onHttpSuccess ignores the code.
		GspFsxApiHelper.getInstance().gspFsx01113(key, 0, this);
	}

	@Override
	public void onHttpSuccess(int requestCode, Object string) {
		super.onHttpSuccess(requestCode, string);
		// The helper's payload is cast straight to GspFsx01113ResponseBean, so it must already be
		// that bean and not a JSON string.
		mView.onGetServiceTypeListHttpSuccess((GspFsx01113ResponseBean) string);
	}

}
