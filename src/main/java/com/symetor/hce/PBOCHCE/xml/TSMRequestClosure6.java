/*
 * Worker thread that loads the platform configuration, then sends map under "CCB_MPREQUEST".
 * RequestThread6Callback then posts the MP5315 reply to handler under msgWhat.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symetor.mobile.platform.PlatformController;
import com.symetor.platform.InitData;

import java.util.HashMap;

class TSMRequestClosure6 extends Thread {

	private final Context context;
	private final HashMap map;
	private final int msgWhat;
	private final Handler handler;

	TSMRequestClosure6(Context cxt, HashMap encryParams, int msgWhat,
			Handler handler) {
		context = cxt;
		map = encryParams;
		this.msgWhat = msgWhat;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		// A Looper has to exist on this thread before loop() is called.
		Looper.prepare();
		// 初始化配置
		InitData initData = new InitData(context);
		initData.iniConfig(context);

		PlatformController.callInterface(context, map, "CCB_MPREQUEST",
				new RequestThread6Callback(this, msgWhat, handler));
		// loop() blocks, running this thread's queue until the looper quits.
		Looper.loop();

	}

}
