package com.misarel.everisk.exception;

import com.misarel.everisk.loaderUtils.LogS;

class HandlerGuardThread extends Thread {
	final ExceptionHandler handler;

	HandlerGuardThread(final ExceptionHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.oldHandler = Thread.getDefaultUncaughtExceptionHandler();
		while (true) {
			try {
				final Thread.UncaughtExceptionHandler now = Thread.getDefaultUncaughtExceptionHandler();
				if (handler.myExceptionHandler != now) {
					Thread.setDefaultUncaughtExceptionHandler(handler.myExceptionHandler);
				}

				Thread.sleep(this.handler.mSleepTime);
			} catch (final Exception e) {
				LogS.e(e);
			}
		}
	}
}
