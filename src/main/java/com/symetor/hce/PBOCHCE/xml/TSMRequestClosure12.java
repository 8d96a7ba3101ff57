/*
 * Worker thread that loads the platform configuration and sends map under "CCB_TSMREQUEST", unlike
 * the other closures. RequestThread12Callback posts the IP1001 reply to handler under msgWhat.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symetor.mobile.platform.PlatformController;
import com.symetor.platform.InitData;

import java.util.HashMap;

class TSMRequestClosure12 extends Thread {

	private final Context context;
	private final HashMap map;
	private final int msgWhat;
	private final Handler handler;

	TSMRequestClosure12(Context cxt, HashMap hashpa, int msgWhat,
			Handler handler) {
		context = cxt;
		map = hashpa;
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

		PlatformController.callInterface(context, map, "CCB_TSMREQUEST",
				new RequestThread12Callback(this, msgWhat, handler));
		// loop() keeps run() here until this thread's looper quits.
		Looper.loop();

	}

}
