package com.misarel.everisk.exception;
import com.misarel.everisk.loaderUtils.LogS;


/**
 * 异常处理类
 */
public class ExceptionHandler {
	private ExceptionHandler() {
	}

	private static ExceptionHandler myInstance = null;

	public static final synchronized ExceptionHandler getInstance() {
		if (myInstance == null) {
			myInstance = new ExceptionHandler();
		}
		return myInstance;
	}

	private static String TAG = "EveriskLog-Loader-UncaughtException";

	public static void DealException(final Throwable ex) {
		LogS.e(ex);
		ExceptionHandlerInterface action = getInstance().handlerAction;
		if (action != null) {
			action.handle(Thread.currentThread(), ex);
		}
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
		if (isInit) {
			return;
		}
		isInit = true;
		oldHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(myExceptionHandler);
		HandlerGuardThread guard = new HandlerGuardThread(this);
		guard.setDaemon(true);
		guard.start();
	}

	public ExceptionHandlerInterface setHandlerAction(final ExceptionHandlerInterface ehi) {
		ExceptionHandlerInterface old = handlerAction;
		handlerAction = ehi;
		return old;
	}

	class MisarelCoreUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
		private MisarelCoreUncaughtExceptionHandler() {
		}

		@Override
		public void uncaughtException(final Thread thread, final Throwable ex) {
			boolean own = false;
			for (Throwable t = ex; t != null && !own; t = t.getCause()) {
				for (StackTraceElement element : t.getStackTrace()) {
					if (element.getClassName().startsWith("com.misarel.everisk")) {
						own = true;
						break;
					}
				}
			}
			if (own) {
				DealException(ex);
			} else if (oldHandler != null && oldHandler != this) {
				oldHandler.uncaughtException(thread, ex);
			}
		}
	}

	MisarelCoreUncaughtExceptionHandler myExceptionHandler = new MisarelCoreUncaughtExceptionHandler();
}
