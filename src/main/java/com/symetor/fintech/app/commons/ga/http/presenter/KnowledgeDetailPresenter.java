/*
 * Loads one knowledge entry by id and hands its entity model to the view. The constructor
 * registers the presenter with the view, so the view can then call start with the id. The reply is
 * expected as an already built KnowledgeDetailRsp, not a string.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeDetailEntityModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeDetailRsp;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IKnowledgeDetailView;

public class KnowledgeDetailPresenter extends GAHttpPresenter<IKnowledgeDetailView> {

	public KnowledgeDetailPresenter(IKnowledgeDetailView iView) {
		super(iView);
		// The presenter is given to the view only when a view exists.
		if (mView != null) {
			mView.setPresenter(this);
		}
	}

	public void start(String mKnowledgeId) {
		HomeApiHelper.getInstance().knowledgeDetail(mKnowledgeId, 0, this);
	}

	@Override
	public void onHttpSuccess(int requestCode, Object string) {
		LogUtils.i(JSON.toJSONString(string));
		if (string instanceof KnowledgeDetailRsp) {
			KnowledgeDetailRsp rsp = (KnowledgeDetailRsp) string;
			// If getMsgEntity returns null, that null is passed to the view as it is.
			KnowledgeDetailEntityModel model = rsp.getMsgEntity();
			if (mView != null) {
				mView.onLoadSuccess(model);
			}
		} else {
			// A reply of any other type is only logged, and the view gets no callback.
			LogUtils.e("result is not a instance of KnowledgeDetailRsp!");
		}
	}

	@Override
	public void onHttpFailure(int requestCode, String type) {
		// Failures go to the base handler and are logged. The view is not called here.
		super.onHttpFailure(requestCode, type);
		LogUtils.e(type);
	}
}
