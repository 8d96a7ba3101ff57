/*
 * Fetches a paged list for the life fragment through the GspFsx 11007 call, and its needLogin
 * answers false. The page number and size are read from the request bean and passed alongside it.
 * The reply arrives as a JSON string and is parsed into GspFsx11007ResponseBean for the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LifeFragmentListView;

public class LifeFragmentListPresenter extends GAHttpPresenter<LifeFragmentListView> implements IUris{

	private static final int REQUEST_CODE_LIFE_FRAGMENT_LIST = 1000;

	public LifeFragmentListPresenter(LifeFragmentListView iView) {
		super(iView);
	}

	@Override
	public boolean needLogin() {
		return false;
	}

	public void getLifeFragmentList(GspFsx11007RequestBean bean) {
		// The page number and size are read from the same bean and passed separately, so they must
		// be set on it before this call.
		GspFsxApiHelper.getInstance().gspFsx11007(REQUEST_CODE_LIFE_FRAGMENT_LIST,
				this, bean, bean.getPageNum(), bean.getPageSize());
	}

	@Override
	public void onHttpSuccess(int requestCode, Object string) {
		switch (requestCode) {
			case REQUEST_CODE_LIFE_FRAGMENT_LIST :
				// The raw reply is logged before it is parsed.
				LogUtils.e(string.toString());
				GspFsx11007ResponseBean responseBean = JSON.parseObject((String)string,
						GspFsx11007ResponseBean.class);
				mView.onGetLifeListSuccess(responseBean);
				break;
		}
	}

	@Override
	public void onHttpFailure(int requestCode, String type) {
		// Only the base class handles failures; the view is not told here.
		super.onHttpFailure(requestCode, type);

	}
}
