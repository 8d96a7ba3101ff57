/*
 * Schedules and runs the periodic key update for the default payment card. init sets a wake-up
 * alarm from the stored key timeout. The alarm starts this service, which runs updateKey under a
 * partial wake lock. The callback releases the lock and, after a failure or a busy update, calls
 * init again to reschedule. The static bUpdate and wakeLock are shared by every instance in the
 * process.
 */
package com.symetor.hce.PBOCHCE.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.YunpayHBFactory;

public class UpdateKeyService extends Service {
	// 声明一个唤醒锁对象
	private static PowerManager.WakeLock  wakeLock = null;
	// 用于标识是否正在更新，避免多次更新同时进行
	private static boolean bUpdate = false;
	// 保存默认支付卡dpan
	private String defaultCardNo;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		MyLog.i("onStartCommand be called");
		updateKey();
		return super.onStartCommand(intent, flags, startId);
	}

	public static final void init(Context context) {
		long whenMillis = HCE_LUKModel.getLukOneHourTimeoutMillis(context);
		// A zero timeout schedules nothing.
		if (whenMillis != 0) {
			MyLog.i ("UpdateKeyService\ncall init function==");
			Intent intent = new Intent(context, UpdateKeyService.class);
			PendingIntent sender = PendingIntent.getService(context, 0, intent,
					0);
			AlarmManager am = (AlarmManager) context
					.getSystemService(ALARM_SERVICE);

			// Cancelling the matching PendingIntent first leaves at most one pending alarm for
			// this service.
			am.cancel(sender);
			
			// At most two three-hour steps push a past timeout forward: a timeout 4 hours ago
			// becomes 1 hour ago, then 2 hours ahead.
			if (whenMillis < System.currentTimeMillis()) {
				whenMillis = whenMillis + 3 * 60 * 60 * 1000;
			}

			if (whenMillis < System.currentTimeMillis()) {
				whenMillis = whenMillis + 3 * 60 * 60 * 1000;
			}
			// 随机偏移正负一小时
			int ran = (int) ((Math.random() * 2 - 1) * 60 * 60 * 1000);
			whenMillis+=ran;

			am.set(AlarmManager.RTC_WAKEUP, whenMillis, sender);
		}
	}

	private void updateKey() {
		MyLog.i("updateKey function called");
		
		defaultCardNo = YunpayHBApp.mInstance.getDefaultPayNum();
		
		// bUpdate stops a repeated start from launching a second update while one is running.
		if (!TextUtils.isEmpty(defaultCardNo) && !bUpdate) {
			bUpdate = true;
			acquireWakeLock();
			try {
				YunpayHBFactory.getInstance().updateKey(defaultCardNo,
						new UpdateKeyCallBack());
			} catch (Exception e) {
				e.printStackTrace();
				releaseWakeLock();
				bUpdate = false;
			}
		}
	}

	public class UpdateKeyCallBack implements CallbackAggregation.UpdateKeyCallback {

		@Override
		public void onSuccess() {
			releaseWakeLock();
			bUpdate = false;
		}

		@Override
		public void onFailure(int error, String errMsg) {
			releaseWakeLock();
			bUpdate = false;
			// Reschedules only while the timeout plus six hours is still ahead: a timeout 5 hours
			// ago reschedules, one 7 hours ago does not.
			long nextTime = HCE_LUKModel.getLukOneHourTimeoutMillis(UpdateKeyService.this);
				nextTime += 6 * 60 * 60 * 1000;
			if (nextTime > System.currentTimeMillis()) {
				init(UpdateKeyService.this);
			}
		}

		@Override
		public void onUpdating() {
			releaseWakeLock();
			bUpdate = false;
			long nextTime = HCE_LUKModel.getLukOneHourTimeoutMillis(UpdateKeyService.this);
				nextTime += 6 * 60 * 60 * 1000;
			if (nextTime > System.currentTimeMillis()) {
				init(UpdateKeyService.this);
			}
		}

	}

	private void acquireWakeLock() {
		// The null check keeps at most one lock held, and releaseWakeLock nulls the field so
		// release runs once per acquire.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) this
					.getSystemService(POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					"UpdateKeyService");
			wakeLock.acquire();
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseWakeLock();
	}
}
