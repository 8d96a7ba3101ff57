/*
 * Searches the knowledge base page by page and keeps the latest page of results, so a later item
 * click can be mapped back to an entry id. The constructor registers the presenter with the view.
 * search sends the keyword and page, the success callback stores and shows the list, and
 * onItemClick reads the stored list by position.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeEntityModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeSearchRsp;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IKnowledgeView;

import java.util.List;

public class KnowledgePresenter extends GAHttpPresenter<IKnowledgeView> {

	public final static int KNOWLEDGE_SEARCH_CODE = 0x1001;
	/**
	 * Holds the latest results from a successful search. It is null until one arrives, and each
	 * page replaces it rather than being appended.
	 */
	private List<KnowledgeModel> knowledges;

	public KnowledgePresenter(IKnowledgeView iView) {
		super(iView);
		if (mView != null) {
			mView.setPresenter(this);
		}
	}

	public void search(String keyword, int page) {
		HomeApiHelper.getInstance().knowledgeRepositorySearch(keyword, page, KNOWLEDGE_SEARCH_CODE, this);
	}

	@Override
	public void onHttpSuccess(int requestCode, Object string) {
		LogUtils.i(string.toString());
		if (string instanceof KnowledgeSearchRsp) {
			KnowledgeSearchRsp rsp = (KnowledgeSearchRsp) string;
			KnowledgeEntityModel entity = rsp.getMsgEntity();
			// If the entity is null, the view gets no callback and the stored list keeps its
			// previous value.
			if (entity != null) {
				// 请求成功
				knowledges = entity.getData();
				if (mView != null) {
					mView.onLoadSuccess(knowledges);
				}
			}
		} else {
			LogUtils.e("result is not a instance of KnowledgeRsp!");
			if (mView != null) {
				// A reply of the wrong type gives the view a null list. A null entity, by
				// contrast, gives the view nothing.
				mView.onLoadSuccess(null);
			}
		}
	}

	@Override
	public void onHttpFailure(int requestCode, String type) {
		super.onHttpFailure(requestCode, type);
		LogUtils.e(type);
		if (mView != null) {
			// Failures are logged and reported to the view through onLoadError.
			mView.onLoadError();
		}
	}

	public void onItemClick(int position) {
		// The position indexes the list from the latest successful search, so it must refer to
		// that list. Before any search succeeds, the list is null.
		KnowledgeModel model = knowledges.get(position);
		if (mView != null) {
			mView.onItemClick(model.getKnwldgId());
		}
	}
}
