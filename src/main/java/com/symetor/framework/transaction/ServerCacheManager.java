/*
 * Process-wide singleton that keeps an estimate of server time and refreshes the bank website
 * cookie once. Server time is held as an offset from SystemClock.elapsedRealtime(), so later
 * readings follow the monotonic clock and are not moved by changes to the device's wall clock. The
 * cookie refresh sends a GET with browser-like headers and records success in an atomic flag, so
 * later calls skip the request unless they force it.
 */
package com.symetor.framework.transaction;

import android.os.SystemClock;

import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 缓存管理工具，在网银后台请求的时候使用。
 * 
 */
public class ServerCacheManager {

	private static final String REFRESHING_COOKIE_PATH = "/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=100119&USERID=&SKEY=";

	private static final String TAG = ServerCacheManager.class.getSimpleName();

	private static final ServerCacheManager INSTANCE = new ServerCacheManager();

	/**
	 * 网站cookie刷新的时候，使用的头
	 */
	private static final HashMap<String, String> HEADER = new HashMap<String, String>() {
		{
			// Browser-style headers, sent only with the cookie refresh request.
			put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
			put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
			put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:14.0) Gecko/20100101 Firefox/14.0.1");
			put("Accept-Charset", "GBK,utf-8,ZHS16GBK;q=0.7,*;q=0.3");
		}
	};

	// ************************** 服务器端时间 ***************************************//

	/**
	 * 本地时间与服务器时间的差值
	 */
	private final AtomicLong serverDeltaTime = new AtomicLong(0);

	/**
	 * 服务器时间是否初始化完毕了
	 */
	private final AtomicBoolean serverTimeInitialized = new AtomicBoolean(false);

	/**
	 * 更新服务器时间的加锁对象
	 */
	private final ReentrantLock timeLock = new ReentrantLock();

	/**
	 * 刷新cookie的加锁对象
	 */
	private final ReentrantLock websiteCookieLock = new ReentrantLock();

	/**
	 * 网银的cookie是否刷新过了
	 */
	private final AtomicBoolean websiteCookieRefreshed = new AtomicBoolean(false);

	// *******************************************************************************//

	/**
	 * 构造函数
	 */
	private ServerCacheManager() {
		super();
	}

	/**
	 * @return 单例
	 */
	public static ServerCacheManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 设置服务器时间
	 * 
	 * @param headers
	 */
	public void setServerTime(List<String> headers) {
		CcbLogger.debug(TAG, String.format("setServerTime(%s)...", headers));
		if (headers == null || headers.isEmpty()) {
			return;
		}
		// Only the first header value is used; a null or empty list, or an empty string, leaves
		// the stored offset unchanged.
		String serverTime = headers.get(0);
		if (serverTime == null || serverTime.length() <= 0) {
			return;
		}

		timeLock.lock();
		try {
			// Locale.US keeps English day and month names parseable whatever the device locale is.
			// A new formatter is built on each call because SimpleDateFormat is not thread-safe.
			SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
			Date time = formatter.parse(serverTime);
			// The offset is server epoch milliseconds minus milliseconds since boot. For example,
			// a server time of 5,000,000 and an elapsedRealtime of 1,000 store 4,999,000; 200 ms
			// later, getServerTime returns 1,200 + 4,999,000 = 5,000,200.
			serverDeltaTime.set(time.getTime() - SystemClock.elapsedRealtime());

			// 更新时间初始化状态
			this.serverTimeInitialized.set(true);
		} catch (Throwable e) {
			// On a parse failure, the old offset and the initialized flag are kept.
			CcbLogger.warn(TAG, "更新服务器时间失败", e);
		} finally {
			timeLock.unlock();
		}
	}

	/**
	 * 设置服务器时间
	 * 
	 * @param serverTime
	 */
	public synchronized void setServerTime(long serverTime) {
		serverDeltaTime.set(serverTime - SystemClock.elapsedRealtime());
		// 更新时间初始化状态
		this.serverTimeInitialized.set(true);
	}

	/**
	 * 获取当前的服务器时间（毫秒）
	 * 
	 * @return
	 */
	public synchronized long getServerTime() {
		// Before any setServerTime call the offset is 0, so this returns only the uptime; check
		// isServerTimeInitialized first.
		return SystemClock.elapsedRealtime() + serverDeltaTime.get();
	}

	/**
	 * 刷新网站的cookie
	 * 
	 * @param background 为true时强制重新刷新
	 */
	public void refreshCookie(boolean background) throws TransactionException {
		CcbLogger.debug(TAG, "开始刷新网站Cookie...");
		if (background) {
			// Forcing clears the flag so that the request below is sent again.
			websiteCookieRefreshed.set(false);
		}
		if (!websiteCookieRefreshed.get()) {

			this.websiteCookieLock.lock();
			try {
				com.symetor.common.net.httpconnection.MbsRequest mbsRequest = new com.symetor.common.net.httpconnection.MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
				mbsRequest.setHeader(HEADER);
				mbsRequest.setUrl(CcbAddress.getHOST_CCBCOM() + REFRESHING_COOKIE_PATH);
				mbsRequest.setMethod("GET");
				// 发送请求
				mbsRequest.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBWEBSITE);
				// Marked as refreshed only after the request returns without an exception. Any
				// failure is rethrown as TransactionException, and the next call retries.
				this.websiteCookieRefreshed.set(true);
			} catch (Exception e) {
				throw new TransactionException("刷新Cookie失败，请稍后重试", e);
			} finally {
				this.websiteCookieLock.unlock();
			}
		}
	}

	/**
	 * 服务器时间是否初始化了
	 * 
	 * @return
	 */
	public boolean isServerTimeInitialized() {
		return this.serverTimeInitialized.get();
	}
}
