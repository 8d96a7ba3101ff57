/*
 * Backs a consultation form by loading the departments for a region and submitting the filled-in
 * form. Submission reads the region code and uuid through router paths and builds the
 * GspHeZwb00028 bean, with fixed values for the matter id and the public flag. It then sends the
 * bean tagged SUBMIT. Replies are told apart by request code, and each view call is guarded
 * against a null view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00028RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspHeZwbApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IWantConsultView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class WantConsultPresenter extends GAHttpPresenter<IWantConsultView> {

	public static final int DEPARTMENT = 1000;
	public static final int SUBMIT = 1001;

	/**
	 * Passing a null view is allowed: registration is skipped, and the later callbacks also skip
	 * their view calls.
	 */
	public WantConsultPresenter(IWantConsultView view) {
		super(view);
		if (mView != null) {
			mView.setPresenter(this);
		}
	}

	public void selectDepart(String regionCode) {
		GspFsxApiHelper.getInstance().gspFsx03005(DEPARTMENT, this, regionCode);
	}

	public void submit(String sysId, String name, String phone, String idNum, String address, String postalCode, String email, String title, String content, String orgCode) {
		String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
		String regionCode = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
		GspHeZwb00028RequestBean requestBean = new GspHeZwb00028RequestBean();
		// An empty matter id is always sent, and only the caller-supplied fields vary.
		requestBean.setMatter_id("");
		requestBean.setSysid(sysId);
		requestBean.setIspublic("1");    //咨询方式   1-公开   2-不公开
		requestBean.setName(name);
		requestBean.setMphone(phone);
		requestBean.setZjhmkz(idNum);
		requestBean.setTitle(title);
		requestBean.setDomainid(orgCode);
		requestBean.setContent(content);
		requestBean.setEmail(email);
		requestBean.setLxdzbg(address);
		// A null or empty region code from the router falls back to the fixed default, so the
		// request always carries an area code.
		if(TextUtils.isEmpty(regionCode)) {
			regionCode = "130000000000";
		}
		requestBean.setAreacode(regionCode);
		// The router value must not be null here, because toString is called on it directly.
		String uuid = CCBRouter.getInstance().build("/GASPD/getUuid").value().toString();
		requestBean.setUuid(uuid);

		GspHeZwbApiHelper.getInstance().gspHeZwb00028(requestBean, SUBMIT, this);
	}

	@Override
	public void onHttpSuccess(int requestCode, Object result) {

		switch (requestCode) {
			case DEPARTMENT:
				// A DEPARTMENT reply of any other type is dropped, so the view gets no callback
				// for it.
				if (result instanceof GspFsx03005ResponseBean) {
					GspFsx03005ResponseBean rsp = (GspFsx03005ResponseBean) result;
					if (mView != null) {
						mView.departmentSuccess(rsp.getList());
					}
				}
				break;
			case SUBMIT:
				// The SUBMIT reply body is not read, so any success under this code counts as a
				// successful submission.
				if (mView != null) {
					mView.submitSuccess();
				}
				break;
		}
	}
}
