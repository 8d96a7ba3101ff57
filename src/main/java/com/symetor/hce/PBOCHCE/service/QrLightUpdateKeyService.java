/*
 * Background service that, on each start, reads the cards marked for a key update from the
 * database and hands them to YunpayHBFactory.updateKeyNew. It stops itself only from the update
 * callback, whatever the outcome; when the bean has no content, no update starts and the service
 * keeps running.
 */
package com.symetor.hce.PBOCHCE.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.YunpayHBFactory;

/**
 * 光子与二维码付款密钥更新Service
 */
public class QrLightUpdateKeyService extends Service {
	// 用于标识是否正在更新
	private static boolean bUpdate = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		MyLog.i("QrLightUpdateKeyService onStartCommand be called");
		updateKey();
		return super.onStartCommand(intent, flags, startId);
	}

	private void updateKey() {
		MyLog.i("updateKey function called");
		
		
		ShouldUpdateDapnBean upBean = HCECardModel.getShouldUpdateDpanBean(this);
		// If updateKeyNew throws, the exception is only printed here.
		if(upBean.isHaveContent()){
			MyLog.i("光子、二维码密钥更新触发");
			bUpdate = true;
			try {
				YunpayHBFactory.getInstance().updateKeyNew(upBean, new UpdateKeyCallBack());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Success, failure and an already running update are handled alike: bUpdate is cleared and the
	 * service stops.
	 */
	public class UpdateKeyCallBack implements CallbackAggregation.UpdateKeyCallback {
		@Override
		public void onSuccess() {
			bUpdate = false;
			QrLightUpdateKeyService.this.stopSelf();
		}

		@Override
		public void onFailure(int error, String errMsg) {
			bUpdate = false;
			QrLightUpdateKeyService.this.stopSelf();
		}

		@Override
		public void onUpdating() {
			bUpdate = false;
			QrLightUpdateKeyService.this.stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
