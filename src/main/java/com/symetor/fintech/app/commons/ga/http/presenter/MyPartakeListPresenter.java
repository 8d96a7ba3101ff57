/*
 * Requests 10018 through GspZmhdApiHelper with a request code chosen by the caller. The reply is a
 * JSON string, which is parsed with fastjson into the response bean and handed to the view along
 * with that code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10018ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMyPartakeView;

public class MyPartakeListPresenter extends
		GAHttpPresenter<IMyPartakeView> implements IUris {

	public MyPartakeListPresenter(IMyPartakeView view) {
		super(view);
	}

	/**
	 * synchronized serializes the dispatch calls only, not the replies that arrive later.
	 */
	public synchronized void getMyPartakeList(GspZmhd10018RequestBean gspZmhd10018RequestBean,int requestCode){
		GspZmhdApiHelper.getInstance().gspZmhd10018(
				requestCode, this, gspZmhd10018RequestBean);
	};
	@Override
	public void onHttpSuccess(int requestCode, Object response) {
		// Requires the response to be a String, and super.onHttpSuccess is not called.
		com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10018ResponseBean gspZmhd10018Response = JSON.parseObject((String)response,
				GspZmhd10018ResponseBean.class);
		mView.onMyPartakeListSuccess(gspZmhd10018Response,requestCode);
	}
}
