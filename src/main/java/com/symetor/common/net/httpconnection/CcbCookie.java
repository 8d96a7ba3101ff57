/*
 * Abstract cookie holder whose subclasses store name/value pairs and return them as a map.
 */
package com.symetor.common.net.httpconnection;

import java.util.Map;

public abstract class CcbCookie {

	public abstract void addCookie(String key, String value);

	public abstract Map<String, String> getCookies();

}
