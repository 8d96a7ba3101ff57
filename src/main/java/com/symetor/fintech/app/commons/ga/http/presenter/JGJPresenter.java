/*
 * Turns a service's stored URL field into a request on the app's own host, then passes the
 * server's reply back to the view with details of the service. The URL field holds JSON naming a
 * function and a product id. The function becomes the path under the base host. The product id and
 * the service bean are kept in fields so the success callback can return them with the reply.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.JGJUrlRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.JGJUrlResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.helper.JGJApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IJGJView;

public class JGJPresenter extends GAHttpPresenter<IJGJView> {

	public static final int REQUEST_CODE = 0x1001;
	/**
	 * Both fields are set by getJGJMatterUrl and read in onHttpSuccess. A later call overwrites
	 * them even if an earlier reply has not yet arrived.
	 */
	private String prodId;
	private ServiceInfoResponseBean bean;

	public JGJPresenter(IJGJView iView) {
		super(iView);
	}

	public void getJGJMatterUrl(ServiceInfoResponseBean bean) {
		String url = bean.getUrl();
		JGJUrlResponseBean jgjUrlBean = JSON.parseObject(url, JGJUrlResponseBean.class);
		// If the URL field parses to null, no request is sent and the view is not told.
		if (null != jgjUrlBean) {
			String fun = jgjUrlBean.getFun();
			prodId = jgjUrlBean.getProdId();
			this.bean = bean;
			// Example: a base of "B" and a fun of "f" give "B/gsp/f".
			url = Hosts.getInstance().getBaseIp() + "/gsp/" + fun;
			JGJApiHelper.getInstance().jGJMattersUrl(new JGJUrlRequestBean(bean.getMatter_id(), prodId), url, REQUEST_CODE,
					this);

		}
	}

	@Override
	public void onHttpSuccess(int requestCode, Object string) {
		LogUtils.i(JSON.toJSONString(string));
		// Only a String reply carrying this presenter's code reaches the view. Other payloads are
		// logged and dropped.
		if (requestCode == REQUEST_CODE && string instanceof String) {
			if (mView != null) {
				mView.onJGJUrlSuccess((String) string, prodId, bean);
			}
		}
	}
}
