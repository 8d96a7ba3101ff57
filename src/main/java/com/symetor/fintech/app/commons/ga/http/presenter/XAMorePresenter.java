/*
 * Registers itself with the view passed to the constructor, so the view holds a reference back to
 * this presenter, and skips registration for a null view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IXAMoreView;

public class XAMorePresenter extends GAHttpPresenter<IXAMoreView> {

	private static final int RECOMMEND_CODE = 1002;
	private static final int MATTERS_CODE = 1003;


	public XAMorePresenter(IXAMoreView view) {
		super(view);
		if(mView != null) {
			mView.setPresenter(this);
		}
	}

	public void start() {

	}

	@Override
	public void onHttpSuccess(int requestCode, Object result) {
	}
}
