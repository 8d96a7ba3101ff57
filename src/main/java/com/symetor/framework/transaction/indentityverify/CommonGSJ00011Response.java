/*
 * Response for GSJ00011 that keeps the raw response text in a static field before passing it to
 * the base parser, and that never returns a null sub bean.
 */
package com.symetor.framework.transaction.indentityverify;

import android.support.annotation.NonNull;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.commonrequest.CoommonResponse;

/**
 * 发放授权码
 * 获取审批列表
 */

public class CommonGSJ00011Response extends CoommonResponse {

	/**
	 * Static, so it is shared by every instance and holds only the text from the most recent
	 * parseResult call.
	 */
	public static String json = "";

	@Override
	public String toString() {
		return "CommonGSJ00011Response{}" + getSubJsonBean();
	}

	@NonNull
	@Override
	public BaseEnCodeJsonBean getSubJsonBean() {
		BaseEnCodeJsonBean subJsonBean = super.getSubJsonBean();
		// A fresh empty SubBean is returned, but not stored, when the base has none.
		if (null == subJsonBean) {
			subJsonBean = new SubBean();
		}
		return subJsonBean;
	}

	public String C_Response_Body = "";
	public String C_Response_Desc = "";
	public String C_API_Status = "";

	public static class SubBean extends BaseEnCodeJsonBean {
		public String AU_TXN_SN = "";
		public String RSP_CODE = "";
		public String RSP_DSC = "";
		public String USER_ID = "";
		public String Rmrk_1_Rsp_Cntnt = "";
		public String Rmrk_2_Rsp_Cntnt = "";
		public String Rmrk_3_Rsp_Cntnt = "";
	}

	@Override
	public <T> T parseResult(String result) throws TransactionException {
		json = result;
		MbsLogManager.logD("=========CommonGSJ00011Response=======\n" + json);

		return super.parseResult(result);
	}
}
