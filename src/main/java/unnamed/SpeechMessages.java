package unnamed;

import java.util.Locale;

/**
 * Locale is fixed at CHINA unless it is changed, so the Chinese tables are used by default.
 */
public class SpeechMessages {

	private static Locale locale = Locale.CHINA;

	/**
	 * 根据errorCode返回多语言错误提示消息
	 */
	public static String getMessage(int errorCode) {
		String[] hints = MessagesZhCn.errorMessages;
		if (locale.equals(Locale.US)) {
			hints = MessagesEn.errorMessages;
		} else if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
			hints = MessagesZhTw.errorMessages;
		}
		// Code 0, negatives and out-of-range codes fall back to hint 1.
		return (errorCode > 0 && errorCode < hints.length) ? hints[errorCode]
				: getHint(1);
	}

	/**
	 * 根据hintType返回多语言提示消息
	 */
	public static String getHint(int hintType) {
		String[] hints = MessagesZhCn.hintMessages;
		if (locale.equals(Locale.US)) {
			hints = MessagesEn.hintMessages;
		} else if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
			hints = MessagesZhTw.hintMessages;
		}
		// Out-of-range hints return an empty string rather than throwing.
		return (hintType >= 0 && hintType < hints.length) ? hints[hintType]
				: "";
	}
	
}
