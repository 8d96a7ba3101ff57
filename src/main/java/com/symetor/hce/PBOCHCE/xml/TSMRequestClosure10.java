/*
 * Worker thread that loads the platform configuration, then sends map to PlatformController under
 * "CCB_MPREQUEST". RequestThread10Callback posts the result to handler under msgWhat or
 * NETWORKERROR.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symetor.mobile.platform.PlatformController;
import com.symetor.platform.InitData;

import java.util.HashMap;

class TSMRequestClosure10 extends Thread {

	private final Context context;
	private final HashMap map;
	private final int msgWhat;
	private final Handler handler;

	TSMRequestClosure10(Context cxt, HashMap encryParams, int msgWhat,
			Handler handler) {
		context = cxt;
		map = encryParams;
		this.msgWhat = msgWhat;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		// prepare() must come before loop(); loop() throws without it.
		Looper.prepare();
		// 初始化配置
		InitData initData = new InitData(context);
		initData.iniConfig(context);

		PlatformController.callInterface(context, map, "CCB_MPREQUEST",
				new RequestThread10Callback(this, msgWhat, handler));
		// loop() does not return until this thread's looper quits.
		Looper.loop();

	}

}
