/*
 * Picks message strings by index from per-language arrays; locale is fixed to Locale.CHINA here,
 * so the simplified Chinese arrays are used.
 */
package unnamed;

import java.util.Locale;

public class SpeechMessages {

	private static Locale locale = Locale.CHINA;

	/**
	 * 根据errorCode返回多语言错误提示消息
	 */
	public static String getMessage(int errorCode) {
		String[] hints = MessagesZhCn.errorStrings;
		if (locale.equals(Locale.US)) {
			hints = MessagesEn.errorStrings;
		} else if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
			hints = MessagesZhTw.errorStrings;
		}
		// Code 0 and out-of-range codes fall back to getHint(1), which returns an empty string if
		// index 1 is out of range too.
		return (errorCode > 0 && errorCode < hints.length) ? hints[errorCode]
				: getHint(1);
	}

	/**
	 * 根据hintType返回多语言提示消息
	 */
	public static String getHint(int hintType) {
		String[] hints = MessagesZhCn.errorCodeStrings;
		if (locale.equals(Locale.US)) {
			hints = MessagesEn.errorCodeStrings;
		} else if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
			hints = MessagesZhTw.errorCodeStrings;
		}
		return (hintType >= 0 && hintType < hints.length) ? hints[hintType]
				: "";
	}
	
}
