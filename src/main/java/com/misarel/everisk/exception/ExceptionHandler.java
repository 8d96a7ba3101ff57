package com.misarel.everisk.exception;

import com.misarel.andJni.JniLib1512723589;

/**
 * 异常处理类
 */
public class ExceptionHandler {
	private ExceptionHandler() {
	}

	private static ExceptionHandler myInstance = null;

	public static final synchronized ExceptionHandler getInstance() {
		return (ExceptionHandler) JniLib1512723589.cL(new Object[]{41});
	}

	private static String TAG = "EveriskLog-Loader-UncaughtException";

	public static void DealException(final Throwable ex) {
		JniLib1512723589.cV(new Object[]{ex, 40});
	}

	/**
	 * 线程守护间隔时间
	 */
	public int mSleepTime = 1 * 60 * 1000;

	Thread.UncaughtExceptionHandler oldHandler = null;

	/**
	 * 程序退出时需要的其他操作
	 */
	private ExceptionHandlerInterface handlerAction = null;
	private boolean isInit = false;

	public synchronized void Init() {
		JniLib1512723589.cV(new Object[]{this, 38});
	}

	public ExceptionHandlerInterface setHandlerAction(final ExceptionHandlerInterface ehi) {
		return (ExceptionHandlerInterface) JniLib1512723589.cL(new Object[]{this, ehi, 39});
	}

	class MisarelCoreUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
		private MisarelCoreUncaughtExceptionHandler() {
		}

		@Override
		public void uncaughtException(final Thread thread, final Throwable ex) {
			JniLib1512723589.cV(new Object[]{this, thread, ex, 37});
		}
	}

	MisarelCoreUncaughtExceptionHandler myExceptionHandler = new MisarelCoreUncaughtExceptionHandler();
}
