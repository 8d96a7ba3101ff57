/*
 * Fetches a page of hotline call records through one of two helper calls, one with a 10002 request
 * bean and one with a 10009 bean. Each call passes its own private request code along with this
 * presenter as the callback. onHttpSuccess reads that code back to decide which response type to
 * cast to, and both paths end in the same view method.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMayorHotlineMyCallQueryView;

public class MayorHotlineMyCallQueryPresenter extends
		GAHttpPresenter<IMayorHotlineMyCallQueryView> implements IUris {
	/**
	 * Request codes travel with each call and come back in onHttpSuccess, so the two values must
	 * stay distinct.
	 */
	private final static int GET_MAYORHOTLINE = 1;
	private final static int GET_PUBLIC = 2;
	/**
	 * startIndex and limit go to the helper unchanged.
	 */
	public void getMayorHotlineList(AppsZmhd10002RequestBean appsZmhd10002RequestBean,int startIndex,int limit){
		AppsApiHelper.getInstance().appsZmhd10002(
				appsZmhd10002RequestBean, startIndex,limit,GET_MAYORHOTLINE, this);
	};
	public void getMayorHotLineNoTokenList(AppsZmhd10009RequestBean appsZmhd10009RequestBean,int startIndex,int limit){
		AppsApiHelper.getInstance().appsZmhd10009(
				appsZmhd10009RequestBean, startIndex,limit,GET_PUBLIC, this);
	};
	@Override
	public void onHttpSuccess(int requestCode, Object response) {
		super.onHttpSuccess(requestCode, response);
		if(requestCode == GET_MAYORHOTLINE){
			mView.onQuerryMayorHotlineMyCallSuccess((AppsZmhd10002ResponseBean)response);
		}else if(requestCode == GET_PUBLIC){
			mView.onQuerryMayorHotlineMyCallSuccess((AppsZmhd10009ResponseBean)response);
		}
	}
	public MayorHotlineMyCallQueryPresenter(
			IMayorHotlineMyCallQueryView view) {
		super(view);
	}
}
