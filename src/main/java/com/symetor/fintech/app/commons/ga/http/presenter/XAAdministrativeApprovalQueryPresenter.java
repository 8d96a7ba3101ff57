/*
 * Queries administrative approval matters at two levels: a top-level index request tagged
 * DEPARTMENT, and sub-queries tagged with a code the caller chooses. Both callbacks forward the
 * request code unchanged so the view decides which level replied. The result object is passed
 * through without a cast. The failure path runs the base-class handler first, while the success
 * path does not.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.TyslMatterIndex10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TyslMatterYN10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.TyslApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IXAAdministrativeApprovalQueryView;

public class XAAdministrativeApprovalQueryPresenter extends GAHttpPresenter<IXAAdministrativeApprovalQueryView> {

	public static final int DEPARTMENT = 9001;
	public static final int MATTER1 = 9002;
	public static final int MATTER2 = 9003;

	public XAAdministrativeApprovalQueryPresenter(IXAAdministrativeApprovalQueryView view) {
		super(view);
	}

	public void queryAdministrativeApproval(TyslMatterIndex10006RequestBean requestBean) {
		TyslApiHelper.getInstance().tyslMatterIndex10006(DEPARTMENT, this, requestBean);
	}

	/**
	 * The view can route replies only by code, so a sub-query sent with a code equal to DEPARTMENT
	 * would look the same as an index reply.
	 */
	public void querySubAdministrativeApproval(int requestCode, TyslMatterYN10001RequestBean requestBean) {
		TyslApiHelper.getInstance().tyslMatterYN10001(requestCode, this, requestBean);
	}

	@Override
	public void onHttpSuccess(int requestCode, Object result) {
		mView.queryAdministrativeApprovalSuccess(requestCode, result);
	}

	@Override
	public void onHttpFailure(int requestCode, String type) {
		super.onHttpFailure(requestCode, type);
		mView.queryAdministrativeApprovalFailure(requestCode, type);
	}
}
