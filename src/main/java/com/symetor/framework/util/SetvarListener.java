/*
 * Callback for looking up a setvar value by id, with an overload taking isKeepNull.
 */
package com.symetor.framework.util;

public interface SetvarListener {
	String getSetvarValue(String setvarId);
	
	String getSetvarValue(String setvarId, boolean isKeepNull);
}
