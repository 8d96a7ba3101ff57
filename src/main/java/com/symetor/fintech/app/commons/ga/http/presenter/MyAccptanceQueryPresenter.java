/*
 * Queries 10037 through GspZmhdApiHelper, using the caller's type as the request code. The
 * response arrives as a JSON string, is parsed with fastjson into the response bean, and then goes
 * to the view together with that code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10037RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10037ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMyAccptanceQueryView;

public class MyAccptanceQueryPresenter extends
		GAHttpPresenter<IMyAccptanceQueryView> implements IUris {
	/**
	 * type becomes the request code and is passed back to the view, so one presenter can serve
	 * several callers.
	 */
	public void getMyAccptance(GspZmhd10037RequestBean gspZmhd10037RequestBean,int type){
		GspZmhdApiHelper.getInstance().gspZmhd10037(
				type, this, gspZmhd10037RequestBean);
	};
	@Override
	public void onHttpSuccess(int requestCode, Object response) {
		// The cast to String means the helper must deliver raw JSON text. super.onHttpSuccess is
		// not called here.
		com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10037ResponseBean gspZmhd10037ResponseBean = JSON.parseObject((String)response,
				GspZmhd10037ResponseBean.class);
		mView.onMyAccptanceQuerySuccess(gspZmhd10037ResponseBean,requestCode);
	}
	public MyAccptanceQueryPresenter(
			IMyAccptanceQueryView view) {
		super(view);
	}
}
