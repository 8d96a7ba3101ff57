/*
 * Stand-in for SmartSDLib as the PBOC engine names it: the same SD-card secure element binding
 * as Utils.SmartSDLib (no card inserted here).
 */
package com.symetor.pboc;

public class SmartSDLib extends Utils.SmartSDLib {

	private static SmartSDLib instance;

	public static synchronized SmartSDLib getInstance() {
		if (instance == null) {
			instance = new SmartSDLib();
		}
		return instance;
	}
}
