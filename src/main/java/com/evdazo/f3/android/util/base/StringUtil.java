/*
 * Treats null and the empty string alike; a single space counts as content.
 */
package com.evdazo.f3.android.util.base;

public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
